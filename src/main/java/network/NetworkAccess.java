/*
 * Sends the app's HTTP requests and returns each result as an InternalResponse that carries a
 * status code and body text. GET and JSON POST calls go through doGet and doPost, which attach
 * user, location, version and device headers, steer the HTTP cache with Cache-Control, unpack gzip
 * bodies and retry at most once after a missing resource or a certificate error. postJson sends
 * form-encoded data, and uploadFile sends a multipart PNG through OkHttp. Below API 23,
 * CertificateInstaller installs a certificate from preferences or from a raw resource as the
 * process-wide HTTPS socket factory. The static retrying flag is shared by all three connection
 * methods, so a certificate retry in one of them blocks another until some request finishes
 * without an exception.
 */
package network;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppConstants;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.AnalyticsLogger;
import com.belrarix.mrep.util.KeyUtils;

import location.LocationHelper;
import logging.AppLogger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * Is abstract and holds only static members, so it is used without creating instances.
 */
public abstract class NetworkAccess {

    /**
     * Read once from KeyUtils when the class is initialised.
     */
    public static final String apiPassword = KeyUtils.Companion.getApiPassword1();
    /**
     * Guards the certificate-error retry across doGet, doPost and postJson. It is set before the
     * one retry and cleared only after a request completes without throwing, so while it is true a
     * further certificate failure returns an error instead of recursing.
     */
    private static boolean retrying = false;
    /**
     * Content type given to the file part in uploadFile.
     */
    private static final MediaType mediaTypePng = MediaType.get("image/png");

    /**
     * Builds an application/x-www-form-urlencoded string from the object's top-level keys, in the
     * order JSONObject iterates them. Each value goes through toString, so nested objects or
     * arrays are sent as their JSON text. For {"a":"x y","b":1} the result is "a=x+y&b=1", and an
     * empty object gives an empty string.
     */
    public static String toFormBody(JSONObject jsonObject) throws Exception {
        StringBuilder formBody = new StringBuilder();
        String key;
        String value;
        boolean first = true;

        Iterator iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            key = (String) iterator.next();
            value = jsonObject.get(key).toString();

            // The separator goes before every pair except the first, so there is no leading or
            // trailing ampersand.
            if (first)
                first = false;
            else
                formBody.append("&");

            // Both key and value are encoded, so characters such as &, = and spaces cannot break
            // the pair structure.
            formBody.append(URLEncoder.encode(key, "UTF-8"));
            formBody.append("=");
            formBody.append(URLEncoder.encode(value, "UTF-8"));
        }

