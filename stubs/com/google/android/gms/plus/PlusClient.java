package com.google.android.gms.plus;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesClient;

/**
 * Stand-in for the Google+ client: no sign-in service; connect() reports onConnected to its
 * callbacks at once, and both calls are logged.
 */
public class PlusClient implements GooglePlayServicesClient {
	private final ConnectionCallbacks callbacks;

	PlusClient(ConnectionCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	/**
	 * Calls onConnected at once; the real client connects asynchronously.
	 */
	public void connect() {
		Log.i("PlusClient", "connected");
		callbacks.onConnected(null);
	}

	public void disconnect() {
		Log.i("PlusClient", "disconnected");
	}

	public static class Builder {
		private final ConnectionCallbacks callbacks;

		public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
			this.callbacks = callbacks;
		}

		public Builder clearScopes() {
			return this;
		}

		public PlusClient build() {
			return new PlusClient(callbacks);
		}
	}
}
