package app.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import n.e_2;

import r1.n_2;
import r1.o_2;

import s1.h_2;
import s1.i_2;

/**
 * Process-wide holder. The first Context given to getInstance is kept, and the ones passed later
 * are ignored.
 */
public class VolleySingleton {
	private static VolleySingleton instance;
	private o_2 requestQueue;
	private i_2 imageLoader;
	private static Context appContext;
	private h_2 sslFactory;

	private VolleySingleton(Context context) {
		appContext = context;
		requestQueue = getRequestQueue();

		imageLoader = new i_2(requestQueue,
				new i_2.a_2() {
					private final e_2<String, Bitmap>
							cache = new e_2<>(20);
				});
	}

	public static synchronized VolleySingleton getInstance(Context context) {
		if (instance == null) {
			instance = new VolleySingleton(context);
		}
		return instance;
	}

	public <T> void addToRequestQueue(n_2<T> req, h_2 sslFactory) {
		this.sslFactory = sslFactory;
		getRequestQueue().a(req);
	}

	/**
	 * Built lazily, once. Below API M the queue is created with the stored socket factory;
	 * otherwise it is created without one.
	 */
	public o_2 getRequestQueue() {
		if (requestQueue == null) {
			// getApplicationContext() is key, it keeps you from leaking the
			// Activity or BroadcastReceiver if someone passes one in.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				requestQueue = s1.n_2.c(appContext.getApplicationContext(), sslFactory);
			} else {
				requestQueue = s1.n_2.a(appContext.getApplicationContext());
			}
		}
		return requestQueue;
	}
}
