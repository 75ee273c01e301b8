package com.facebook.android;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's request runner, with no servers: it keeps each post's parameters
 * and answers the listener off the main thread with the new post as JSON, its id and the posted
 * fields. With no valid session it answers with an error.
 */
public class AsyncFacebookRunner {
	private final Facebook facebook;
	private final List<Bundle> posts = new ArrayList<Bundle>();

	public AsyncFacebookRunner(Facebook facebook) {
		this.facebook = facebook;
	}

	/** Posts the parameters to the connection (such as "feed") of the given id, or of the signed-in user when it is null. */
	public void request(final String id, final Bundle parameters, final String connection,
			final RequestListener listener, final Object state) {
		new Thread(new Runnable() {
			public void run() {
				if (!facebook.isSessionValid()) {
					listener.onFacebookError(new FacebookError("no valid session"), state);
					return;
				}
				JSONObject post = new JSONObject();
				try {
					synchronized (posts) {
						posts.add(parameters);
						post.put("id", (id == null ? "me" : id) + "_" + connection + "_" + posts.size());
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