        return formBody.toString();
    }

    /**
     * Performs one GET and returns the status and body text, and timeOut is applied only as the
     * connect timeout. useCache and allowStale both make the first attempt cache-only, and
     * isRetrying marks the internal second attempt, which must reach the server. A 401 returns a
     * connectivity message with the boolean flag false, and other failures may recurse once, as
     * shown in the catch blocks.
     */
    public static InternalResponse doGet(String urlString, int timeOut, boolean useCache, boolean allowStale, boolean isRetrying) {

        // The "SslHash" preference holds certificate text that is parsed as X.509 when installed;
        // an empty value means no stored certificate.
        SharedPreferences sharedPreferences = AppUtils.getPrefs(App.getAppContext());

        String cert = sharedPreferences.getString("SslHash", "");

        String result = "";
        int responseCode = 500;

        try {

            // The request goes to the address that ServerUrls.route returns, while the unrouted
            // urlString is kept for the settings/time checks and for logging.
            URL url = new URL(ServerUrls.route(urlString));

            HttpURLConnection httpsURLConnection = (HttpURLConnection) url.openConnection();
            // Settings and time requests use the certificate bundled as a raw resource, and every
            // other request uses the stored preference certificate if there is one. Either is
            // installed only below API 23.
            if (urlString.contains(AppConstants.settingsUrl) || urlString.contains(AppConstants.timeUrl)) {
                if (Build.VERSION.SDK_INT < 23) {
                    CertificateInstaller.installCertificate(App.getAppContext().getResources().openRawResource(R.raw.certificate));
                }
            } else if (!cert.isEmpty() && Build.VERSION.SDK_INT < 23) {
                CertificateInstaller.installCertificate(new ByteArrayInputStream(cert.getBytes(StandardCharsets.UTF_8)));
            }

            // Lets the connection use the installed HTTP response cache; the Cache-Control values
            // below decide whether the cache answers.
            final boolean enableCache = true;
            httpsURLConnection.setUseCaches(enableCache);

            httpsURLConnection.setRequestMethod("GET");
            httpsURLConnection.setRequestProperty("Accept", "application/json");
            httpsURLConnection.setRequestProperty("Content-type", "application/json");

            httpsURLConnection.setRequestProperty("User", KeyUtils.Companion.getUserName());
            httpsURLConnection.setRequestProperty("Password", KeyUtils.Companion.getApiPassword());

            // The user is dereferenced without a null check, so AppSettings must return a user
            // object even before login, possibly with an empty token.
            LoginResponse.DataBean currentUser = AppSettings.getCurrentUser();

            httpsURLConnection.setRequestProperty("Latitude", "" + LocationHelper.getLatitude());
            httpsURLConnection.setRequestProperty("Longitude", "" + LocationHelper.getLongitude());
            httpsURLConnection.setRequestProperty("IsFake", "" + LocationHelper.isFakeLocation());
            AppUtils.log("url:" + urlString);
            AppUtils.log("User:" + KeyUtils.Companion.getUserName());
            httpsURLConnection.setRequestProperty("Edition", "a2");
            httpsURLConnection.setRequestProperty("AppId", AppUtils.getAppId());
            // Authorization, AuthStatus and TerritoryCode are sent only once the user has an
            // access token, so calls made before login go out without them.
            if (!TextUtils.isEmpty(currentUser.getAccessToken())) {
                httpsURLConnection.setRequestProperty("Authorization", currentUser.getFormattedAccessToken());
                httpsURLConnection.setRequestProperty("AuthStatus", String.valueOf(currentUser.getStatus()));
                httpsURLConnection.setRequestProperty("TerritoryCode", String.valueOf(currentUser.getTerritoryCode()));
            }
            httpsURLConnection.setRequestProperty("AppVersionX", "2.9.42");
            httpsURLConnection.setRequestProperty("AppVersionName", "2.9.42");
            httpsURLConnection.setRequestProperty("AppVersionCode", String.valueOf(459));
            httpsURLConnection.setRequestProperty("device_id", AppUtils.getDeviceId(App.getAppContext()));
            httpsURLConnection.setConnectTimeout(timeOut);
            httpsURLConnection.setRequestProperty("Accept-Encoding", "gzip");
            // max-stale of 60*60*24*28 = 2,419,200 seconds accepts a cached answer up to 28 days
            // past its expiry. Because addRequestProperty appends, this value is sent together
            // with the only-if-cached or no-cache value added next.
            httpsURLConnection.addRequestProperty("Cache-Control", "max-stale=" + 60 * 60 * 24 * 28);

            // The first attempt of a cache-enabled call must be served from the cache. A retry or
            // a plain call sends no-cache instead, so the server is asked.
            if ((useCache || allowStale) && !isRetrying) {
                httpsURLConnection.addRequestProperty("Cache-Control", "only-if-cached");
            } else {
                httpsURLConnection.addRequestProperty("Cache-Control", "no-cache");
            }

            // getResponseCode sends the request and waits for the status line; connection failures
            // from here on land in the catch blocks.
            responseCode = httpsURLConnection.getResponseCode();
            AppUtils.log("Response Code : " + responseCode + " Url: " + urlString);

            // A 401 stops here and returns an error text instead of a body; checkSessionStatus has
            // already shown the session toast.
            if (!checkSessionStatus(App.getAppContext(), responseCode))
                return new InternalResponse(responseCode, "Internet connectivity issue.You can try again shortly", false);

            // The stream is wrapped in GZIPInputStream only when Content-Encoding is gzip;
            // otherwise the raw stream is read.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(isGzip(httpsURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(httpsURLConnection.getInputStream()) : httpsURLConnection.getInputStream()));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            try {
                // Lines are joined without their line breaks. JSON stays intact, but newlines
                // inside multi-line text are lost.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } finally {
                bufferedReader.close();
            }

            result = stringBuilder.toString();
            AppUtils.log(urlString + ": " + result);

        } catch (SSLException ex) {

            // SSL failures are not retried. They return a fixed encryption message with the flag
            // false.
            logNetworkError(urlString + "  " + ex.getMessage());

            String errorString = "Due to encryption error, we could not complete your request. Please contact your admin.";
            return new InternalResponse(responseCode, errorString, false);
        } catch (final Exception ex) {

            AppUtils.logException(ex);
            Log.e("Failed: ", urlString + "  " + ex);

            logNetworkError(urlString + "  " + ex.getMessage());

            // A FileNotFoundException on the first attempt is retried once with both cache flags
            // off and isRetrying true. A second FileNotFoundException then falls through to the
            // generic error.
            if (ex instanceof FileNotFoundException && !isRetrying) {
                return doGet(urlString, timeOut, false, false, true);
            }

            // A message containing AppConstants.certErrorMessage reinstalls the same certificate
            // choice as above and retries once; setting retrying first stops a second certificate
            // failure from recursing. The retry keeps the caller's flags, so a cache-enabled call
            // still asks for only-if-cached.
            if (ex.getMessage() != null && ex.getMessage().contains(AppConstants.certErrorMessage) && !retrying) {

                retrying = true;

                if (urlString.contains(AppConstants.settingsUrl) || urlString.contains(AppConstants.timeUrl)) {
                    if (Build.VERSION.SDK_INT < 23) {
                        CertificateInstaller.installCertificate(App.getAppContext().getResources().openRawResource(R.raw.certificate));
                    }
                } else if (!cert.isEmpty() && Build.VERSION.SDK_INT < 23) {
                    CertificateInstaller.installCertificate(new ByteArrayInputStream(cert.getBytes(StandardCharsets.UTF_8)));
                }

                return doGet(urlString, timeOut, useCache, allowStale, isRetrying);
            }

            // Any other failure returns the connectivity message, with the flag true only when a
            // cache flag was requested.
            return new InternalResponse(responseCode, "Internet connectivity issue.You can try again shortly", useCache || allowStale);
        }

        // Clearing the shared flag after a completed request allows certificate retries again for
        // later calls.
        retrying = false;

        return new InternalResponse(responseCode, result, useCache || allowStale);
    }

    /**
     * Posts data as the raw request body and returns status and text the same way doGet does.
     * enableCache or canUseCache make the first attempt cache-only, isRetry marks the second
     * attempt, and cert is passed unchanged into each recursive call.
     */
    private static InternalResponse doPost(final Context context, String urlString1, String data, int timeout, String cert, boolean enableCache, boolean canUseCache, boolean isRetry) {

        String result = "";
        int responseCode = 500;

        try {
            AppUtils.log("Post Json:".concat(data));

            URL url = new URL(ServerUrls.route(urlString1));
            HttpURLConnection httpsURLConnection = (HttpURLConnection) url.openConnection();

            // Caching is turned on for the connection, and the Cache-Control value below decides
            // whether the cache answers.
            httpsURLConnection.setUseCaches(true);

            httpsURLConnection.setRequestMethod("POST");
            httpsURLConnection.setRequestProperty("User-Agent", "Mrep");
            httpsURLConnection.setRequestProperty("Accept", "application/json");
            httpsURLConnection.setRequestProperty("Content-type", "application/json");
            httpsURLConnection.setRequestProperty("User", KeyUtils.Companion.getUserName());

            httpsURLConnection.setRequestProperty("Accept-Encoding", "gzip");
            httpsURLConnection.setRequestProperty("Latitude", "" + LocationHelper.getLatitude());
            httpsURLConnection.setRequestProperty("Longitude", "" + LocationHelper.getLongitude());
            httpsURLConnection.setRequestProperty("IsFake", "" + LocationHelper.isFakeLocation());
            httpsURLConnection.setRequestProperty("Password", KeyUtils.Companion.getApiPassword());
            httpsURLConnection.setRequestProperty("AppId", AppUtils.getAppId());

            LoginResponse.DataBean currentUser = AppSettings.getCurrentUser();
            AppUtils.log("url:" + urlString1);

            if (!TextUtils.isEmpty(currentUser.getAccessToken())) {
                // Unlike doGet, the Authorization value is built here from the token type, a space
                // and the access token.
                httpsURLConnection.setRequestProperty("Authorization", currentUser.getTokenType() + " " + currentUser.getAccessToken());
                httpsURLConnection.setRequestProperty("AuthStatus", String.valueOf(currentUser.getStatus()));
                httpsURLConnection.setRequestProperty("TerritoryCode", String.valueOf(currentUser.getTerritoryCode()));
            }

            // Version name and code are read from the package through context, while AppVersionX
            // is a fixed string.
            httpsURLConnection.setRequestProperty("AppVersionX", "2.9.42");
            httpsURLConnection.setRequestProperty("AppVersionName", AppUtils.getVersionName(context));
            httpsURLConnection.setRequestProperty("AppVersionCode", String.valueOf(AppUtils.getVersionCode(context)));
            httpsURLConnection.setRequestProperty("device_id", AppUtils.getDeviceId(context));

            // Makes the same cache choice as doGet, but without the max-stale header.
            if ((enableCache || canUseCache) && !isRetry) {
                httpsURLConnection.addRequestProperty("Cache-Control", "only-if-cached");
            } else {
                httpsURLConnection.addRequestProperty("Cache-Control", "no-cache");
            }

            httpsURLConnection.setConnectTimeout(timeout);
            // setDoOutput must come before getOutputStream, which opens the connection for the
            // body. The flush pushes the data out before getResponseCode completes the exchange.
            httpsURLConnection.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(httpsURLConnection.getOutputStream());
            // OutputStreamWriter without a charset uses the platform default, which is UTF-8 on
            // Android.
            wr.write(data);
            wr.flush();

            responseCode = httpsURLConnection.getResponseCode();
            Log.wtf("NetworkAccess", "postData: Response " + responseCode);

            // 401 handling is the same as in doGet.
            if (!checkSessionStatus(App.getAppContext(), responseCode))
                return new InternalResponse(responseCode, "Internet connectivity issue.You can try again shortly", false);

            BufferedReader postReader = new BufferedReader(new InputStreamReader(isGzip(httpsURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(httpsURLConnection.getInputStream()) : httpsURLConnection.getInputStream()));

            StringBuilder postResponse = new StringBuilder();
            String line;
            try {
                while ((line = postReader.readLine()) != null) {
                    postResponse.append(line);
                }
            } finally {
                postReader.close();
            }

            result = postResponse.toString();
            AppUtils.log(urlString1 + ": " + result);

        } catch (SSLException ex) {

            logNetworkError(urlString1 + "  " + ex.getMessage());

            String errorString = "Due to encryption error, we could not complete your request. Please contact your admin.";
            return new InternalResponse(responseCode, errorString, false);
        } catch (final Exception ex) {
            AppUtils.logException(ex);

            logNetworkError(urlString1 + "  " + ex.getMessage());

            Log.e("Failed: ", urlString1 + "  " + ex);

            // Unlike doGet, a FileNotFoundException is retried only when a cache flag was set. The
            // retry sets isRetry, so it sends no-cache.
            if (ex instanceof FileNotFoundException && !isRetry && (enableCache || canUseCache)) {
                return doPost(context, urlString1, data, timeout, cert, enableCache, canUseCache, true);
            }

            // Below API 23 a certificate error reinstalls the bundled raw certificate, not the
            // cert argument, and retries once as isRetry. On newer devices it falls through to the
            // generic error.
            if (ex.getMessage() != null && ex.getMessage().contains(AppConstants.certErrorMessage) && !retrying) {

                if (Build.VERSION.SDK_INT < 23) {
                    retrying = true;
                    CertificateInstaller.installCertificate(context.getResources().openRawResource(R.raw.certificate));
                    return doPost(context, urlString1, data, timeout, cert, enableCache, canUseCache, true);
                }
            }

            // The flag is true only when a cache flag was requested.
            return new InternalResponse(responseCode, "Internet connectivity issue.You can try again shortly", enableCache || canUseCache);
        }
        retrying = false;
        return new InternalResponse(responseCode, result, enableCache || canUseCache);
    }

    /**
     * Sends data, a JSON object string, as a form-encoded POST through toFormBody and returns
     * status and text with the boolean flag always false. A non-empty key replaces the default API
     * password in the Password header.
     */
    public static InternalResponse postJson(final Context context, String urlString1, String data, String key) {

        SharedPreferences sharedPreferences = AppUtils.getPrefs(App.getAppContext());
        String cert = sharedPreferences.getString("SslHash", "");
        String result = "";
        int responseCode = 500;

        try {
            AppUtils.log("Post Json:".concat(data));

            URL url = new URL(ServerUrls.route(urlString1));
            HttpURLConnection httpsURLConnection = (HttpURLConnection) url.openConnection();

            // Below API 23 the stored certificate is installed before every call, not only after a
            // failure.
            if (!cert.isEmpty() && Build.VERSION.SDK_INT < 23)
                CertificateInstaller.installCertificate(new ByteArrayInputStream(cert.getBytes(StandardCharsets.UTF_8)));

            final boolean enableCache = true;
            httpsURLConnection.setUseCaches(enableCache);

            httpsURLConnection.setRequestMethod("POST");
            httpsURLConnection.setRequestProperty("User-Agent", "Mrep");

            // The body is form-encoded, so the Content-Type differs from doGet and doPost, and no
            // Cache-Control header is added.
            httpsURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            httpsURLConnection.setRequestProperty("charset", "utf-8");

            httpsURLConnection.setRequestProperty("User", KeyUtils.Companion.getUserName());

            httpsURLConnection.setRequestProperty("Accept-Encoding", "gzip");
            httpsURLConnection.setRequestProperty("Latitude", "" + LocationHelper.getLatitude());
            httpsURLConnection.setRequestProperty("Longitude", "" + LocationHelper.getLongitude());
            httpsURLConnection.setRequestProperty("IsFake", "" + LocationHelper.isFakeLocation());
            httpsURLConnection.setRequestProperty("Password", TextUtils.isEmpty(key) ? KeyUtils.Companion.getApiPassword() : key);

            httpsURLConnection.setRequestProperty("AppVersionName", AppUtils.getVersionName(context));
            httpsURLConnection.setRequestProperty("device_id", AppUtils.getDeviceId(context));
            httpsURLConnection.setRequestProperty("AppVersionCode", String.valueOf(AppUtils.getVersionCode(context)));
            httpsURLConnection.setRequestProperty("AppVersionX", "2.9.42");
            httpsURLConnection.setRequestProperty("Edition", "a2");
            // The connect timeout is fixed at 60,000 ms because there is no timeout parameter.
            httpsURLConnection.setConnectTimeout(60 * 1000);
            httpsURLConnection.setDoOutput(true);

            OutputStreamWriter wr = new OutputStreamWriter(httpsURLConnection.getOutputStream());
            // An invalid JSON string throws JSONException here and ends in the generic catch with
            // the connectivity message.
            wr.write(toFormBody(new JSONObject(data)));
            wr.flush();

            responseCode = httpsURLConnection.getResponseCode();
            Log.wtf("NetworkAccess", "postData: Response " + responseCode);

            // A 400 response body is read from the error stream, so the server's text for a
            // rejected request reaches the caller; any other status uses the input stream. This
            // method has no 401 session check.
            InputStream body = responseCode == HttpsURLConnection.HTTP_BAD_REQUEST ? httpsURLConnection.getErrorStream() : httpsURLConnection.getInputStream();
            BufferedReader postReader = new BufferedReader(new InputStreamReader(isGzip(httpsURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(body) : body));

            StringBuilder postResponse = new StringBuilder();
            String line;
            try {
                while ((line = postReader.readLine()) != null) {
                    postResponse.append(line);
                }
            } finally {
                postReader.close();
            }
            result = postResponse.toString();
            AppUtils.log(urlString1 + ": " + result);

        } catch (SSLException ex) {
            // Failures are also written to AppLogger under the "LogIn" tag before the analytics
            // event.
            AppLogger.log("LogIn", urlString1 + "  " + ex.getMessage());

            logNetworkError(urlString1 + "  " + ex.getMessage());


            String errorString = "Due to encryption error, we could not complete your request. Please contact your admin.";
            return new InternalResponse(responseCode, errorString, false);
        } catch (final Exception ex) {

            AppLogger.log("LogIn", urlString1 + "  " + ex.getMessage());

            AppUtils.logException(ex);

            Log.e("Failed: ", urlString1 + "  " + ex);

            logNetworkError(urlString1 + "  " + ex.getMessage());

            // Below API 23 a certificate error reinstalls the stored certificate text and retries
            // the whole call once with the same arguments.
            if (ex.getMessage() != null && ex.getMessage().contains(AppConstants.certErrorMessage) && !retrying) {

                if (Build.VERSION.SDK_INT < 23) {
                    retrying = true;
                    CertificateInstaller.installCertificate(new ByteArrayInputStream(cert.getBytes(StandardCharsets.UTF_8)));
                    return postJson(context, urlString1, data, key);
                }
            }

            return new InternalResponse(responseCode, "Internet connectivity issue.You can try again shortly", false);
        }
        retrying = false;
        return new InternalResponse(responseCode, result, false);
    }

    /**
     * Sends a network_call_error analytics event whose parameter text is the current user's
     * employee id, a space and the message. The user object must be non-null here too.
     */
    static void logNetworkError(String message) {
        String eventName = "network_call_error";
        AnalyticsLogger.logEvent(eventName, AnalyticsLogger.buildEventParams(eventName, AppSettings.getCurrentUser().getEmployeeId() + " " + message));
    }

    /**
     * Uploads the file as the multipart field "uploadedfile" with type image/png. It returns 200
     * with the response body on success, or 400 with the body otherwise. OkHttp runs with
     * 30-minute connect, read and write timeouts, and transport failures reach the caller as
     * IOException instead of becoming an InternalResponse.
     */
    public static InternalResponse uploadFile(File file, String url) throws IOException, NoSuchAlgorithmException, UnrecoverableKeyException, KeyStoreException, KeyManagementException {
        //we can now upload the image to server

        TrustManager[] trustManagers = new TrustManager[0];

        SharedPreferences sharedPreferences = AppUtils.getPrefs(App.getAppContext());

        // baseUrl is used only as the keystore alias for the stored certificate.
        String baseUrl = ServerUrls.getBaseUrl(App.getAppContext());
        String cert = sharedPreferences.getString("SslHash", "");

        OkHttpClient client;
        // Below API 23 a stored certificate builds a TLS context for this client alone; unlike
        // CertificateInstaller, it does not change the process default.
        if (!cert.isEmpty() && Build.VERSION.SDK_INT < 23) {
            SSLContext sslContext = null;
            try {
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null creates an empty keystore, so this client trusts only the
                // certificates parsed below.
                keyStore.load(null, null);

                InputStream certInput = new ByteArrayInputStream(cert.getBytes(StandardCharsets.UTF_8));
                BufferedInputStream bufferedCert = new BufferedInputStream(certInput);
                CertificateFactory cf = CertificateFactory.getInstance("X.509");

                // Certificates are parsed while bytes remain. Each is stored under the same
                // baseUrl alias, so a later one replaces an earlier one and the keystore ends with
                // the last.
                while (bufferedCert.available() > 0) {
                    Certificate cert2 = cf.generateCertificate(bufferedCert);
                    keyStore.setCertificateEntry(baseUrl, cert2);
                }

                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keyStore);

                // The first trust manager is later cast to X509TrustManager, because OkHttp needs
                // it alongside the socket factory.
                trustManagers = tmf.getTrustManagers();

                sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, trustManagers, null);

            } catch (Exception ex) {
                ex.printStackTrace();
                // Any setup error is rethrown as IOException, one of the exceptions the method
                // declares.
                throw new IOException(ex);
            }

            client = new OkHttpClient.Builder().sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]).connectTimeout(30, TimeUnit.MINUTES).readTimeout(30, TimeUnit.MINUTES).writeTimeout(30, TimeUnit.MINUTES).build();

        } else {
            client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.MINUTES).readTimeout(30, TimeUnit.MINUTES).writeTimeout(30, TimeUnit.MINUTES).build();
        }

        // The part's file name is the text after the last "/" of the absolute path, so
        // "/data/x/photo.png" gives "photo.png".
        MultipartBody mRequestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("uploadedfile", file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1), RequestBody.create(mediaTypePng, file))
                .build();

        LoginResponse.DataBean currentUser = AppSettings.getCurrentUser();

        // Authorization and AuthStatus are always sent here, even when the user has no access
        // token.
        Request request = new Request.Builder()
                .url(ServerUrls.route(url))
                .addHeader("User", KeyUtils.Companion.getUserName())
                .addHeader("Password", KeyUtils.Companion.getApiPassword())
                .addHeader("Authorization", currentUser.getFormattedAccessToken())
                .addHeader("AuthStatus", String.valueOf(currentUser.getStatus()))
                .post(mRequestBody)
                .build();

        // execute blocks the calling thread until the upload finishes or a timeout fires, so it
        // cannot run on Android's main thread.
        Response response = client.newCall(request).execute();

        // body().string() reads the whole body and closes it. Any successful status, not only 200,
        // is reported as 200.
        if (!response.isSuccessful())
            return new InternalResponse(400, response.body().string(), true);
        else
            return new InternalResponse(200, response.body().string(), true);

    }

    /**
     * Plain network GET with a 150,000 ms (150 s) connect timeout and no cache use.
     */
    public static InternalResponse get(String urlString) {

        return doGet(urlString, 150000, false, false, false);
    }

    public static InternalResponse getWithTimeout(String urlString, int timeout) {

        return doGet(urlString, timeout, false, false, false);
    }

    /**
     * With canUseCache true, the first attempt is cache-only, and a FileNotFoundException on it
     * leads to one network retry. The connect timeout is 60 s.
     */
    public static InternalResponse getWithCache(String urlString, boolean canUseCache) {

        return doGet(urlString, 60000, canUseCache, canUseCache, false);
    }

    /**
     * Same as getWithCache(url, true), but with the 150 s timeout.
     */
    public static InternalResponse getCachedOrNetwork(String urlString) {

        return doGet(urlString, 150000, true, true, false);
    }

    /**
     * True only for a non-empty header equal to "gzip", ignoring case; null, "" or "deflate" give
     * false.
     */
    private static boolean isGzip(String contentEncoding) {
        return !(TextUtils.isEmpty(contentEncoding) || !contentEncoding.equalsIgnoreCase("gzip"));
    }

    /**
     * Only status 401 counts as an invalid session; any other code, including 0 or 500, counts as
     * valid.
     */
    public static boolean checkSessionStatus(Context context, int responseCode) {

        final boolean sessionValid = responseCode != 401;

        if (!sessionValid) {
            // Toast.makeText throws on a thread without a Looper, and this check is called from
            // network code. The exception is swallowed so the status is still returned.
            try {
                Toast.makeText(context, context.getString(R.string.session_not_valid), Toast.LENGTH_LONG).show();
            } catch (Exception ignored) {

            }
        }

        return sessionValid;
    }

    /**
     * Maps the exact text "User session is invalid" to 401, so it gets the same toast and a false
     * result. Any other message, including null, returns true.
     */
    public static boolean checkSessionMessage(Context context, String message) {

        int responseCode = 0;
        if (TextUtils.equals(message, "User session is invalid")) {
            responseCode = 401;
        }
        return checkSessionStatus(context, responseCode);
    }

    /**
     * JSON POST with a 60,000 ms connect timeout and no cache use.
     */
    public static InternalResponse postData(Context context, String urlString1, String data) {
        return postDataWithTimeout(context, urlString1, data, 60000);
    }

    public static InternalResponse postDataWithTimeout(Context context, String urlString1, String data, int timeout) {
        return doPost(context, urlString1, data, timeout, null, false, false, false);
    }

    /**
     * Same as postData, but passes cert through to doPost.
     */
    public static InternalResponse postDataWithPassword(Context context, String urlString1, String data, String cert) {

        return doPost(context, urlString1, data, 60000, cert, false, false, false);
    }

    /**
     * Parses one X.509 certificate and sets, as the default for HttpsURLConnection instances in
     * the process, a socket factory that trusts the system roots plus that certificate.
     */
    public static class CertificateInstaller {

        /**
         * Every checked exception is printed and swallowed. A failed install therefore leaves the
         * previous default factory in place, and the caller carries on.
         */
        public static void installCertificate(InputStream caInput) {
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                Certificate ca;
                // Closing this buffered wrapper in the finally block also closes caInput.
                InputStream in = new BufferedInputStream(caInput);

                try {
                    ca = cf.generateCertificate(in);
                    X509Certificate x509Cert = (X509Certificate) ca;
                    System.out.println("ca=" + x509Cert.getSubjectDN());
                } finally {
                    in.close();
                }


                // Create a KeyStore containing our trusted CAs
                String keyStoreType = KeyStore.getDefaultType();
                KeyStore keyStore = KeyStore.getInstance(keyStoreType);

                if (keyStore == null)
                    return;

                // load(null, null) initialises an empty in-memory keystore, and the loop below
                // removes any entries before the single certificate is added under "ca".
                keyStore.load(null, null);

                // Clear the keystore

                Enumeration<String> aliases = keyStore.aliases();
                while (aliases.hasMoreElements()) {
                    try {
                        keyStore.deleteEntry(aliases.nextElement());
                    } catch (Exception e) {
                        Log.e("delete Certificate", e + "");
                        System.out.println("Error adding " + e);
                    }
                }

                keyStore.setCertificateEntry("ca", ca);

                // The combined manager accepts a server chain trusted either by the system roots
                // or by this keystore.
                CombinedTrustManager trustManager = new CombinedTrustManager(keyStore);

                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, new TrustManager[]{trustManager}, null);


                // This changes the process-wide default, so every HttpsURLConnection created
                // afterwards uses it, not only the caller's request.
                HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());

            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        /**
         * Checks certificates against the platform trust store first and, when that throws
         * CertificateException, against the given keystore, so a chain passes if either one
         * accepts it.
         */
        private static class CombinedTrustManager implements X509TrustManager {

            /* Default trust manager */
            private X509TrustManager defaultTrustManager;

            /* User added key store trustmanager */
            private X509TrustManager keyStoreTrustManager;

            /**
             * Constructs a combined trust manager
             *
             * @param keyStore - key store to use
             */
            public CombinedTrustManager(KeyStore keyStore) throws KeyStoreException {
                try {
                    // Initialize default trust manager
                    defaultTrustManager = createTrustManager(null);

                    // Add the key store trust manager
                    keyStoreTrustManager = createTrustManager(keyStore);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }

            /**
             * Creates a X509 trust manager backed by provided key store
             *
             * @param keyStore - key store
             * @return X509TrustManager - backed by key store
             * @throws NoSuchAlgorithmException
             * @throws KeyStoreException
             */
            private X509TrustManager createTrustManager(KeyStore keyStore) throws NoSuchAlgorithmException, KeyStoreException {

                // Initialize trust manager factory with the trust store
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // With null, the factory is initialised from the platform's default trust store;
                // with a keystore, it trusts only that keystore's entries.
                factory.init(keyStore);
                // Only the factory's first trust manager is used, cast to X509TrustManager.
                return (X509TrustManager) factory.getTrustManagers()[0];
            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

                try {
                    // Try default trust manager first
                    defaultTrustManager.checkClientTrusted(chain, authType);
                } catch (CertificateException e) {
                    // Use key store trust manager if default fails
                    keyStoreTrustManager.checkClientTrusted(chain, authType);
                }
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

                // If the keystore manager also rejects the chain, its CertificateException
                // propagates and the TLS handshake fails.
                try {
                    // Try default trust manager first
                    defaultTrustManager.checkServerTrusted(chain, authType);
                } catch (CertificateException e) {
                    // Use key store trust manager if default fails
                    keyStoreTrustManager.checkServerTrusted(chain, authType);
                }
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {

                // Get issuers from trust managers
                X509Certificate[] issuers_1 = defaultTrustManager.getAcceptedIssuers();
                X509Certificate[] issuers_2 = keyStoreTrustManager.getAcceptedIssuers();

                // Concatenate the issuers and return them
                X509Certificate[] issuers = Arrays.copyOf(issuers_1, issuers_1.length + issuers_2.length);
                // copyOf pads to the combined length and arraycopy fills the tail. With 3 default
                // issuers and 1 keystore issuer the array has 4 entries, default ones first.
                System.arraycopy(issuers_2, 0, issuers, issuers_1.length, issuers_2.length);

                return issuers;
            }
        }
    }
}
