/*
 * Asks for a company code and posts it, with the device id, to the validation endpoint. An "OK"
 * reply with a service URL and a non-zero company id is stored: the URL, company id, code and logo
 * URL go to the settings preferences, and the SSL hash to another preferences file. The base URL
 * is also set in ServerUrls, and the user moves to Login. A code passed in the "tCode" extra locks
 * the field, validates right away and sends back presses to Login. Username and password only have
 * their errors cleared; the request body holds just the code and device id.
 */
package com.belrarix.mrep.screens;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.model.AuthenticationApiModel;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppConstants;
import com.belrarix.mrep.util.AppUtils;

import network.ApiRequestTask;
import network.ServerUrls;

import json.JsonParser;

public class StartupValidation extends BaseActivity {

    @BindView(R.id.edit_text_territory_code)
    EditText mEditTextTerritoryCode;
    @BindView(R.id.text_input_layout_territory_code)
    TextInputLayout mTextInputLayoutTerritoryCode;
    @BindView(R.id.edit_text_username)
    EditText mEditTextUsername;
    @BindView(R.id.text_input_layout_username)
    TextInputLayout mTextInputLayoutUsername;
    @BindView(R.id.edit_text_password)
    EditText mEditTextPassword;
    @BindView(R.id.text_input_layout_password)
    TextInputLayout mTextInputLayoutPassword;
    @BindView(R.id.button_login)
    Button mButtonLogin;
    /**
     * Holds the "tCode" intent extra. When non-empty it locks the code field and changes what back
     * does.
     */
    private String presetTerritoryCode;
    /**
     * Edits to any of the three fields clear the errors on all three layouts, so an error from the
     * last attempt disappears as soon as the user types.
     */
    private TextWatcher fieldWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mTextInputLayoutTerritoryCode.setError("");
            mTextInputLayoutUsername.setError("");
            mTextInputLayoutPassword.setError("");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Shows the no-internet message and returns false when offline. onResume also calls it, only
     * to warn.
     */
    private boolean checkInternet() {
        if (!AppUtils.isNetworkAvailable(App.getAppContext())) {
            AppUtils.showMessage(this, getString(R.string.error_msg_internet));
            return false;
        }
        return true;
    }

    private void setupListeners() {
        mButtonLogin.setOnClickListener(this::onLoginClicked);
        if (getIntent() != null) {
            presetTerritoryCode = getIntent().getStringExtra("tCode");
            // This runs before the text watchers are attached, so setText here clears no errors,
            // and validation starts with the preset code.
            if (!TextUtils.isEmpty(presetTerritoryCode)) {
                mEditTextTerritoryCode.setEnabled(false);
                mEditTextTerritoryCode.setText(presetTerritoryCode);
                validateCompany();
            }
        }
        mEditTextTerritoryCode.addTextChangedListener(fieldWatcher);
        mEditTextUsername.addTextChangedListener(fieldWatcher);
        mEditTextPassword.addTextChangedListener(fieldWatcher);
    }

    private void goToLogin(boolean toLogin) {
        Intent intent = new Intent(this, Login.class);
        startActivity(intent);
        finish();
    }

    private void validateCompany() {
        if (!checkInternet()) {
            return;
        }

        // Whitespace-only input counts as empty; for example, "  " trims to length 0 and shows the
        // fields error.
        if (mEditTextTerritoryCode.getText().toString().trim().length() == 0) {
            mTextInputLayoutTerritoryCode.setError(getString(R.string.error_msg_fields));
            return;
        }
        final AuthenticationApiModel.StartupValidationData startupValidationData = new AuthenticationApiModel.StartupValidationData();
        startupValidationData.setCompanyCode(mEditTextTerritoryCode.getText().toString().trim());
        startupValidationData.setDeviceId(AppUtils.getDeviceId(this));
        String jsonParam = new JsonParser().toJson(startupValidationData, AuthenticationApiModel.StartupValidationData.class);
        // The request goes to the validation URL with the JSON body and a progress label; the
        // reply arrives in onResponse.
        new ApiRequestTask(this, AppConstants.validationUrl + "auth/validation/mrepv1", jsonParam, getString(R.string.validing)) {
            @Override
            protected void onResponse(InternalResponse response) {
                AppUtils.log("VALIDATION RESPONSE JSON: " + response);
                try {
                    AuthenticationApiModel.StartupValidationResponse validationResponse = new JsonParser().fromJson(response.getResponse(
                    ), AuthenticationApiModel.StartupValidationResponse.class);
                    // TextUtils.equals accepts null, so a missing message fails this test like any
                    // text other than "OK". A null inner response object throws instead and is
                    // caught below.
                    if (!TextUtils.equals(validationResponse.getResponse().getMessage(), "OK")) {
                        Toast.makeText(StartupValidation.this, getString(R.string.validation_failed_again), Toast.LENGTH_LONG).show();
                    } else {
                        // An OK reply that lacks a service URL, or carries company id 0, shows its
                        // own message and stores nothing.
                        if (TextUtils.isEmpty(validationResponse.getServiceUrl()) || validationResponse.getCompanyId() == 0) {
                            Toast.makeText(StartupValidation.this, getString(R.string.user_info_not_validate_correct_data), Toast.LENGTH_LONG).show();
                        } else {
                            // Setting the in-memory base URL lets this process use the server
                            // right away, without waiting for Splash to read the preferences on a
                            // later launch.
                            ServerUrls.setBaseUrl(validationResponse.getServiceUrl());
                            SharedPreferences.Editor editor = AppUtils.getSettingsPreferences(StartupValidation.this).edit();
                            editor.putString("ServiceBaseUrl", validationResponse.getServiceUrl());
                            editor.putInt("CompanyId", validationResponse.getCompanyId());
                            editor.putString("CompanyCode", mEditTextTerritoryCode.getText().toString());
                            editor.putString("LogoUrl", validationResponse.getLogoUrl());
                            // The SSL hash goes to a separate preferences file from the other
                            // values, each with its own apply.
                            AppUtils.getPrefs(StartupValidation.this).edit().putString("SslHash", validationResponse.getSslHash()).apply();
                            editor.apply();
                            goToLogin(false);
                        }

                    }
                } catch (Exception e) {
                    // Any parse or storage exception is logged and shows the same message as a
                    // rejected code.
                    AppUtils.logException(e);
                    Toast.makeText(StartupValidation.this, getString(R.string.validation_failed_again), Toast.LENGTH_LONG).show();
                }
            }
        }.execute();
    }

    @Override
    public void onBackPressed() {
        // With a preset code, back leaves for Login instead of closing this screen normally.
        if (!TextUtils.isEmpty(presetTerritoryCode)) {
            goToLogin(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup_validation);

        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setupListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkInternet();
    }

    private void onLoginClicked(View view) {
        validateCompany();
    }

    @Override
    protected boolean shouldSkipFakeGps() {
        return true;
    }
}
