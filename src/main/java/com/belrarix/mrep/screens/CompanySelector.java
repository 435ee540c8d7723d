/*
 * Lets the user pick a company from a list fetched from the server, then opens RequestAccess for
 * it. onCreate wires the views first and then starts the load, which shows a progress view until
 * the request returns a response or an error. Tapping the company field opens a picker over the
 * loaded list; the choice is kept in selectedCompany and shown in the field. The proceed button
 * refuses to continue until a company is chosen, then passes that company's value and title to the
 * next screen.
 */
package com.belrarix.mrep.screens;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import dialogs.ListPickerDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.Lookup;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ViewUtils;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import json.JsonParser;

public class CompanySelector extends BaseActivity {

    private TextInputLayout companyLayout;
    private EditText companyInput;
    private Button proceedButton;
    private View progressView;

    /**
     * Stays null until a response is parsed; the picker does not open while it is null or empty.
     */
    private List<SingleItem> companies;
    private SingleItem selectedCompany;

    private void initViews() {

        progressView = findViewById(R.id.layout_progress);

        companyLayout = findViewById(R.id.text_input_layout_company);
        companyInput = findViewById(R.id.edit_text_company);
        proceedButton = findViewById(R.id.button_proceed);

        ViewUtils.styleEditText(companyInput);
        ViewUtils.styleButton(proceedButton);
        AppUtils.setButtonColor(proceedButton, Color.WHITE);

        companyInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the list has loaded, or after an empty result, are ignored.
                if (companies == null || companies.size() == 0) {
                    return;
                }

                ListPickerDialog dialog = new ListPickerDialog(CompanySelector.this);
                dialog.setOnItemSelectedListener(new ListPickerDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(DialogInterface dialog, SingleItem item) {
                        selectedCompany = item;
                        companyInput.setText(item.getTitle());
                        // Choosing an item enables the proceed button.
                        proceedButton.setEnabled(true);
                    }
                });
                dialog.show(companies, getString(R.string.choose_company), false);
            }
        });

        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a choice, an error is shown on the layout and nothing is started; a
                // later press with a company chosen clears it.
                if (selectedCompany == null) {
                    companyLayout.setError(getString(R.string.company_required));
                    return;
                }
                companyLayout.setError(null);

                Intent accessIntent = new Intent(CompanySelector.this, RequestAccess.class);
                accessIntent.putExtra("CompanyId", selectedCompany.getValue());
                accessIntent.putExtra("CompanyName", selectedCompany.getTitle());
                startActivity(accessIntent);
            }
        });
    }

    private void loadCompanies() {
        progressView.setVisibility(View.VISIBLE);

        ApiRequest apiRequest = new ApiRequest(CompanySelector.this, true, false) {
            @Override
            protected void onResponse(String response, boolean isFresh) {
                Type typeList = new TypeToken<List<Lookup>>() {
                }.getType();

                try {
                    List<Lookup> lookupList = new JsonParser().fromJson(response, typeList);

                    // The list is replaced before conversion begins, and Integer.valueOf throws
                    // NumberFormatException on a non-numeric value. The catch below absorbs that,
                    // keeping only the items converted before it.
                    companies = new ArrayList<>();
                    for (Lookup lookup : lookupList) {
                        companies.add(new SingleItem(Integer.valueOf(lookup.getValue()), lookup.getName()));
                    }
                } catch (Exception e) {
                    // an unreadable response leaves the company list as it was
                }

                // The progress view is hidden whether or not parsing succeeded.
                progressView.setVisibility(View.GONE);
            }

            @Override
            protected void onError(String error) {
                // The error text is passed on for a session check, and the progress view is hidden
                // here just as it is after a response.
                NetworkAccess.checkSessionMessage(CompanySelector.this, error);
                progressView.setVisibility(View.GONE);
            }
        };

        String url = ServerUrls.getBaseUrl(this) + "lookups/companies";
        apiRequest.loadJsonArray(url, "Companies");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_selector);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);

        // initViews must run first, because loadCompanies shows progressView, which initViews
        // looks up.
        initViews();
        loadCompanies();
    }
}
