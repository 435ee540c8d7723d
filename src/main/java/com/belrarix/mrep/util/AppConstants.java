package com.belrarix.mrep.util;

import android.text.TextUtils;

import com.belrarix.mrep.model.LogExpenseOutSkirtModel;

import java.util.ArrayList;

/**
 * Mutable static fields shared across the whole process.
 */
public class AppConstants {

    public static ArrayList<LogExpenseOutSkirtModel> outSkirtExpenses = new ArrayList<>();
    public static boolean offlineMode = false;
    public static boolean syncInProgress = false;

    public static boolean showSplash = false;
    public static String certErrorMessage = "java.security.cert.CertPathValidatorException: Trust anchor for certification path not found.";
    // The validation host (company code, account state, value settings) points at this machine.
    public static String validationUrl = "http://127.0.0.1:8090/mrep/apis/mrepvalidation/api/";
    public static String settingsUrl = validationUrl + "auth/settings?";
    public static String timeUrl = validationUrl + "auth/time";
    /** Static map images (DoctorLocationDetail, DoctorPreview); a setting, so runs stay on this machine. */
    public static String staticMapUrl = "http://127.0.0.1:8090/maps/api/staticmap?";

    public static String gdpStatsPath = "api/gdpscheme/stats";

    public static int toPendingFlag(String status) {
        // Anything other than exactly "PENDING", including null, maps to 1.
        return TextUtils.equals(status, "PENDING") ? 0 : 1;
    }

    public static int toStatusCode(String status) {
        // Switching on a null status throws NullPointerException. Any unknown value gives -1.
        switch (status) {
            case "PENDING":
                return 0;
            case "CLOSED":
                return 1;
            default:
                return -1;
        }
    }

    /**
     * Whether the expense being logged is an outskirt one (any of its days is), and whether that
     * was applied to it; set by CreateExpenseFragment when it prepares the expense.
     */
    public static boolean outskirt;
    public static boolean outskirtApplied;
}
