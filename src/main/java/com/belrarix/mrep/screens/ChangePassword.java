/*
 * Lets the signed-in user change their password: the screen shows four fields with the user id
 * filled in and locked, validates them when the button is pressed, and posts them as JSON to the
 * change-password endpoint. Before the request is sent, a history event is inserted into the local
 * database. It records the URL, the screen title, the employee and a copy of the request without
 * passwords, and the response later updates that same event. On an "OK" reply the new password is
 * hashed with the user id and written to both shared preferences and the login table, then the
 * screen closes.
 */
package com.belrarix.mrep.screens;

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
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.deserialize.Response;
import com.belrarix.mrep.model.AuthenticationApiModel;
import com.belrarix.mrep.serialize.PostHistoryEvent;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.UniqueIdUtil;

import network.ApiRequestTask;
import network.ServerUrls;

import json.JsonParser;

public class ChangePassword extends BaseActivity {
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
    @BindView(R.id.edit_text_new_password)
    EditText mEditTextNewPassword;
    @BindView(R.id.text_input_layout_new_password)
    TextInputLayout mTextInputLayoutNewPassword;
    @BindView(R.id.button_login)
    Button mButtonLogin;

    /**
     * Returns false and shows the no-internet message when no network is available, so the caller
     * can stop before any validation or request happens.
     */
    private boolean checkInternet() {
        if (!AppUtils.isNetworkAvailable(App.getAppContext())) {
            AppUtils.showMessage(ChangePassword.this, getString(R.string.error_msg_internet));
            return false;
        }
        return true;
    }

    private void initViews() {
        mButtonLogin.setOnClickListener(view -> onLoginClicked(view));

        mEditTextTerritoryCode.addTextChangedListener(textWatcher);
        mEditTextPassword.addTextChangedListener(textWatcher);
        mEditTextUsername.addTextChangedListener(textWatcher);
        mEditTextNewPassword.addTextChangedListener(textWatcher);
        // The user id comes from the current user and cannot be edited. setText runs after the
        // watcher is attached, so it also fires the watcher once, which clears the field errors.
        mEditTextUsername.setEnabled(false);
        mEditTextUsername.setText(AppSettings.getCurrentUser().getEmployeeReferenceId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        // Binding must follow setContentView, because ButterKnife looks up each required view in
        // the inflated layout and throws if one is absent. initViews then relies on those fields
        // being set.
        ButterKnife.bind(this);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);
        initViews();
    }

    /**
     * One watcher is shared by all four inputs. Typing in any one of them clears the errors on all
     * four layouts, so a stale message from the last attempt disappears as soon as the user edits
     * anything.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mTextInputLayoutTerritoryCode.setError("");
            mTextInputLayoutUsername.setError("");
            mTextInputLayoutPassword.setError("");
            mTextInputLayoutNewPassword.setError("");
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void onLoginClicked(View v) {
        attemptChangePassword();
    }

    /**
     * Checks run in a fixed order: network, territory code, user id, current password, new
     * password. They stop at the first failure, so only one error is shown at a time.
     */
    private void attemptChangePassword() {
        if (!checkInternet()) {
            return;
        }

        // The territory code is checked after trimming, so spaces alone count as empty. The other
        // fields are checked as typed and are trimmed only when copied into the request.
        if (mEditTextTerritoryCode.getText().toString().trim().length() == 0) {
            mTextInputLayoutTerritoryCode.setError(getString(R.string.invalid_territory_code));
            return;
        }
        if (mEditTextUsername.getText().length() == 0) {
            mTextInputLayoutUsername.setError(getString(R.string.invalid_user_id));
            return;
        }
        if (mEditTextPassword.getText().length() == 0) {
            mTextInputLayoutPassword.setError(getString(R.string.invalid_password));
            return;
        }

        if (mEditTextNewPassword.getText().length() == 0) {
            mTextInputLayoutNewPassword.setError(getString(R.string.invalid_new_password));
            return;
        }

        AuthenticationApiModel.StartupValidationData data = new AuthenticationApiModel.StartupValidationData();
        data.setTerritoryCode(mEditTextTerritoryCode.getText().toString().trim());
        data.setUserId(mEditTextUsername.getText().toString().trim());
        data.setPassword(mEditTextPassword.getText().toString().trim());
        data.setNewPassword(mEditTextNewPassword.getText().toString().trim());
        data.setDeviceId(AppUtils.getDeviceId(ChangePassword.this));

        String url = ServerUrls.baseUrl + "auth/changepassword";
        String input = new JsonParser().toJson(data, AuthenticationApiModel.StartupValidationData.class);

        // A second payload holding only the territory code, user id and device id is serialized
        // for the history record, so neither password appears in the stored history input.
        AuthenticationApiModel.StartupValidationData historyData = new AuthenticationApiModel.StartupValidationData();
        historyData.setTerritoryCode(mEditTextTerritoryCode.getText().toString().trim());
        historyData.setUserId(mEditTextUsername.getText().toString().trim());
        historyData.setDeviceId(AppUtils.getDeviceId(ChangePassword.this));
        String historyInput = new JsonParser().toJson(historyData, AuthenticationApiModel.StartupValidationData.class);

        PostHistoryEvent.HistoryEvents his = new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), url, getTitleText(),
                AppUtils.getLoginData().getEmployeeId(), historyInput, null, "Android - 2.9.42", DateUtils.formatNow());
        // The event is inserted before the request runs. The response handler updates this same
        // object, so the row's response moves from null to either the server message or its error
        // detail.
        AppDb.getInstance().historyEventDao().insert(his);

        ApiRequestTask task = new ApiRequestTask(ChangePassword.this, url, input, getString(R.string.validing)) {
            @Override
            protected void onResponse(InternalResponse jsonString) {
                AppUtils.log("VALIDATION RESPONSE JSON: " + jsonString);

                try {
                    Response response = new JsonParser().fromJson(jsonString.getResponse(), Response.class);

                    // Only an exact "OK" message counts as success. Anything else is shown to the
                    // user, its error detail is recorded on the history event, and the screen
                    // stays open for another attempt.
                    if (!TextUtils.equals(response.getMessage(), "OK")) {
                        Toast.makeText(ChangePassword.this, response.getMessage(), Toast.LENGTH_LONG).show();
                        his.setResponse(response.getErrorDetail());
                        AppDb.getInstance().historyEventDao().update(his);

                        return;
                    }

                    his.setResponse(response.getMessage());
                    AppDb.getInstance().historyEventDao().update(his);

                    SharedPreferences.Editor editor = AppUtils.getPrefs(ChangePassword.this).edit();
                    // The stored value is the hash of the user id together with the new password.
                    // The login table below receives the same hash, so the two local copies match.
                    editor.putString("Password", AppUtils.hashPassword(data.getUserId(), data.getNewPassword()));
                    editor.apply();

                    AppDb.getInstance().loginDao().updatePassword(data.getUserId(), AppUtils.hashPassword(data.getUserId(), data.getNewPassword()));

                    Toast.makeText(ChangePassword.this, ChangePassword.this.getString(R.string.succesfully_password_changed), Toast.LENGTH_LONG).show();

                    ChangePassword.this.finish();
                } catch (Exception ex) {
                    // A failure while parsing or storing is only logged. No message is shown and
                    // the screen stays open.
                    AppUtils.logException(ex);
                }
            }
        };

        task.execute();
    }

}
