package com.belrarix.mrep.screens.reports;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import dialogs.ListPickerDialog;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.screens.EmployeeDownHierarchy;
import com.belrarix.mrep.serialize.DataItem;
import com.belrarix.mrep.serialize.GetFiscalYearsResponse;
import com.belrarix.mrep.serialize.MonthsItem;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppUtils;

import java.util.ArrayList;

import json.JsonParser;

import selection.SelectionState;
import selection.SelectionStore;

/**
 * Filter of the rep-wise brand or SKU sale (extra Flag): month to date or year to date, a month of a
 * fiscal year and the representatives; hands the representatives on through SelectionStore and opens
 * BrandAndSkuSaleDetail with Flag, Criteria, Year and Month.
 */
public class RepWiseSaleDetailFilter extends BaseActivity {
    RadioButton mRadioButtonMtd;
    RadioButton mRadioButtonYtd;
    TextView mTextViewError;
    EditText mEditTextRepresentative;
    TextInputLayout mTextInputLayoutRepresentative;
    Button mButtonProceed;
    EditText mEditTextMonth;
    EditText mEditTextYear;
    TextView mTextViewErrorMonth;

    private ArrayList<SingleItem> representatives = new ArrayList<>();
    private ArrayList<SingleItem> selectedRepresentatives = new ArrayList<>();
    private ArrayList<SingleItem> yearItems = new ArrayList<>(), monthItems = new ArrayList<>();
    private GetFiscalYearsResponse fiscalYears = new GetFiscalYearsResponse();
    private int selectedYear, selectedMonth;
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_wise_sale_filter);
        ButterKnife.bind(this);
        setupToolbar(findViewById(R.id.toolbar), true);

        flag = getIntent().getStringExtra("Flag");
        setTitleSpan(this, getString(TextUtils.equals(flag, "brand") ? R.string.brand_wise_sale : R.string.sku_wise_sale));

        String years = AppUtils.getPrefs(App.getAppContext()).getString("FiscalYears", "");
        if (!years.isEmpty()) {
            fiscalYears = new JsonParser().fromJson(years, GetFiscalYearsResponse.class);
            for (DataItem dataItem : fiscalYears.getData()) {
                yearItems.add(new SingleItem(dataItem.getMonths().get(0).getYear(), dataItem.getYearLabel()));
            }
        }

        // The team, trade and units choices of the shared layout are not part of this report.
        findViewById(R.id.trade_type).setVisibility(View.GONE);
        findViewById(R.id.card_unit_value_section).setVisibility(View.GONE);
        findViewById(R.id.layout_team).setVisibility(View.GONE);
        mRadioButtonMtd.setChecked(true);

        // Level 1 users report on themselves only.
        LoginResponse.DataBean user = AppUtils.getLoginData();
        if (user.getDesignationLevel() == 1) {
            SingleItem self = new SingleItem(user.getEmployeeId(), user.getEmployeeName());
            representatives.add(self);
            selectedRepresentatives.add(self);
            mEditTextRepresentative.setText(user.getEmployeeName());
        } else {
            mEditTextRepresentative.setOnClickListener(v -> startActivityForResult(new Intent(this, EmployeeDownHierarchy.class), 789));
        }
        mEditTextYear.setOnClickListener(v -> showYearPicker());
        mEditTextMonth.setOnClickListener(v -> showMonthPicker());
        mButtonProceed.setOnClickListener(v -> proceed());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || requestCode != 789) return;
        SelectionState picked = SelectionStore.INSTANCE.getSelection();
        if (picked.getRepresentatives() == null || picked.getRepresentatives().isEmpty()) return;
        representatives = picked.getRepresentatives();
        selectedRepresentatives = picked.getRepresentatives();
        ArrayList<String> names = new ArrayList<>();
        for (SingleItem item : selectedRepresentatives) names.add(item.getTitle());
        mEditTextRepresentative.setText(TextUtils.join(", ", names));
    }

    private void showYearPicker() {
        if (yearItems.isEmpty()) {
            AppUtils.showMessage(this, "No data found for years");
            return;
        }
        ListPickerDialog dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener((d, item) -> {
            mEditTextYear.setText(item.getTitle());
            mEditTextMonth.setText(null);
            selectedYear = item.getValue();
            selectedMonth = 0;
            monthItems.clear();
            for (DataItem dataItem : fiscalYears.getData()) {
                if (!dataItem.getYearLabel().equals(item.getTitle())) continue;
                for (MonthsItem month : dataItem.getMonths()) {
                    SingleItem monthItem = new SingleItem(month.getMonth(), month.getMonthLabel());
                    monthItem.setBrand(month.getYear());
                    monthItems.add(monthItem);
                }
            }
        });
        dialog.show(yearItems, getString(R.string.choose_year), false);
    }

    private void showMonthPicker() {
        ListPickerDialog dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener((d, item) -> {
            mEditTextMonth.setText(item.getTitle());
            selectedMonth = item.getValue();
            selectedYear = item.getBrand();
        });
        dialog.show(monthItems, getString(R.string.choose_month), false);
    }

    private void proceed() {
        mTextViewErrorMonth.setVisibility(selectedYear == 0 || selectedMonth == 0 ? View.VISIBLE : View.GONE);
        if (selectedYear == 0 || selectedMonth == 0) return;
        mTextViewError.setVisibility(!mRadioButtonMtd.isChecked() && !mRadioButtonYtd.isChecked() ? View.VISIBLE : View.GONE);
        if (mTextViewError.getVisibility() == View.VISIBLE) return;
        if (selectedRepresentatives.isEmpty()) {
            mTextInputLayoutRepresentative.setError(getString(R.string.representative_required));
            return;
        }
        mTextInputLayoutRepresentative.setError(null);

        SelectionStore.INSTANCE.setSelection(new SelectionState(representatives, null, selectedRepresentatives));
        startActivity(new Intent(this, BrandAndSkuSaleDetail.class)
                .putExtra("Flag", flag)
                .putExtra("Criteria", mRadioButtonMtd.isChecked() ? "mtd" : "ytd")
                .putExtra("Year", selectedYear)
                .putExtra("Month", selectedMonth));
    }
}
