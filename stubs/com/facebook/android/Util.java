package com.facebook.android;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Facebook SDK's helpers: parses an answer and raises the error it holds. */
public final class Util {
	public static JSONObject parseJson(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		// Unlike the SDK, only error is checked.
		if (json.has("error")) {
			throw new FacebookError(json.getJSONObject("error").optString("message"));
		}
		return json;
	}
}
