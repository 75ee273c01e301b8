package com.flurry.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Flurry analytics library: keeps the session and counts the page views and
 * events in memory, and logs each with the event's name. Nothing is sent.
 */
public class FlurryAgent {
	private static final String TAG = "FlurryAgent";
	private static Context session;
	private static int pageViews;
	private static int events;

	/**
	 * Only logs; real Flurry sends sessions and events to its servers.
	 */
	public static void onStartSession(Context context, String apiKey) {
		session = context;
		Log.i(TAG, "session started for " + apiKey);
	}

	public static void onEndSession(Context context) {
		if (session == context) {
			session = null;
			Log.i(TAG, "session ended");
		}
	}

	public static void onPageView() {
		pageViews++;
		Log.i(TAG, "page view " + pageViews);
	}

	public static void logEvent(String eventId) {
		events++;
		Log.i(TAG, "event " + eventId + " (" + events + " in all)");
	}
}
