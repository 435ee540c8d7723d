/*
 * Collects a product and two date ranges, a current period and a previous one, then opens the sale
 * comparison report with them. The product comes back from a list screen started for a result.
 * Each date comes from a picker dialog that shows the chosen date as formatted text and stores it
 * as a DateTime in the field's tag. Submitting checks each input in turn, builds a Filters object
 * from the tags and the selected product, and passes it with the employee id to the report screen.
 */
package com.belrarix.mrep.screens.reports;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.model.Products;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.screens.DoctorsListDialog;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ViewUtils;


import java.util.Locale;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.Days;


public class SaleComparisonReportFilter extends BaseActivity {


    @BindView(R.id.text_view_product_selection)
    TextView mTextViewProductSelection;
    @BindView(R.id.edit_text_product)
    EditText mEditTextProduct;
    @BindView(R.id.text_input_layout_product)
    TextInputLayout mTextInputLayoutProduct;
    @BindView(R.id.text_view_current_period)
    TextView mTextViewCurrentPeriod;
    @BindView(R.id.edit_text_current_date_1)
    EditText mEditTextCurrentDate1;
    @BindView(R.id.text_input_layout_current_date_1)
    TextInputLayout mTextInputLayoutCurrentDate1;
    @BindView(R.id.edit_text_current_date_2)
    EditText mEditTextCurrentDate2;
    @BindView(R.id.text_input_layout_current_date_2)
    TextInputLayout mTextInputLayoutCurrentDate2;
    @BindView(R.id.text_view_previous_period)
    TextView mTextViewPreviousPeriod;
    @BindView(R.id.edit_text_previous_date_1)
    EditText mEditTextPreviousDate1;
    @BindView(R.id.text_input_layout_previous_date_1)
    TextInputLayout mTextInputLayoutPreviousDate1;
    @BindView(R.id.edit_text_previous_date_2)
    EditText mEditTextPreviousDate2;
    @BindView(R.id.text_input_layout_previous_date_2)
    TextInputLayout mTextInputLayoutPreviousDate2;
    @BindView(R.id.button_proceed)
    Button mButtonProceed;

    /**
     * Shared with the date picker's listener, which formats picked dates with it: full weekday
     * name, two-digit day, full month name and four-digit year, always in English whatever the
     * device locale.
     */
    DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("EEEE, dd MMMM, yyyy").withLocale(Locale.ENGLISH);
    /**
     * Read from the launching intent, -1 when absent, and only forwarded to the report screen.
     */
    private int employeeId;
    /**
     * Holds the product picked on the list screen; it is created empty at the end of onCreate and
     * filled only when a pick returns.
     */
    private SingleItem selectedProduct;

