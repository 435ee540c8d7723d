package network;

import android.content.Context;
import android.text.TextUtils;

import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.KeyUtils;

import java.util.HashMap;
import java.util.Map;

import app.network.ApiClient;
import location.LocationHelper;

/**
 * A call to the company server with the signed-in user's credentials. Subclasses receive the
 * reply text in onResponse and a short failure text in onError.
 */
public abstract class ApiRequest extends ApiClient {

    private final Context context;

    public ApiRequest(Context context) {
        super(context, KeyUtils.Companion.getUserName(), KeyUtils.Companion.getApiPassword());
        this.context = context;
    }

    public ApiRequest(Context context, boolean shouldCache, boolean showProgress) {
        super(context, shouldCache, showProgress, KeyUtils.Companion.getUserName(), KeyUtils.Companion.getApiPassword());
        this.context = context;
    }

    public ApiRequest(Context context, boolean shouldCache, String title, String message) {
        super(context, shouldCache, title, message, KeyUtils.Companion.getUserName(), KeyUtils.Companion.getApiPassword());
        this.context = context;
    }

    /**
     * The headers every call to the server carries: API credentials, the user's token, status and
     * territory (when signed in), the device location, and app and device ids.
     */
    public static Map<String, String> requestHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("User", KeyUtils.Companion.getUserName());
        headers.put("Password", KeyUtils.Companion.getApiPassword());
        LoginResponse.DataBean currentUser = AppSettings.getCurrentUser();
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getAccessToken())) {
            headers.put("Authorization", currentUser.getFormattedAccessToken());
            headers.put("AuthStatus", String.valueOf(currentUser.getStatus()));
            headers.put("TerritoryCode", String.valueOf(currentUser.getTerritoryCode()));
        }
        headers.put("Latitude", "" + LocationHelper.getLatitude());
        headers.put("Longitude", "" + LocationHelper.getLongitude());
        headers.put("IsFake", "" + LocationHelper.isFakeLocation());
        headers.put("AppId", AppUtils.getAppId());
        headers.put("AppVersionX", "2.9.42");
        headers.put("AppVersionName", AppUtils.getVersionName(context));
        headers.put("AppVersionCode", String.valueOf(AppUtils.getVersionCode(context)));
        headers.put("device_id", AppUtils.getDeviceId(context));
        headers.put("Edition", "a2");
        headers.put("Accept-Encoding", "gzip");
        return headers;
    }

    @Override
    protected void addHeaders(Map<String, String> headers) {
        headers.putAll(requestHeaders(context));
    }

    @Override
    protected String getAuthStatus() {
        LoginResponse.DataBean currentUser = AppSettings.getCurrentUser();
        return currentUser == null || TextUtils.isEmpty(currentUser.getAccessToken()) ? null : String.valueOf(currentUser.getStatus());
    }

    @Override
    protected String getTerritoryCode() {
        LoginResponse.DataBean currentUser = AppSettings.getCurrentUser();
        return currentUser == null || TextUtils.isEmpty(currentUser.getAccessToken()) ? null : String.valueOf(currentUser.getTerritoryCode());
    }

    @Override
    protected String getAuthorization() {
        LoginResponse.DataBean currentUser = AppSettings.getCurrentUser();
        return currentUser == null || TextUtils.isEmpty(currentUser.getAccessToken()) ? null : currentUser.getFormattedAccessToken();
    }

    @Override
    protected String getAppVersion() {
        return "2.9.42";
    }

    @Override
    protected double getLatitude() {
        return LocationHelper.getLatitude();
    }

    @Override
    protected double getLongitude() {
        return LocationHelper.getLongitude();
    }

    @Override
    protected boolean isFakeLocation() {
        return LocationHelper.isFakeLocation();
    }

    /**
     * The PEM text the validation reply gave (pref SslHash); requests trust only that
     * certificate when it parses.
     */
    @Override
    protected String getCertificatePem() {
        return AppUtils.getPrefs(context).getString("SslHash", "");
    }

    /**
     * Failures are already shown as a toast; subclasses add their own handling here.
     */
    @Override
    protected void onError(String message) {
    }
}
