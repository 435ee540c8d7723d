/*
 * Base class that sends JSON GET and POST requests through the shared Volley queue, attaches
 * credential, version and location headers, and hands each result to the subclass as a string. The
 * public entry points check connectivity first. Offline GET loads read the Volley disk cache, and
 * online ones go to the network. A failed network call falls back to a cached copy before an error
 * is reported. Subclasses supply the header values, the certificate PEM used to build the trust
 * store and the onResponse/onError callbacks. A progress dialog is shown before each request and
 * dismissed when its callback runs.
 */
package app.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;

import network.ServerUrls;

public abstract class ApiClient {

	/**
	 * Return values of checkConnection; callers compare against these to decide between network
	 * and cache paths.
	 */
	public static int NOT_CONNECTED = 0;
	public static int CONNECTED = 1;
	private String user;
	private String password;
	/**
	 * Base timeout of 50 000 ms per attempt; the cached-object path triples it to 150 000 ms.
	 */
	private final int timeoutMs = 50 * 1000;
	private Context context;
	/**
	 * Only the most recent dialog is kept, since each showProgressDialog call replaces this
	 * reference.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Applied only to GET requests, through setShouldCache.
	 */
	private boolean shouldCache;
	/**
	 * When true the context must be an Activity, because showProgressDialog casts it.
	 */
	private boolean showProgress;
	private String tag = ApiClient.class.getSimpleName();
	private String appTitle = "MREP";
	private String loadingMessage = "Loading...";

	/**
	 * Defaults to no response caching and a progress dialog with the default title and message.
	 */
	public ApiClient(Context context, String user, String password) {
		this.context = context;
		this.shouldCache = false;
		this.showProgress = true;
		this.user = user;
		this.password = password;
	}

	/**
	 * Lets callers turn caching on and the progress dialog off.
	 */
	public ApiClient(Context context, boolean shouldCache, boolean showProgress, String user, String password) {
		this.context = context;
		this.shouldCache = shouldCache;
		this.showProgress = showProgress;
		this.user = user;
		this.password = password;
	}

	/**
	 * Progress is shown, with a caller-chosen dialog title and message.
	 */
	public ApiClient(Context context, boolean shouldCache, String appTitle, String loadingMessage, String user, String password) {
		this.context = context;
		this.shouldCache = shouldCache;
		this.showProgress = true;
		this.appTitle = appTitle;
		this.loadingMessage = loadingMessage;
		this.user = user;
		this.password = password;
	}

	/**
	 * Maps the Volley error to a short message, toasts it, then calls onError and onRequestFailed
	 * in that order. NoConnectionError is tested before NetworkError because it is a subclass of
	 * it. A 401 reaches the last branch only when the error is none of the earlier types. An
	 * unmatched error yields an empty message that is still toasted and passed on.
	 */
	private void showError(VolleyError error, String url) {
		String msg = "";
		if (error instanceof NoConnectionError) {
			msg += "No internet connection!";
		} else if (error instanceof NetworkError) {
			msg += "Network error occurred!";
		} else if (error instanceof ServerError) {
			Log.wtf(tag, error.toString());
			msg += "Server did not responding.";
		} else if (error instanceof TimeoutError) {
			msg += "Request timed out.";
		} else if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
			msg += "User session is invalid";
		}
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

		onError(msg);

