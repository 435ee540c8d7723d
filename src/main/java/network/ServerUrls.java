package network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppUtils;

/**
 * Where the server is. The base URL ("https://host/mrep/apis/client/api/") comes from the
 * validation reply and stays in the settings preferences under ServiceBaseUrl.
 * The settings value HostOverride, when set (for example "http://127.0.0.1:8080"), takes the
 * place of the scheme and host of every URL the app calls, named hosts included.
 */
public class ServerUrls {

    public static String baseUrl = "";

    /**
     * Sets the base URL for this run only; the stored preference stays as it is.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url == null ? "" : url;
    }

    /**
     * Sets the base URL and stores it, so the next launch starts from it too. An empty URL sends
     * the next launch back to company validation.
     */
    public static void resetBaseUrl(String url) {
        setBaseUrl(url);
        AppUtils.getSettingsPreferences(App.getAppContext()).edit().putString("ServiceBaseUrl", baseUrl).apply();
    }

    /**
     * The base URL, read from the settings preferences when none is set for this run.
     */
    public static String getBaseUrl(Context context) {
        if (TextUtils.isEmpty(baseUrl)) {
            setBaseUrl(AppUtils.getSettingsPreferences(context).getString("ServiceBaseUrl", ""));
        }
        return route(baseUrl);
    }

    /**
     * The second base, for the FCM and GCM token posts: the settings value RevampBaseUrl, else the
     * base URL.
     */
    public static String RevampURL(Context context) {
        String url = AppUtils.getSettingsPreferences(context).getString("RevampBaseUrl", "");
        return TextUtils.isEmpty(url) ? getBaseUrl(context) : route(url);
    }

    /**
     * The URL with its scheme and host replaced by the HostOverride setting, if one is set.
     */
    public static String route(String url) {
        if (url == null || App.getAppContext() == null) {
            return url;
        }
        SharedPreferences prefs = AppUtils.getSettingsPreferences(App.getAppContext());
        String host = prefs.getString("HostOverride", "");
        if (TextUtils.isEmpty(host)) {
            return url;
        }
        return url.replaceFirst("^[a-zA-Z]+://[^/]+", host);
    }
}
