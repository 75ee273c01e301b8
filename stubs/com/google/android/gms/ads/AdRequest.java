package com.google.android.gms.ads;

/** Stand-in for the ads library's request: it carries nothing, as the app sets nothing on it. */
public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
