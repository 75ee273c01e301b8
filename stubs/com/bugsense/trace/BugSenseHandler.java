package com.bugsense.trace;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the BugSense crash-report library: keeps whether a session is open and logs its
 * start and close. No report leaves the device.
 */
public class BugSenseHandler {
	private static final String TAG = "BugSenseHandler";
	private static boolean sessionOpen;

	/**
	 * Only logs, unlike BugSense, which installs a crash handler.
	 */
	public static void initAndStartSession(Context context, String apiKey) {
		sessionOpen = true;
		Log.i(TAG, "session started for " + apiKey);
	}

	public static void closeSession(Context context) {
		if (sessionOpen) {
			sessionOpen = false;
			Log.i(TAG, "session closed");
		}
	}
}
