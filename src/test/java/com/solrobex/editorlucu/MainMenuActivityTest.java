package com.solrobex.editorlucu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final Preferences preferences = new Preferences(context);

	private MainMenuActivity launch() {
		MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		shadowOf(getMainLooper()).idle();
		return activity;
	}

	/** A later launch: no first-run help dialog on top. */
	private MainMenuActivity relaunch() {
		// setAppCount adds one, as PreferencesTest shows; relaunching twice in one test counts
		// twice.
		preferences.setAppCount();
		return launch();
	}

	/**
	 * Returns the oldest intent started since the last call, which getNextStartedActivity also
	 * removes; null when the click started nothing.
	 */
	private static Intent click(MainMenuActivity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	private static Intent chosen(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	/**
	 * First message under the tag that starts with the prefix, or null; only lines since the last
	 * ShadowLog.clear() count.
	 */
	private static String log(String tag, String prefix) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.startsWith(prefix)) return item.msg;
		}
		return null;
	}

	/** The picture of the post that Facebook answered, off the main thread. */
	private static String awaitPostedPicture() throws Exception {
		for (int i = 0; i < 100 && log("Facebook-Example", "Response: ") == null; i++) Thread.sleep(50);
		return new JSONObject(log("Facebook-Example", "Response: ").substring(10)).getString("picture");
	}

	/**
	 * Keeps the controller to take the same activity down and check that each session opened at
	 * start is closed.
	 */
	@Test
	public void launch_showsAdsOpensSessionsAndClosesThem() {
		ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class).setup();
		shadowOf(getMainLooper()).idle();
		MainMenuActivity activity = controller.get();
		View banner = ((ViewGroup) activity.findViewById(R.id.BannerAds)).getChildAt(0);
		assertTrue(banner.isShown() && banner.getHeight() > 0);
		assertNotNull(log("InterstitialAd", "shown"));
		assertTrue(((AnimationDrawable) activity.findViewById(R.id.remove_add_id).getBackground()).isRunning());
		assertNotNull(log("BugSenseHandler", "session started"));
		assertNotNull(log("FlurryAgent", "session started"));
		assertNotNull(log("PlusClient", "connected"));
		assertNotNull(log("PlusOneButton", "initialized for " + MengaisDollar.AppURL));
		controller.pause().stop().destroy();
		assertNotNull(log("FlurryAgent", "session ended"));
		assertNotNull(log("PlusClient", "disconnected"));
		assertNotNull(log("BugSenseHandler", "session closed"));
	}

	/**
	 * Stored values persist across launches within a test: help shows on the first launch only,
	 * while both counters reach 2.
	 */
	@Test
	public void firstRun_showsHelpOnlyOnce_andCountsEveryLaunch() {
		launch();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn));
		launch();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals(2, preferences.getAppCount());
		assertEquals(2, preferences.getRateThisAppCount());
	}

	@Test
	public void helpButton_showsHelp_closedByCancel() {
		// Relaunch so the latest dialog is the one this click opens, not the first-run help.
		click(relaunch(), R.id.helpimage_view_id);
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		help.findViewById(R.id.cancelBtn).performClick();
		assertFalse(help.isShowing());
	}

	@Test
	public void enterButton_opensShowCamGall() {
		Intent intent = click(relaunch(), R.id.centreimage_view_id);
		assertEquals(ShowCamGallActivity.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void feedbackButton_loveItLaterAndImprove() {
		MainMenuActivity activity = relaunch();
		click(activity, R.id.main_feedback_id);
		Dialog feedback = ShadowDialog.getLatestDialog();
		// Love it opens the store link, and Improve opens a mail chooser addressed only to the
		// feedback address.
		assertEquals(MengaisDollar.Playstore, click(feedback, activity, R.id.dialog_loveit_id).getDataString());
		Intent mail = chosen(click(feedback, activity, R.id.dialog_improve_id));
		assertArrayEquals(new String[] {MengaisDollar.FeedbackEmail}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		feedback.findViewById(R.id.dialog_later_id).performClick();
		assertFalse(feedback.isShowing());
	}

	/**
	 * Dialog views live in the dialog's own window, out of reach of the activity's findViewById,
	 * but the intents they start are recorded on the activity.
	 */
	private static Intent click(Dialog dialog, MainMenuActivity activity, int id) {
		dialog.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void shareButton_sharesTheAppLink() {
		Intent share = chosen(click(relaunch(), R.id.main_share_id));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(MengaisDollar.AppURL));
	}

	@Test
	public void moreAppsButton_opensDeveloperPage() {
		assertEquals(MengaisDollar.MoreAppURL, click(relaunch(), R.id.main_moreapp_id).getDataString());
	}

	@Test
	public void removeAdsButton_opensProVersion() {
		assertEquals(MengaisDollar.Pro_Version, click(relaunch(), R.id.remove_add_id).getDataString());
	}

	@Test
	public void facebook_signsInSavesTokenAndPosts_nextLaunchPostsWithSavedToken() throws Exception {
		MainMenuActivity activity = relaunch();
		click(activity, R.id.main_fbshare_id);
		SharedPreferences saved = activity.getPreferences(Context.MODE_PRIVATE);
		String token = saved.getString("access_token", null);
		assertNotNull(token);
		assertTrue(saved.getLong("access_expires", 0) > System.currentTimeMillis());
		assertEquals(MengaisDollar.AppIcon, awaitPostedPicture());
		// Cleared so the wait below finds the second post's answer, not the first.
		ShadowLog.clear();
		click(relaunch(), R.id.main_fbshare_id);
		assertEquals(MengaisDollar.AppIcon, awaitPostedPicture());
		assertEquals(token, saved.getString("access_token", null));
	}

	@Test
	public void facebook_expiredTokenSignsInAgain() throws Exception {
		// Activity.getPreferences names its file after the activity's local class name, so this is
		// the store the activity reads; an expiry one second past makes the session invalid.
		SharedPreferences saved = context.getSharedPreferences("MainMenuActivity", Context.MODE_PRIVATE);
		saved.edit().putString("access_token", "old").putLong("access_expires", System.currentTimeMillis() - 1000).commit();
		click(relaunch(), R.id.main_fbshare_id);
		assertNotEquals("old", saved.getString("access_token", null));
		assertEquals(MengaisDollar.AppIcon, awaitPostedPicture());
	}

	@Test
	public void whatsApp_notInstalled_toastAndStorePage() {
		Intent intent = click(relaunch(), R.id.whatsappBtn);
		assertEquals("Whatsapp Application is not installed", ShadowToast.getTextOfLatestToast());
		assertTrue(intent.getDataString().contains("id=com.whatsapp"));
	}

	@Test
	public void whatsApp_installed_sharesThroughIt() {
		PackageInfo whatsApp = new PackageInfo();
		whatsApp.packageName = "com.whatsapp";
		whatsApp.applicationInfo = new ApplicationInfo();
		whatsApp.applicationInfo.packageName = "com.whatsapp";
		shadowOf(context.getPackageManager()).installPackage(whatsApp);
		assertEquals("com.whatsapp", chosen(click(relaunch(), R.id.whatsappBtn)).getPackage());
	}

	/**
	 * A whole press: the framework calls onBackPressed on the up event, while an onKeyDown handler
	 * sees the down.
	 */
	private static void back(MainMenuActivity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The third launch, unrated: back brings the rating prompt. */
	private MainMenuActivity ratingPrompt(int button) {
		// Each launch adds one, as the first-run test shows, so 2 becomes 3 here, the count at
		// which an unrated app prompts on back.
		preferences.setRateAppCount(2);
		MainMenuActivity activity = relaunch();
		back(activity);
		assertFalse(activity.isFinishing());
		// Idling lets the dialog's dismissal and whatever the button posts run before the caller
		// checks.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(getMainLooper()).idle();
		return activity;
	}

	@Test
	public void back_finishesWhenNoPromptIsDue() {
		// Count 1 here, too early for the prompt; the second launch reaches 3 but the app is
		// already rated.
		MainMenuActivity first = relaunch();
		back(first);
		assertTrue(first.isFinishing());
		preferences.setRateThisAppPref(true);
		preferences.setRateAppCount(2);
		MainMenuActivity rated = relaunch();
		back(rated);
		assertTrue(rated.isFinishing());
	}

	@Test
	public void ratingPrompt_laterClosesUnrated() {
		assertTrue(ratingPrompt(AlertDialog.BUTTON_POSITIVE).isFinishing());
		assertFalse(preferences.getRateThisAppPref());
	}

	@Test
	public void ratingPrompt_needImprovementRatesAndMails() {
		MainMenuActivity activity = ratingPrompt(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(preferences.getRateThisAppPref());
		assertEquals(MengaisDollar.FeedbackEmail, chosen(shadowOf(activity).getNextStartedActivity()).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void ratingPrompt_loveItRatesAndOpensStore() {
		MainMenuActivity activity = ratingPrompt(AlertDialog.BUTTON_NEUTRAL);
		assertTrue(preferences.getRateThisAppPref());
		assertEquals(MengaisDollar.Playstore, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void buttons_logPageViewAndEventNamedAfterThem() {
		MainMenuActivity activity = relaunch();
		int[] ids = {R.id.helpimage_view_id, R.id.centreimage_view_id, R.id.main_feedback_id, R.id.main_moreapp_id,
				R.id.remove_add_id, R.id.main_share_id, R.id.main_fbshare_id};
		String[] events = {"help_button", "enter_button", "feedback_button", "more_app_button",
				"removeadd_button", "share_button", "fbshare_button"};
		for (int i = 0; i < ids.length; i++) {
			ShadowLog.clear();
			activity.findViewById(ids[i]).performClick();
			assertNotNull(log("FlurryAgent", "page view"));
			assertNotNull(events[i], log("FlurryAgent", "event " + events[i] + " "));
		}
	}

	@Test
	public void onlineCheck_atLaunchWhenAdsEnabled() {
		launch();
		// Robolectric's default network is connected, so a launch with ads enabled logs Thread
		// Start.
		assertNotNull(log("mylwp", "Thread Start"));
		ShadowLog.clear();
		ShadowConnectivityManager network = shadowOf(context.getSystemService(ConnectivityManager.class));
		network.setActiveNetworkInfo(null);
		assertFalse(new CheckInternetConnectio(context).checkInterntConnection());
		// An available but disconnected Wi-Fi network is offline too, as isConnected() is false.
		network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(new CheckInternetConnectio(context).checkInterntConnection());
		// Offline now, so no Thread Start; the clear above keeps the first launch's line out.
		launch();
		assertNull(log("mylwp", "Thread Start"));
	}

	@Test
	public void onlineCheck_skippedWhenAdsDisabled() {
		preferences.setadEnable(false);
		launch();
		assertNotNull(log("nishank", "else"));
		assertNull(log("mylwp", "Thread Start"));
	}

	@Test
	public void alert_showsMessageWithOk() {
		relaunch().alert("Saved");
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Saved", shadowOf(alert).getMessage().toString());
		// The only button is the neutral OK, which must dismiss the alert once the looper has run.
		assertEquals("OK", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(getMainLooper()).idle();
		assertFalse(alert.isShowing());
	}
}
