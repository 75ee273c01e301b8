package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;

import java.util.UUID;

/**
 * Stand-in for the Facebook SDK's session, with no sign-in service: authorize() signs in at once
 * with a new token that expires in 60 days. A session is valid while it has a token that has not
 * expired.
 */
public class Facebook {
	private static final long TOKEN_LIFETIME = 60L * 24 * 60 * 60 * 1000;
	private String accessToken;
	private long accessExpires;

	public Facebook(String appId) {
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public boolean isSessionValid() {
		return accessToken != null && System.currentTimeMillis() < accessExpires;
	}

	/**
	 * Signs in at once with a made-up token, unlike the SDK, which shows a sign-in dialog first.
	 */
	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		accessToken = UUID.randomUUID().toString();
		accessExpires = System.currentTimeMillis() + TOKEN_LIFETIME;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putLong("expires_in", TOKEN_LIFETIME / 1000);
		listener.onComplete(values);
	}

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}
}
