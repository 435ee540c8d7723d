/*
 * Holds one process-wide Volley request queue and image loader, created lazily on the first
 * getInstance call and bound to the application context. ApiClient adds each request through
 * addToRequestQueue and passes a network stack with it. The queue is created only once, so only a
 * stack passed before that creation can shape it.
 */
package app.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.collection.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;

public class VolleySingleton {
	private static VolleySingleton instance;
	private RequestQueue requestQueue;
	private ImageLoader imageLoader;
	private static Context appContext;
	private HurlStack sslFactory;

	private VolleySingleton(Context context) {
		appContext = context.getApplicationContext();
		// From API 23 the queue is built here with Volley's default stack; below that it stays
		// null until the first getRequestQueue call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			requestQueue = getRequestQueue();
		}

		imageLoader = new ImageLoader(requestQueue,
				new ImageLoader.ImageCache() {
					// An LruCache without a sizeOf override counts entries, so at most 20 bitmaps
					// are kept.
					private final LruCache<String, Bitmap>
							cache = new LruCache<>(20);

					@Override
					public Bitmap getBitmap(String url) {
						return cache.get(url);
					}

					@Override
					public void putBitmap(String url, Bitmap bitmap) {
						cache.put(url, bitmap);
					}
				});
	}

	public static synchronized VolleySingleton getInstance(Context context) {
		if (instance == null) {
			instance = new VolleySingleton(context);
		}
		return instance;
	}

	public <T> void addToRequestQueue(Request<T> req, HurlStack sslFactory) {
		this.sslFactory = sslFactory;
		getRequestQueue().add(req);
	}

	public RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			// getApplicationContext() is key, it keeps you from leaking the
			// Activity or BroadcastReceiver if someone passes one in.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(appContext.getApplicationContext(), sslFactory);
			} else {
				requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(appContext.getApplicationContext());
			}
		}
		return requestQueue;
	}
}
