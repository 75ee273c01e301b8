package com.facebook.android;

/** Stand-in for the Facebook SDK's error: unchecked, as the app catches it around calls that do not declare it. */
public class FacebookError extends RuntimeException {
	public FacebookError(String message) {
		super(message);
	}
}
