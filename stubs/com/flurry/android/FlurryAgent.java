package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Flurry analytics library: records the session, the page views and each event's
 * name in memory and in the log. Nothing is sent.
 */
public class FlurryAgent {
	private static final String TAG = "FlurryAgent";
	private static Context session;
	private static int pageViews;
	private static final List<String> events = new ArrayList<String>();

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
		events.add(eventId);
		Log.i(TAG, "event " + eventId + " (" + events.size() + " in all)");
	}
}
