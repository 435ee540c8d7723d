/*
 * Drives the sign-in screen: it restores saved credentials into the form, then the login button
 * either posts them to the token endpoint when a network is reported, or checks them against the
 * locally stored login record when not. A successful online reply is saved to preferences and the
 * local database, and startHome then loads menus on an IO coroutine before opening DoctorsList or
 * Home, chosen by App.accessLevel. Each request that passes form validation is first recorded as a
 * history event, which is updated with the server reply. The screen also uploads a log file as a
 * problem report and links to the terms page and company-code setup.
 */
package com.belrarix.mrep.screens

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.InternalResponse
import com.belrarix.mrep.deserialize.LoginErrorResponse
import com.belrarix.mrep.deserialize.LoginResponse
import com.belrarix.mrep.serialize.Authenticate
import com.belrarix.mrep.serialize.PostHistoryEvent
import com.belrarix.mrep.util.AccessLevel
import com.belrarix.mrep.util.ActivityLauncher
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.toMultipartBody
import com.belrarix.mrep.util.LoadingDialogs
import com.belrarix.mrep.util.UniqueIdUtil

import prefs.AppPrefs
import logging.AppLogger
import network.ApiClient
import network.ApiRequestTask
import network.ServerUrls
import com.scottyab.rootbeer.RootBeer
import json.JsonParser
import sync.AppSettings as MenuRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Login : BaseActivity() {
    /**
     * Reports whether RootBeer judges the device rooted; the login reply handler refuses sign-in
     * on such devices for accounts with designationLevel above 2, except one fixed user name.
     */
    companion object {
        fun isAdminMode(): Boolean {
            val checker = RootBeer(App.getAppContext())
            return checker.isRooted
        }
    }


    /**
     * Its checked state decides whether saveRememberMe stores the username~password~territory
     * string or clears it to empty.
     */
    @JvmField
    @BindView(R.id.check_box_remember_me)
    @SuppressLint("NonConstantResourceId")
    var mCheckBoxRememberMe: CheckBox? = null
    /**
     * Problem-report link, made visible in onCreate only when stored login data has a non-zero
     * employeeId and the OS is below API level 33.
     */
    @JvmField
    @BindView(R.id.text_view_load_report)
    @SuppressLint("NonConstantResourceId")
    var mTextViewLogReport: TextView? = null

    /**
     * Its text is turned into a clickable span by initViews that leads to openTcodeUpdate.
     */
    @JvmField
    @BindView(R.id.text_view_update_connectivity)
    @SuppressLint("NonConstantResourceId")
    var mTextViewUpdateConnectivity: TextView? = null

    private var rootView: View? = null
    private var usernameField: EditText? = null
    private var usernameLayout: TextInputLayout? = null
    private var territoryField: EditText? = null
    /**
     * Set from the MenuLoaded intent extra; together with a non-empty remember-me string it makes
     * initViews skip the form and call startHome straight away.
     */
    private var menuLoaded = false
    private var territoryLayout: TextInputLayout? = null
    private var passwordField: EditText? = null
    private var passwordLayout: TextInputLayout? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Mirrors the isRemoved preference, default true; while false, online login requires a
     * matching local record and the report menu item can upload logs.
     */
    private var isRemoved = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val intent = intent
        // Read before initViews, whose last step tests this flag.
        menuLoaded = intent.getBooleanExtra("MenuLoaded", false)
        // Binding must happen before initViews and the visibility step below, because both read
        // the ButterKnife fields.
        ButterKnife.bind(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, false)
        rootView = findViewById(R.id.contents_login)
        initViews()
        // getLoginData is called twice here; the link shows only when it is non-null, its
        // employeeId is non-zero and SDK_INT is 32 or lower.
        mTextViewLogReport?.setVisibility(
            if (AppUtils.getLoginData() != null && AppUtils.getLoginData().employeeId != 0
                && Build.VERSION.SDK_INT < 33
            ) View.VISIBLE else View.GONE
        )
        mTextViewLogReport?.setOnClickListener {
            uploadFiles()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any exception from the settings lookups is logged, and the item is still passed on to
        // super.
        try {
            // Reporting needs both the isRemoved flag cleared and a current user with a non-zero
            // employeeId; otherwise the tap does nothing here.
            if (item.itemId == R.id.report_problem && !isRemoved
                && AppSettings.getCurrentUser().employeeId != 0
            ) {
                uploadFiles()
            }
            if (item.itemId == R.id.request_access) {
                startActivity(Intent(this, CompanySelector::class.java))
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_tree_login, menu)
        return true
    }

    private fun initViews() {
        // Loaded here, not in onCreate, so the login click handler and the report menu see the
        // stored value.
        isRemoved = AppUtils.getPrefs(this).getBoolean("isRemoved", true)
        usernameField = findViewById(R.id.edit_text_username)
        passwordField = findViewById(R.id.edit_text_password)
        territoryField = findViewById(R.id.edit_text_territory_code)
        AppUtils.setClickableText(
            mTextViewUpdateConnectivity,
            mTextViewUpdateConnectivity?.getText().toString(),
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openTcodeUpdate()
                }
            })

        // The stored value is "user~password" or "user~password~territory"; for example "u1~pw~T7"
        // splits into three parts and fills all three fields.
        val rememberMe: String = getRememberMe()
        if (rememberMe.isNotEmpty()) {
            mCheckBoxRememberMe?.isChecked = true
            val remember = rememberMe.split("~".toRegex()).toTypedArray()
            usernameField?.setText(remember[0])
            passwordField?.setText(remember[1])
            // A two-part string leaves the territory field as the layout set it.
            if (remember.size > 2) {
                territoryField?.setText(remember[2])
            }
        }
        usernameLayout = findViewById(R.id.text_input_layout_username)
        passwordLayout = findViewById(R.id.text_input_layout_password)
        territoryLayout = findViewById(R.id.text_input_layout_territory_code)
        val loginButton = rootView?.findViewById<Button>(R.id.button_login)
        val termsView = rootView?.findViewById<AppCompatTextView>(R.id.text_view_terms)
        AppUtils.setButtonColor(loginButton, Color.WHITE)
        // The span must cover exactly the phrase inside this same sentence; "terms and conditions"
        // starts at index 64, so the span runs from 64 to 84 of the 85-character text.
        val spannable = SpannableString("To proceed, Please check the box to indicate your acceptance of terms and conditions.")
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openTermsUrl()
            }
        }
        val startIndex: Int = "To proceed, Please check the box to indicate your acceptance of terms and conditions."
            .indexOf("terms and conditions")
        // 20 is the length of "terms and conditions"
        spannable.setSpan(
            clickableSpan, startIndex, startIndex + 20, 0
        )
        termsView?.setText(spannable)
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        termsView?.setMovementMethod(LinkMovementMethod.getInstance())



        loginButton?.setOnClickListener {
            try {
                // Holds the AppUtils.isNetworkAvailable result, so the true branch is the online
                // path and the else branch is the offline one.
                val hasLocalSession = AppUtils.isNetworkAvailable(this@Login)
                if (hasLocalSession) {
                    if (!isRemoved) {
                        // The password is compared in its AppUtils.hashPassword(username,
                        // password) form, the same form attemptLogin stores after a successful
                        // online login.
                        val isValid = AppDb.getInstance().loginDao().isValidLogin(
                            usernameField?.getText().toString(),
                            AppUtils.hashPassword(usernameField?.getText().toString(), passwordField?.getText().toString()),
                            territoryField?.getText().toString()
                        )
                        if (isValid) {
                            attemptLogin()
                        } else {
                            Toast.makeText(
                                this@Login, getString(R.string.already_signed), Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        // With isRemoved true no local record is needed and the form goes straight
                        // to the server.
                        attemptLogin()
                    }
                } else {
                    // Offline path: the saved remember-me string is split only to count its parts
                    // below.
                    val prevRemember = getRememberMe().split("~".toRegex()).toTypedArray()
                    // A count of 999 is cleared back before the limit check, so it never blocks
                    // offline login.
                    if (AppUtils.getLoginAttempts(this@Login) == 999) {
                        AppUtils.resetLoginAttempts(this@Login)
                    }
                    // Offline sign-in is allowed while the attempt count is 15 or less; this
                    // handler never increments it.
                    if (AppUtils.getLoginAttempts(this@Login) <= 15) {
                        val currentUser: LoginResponse.DataBean? =
                            AppDb.getInstance().loginDao().readWorkPlan()

                        // Offline login needs a stored work plan with an access token and a
                        // remember-me string that had a territory part; if either is missing the
                        // click ends silently.
                        if (!currentUser?.accessToken.isNullOrEmpty() && prevRemember.size > 2) {
                            val isValid: Boolean = AppDb.getInstance().loginDao()
                                .isValidLogin(
                                    usernameField?.getText().toString(),
                                    AppUtils.hashPassword(usernameField?.getText().toString(), passwordField?.getText().toString()),
                                    territoryField?.getText().toString()
                                )
                            if (isValid) {
                                // The remember-me string is refreshed before leaving, following
                                // the checkbox state.
                                saveRememberMe()
                                App.setEnabled(false)
                                val i = Intent(
                                    this@Login,
                                    if ((App.accessLevel == AccessLevel.EDIT)
                                    ) DoctorsList::class.java else Home::class.java
                                )
                                startActivity(i)
                                // finish removes the login screen from the back stack once the
                                // next screen starts.
                                finish()
                            } else {
                                Toast.makeText(
                                    this@Login,
                                    getString(R.string.user_pass_invalid),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@Login, e.message ?: e.toString(), Toast.LENGTH_LONG).show()
            }
        }

        // Runs after the login button is wired, so a relaunch with MenuLoaded set reopens the menu
        // load using the current user without new input.
        if (menuLoaded && getRememberMe().isNotEmpty()) {
            val currentUser: LoginResponse.DataBean = AppSettings.getCurrentUser()
            startHome(currentUser)
        }
    }

    private fun openTermsUrl() {
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/site/termsofservices.html")
        )
        startActivity(intent)
    }

    private fun showProgress() {
        // Each call builds a new dialog and overwrites the field; only the latest one is dismissed
        // by startHome.
        progressDialog = ProgressDialog(this)
        progressDialog!!.setCancelable(false)
        progressDialog!!.setCanceledOnTouchOutside(false)
        progressDialog!!.setMessage(getString(R.string.loading))
        progressDialog!!.show()
    }

    private fun openTcodeUpdate() {
        // Without a stored company code there is nothing to validate, so only a message is shown
        // and the screen stays.
        if (AppSettings.getCompanyCode().isNullOrEmpty()) {
            AppUtils.showMessage(this, getString(R.string.error_not_found_tcode_update_connectivity))
            return
        }
        ActivityLauncher.openStartupValidation(this, AppSettings.getCompanyCode())
        finish()
    }

    /**
     * Called after a fresh online login or a relaunch; the coroutine is tied to lifecycleScope, so
     * it is cancelled if the activity is destroyed.
     */
    private fun startHome(user: LoginResponse.DataBean) {
        lifecycleScope.launch {
            showProgress()
            try {
                // The menu fetch runs on the IO dispatcher; await suspends the main-thread
                // coroutine until it returns its Boolean.
                val menuLoaded = async(Dispatchers.IO) {
                    MenuRepository.instance.fetchMenusFromOnline(user)
                }.await()

                if (progressDialog != null) progressDialog!!.dismiss()
                // A false result keeps the user on this screen with an error toast instead of
                // navigating.
                if (menuLoaded) {
                    val i = Intent(
                        this@Login,
                        if ((App.accessLevel == AccessLevel.EDIT)
                        ) DoctorsList::class.java else Home::class.java
                    )
                    startActivity(i)
                    finish()
                } else {
                    Toast.makeText(
                        this@Login, getString(R.string.error_menu_loading), Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                Toast.makeText(
                    this@Login, getString(R.string.error_menu_loading), Toast.LENGTH_SHORT
                ).show()
                if (progressDialog != null) progressDialog!!.dismiss()
            }
        }

    }


    /**
     * Both the log-file build and the upload run on the IO dispatcher inside runCatching, so any
     * thrown error lands in onFailure instead of crashing.
     */
    private fun uploadFiles() {
        lifecycleScope.launch {
            // This local dialog shadows the progressDialog field and is dismissed on both outcomes
            // below.
            val progressDialog = LoadingDialogs.showLoadingDialog(
                this@Login,
                getString(R.string.uploading)
            )
            runCatching {
                withContext(Dispatchers.IO) {
                    // The file name combines company id, employee id and a formatted timestamp
                    // with a .txt suffix.
                    val file = AppLogger.createLogFile(
                        this@Login, "Compnayid-" + AppSettings.getCompanyId() + " E.Id-" +
                                AppSettings.getCurrentUser().employeeId +
                                "-" + DateUtils.formatFileTimestamp(AppPrefs.getCurrentTime()) + ".txt"
                    )
                    ApiClient.getInstance()
                        .uploadFile(file.name, file.toMultipartBody())
                }
            }.onSuccess { response ->
                progressDialog.dismiss()
                // Success needs both an HTTP success code and a body whose message equals OK; a
                // null body counts as a failure.
                if (response.isSuccessful) {
                    val isSuccess = response.body() != null && "OK" == response.body()!!.message
                    if (isSuccess) {
                        AppUtils.showMessage(App.getAppContext(), getString(R.string.report_data_success))
                    } else {
                        AppUtils.showMessage(
                            App.getAppContext(), getString(R.string.report_data_not_successfully_upload)
                        )
                    }
                } else {
                    AppUtils.showMessage(
                        App.getAppContext(), getString(R.string.report_data_not_successfully_upload)
                    )
                }
            }.onFailure { throwable ->
                progressDialog.dismiss()
                AppUtils.showMessage(
                    App.getAppContext(), getString(R.string.report_data_not_successfully_upload)
                )
                AppUtils.log("Upload Error: " + throwable.message)
            }
        }
    }

    /**
     * An unchecked box saves an empty string, which clears any earlier credentials and turns off
     * the auto-start in initViews.
     */
    private fun saveRememberMe() {
        var rememberMeData = ""
        if (mCheckBoxRememberMe?.isChecked == true) {
            rememberMeData =
                usernameField?.getText().toString() + "~" + passwordField?.getText()
                    .toString() + "~" + territoryField?.getText()
        }
        AppSettings.setRemember(rememberMeData)
    }

    private fun attemptLogin() {
        // Checks run in order territory, username, password and stop at the first failure,
        // clearing each earlier field's error once it passes.
        if (territoryField?.getText()?.length == 0) {
            territoryLayout?.error = getString(R.string.invalid_territory_code)
            return
        }
        territoryLayout?.error = null

        if (usernameField?.getText()?.length == 0) {
            usernameLayout?.error = getString(R.string.user_id_required)
            return
        }
        usernameLayout?.error = null

        // A null field counts as length 0, so the password must have at least 2 characters.
        if ((passwordField?.getText()?.length ?: 0) < 2) {
            passwordLayout?.error = getString(R.string.password)
            return
        }
        passwordLayout?.error = null

        // With no connectivity the Snackbar's retry action reruns the whole method, including
        // validation, and catches its errors into a toast.
        if (AppUtils.getConnectivityStatus(this) == AppUtils.NETWORK_NONE) {
            Snackbar.make(
                rootView!!, getString(R.string.error_msg_internet), Snackbar.LENGTH_LONG
            )
                .setAction(getString(R.string.retry)) {
                    try {
                        attemptLogin()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(this@Login, e.message ?: e.toString(), Toast.LENGTH_LONG).show()
                    }
                }.show()

            return
        }

        // Build the authentication request.
        val authenticate = Authenticate(
            usernameField?.getText().toString(),
            passwordField?.getText().toString(),
            AppUtils.getDeviceId(this)
        )
        authenticate.setAppVersion(AppUtils.getVersionName(this))
        authenticate.settCode(territoryField?.getText().toString())
        // The request is sent with version "2" and a device string of model, OS version and
        // manufacturer joined by " - ".
        authenticate.setVersion("2")
        authenticate.setDeviceDetail(AppUtils.getDeviceModel() + " - " + AppUtils.getOsVersion() + " - " + AppUtils.getManufacturer())
        val requestCode = "token"
        // Every "api/" in the result is removed, so a base of ".../api/" yields ".../token".
        val url = (ServerUrls.getBaseUrl(this) + requestCode).replace("api/", "")
        val json = JsonParser().toJson(authenticate, Authenticate::class.java)
        // The history entry records the request without the password.
        val historyRequest = Authenticate(
            authenticate.getUserName(),
            "",
            AppUtils.getDeviceId(this)
        )
        historyRequest.setAppVersion(AppUtils.getVersionName(this))
        historyRequest.settCode(territoryField?.getText().toString())
        historyRequest.setVersion("2")
        historyRequest.setDeviceDetail(AppUtils.getDeviceModel() + " - " + AppUtils.getOsVersion() + " - " + AppUtils.getManufacturer())
        val historyJson = JsonParser().toJson(historyRequest, Authenticate::class.java)
        // The entry is built with the employeeId of any earlier stored login, since the new login
        // has not returned yet.
        val historyEvents = PostHistoryEvent.HistoryEvents(
            UniqueIdUtil.newUuid(),
            url,
            titleText,
            AppUtils.getLoginData().employeeId,
            historyJson,
            null,
            "Android - 2.9.42",
            DateUtils.formatNow()
        )
        // Inserted before the request so the attempt is recorded even if no reply comes; the
        // handler later updates the same row with the response text.
        AppDb.getInstance().historyEventDao().insert(historyEvents)
        // The request body carries the password, so only the target is logged.
        AppLogger.log("LogIn", " Login Request Url $url")
        // ApiRequestTask is given the URL, the JSON body and a progress message, and calls
        // onResponse with the reply.
        object : ApiRequestTask(this@Login, url, json, getString(R.string.authencating_), true) {
            override fun onResponse(json: InternalResponse) {
                try {
                    AppUtils.log(" Login Response Json " + json.response)
                    // Only status 200 is parsed as LoginResponse.DataBean; other codes take the
                    // error branch below.
                    if (json.responseCode == 200) {
                        val dataBean: LoginResponse.DataBean =
                            JsonParser().fromJson<LoginResponse.DataBean>(
                                json.response,
                                LoginResponse.DataBean::class.java
                            )
                        historyEvents.response = json.response
                        AppDb.getInstance().historyEventDao().update(historyEvents)
                        // The refusals are checked in order: suspended status, then rooted device
                        // with designationLevel above 2, then a zero employeeId or missing token;
                        // only if none applies is the session stored.
                        if ("SUSPEND" == dataBean.status) {
                            AppLogger.log("LogIn", getString(R.string.error_account_suspended))
                            Toast.makeText(
                                this@Login,
                                getString(R.string.error_account_suspended),
                                Toast.LENGTH_LONG
                            ).show()
                        } else if (isAdminMode() && dataBean.designationLevel > 2
                            && !(authenticate.getUserName().equals("99995", ignoreCase = true))
                        ) {
                            AppLogger.log("LogIn", getString(R.string.error_device_rooted))
                            Toast.makeText(
                                this@Login,
                                getString(R.string.error_device_rooted),
                                Toast.LENGTH_LONG
                            )
                                .show()
                        } else if (dataBean.employeeId == 0 || dataBean.accessToken.isNullOrEmpty()) {
                            AppLogger.log("LogIn", getString(R.string.error_employee_zero))
                            Toast.makeText(
                                this@Login,
                                getString(R.string.error_employee_zero),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            val editor = AppUtils.getPrefsEditor(this@Login)
                            // Each new online login turns off the PIN and fingerprint lock flags.
                            editor.putBoolean("IsPinLockActivated", false)
                            editor.putBoolean("IsFingerLockActivated", false)
                            editor.putString(
                                "EmployeeReferenceId", authenticate.getUserName()
                            )
                            editor.putString("UserId", usernameField?.getText().toString())
                            // The preference keeps the hashed password, not the typed one.
                            editor.putString("Password", AppUtils.hashPassword(authenticate.getUserName(), authenticate.getPassword()))
                            editor.putString("EmployeeName", dataBean.employeeName)
                            editor.putString("BackupEmail", dataBean.backupMailingAddress)
                            editor.putBoolean("AllowScreenCapture", dataBean.isAllowScreenCapture)
                            // commit writes the preferences synchronously, so they are on disk
                            // before the menu load starts.
                            editor.commit()
                            AppUtils.screenCaptureAllowed = dataBean.isAllowScreenCapture
                            AppUtils.sessionActive = true
                            saveRememberMe()
                            // The record saved to the local database carries the same hash, so
                            // later isValidLogin checks can match it.
                            dataBean.password = AppUtils.hashPassword(authenticate.getUserName(), authenticate.getPassword())
                            AppDb.getInstance().loginDao().insertWorkPlan(dataBean)
                            App.setEnabled(false)
                            // startHome loads menus and then navigates; the screen stays open if
                            // that fails.
                            startHome(dataBean)
                        }
                    } else {
                        AppLogger.log("LogIn", "Error : " + json.response)
                        val errorResponse: LoginErrorResponse =
                            JsonParser().fromJson<LoginErrorResponse>(
                                json.response,
                                LoginErrorResponse::class.java
                            )
                        // The second component of the parsed error body is shown to the user.
                        val error = errorResponse.component2()
                        Toast.makeText(this@Login, error, Toast.LENGTH_LONG).show()
                        historyEvents.response = json.response
                        AppDb.getInstance().historyEventDao().update(historyEvents)
                    }
                } catch (e: Exception) {
                    // Parse or database errors here show the raw response text as a short toast.
                    AppLogger.log(
                        "LogIn", "Error +  Exception: " + json.response + "  " + e.message
                    )
                    e.printStackTrace()
                    Toast.makeText(this@Login, json.response, Toast.LENGTH_SHORT).show()
                }
            }
        }.execute()
    }

    /**
     * Returns the stored remember-me string, empty when nothing is saved.
     */
    private fun getRememberMe(): String = AppSettings.getRemember()

    override fun isLoginScreen(): Boolean {
        return true
    }
}
