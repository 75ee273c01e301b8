/*
 * Asks the system connectivity service for the active network on every call, so no answer is
 * cached.
 */
package com.solrobex.editorlucu;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class CheckInternetConnectio {
	Context context;

	public CheckInternetConnectio(Context context) {
		this.context = context;
	}

	public boolean checkInterntConnection() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// Null, meaning no active network, counts as offline.
		return info != null && info.isConnected();
	}
}