    private void setupViews() {

        ViewUtils.styleHeading(mTextViewProductSelection);
        ViewUtils.styleHeading(mTextViewCurrentPeriod);
        ViewUtils.styleHeading(mTextViewPreviousPeriod);

        ViewUtils.styleEditText(mEditTextProduct);
        ViewUtils.styleEditText(mEditTextCurrentDate1);
        ViewUtils.styleEditText(mEditTextCurrentDate2);
        ViewUtils.styleEditText(mEditTextPreviousDate1);
        ViewUtils.styleEditText(mEditTextPreviousDate2);

        ViewUtils.styleButton(mButtonProceed);
        AppUtils.setButtonColor(mButtonProceed, getResources().getColor(R.color.colorPrimaryDark));

        // Request code 2 must match the check in onActivityResult, which reads the chosen product
        // from the result.
        mEditTextProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SaleComparisonReportFilter.this, DoctorsListDialog.class);
                intent.putExtra("ListType", "Products");
                startActivityForResult(intent, 2);
            }
        });

        mEditTextCurrentDate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeyboard();
                showDatePicker(mEditTextCurrentDate1);

            }
        });

        mEditTextCurrentDate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeyboard();
                showDatePicker(mEditTextCurrentDate2);
            }
        });

        mEditTextPreviousDate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeyboard();
                showDatePicker(mEditTextPreviousDate1);
            }
        });

        mEditTextPreviousDate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                showDatePicker(mEditTextPreviousDate2);
            }
        });

        mButtonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submitFilters();
            }
        });


    }

    /**
     * Stops at the first missing input and puts the error on that input's layout, checking the
     * product and then the four dates in screen order. Only when all are present does it compare
     * dates and launch the report.
     */
    private void submitFilters() {

        // A product counts as missing when its value is null or 0 or its title is empty.
        if (selectedProduct.getValue() == null || selectedProduct.getValue() == 0 || TextUtils.isEmpty(selectedProduct.getTitle())) {
            mTextInputLayoutProduct.setError(getString(R.string.product_required));
            return;
        }

        // Only the date listener sets these tags, so a null tag means no date was picked for this
        // field.
        if (mEditTextCurrentDate1.getTag() == null) {
            mTextInputLayoutCurrentDate1.setError(getString(R.string.date_requird));
            return;
        }

        if (mEditTextCurrentDate2.getTag() == null) {
            mTextInputLayoutCurrentDate2.setError(getString(R.string.date_requird));
            return;
        }

        if (mEditTextPreviousDate1.getTag() == null) {
            mTextInputLayoutPreviousDate1.setError(getString(R.string.date_requird));
            return;
        }

        if (mEditTextPreviousDate2.getTag() == null) {
            mTextInputLayoutPreviousDate2.setError(getString(R.string.date_requird));
            return;
        }

        try {
            DateTime finalDate = (DateTime) mEditTextCurrentDate2.getTag();
            DateTime date1 = (DateTime) mEditTextPreviousDate1.getTag();

            // Requires the current period's end to fall at least one whole day after the previous
            // period's start; toLocalDate drops the time of day carried by each DateTime. Example:
            // both on the same day gives 0 and shows the invalid-date toast, while an end one day
            // later gives 1 and proceeds. No other pair of dates is compared.
            if (Days.daysBetween(date1.toLocalDate(),
                    finalDate.toLocalDate()).getDays() <= 0) {
                Toast.makeText(SaleComparisonReportFilter.this, getString(R.string.invalid_date_selction), Toast.LENGTH_LONG).show();
                return;
            }

            // The casts rely on every tag being a DateTime as set by the date listener; any
            // exception in this block is logged and the screen stays open with no message shown.
            ReportsApiModel.SaleComparison.Filters filters = new ReportsApiModel.SaleComparison.Filters();

            filters.setCurrentDate1((DateTime) mEditTextCurrentDate1.getTag());
            filters.setCurrentDate2((DateTime) mEditTextCurrentDate2.getTag());
            filters.setPreviousDate1((DateTime) mEditTextPreviousDate1.getTag());
            filters.setPreviousDate2((DateTime) mEditTextPreviousDate2.getTag());
            filters.setProductId(selectedProduct.getValue());
            filters.setProductName(selectedProduct.getTitle());

            Intent intent = new Intent(SaleComparisonReportFilter.this, SaleComparisonReport.class);
            intent.putExtra("Filters", filters);
            intent.putExtra("EmployeeId", employeeId);
            startActivity(intent);

        } catch (Exception ignored) {
            AppUtils.logException(ignored);
        }

    }

    /**
     * Each call makes a new fragment with a new DatePickerCreator bound to the given field, so the
     * picked date lands only in that field.
     */
    public void showDatePicker(EditText editText) {
        DoctorWiseSaleFilter.DatePickerFragment date = new DoctorWiseSaleFilter.DatePickerFragment();
        date.setOnCreateDialogListener(new DatePickerCreator(this, editText));
        date.show(getSupportFragmentManager(), "datePicker");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If data is null or holds no product, the exception is caught and printed, and the
        // previous selection and field text stay as they were.
        if (requestCode == 2) {
            try {
                Products products = data.getParcelableExtra("Products");
                mEditTextProduct.setText(products.getProductName());
                // Submit reads only this SingleItem; the field text is for display.
                selectedProduct.setTitle(products.getProductName());
                selectedProduct.setReferenceId(products.getProductReferenceId());
                selectedProduct.setValue(products.getProductId());
            } catch (Exception ignored) {

                ignored.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_comparison_report_filter);
        ButterKnife.bind(this);
        setupToolbar(findViewById(R.id.toolbar), true);
        employeeId = getIntent().getIntExtra("EmployeeId", -1);
        setupViews();
        // Created after setupViews; the listeners that use it run only on later clicks or results,
        // by which time it exists.
        selectedProduct = new SingleItem();
    }


}
