/*
 * One process-wide static flag; the activity adds no layout or lifecycle code.
 */
package com.solrobex.editorlucu;

import android.app.Activity;

/**
 * Facebook fan page screen. Only its static flag is used; MainMenuActivity clears it.
 */
public class FacebookPageActivity extends Activity {
	public static boolean checkpageval=false;
}
