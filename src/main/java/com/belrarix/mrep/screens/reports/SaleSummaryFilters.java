/*
 * Lets the user pick a from date and a to date, then opens the sale summary screen for that range.
 * Tapping either date field shows a picker fragment whose dialog comes from DatePickerProvider,
 * bound to that field. openSaleSummary treats each field's tag as its chosen date, a Joda
 * DateTime, and a null tag as not yet chosen, so the tags are the state shared between picking and
 * submitting. The employee id received at launch is passed through unchanged.
 */
package com.belrarix.mrep.screens.reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ViewUtils;

import java.util.Locale;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;


public class SaleSummaryFilters extends BaseActivity implements View.OnClickListener {
    DateTimeFormatter dateFormat = DateTimeFormat.forPattern("EEEE, dd MMMM, yyyy").withLocale(Locale.ENGLISH);
    @BindView(R.id.edit_text_from_date)
    EditText mEditTextFromDate;
    @BindView(R.id.text_input_layout_from_date)
    TextInputLayout mTextInputLayoutFromDate;
    @BindView(R.id.edit_text_to_date)
    EditText mEditTextToDate;
    @BindView(R.id.text_input_layout_to_date)
    TextInputLayout mTextInputLayoutToDate;
    @BindView(R.id.button_view)
    Button mButtonView;
    /**
     * Employee id from the launching intent, -1 when the extra is absent; forwarded as is to
     * SaleSummary.
     */
    private int employeeId;

    private void setupViews() {
        ViewUtils.styleEditText(mEditTextFromDate);
        ViewUtils.styleEditText(mEditTextToDate);
        ViewUtils.styleButton(mButtonView);
        AppUtils.setButtonColor(mButtonView, getResources().getColor(R.color.colorPrimaryDark));

        mEditTextFromDate.setOnClickListener(this);
        mEditTextToDate.setOnClickListener(this);
        mButtonView.setOnClickListener(this);
    }

    private void openSaleSummary() {
        // The from field is checked first and each failure returns, so one tap shows at most one
        // error and starts nothing.
        if (mEditTextFromDate.getTag() == null) {
            mTextInputLayoutFromDate.setError(getString(R.string.date_requird));
            return;
        }
        if (mEditTextToDate.getTag() == null) {
            mTextInputLayoutToDate.setError(getString(R.string.date_requird));
            return;
        }
        Intent intent = new Intent(this, SaleSummary.class);
        // Both dates are sent as strings with a four-digit year, then two-digit month and day,
        // joined by hyphens; the cast assumes the tag holds a DateTime.
        intent.putExtra("FromDate", ((DateTime) mEditTextFromDate.getTag()).toString("yyyy-MM-dd"));
        intent.putExtra("ToDate", ((DateTime) mEditTextToDate.getTag()).toString("yyyy-MM-dd"));
        intent.putExtra("EmployeeId", employeeId);
        startActivity(intent);
    }

    /**
     * Each call builds a new fragment and provider bound to the given field, so one picker path
     * serves both date fields.
     */
    public void showDatePicker(EditText editText) {
        DoctorWiseSaleFilter.DatePickerFragment datePickerFragment = new DoctorWiseSaleFilter.DatePickerFragment();
        datePickerFragment.setOnCreateDialogListener(new DatePickerProvider(this, editText));
        datePickerFragment.show(getSupportFragmentManager(), "datePicker");
    }

    @Override
    public void onClick(View view) {
        // The button opens the summary, each date field opens a picker bound to that same field,
        // and any other id is ignored.
        int id = view.getId();
        if (id != R.id.button_view) {
            if (id != R.id.edit_text_from_date) {
                if (id == R.id.edit_text_to_date) {
                    showDatePicker(mEditTextToDate);
                }
            } else {
                showDatePicker(mEditTextFromDate);
            }
        } else {
            openSaleSummary();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sale_summary_filters);
        // Binding needs the layout set just above and must precede setupViews, which uses the
        // bound views.
        ButterKnife.bind(this);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);
        this.employeeId = getIntent().getIntExtra("EmployeeId", -1);
        setupViews();
    }
}