		onRequestFailed(error, url);
	}

	/**
	 * Receives each failure after onError; its body is empty.
	 */
	private void onRequestFailed(VolleyError error, String url) {
	}

	/**
	 * Called from every request's getHeaders with the current authorization value, even when that
	 * value is null or empty; its body is empty.
	 */
	public static void onAuthorization(String authorization) {

	}

	/**
	 * Serves a GET array from the cache entry stored under the url string. Raw bytes are decoded
	 * as UTF-8, or inflated when the stored headers say gzip, and the result is delivered with
	 * isFresh false. With no entry it falls back to a network request. If decoding throws, it
	 * requests again with fromCache true, so a later network failure reports an error instead of
	 * reading the cache again.
	 */
	private void fetchJsonArrayFromCache(String url, String cacheKey) {
		Cache.Entry cacheEntry = VolleySingleton.getInstance(context).getRequestQueue().getCache().get(url);
		if (cacheEntry != null) {
			try {
				String data;
				if (!GzipJsonRequest.isGzipped(cacheEntry.responseHeaders)) {
					data = new String(cacheEntry.data, "UTF-8");
				} else {
					data = GzipJsonRequest.decompressGzip(cacheEntry.data);
				}
				onResponse(data, false);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				requestJsonArray(0, url, null, cacheKey, true);
			}
		} else {
			requestJsonArray(0, url, null, cacheKey, false);
		}
	}

	/**
	 * Same cache-first logic for JSON objects. The fallback request uses the tripled timeout, and
	 * loadOnError true stops its error handler from going back to the cache.
	 */
	private void fetchJsonObjectFromCache(String url, String cacheKey) {
		Cache.Entry cacheEntry = VolleySingleton.getInstance(context).getRequestQueue().getCache().get(url);
		if (cacheEntry != null) {
			try {
				String data;
				if (!GzipJsonRequest.isGzipped(cacheEntry.responseHeaders)) {
					data = new String(cacheEntry.data, "UTF-8");
				} else {
					data = GzipJsonRequest.decompressGzip(cacheEntry.data);
				}
				onResponse(data, false);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				requestJsonObjectCached(0, url, null, cacheKey, true);
			}
		} else {
			requestJsonObjectCached(0, url, null, cacheKey, false);
		}
	}

	/**
	 * Sends an array request whose body is payLoad parsed as a JSONArray, or with no body when
	 * payLoad is null or empty. When fromCache is false, a network error for a url with a cached
	 * entry is answered from the cache. When it is true the error is shown, which stops a
	 * cache-network-cache loop.
	 */
	private void requestJsonArray(final int method, final String url, String payLoad, final String cacheKey, final boolean fromCache) {
		showProgressDialog();
		JSONArray jsonPayload = null;
		if (!TextUtils.isEmpty(payLoad)) {
			try {
				jsonPayload = new JSONArray(payLoad);
			} catch (Exception e) {
				dismissProgressDialog();
				Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
				return;
			}
		}
		Request<JSONArray> jsonArrayRequest =
				new com.android.volley.toolbox.JsonArrayRequest(
						method,
						ServerUrls.route(url),
						jsonPayload,
						new Response.Listener<JSONArray>() {
							@Override
							public void onResponse(JSONArray response) {
								dismissProgressDialog();
								// Qualified with ApiClient.this because the listener's own
								// onResponse would otherwise shadow the abstract callback.
								ApiClient.this.onResponse(response.toString(), true);

							}
						}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e("Failed: ",url+"  "+error);
						dismissProgressDialog();
						if (hasCachedResponse(url) && !fromCache) {
							fetchJsonArrayFromCache(url, cacheKey);
						} else {
							showError(error, url);
						}

					}
				}) {
			// Volley calls this when the request is performed, so the subclass getters run for
			// each attempt and their latest values are sent. Authorization, AuthStatus and
			// TerritoryCode are left out when null or empty. Location doubles become strings such
			// as "12.5". addHeaders runs last, so its entries win.
			@Override
			public Map<String, String> getHeaders() {

				Map<String, String> headers = new HashMap<>();
				headers.put("User", user);
				headers.put("Password", password);
				headers.put("User-Agent","Mrep");
				final String authorization = getAuthorization();
				String authStatus = getAuthStatus();
				String territoryCode = getTerritoryCode();
				onAuthorization(authorization);
				if (!TextUtils.isEmpty(authorization))
					headers.put("Authorization", authorization);
				if (!TextUtils.isEmpty(authStatus)) {
					headers.put("AuthStatus", authStatus);
				}
				if (!TextUtils.isEmpty(territoryCode)) {
					headers.put("TerritoryCode", territoryCode);
				}
				headers.put("AppVersionX", getAppVersion());
				headers.put("User-Agent","Mrep");
				// Asking for gzip means the body may return still compressed, with a
				// Content-Encoding: gzip header, which parseNetworkResponse below handles.
				headers.put("Accept-Encoding", "gzip");
				headers.put("Latitude","" + getLatitude());
				headers.put("Longitude","" + getLongitude());
				headers.put("IsFake","" + isFakeLocation());

				addHeaders(headers);
				return headers;
			}
			// Uncompressed replies use the standard JSON parsing. Gzip replies are inflated and
			// parsed here, and any failure, including an empty inflated string, becomes a
			// ParseError for the error listener. Volley caches the raw bytes with these headers,
			// which is why the cache readers check isGzipped again.
			@Override
			protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
				if (!GzipJsonRequest.isGzipped(response.headers)) {
					return super.parseNetworkResponse(response);
				}
				try {
					return Response.success(new JSONArray(GzipJsonRequest.decompressGzip(response.data)),
							HttpHeaderParser.parseCacheHeaders(response));
				} catch (Exception e) {
					return Response.error(new ParseError(e));
				}
			}
		};
		// One retry with backoff multiplier 1: Volley adds the current timeout to itself, so the
		// retry waits up to 50 000 + 50 000 = 100 000 ms.
		jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 1, 1));
		// only GET (method 0) responses are cached
		if (method == 0) {
			jsonArrayRequest.setShouldCache(shouldCache);
		}
		// A new certificate-backed stack is built for every request and handed over with it; it is
		// null if building failed.
		VolleySingleton.getInstance(context).addToRequestQueue(jsonArrayRequest, buildSslSocketFactory());
	}

	protected abstract String getAuthStatus();

	protected abstract String getTerritoryCode();

	/**
	 * Empties the whole shared Volley cache; any exception is only printed, so callers get no
	 * failure signal.
	 */
	public static void clearCache(Context context) {
		try {
			VolleySingleton.getInstance(context).getRequestQueue().getCache().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Object requests made through here use three times the base timeout, 3 × 50 000 = 150 000 ms
	 * for the first attempt.
	 */
	private void requestJsonObjectCached(final int method, final String url, String payLoad, final String cacheKey, boolean loadOnError) {
		requestJsonObject(method, url, payLoad, cacheKey, loadOnError, 3 * timeoutMs);
	}

	/**
	 * Object counterpart of requestJsonArray with an explicit timeout. loadOnError plays the
	 * fromCache role. When it is false, a network error for a url with a cached entry is served
	 * from the cache. When it is true, the error is shown.
	 */
	private void requestJsonObject(final int method, final String url, String payLoad, final String cacheKey, boolean loadOnError, int timeoutMs) {
		showProgressDialog();
		JSONObject jsonPayload = null;
		if (!TextUtils.isEmpty(payLoad)) {
			try {
				jsonPayload = new JSONObject(payLoad);
			} catch (JSONException e) {
				dismissProgressDialog();
				Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
				return;
			}
		}
		Request<JSONObject> jsonObjectRequest =
				new com.android.volley.toolbox.JsonObjectRequest(
						method,
						ServerUrls.route(url),
						jsonPayload,
						new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject response) {
								dismissProgressDialog();
								ApiClient.this.onResponse(response.toString(), true);

							}
						}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						dismissProgressDialog();
						if (hasCachedResponse(url) && !loadOnError) {
							fetchJsonObjectFromCache(url, cacheKey);
						} else {
							showError(error, url);
						}
					}
				}) {
			// Same headers as the array request, except that no User-Agent is set here.
			@Override
			public Map<String, String> getHeaders() {

				Map<String, String> headers = new HashMap<>();
				headers.put("User", user);
				headers.put("Password", password);
				final String authorization = getAuthorization();
				String authStatus = getAuthStatus();
				String territoryCode = getTerritoryCode();

				onAuthorization(authorization);
				if (!TextUtils.isEmpty(authorization))
					headers.put("Authorization", authorization);
				if (!TextUtils.isEmpty(authStatus)) {
					headers.put("AuthStatus", authStatus);
				}
				if (!TextUtils.isEmpty(territoryCode)) {
					headers.put("TerritoryCode", territoryCode);
				}
				headers.put("AppVersionX", getAppVersion());
				headers.put("Accept-Encoding", "gzip");
				headers.put("Latitude","" + getLatitude());
				headers.put("Longitude","" + getLongitude());
				headers.put("IsFake","" + isFakeLocation());
				addHeaders(headers);
				return headers;
			}
			@Override
			protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
				if (!GzipJsonRequest.isGzipped(response.headers)) {
					return super.parseNetworkResponse(response);
				}
				try {
					return Response.success(new JSONObject(GzipJsonRequest.decompressGzip(response.data)),
							HttpHeaderParser.parseCacheHeaders(response));
				} catch (Exception e) {
					return Response.error(new ParseError(e));
				}
			}
		};
		// With the 150 000 ms timeout from requestJsonObjectCached, the single retry may wait up
		// to 300 000 ms.
		jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 1, 1));
		// only GET (method 0) responses are cached
		if (method == 0) {
			jsonObjectRequest.setShouldCache(shouldCache);
		}
		VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest, buildSslSocketFactory());
	}

	/**
	 * Tests only that an entry exists under the url string; the entry's expiry is not examined
	 * here.
	 */
	private boolean hasCachedResponse(String url) {
		Cache.Entry cacheEntry = VolleySingleton.getInstance(context).getRequestQueue().getCache().get(url);
		return cacheEntry != null;
	}

	/**
	 * Skipped when progress is off or the Activity is finishing, since a dialog cannot be shown on
	 * a finishing Activity. The dialog cannot be cancelled by the user, so it stays until a
	 * callback or the payload check dismisses it.
	 */
	private void showProgressDialog() {
		if (showProgress && !((Activity) context).isFinishing()) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setTitle(appTitle);
			progressDialog.setMessage(loadingMessage);
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
			if (!((Activity) context).isFinishing()) {
				progressDialog.show();
			}
		}
	}

	/**
	 * Dismisses the latest dialog. Exceptions, for example when its window is already gone, are
	 * swallowed so the callback still continues.
	 */
	private void dismissProgressDialog() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * Returns CONNECTED only when an active network exists and reports connected. A null network,
	 * or any exception such as one from a null context, gives NOT_CONNECTED.
	 */
	public static int checkConnection(Context context) {
		try {
			ConnectivityManager cm =
					(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			boolean isConnected =
					activeNetwork != null && activeNetwork.isConnected();
			if (isConnected) {
				return CONNECTED;
			} else {
				return NOT_CONNECTED;
			}
		} catch (Exception ex) {
			return NOT_CONNECTED;
		}
	}

	/**
	 * Builds a Volley HTTP stack whose TLS trust comes only from the certificate in
	 * getCertificatePem. The PEM is parsed as X.509, stored under alias ca in an empty key store
	 * of the default type, and used to initialise the trust manager factory and a TLS context. Any
	 * failure along the way is printed, and null is returned.
	 */
	private HurlStack buildSslSocketFactory() {
		HurlStack sslSocketFactory = null;
		try {
			Certificate cert;
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			InputStream caInput =
					new ByteArrayInputStream(getCertificatePem().getBytes(StandardCharsets.UTF_8));

			try {
				cert = cf.generateCertificate(caInput);
				Log.d("certificate", ((X509Certificate) cert).getSubjectDN().toString());
			} finally {
				caInput.close();
			}
			String keyStoreType = KeyStore.getDefaultType();
			KeyStore keyStore = KeyStore.getInstance(keyStoreType);
			if (keyStore != null) {
				keyStore.load(null, null);
				Enumeration<String> enumeration = keyStore.aliases();
				while (enumeration.hasMoreElements()) {
					try {
						String alias = enumeration.nextElement();
						keyStore.deleteEntry(alias);
					} catch (Exception ex) {
						Log.e("delete Certificate", "" + ex);
						System.out.println("Error adding " + ex.toString());
					}
				}
			}
			// Loading with null leaves an empty store before the single ca entry is added.
			keyStore.load(null, null);
			keyStore.setCertificateEntry("ca", cert);
			String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
			final TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
			tmf.init(keyStore);
			final X509TrustManager defaultTrustManager = (X509TrustManager) tmf.getTrustManagers()[0];

			X509TrustManager customTrustManager = new X509TrustManager() {
				@Override
				public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
					defaultTrustManager.checkClientTrusted(chain, authType);
				}

				@Override
				public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
					defaultTrustManager.checkServerTrusted(chain, authType);
				}

				@Override
				public X509Certificate[] getAcceptedIssuers() {
					return defaultTrustManager.getAcceptedIssuers();
				}
			};
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, tmf.getTrustManagers(), null);
			SSLSocketFactory sslFactory = context.getSocketFactory();
			sslSocketFactory = new HurlStack(null, sslFactory);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sslSocketFactory;
	}

	/**
	 * Posts payLoad as a raw string body through GzipJsonRequest and reports errors directly, with
	 * no cache fallback. Offline it returns at once, without a dialog or callback.
	 */
	public void postJson(final String url, String payLoad) {
		if (checkConnection(context) == NOT_CONNECTED) return;
		showProgressDialog();
		Request<JSONObject> jsonObjectRequest =
				new GzipJsonRequest(
						1,
						ServerUrls.route(url),
						payLoad,
						new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject response) {
								dismissProgressDialog();
								ApiClient.this.onResponse(response.toString(), true);

							}
						}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						dismissProgressDialog();
						showError(error, url);
					}
				}) {
			@Override
			public Map<String, String> getHeaders() {

				Map<String, String> headers = new HashMap<>();
				headers.put("User", user);
				headers.put("Password", password);
				headers.put("Accept-Encoding", "gzip");
				String authorization = getAuthorization();
				String authStatus = getAuthStatus();
				String territoryCode = getTerritoryCode();
				onAuthorization(authorization);
				if (!TextUtils.isEmpty(authorization))
					headers.put("Authorization", authorization);
				if (!TextUtils.isEmpty(authStatus)) {
					headers.put("AuthStatus", authStatus);
				}
				if (!TextUtils.isEmpty(territoryCode)) {
					headers.put("TerritoryCode", territoryCode);
				}
				headers.put("AppVersionX", getAppVersion());
				headers.put("Latitude","" + getLatitude());
				headers.put("Longitude","" + getLongitude());
				headers.put("IsFake","" + isFakeLocation());

				addHeaders(headers);
				return headers;
			}
		};
		jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 1, 1));

		VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest, buildSslSocketFactory());
	}

	/**
	 * Posts payLoad parsed as a JSON object with the tripled timeout; offline it returns without
	 * any callback. On a network error, a cached entry under url, if present, is served instead.
	 */
	public void post(final String url, String payLoad, final String cacheKey) {
		if (checkConnection(context) == NOT_CONNECTED) return;
		requestJsonObjectCached(1, url, payLoad, cacheKey, false);
	}

	/**
	 * Offline, reads the cache first; online, goes to the network with cache fallback on error.
	 */
	public void loadJsonArray(final String url, final String cacheKey) {
		if (checkConnection(context) == NOT_CONNECTED) {
			fetchJsonArrayFromCache(url, cacheKey);
		} else {
			requestJsonArray(0, url, null, cacheKey, false);
		}
	}

	/**
	 * Object form of loadJsonArray, using the tripled timeout.
	 */
	public void execute(final String url, final String cacheKey) {
		if (checkConnection(context) == NOT_CONNECTED) {
			fetchJsonObjectFromCache(url, cacheKey);
		} else {
			requestJsonObjectCached(0, url, null, cacheKey, false);
		}
	}

	/**
	 * isCacheURL true forces the cache-first path even when online; that path still requests the
	 * network when nothing is cached.
	 */
	public void loadJsonObjectCached(final String url, boolean isCacheURL, final String cacheKey) {
		if (isCacheURL || checkConnection(context) == NOT_CONNECTED) {
			fetchJsonObjectFromCache(url, cacheKey);
		} else {
			requestJsonObjectCached(0, url, null, cacheKey, false);
		}
	}

	/**
	 * Like loadJsonObjectCached, but the network path uses requestTimeoutMs as given; a cache-path
	 * fallback request still uses the tripled timeout.
	 */
	public void loadJsonObjectTimed(final String url, boolean isCacheURL, final String cacheKey, int requestTimeoutMs) {
		if (isCacheURL || checkConnection(context) == NOT_CONNECTED) {
			fetchJsonObjectFromCache(url, cacheKey);
		} else {
			requestJsonObject(0, url, null, cacheKey, false, requestTimeoutMs);
		}
	}


	/**
	 * This and the getters below are called from getHeaders for every request attempt.
	 */
	protected abstract String getAuthorization();

	protected abstract String getAppVersion();

	protected abstract double getLatitude();

	protected abstract double getLongitude();

	protected abstract boolean isFakeLocation();

	/**
	 * PEM text of the single certificate that buildSslSocketFactory trusts, read once per request.
	 */
	protected abstract String getCertificatePem();

	/**
	 * Lets a subclass add headers to the ones above, or replace them.
	 */
	protected void addHeaders(Map<String, String> headers) {
	}

	/**
	 * isFresh is true for a network reply and false when the string came from the cache.
	 */
	protected abstract void onResponse(String response, boolean isFresh);

	/**
	 * Receives the same text shown in the toast, which can be empty.
	 */
	protected abstract void onError(String message);
}
