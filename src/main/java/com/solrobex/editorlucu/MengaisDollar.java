/*
 * Holds the app-wide string constants that the other classes read: service keys and ids, the
 * feedback address, store and share links, and the app name.
 */
package com.solrobex.editorlucu;

public class MengaisDollar {
	public static final String BugSenseHandlerID="YOUR_BUGSENSE_API_KEY";
	public static final String FlurryID="YOUR_FLURRY_API_KEY";
	public static final String FeedbackEmail="feedback@mail.example";
	public static final String MoreAppURL="https://play.google.com/store/apps/developer?id=Example+Developer";
	public static final String ContentURL="content://com.solrobex.editorlucu/";
	public static final String Facebook_AppID="YOUR_FACEBOOK_APP_ID";
	public static final String AdMob_Interstitial="YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
	public static final String AdMob_Banner="YOUR_ADMOB_BANNER_UNIT_ID";
	public static final String Pro_Version="https://play.google.com/store/apps/details?id=com.solrobex.editorlucu.pro";
	public static final String App_Name="Kamera Meme Lucu";
	public static final String FanspageURL="https://www.facebook.com/examplefanspage"; 
	public static final String FanspageID="YOUR_FANSPAGE_ID";
	/**
	 * AppURL is the web link used in share text, Facebook posts and the +1 button. Playstore uses
	 * the market: scheme to open the store app directly.
	 */
	public static final String AppURL="https://play.google.com/store/apps/details?id=com.solrobex.editorlucu";
	public static final String AppIcon="http://images.example/appicon.png";
	public static final String Playstore="market://details?id=com.solrobex.editorlucu";	
}
