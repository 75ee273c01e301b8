/*
 * A failed Graph request ends in one error log line under the Facebook tag; nothing is retried,
 * the caller hears nothing and the state object is ignored.
 */
package com.solrobex.editorlucu;

import android.util.Log;

import com.facebook.android.AsyncFacebookRunner.RequestListener;
import com.facebook.android.FacebookError;

/**
 * Base of the Facebook request listeners. Subclasses handle onComplete; errors are only logged.
 */
public abstract class BaseRequestListener implements RequestListener {
	public void onFacebookError(FacebookError e, final Object state) {
		Log.e("Facebook", e.getMessage());
	}
}
