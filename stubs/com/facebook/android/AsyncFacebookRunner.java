package com.facebook.android;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's request runner, with no servers: it counts the posts and answers
 * the listener off the main thread with the new post as JSON, its id and the posted fields. With no
 * valid session it answers with an error.
 */
public class AsyncFacebookRunner {
	private final Facebook facebook;
	private int posts;

	public AsyncFacebookRunner(Facebook facebook) {
		this.facebook = facebook;
	}

	/** Posts the parameters to the connection (such as "feed") of the given id, or of the signed-in user when it is null. */
	public void request(final String id, final Bundle parameters, final String connection,
			final RequestListener listener, final Object state) {
		// No network here; the real runner calls the Graph API and passes the server's reply.
		new Thread(new Runnable() {
			public void run() {
				if (!facebook.isSessionValid()) {
					listener.onFacebookError(new FacebookError("no valid session"), state);
					return;
				}
				JSONObject post = new JSONObject();
				try {
					synchronized (AsyncFacebookRunner.this) {
						post.put("id", (id == null ? "me" : id) + "_" + connection + "_" + ++posts);
					}
					for (String key : parameters.keySet()) {
						post.put(key, parameters.getString(key));
					}
				} catch (JSONException e) {
					listener.onFacebookError(new FacebookError(e.getMessage()), state);
					return;
				}
				listener.onComplete(post.toString(), state);
			}
		}).start();
	}

	public interface RequestListener {
		void onComplete(String response, Object state);

		void onFacebookError(FacebookError e, Object state);
	}
}
