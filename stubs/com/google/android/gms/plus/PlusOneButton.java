package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

/** Stand-in for the Google+ +1 button: shows "+1" and logs the URL it is initialised with. */
public class PlusOneButton extends TextView {
	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("+1");
	}

	/**
	 * Only logs, unlike the real button.
	 */
	public void initialize(String url, int activityRequestCode) {
		Log.i("PlusOneButton", "initialized for " + url);
	}
}
