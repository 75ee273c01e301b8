/*
 * Runs the app's start screen. onCreate loads a banner and an interstitial ad, restores a saved
 * Facebook token, wires the menu buttons and bumps the launch counters in Preferences that decide
 * when the help and rating dialogs appear. Menu taps go through onClick, which logs a Flurry event
 * and then opens the editor, a dialog, the store or a share chooser. The Facebook client, its
 * async runner and the token file are static fields, so a token saved after login is reused by
 * later posts. onStart and onStop pair the Flurry session with the Google+ client connection.
 */
package com.solrobex.editorlucu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bugsense.trace.BugSenseHandler;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.Util;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.PlusOneButton;

import org.json.JSONException;

public class MainMenuActivity extends Activity implements  View.OnClickListener ,
GooglePlayServicesClient.ConnectionCallbacks, GooglePlayServicesClient.OnConnectionFailedListener  { 
	/**
	 * Activity-private preference file holding only the Facebook access token and expiry. It is a
	 * different file from the one the Preferences class opens.
	 */
	public static SharedPreferences mPref;
	/**
	 * Static and replaced on every onCreate, so all code reading MainMenuActivity.fb sees the
	 * client built by the most recent creation.
	 */
	public static Facebook fb;
	public static AsyncFacebookRunner mAsyncRunner;
	public  static ServiceConnection mServiceConn;
	PendingIntent pendingIntent;
	public static boolean checkProfile=false;
	Preferences preferences;
	ImageButton remove_ad_button;
	ImageButton chooseImagesButton;
	ImageButton shareImagesButton;
	ImageButton feedbackImagesButton;
	ImageButton helpImagesButton;
	ImageButton moreappImagesButton;
	ImageButton fbappshare;
	private AdView adView;
	private InterstitialAd interstitial;
	Context cont=this;
	Dialog dialog;
	Bundle buyIntentBundle;
	
    CheckInternetConnectio _checkInternetConnection;
    
    // The request code must be 0 or greater.
    private static final int PLUS_ONE_REQUEST_CODE = 1;
    // The PlusClient used to interact with Google+.
    private PlusClient mPlusClient;
    // The button that is used to +1 the URL.
    private PlusOneButton mPlusOneSmallButton;

	  @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.mainmenu);
	        
	        // The session opened here is closed in onDestroy.
	        BugSenseHandler.initAndStartSession(getApplicationContext(), MengaisDollar.BugSenseHandlerID);
	        
	    	// clearScopes leaves the client with no requested scopes. It is connected in onStart
	    	// and disconnected in onStop, and its callbacks below do nothing.
	    	mPlusClient = new PlusClient.Builder(this, this, this).clearScopes().build(); 
	    	mPlusOneSmallButton = (PlusOneButton) findViewById(R.id.plus_one_small_button);
	        // Create an ad.
	        /** AdMob */
		/**Banner*/
		 adView = new AdView(this);
		  adView.setAdSize(AdSize.BANNER);
		  adView.setAdUnitId(MengaisDollar.AdMob_Banner);
		  
		 /**Intestial*/
		  // Create the interstitial.
		    interstitial = new InterstitialAd(this);
		    interstitial.setAdUnitId(MengaisDollar.AdMob_Interstitial);
		    
	      // Add the AdView to the view hierarchy. The view will have no size
	      // until the ad is loaded.
	      RelativeLayout layout = (RelativeLayout) findViewById(R.id.BannerAds);
	      // The banner lives inside the BannerAds container and takes no space until an ad loads
	      // into it.
	      layout.addView(adView);

	      // Create an ad request.
	      AdRequest adRequest = new AdRequest.Builder()
	      .build();
	      	       
	      // Start loading the ad.
	      adView.loadAd(adRequest);
	    //interstitial
	      // Begin loading your interstitial.
	        interstitial.loadAd(adRequest);

	        // Set the AdListener.
	        interstitial.setAdListener(new AdListener() {
	          // Shows the interstitial as soon as it finishes loading, so on a launch that gets an
	          // ad it appears over the menu without any user action.
	          public void onAdLoaded() {
	            displayInterstitial();
	          }
	        });
		/** Ads End here  */
	      
	      	// Initialize facebook
			fb = new Facebook(MengaisDollar.Facebook_AppID);
			mAsyncRunner = new AsyncFacebookRunner(fb);
			
			// Reads what ShowFacebookshare's login callback saved. A null token or an expiry of 0
			// means nothing was saved, and the client is then left unset.
			mPref=getPreferences(MODE_PRIVATE);
			String access_token = mPref.getString("access_token",null);
			long expires = mPref.getLong("access_expires",0);
			if(access_token != null) {
				fb.setAccessToken(access_token);
			
			}
			if(expires != 0) {
				fb.setAccessExpires(expires);
			}
					        
			// initialaise the button id
			chooseImagesButton = (ImageButton) findViewById(R.id.centreimage_view_id);
			feedbackImagesButton = (ImageButton) findViewById(R.id.main_feedback_id);
			shareImagesButton = (ImageButton) findViewById(R.id.main_share_id);
			moreappImagesButton = (ImageButton) findViewById(R.id.main_moreapp_id);
			helpImagesButton = (ImageButton) findViewById(R.id.helpimage_view_id);
			remove_ad_button = (ImageButton) findViewById(R.id.remove_add_id);
			fbappshare= (ImageButton)findViewById(R.id.main_fbshare_id);
			

			// apply click listiner
			chooseImagesButton.setOnClickListener(this);
			feedbackImagesButton.setOnClickListener(this);
			shareImagesButton.setOnClickListener(this);
			moreappImagesButton.setOnClickListener(this);
			helpImagesButton.setOnClickListener(this);
			remove_ad_button.setOnClickListener(this);
			fbappshare.setOnClickListener(this);
			
			// initalize the preferences object
			preferences =new Preferences(this);
			
			// if app runs for first time, show the help dialog
			if(preferences.getAppCount()==0)
			{
				helpDialog();
			}
			
			preferences.setAppCount();
			// Bumped on every onCreate: the first launch stores 1, the next 2, then 3. onKeyDown
			// tests this value modulo 3.
			preferences.setRateAppCount(preferences.getRateThisAppCount()+1);
			
			remove_ad_button.setBackgroundResource(R.drawable.removeadd_selector);
			// The cast needs removeadd_selector to resolve to an animation list; any other
			// drawable type throws ClassCastException here.
			AnimationDrawable frameAnimation = (AnimationDrawable) remove_ad_button
					.getBackground();
			// Starts the frame animation unless it is already running, in which case it stops it.
			if (frameAnimation.isRunning()) {
				frameAnimation.stop();
			} else {
				frameAnimation.start();
			}

			_checkInternetConnection = new CheckInternetConnectio(
					getApplicationContext() );
		
			// This block only writes log lines: the stored ad flag, which defaults to true, and
			// one more line when the connection check also passes.
			if (preferences != null)
			{
				Log.i("nishank",preferences.getaddEnable()+"");
				if (preferences.getaddEnable() ) {
					Log.i("nishank","if"+preferences.getaddEnable());
					if (_checkInternetConnection.checkInterntConnection()) {
						Log.i("mylwp","Thread Start with GetAddEnable Value"+preferences.getaddEnable());
					}
				} else {
					Log.i("nishank","else"+preferences.getaddEnable());
				}
			}
	/**
	       * WhatsAppBtn
	       */
			ImageButton whatsappBtn = (ImageButton) findViewById(R.id.whatsappBtn);
			whatsappBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// When WhatsApp is absent, shows a toast and opens its store page instead of
					// sharing.
					if (!whatsappInstalledOrNot()) {
						Toast.makeText(MainMenuActivity.this, "Whatsapp Application is not installed" , Toast.LENGTH_LONG).show();
						startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp&hl=en")));
					} else {
						Intent waIntent = new Intent(Intent.ACTION_SEND);
						waIntent.setType("text/plain");

						String shareBody = "Awesome!! A quick and easy way to edit our photos and add stylish effects and frames on the go with no fuss! : https://play.google.com/store/apps/details?id=com.solrobex.editorlucu";

						// setPackage limits the send intent to WhatsApp, so the chooser offers
						// only its targets.
						waIntent.setPackage("com.whatsapp");

						if (waIntent != null) {
							waIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
							startActivity(Intent.createChooser(waIntent, "Share with"));
						}
					}
				}
			});

	    }

	/*
	 * Whatsapp Installed/NotInstalled
	 * */

	private boolean whatsappInstalledOrNot() {
		boolean app_installed;
		try {

			// getApplicationInfo throws NameNotFoundException for a package that is not installed,
			// and that exception is the "not installed" answer.
			getPackageManager().getApplicationInfo("com.whatsapp", 0);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}


	
	    /**
		 * All buttons get listiner from this method
		 */
	@Override
	public void onClick(View v) {
		// Every case first logs a Flurry event named after the button, then acts. Ids without a
		// case, such as the WhatsApp button with its own listener, fall through untouched.
		switch (v.getId()) {

		case R.id.helpimage_view_id:
			flurryBtnAppCount("help_button");
			helpDialog();
			break;
			
		case R.id.centreimage_view_id:
			flurryBtnAppCount("enter_button");
			Intent intent = new Intent(MainMenuActivity.this,
					ShowCamGallActivity.class);
			startActivity(intent);
			break;
			
		case R.id.main_feedback_id:
			flurryBtnAppCount("feedback_button");
			// Kept in the dialog field so the Later listener can dismiss it. Each tap builds a new
			// dialog that replaces the previous reference.
			dialog = new Dialog(MainMenuActivity.this,R.style.FullHeightDialog);
			dialog.setContentView(R.layout.feedbackform_main);
			ImageButton loveit = (ImageButton) dialog
					.findViewById(R.id.dialog_loveit_id);
			ImageButton later = (ImageButton) dialog
					.findViewById(R.id.dialog_later_id);
			ImageButton improvment = (ImageButton) dialog
					.findViewById(R.id.dialog_improve_id);

			loveit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the store listing through the market: scheme. The feedback dialog is
					// not dismissed and remains behind the store page.
					startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(MengaisDollar.Playstore)));
				}
			});
			
			later.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					
					dialog.dismiss();
				}
			});
			
			improvment.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					// Pre-fills one recipient, a subject and body text, then lets the user pick a
					// mail app from a chooser.
					final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
					emailIntent.setType("plain/text");
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {MengaisDollar.FeedbackEmail});
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback for Photo Text Editor");
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Insert your feedback");
					startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				}
			});
			
			dialog.show();
			
			
			break;
			
		case R.id.main_moreapp_id:
			
			flurryBtnAppCount("more_app_button");
			
			Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(MengaisDollar.MoreAppURL));
			startActivity(moreAppsIntent);
			
			
			
			break;
		
		case R.id.remove_add_id:
			flurryBtnAppCount("removeadd_button");
			
			// Opens the store page of the paid version rather than changing any ad setting
			// locally.
			startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(MengaisDollar.Pro_Version)));
			
			
			break;
		
		case R.id.main_share_id:
			flurryBtnAppCount("share_button");
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			
			i.putExtra(Intent.EXTRA_SUBJECT, "Awesome Android App");
			i.putExtra(Intent.EXTRA_TEXT, "Awesome!! A quick and easy way to edit our photos and add stylish effects and frames on the go with no fuss! :"+MengaisDollar.AppURL);
			startActivity(Intent.createChooser(i, "Share via"));
		break;
		
		case R.id.main_fbshare_id : 
			flurryBtnAppCount("fbshare_button");
			// Posting may first require a Facebook login; see ShowFacebookshare.
			ShowFacebookshare();
			
			break;
			
		} 
	}

	public void displayInterstitial() {
	    // onAdLoaded calls this, but the isLoaded check means a call at any other time shows
	    // nothing when no ad is ready.
	    if (interstitial.isLoaded()) {
	      interstitial.show();
	    }
	  }
	
	/**
	 * 	On back press, ask for a rating every third launch until rated, otherwise finish the activity
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Worked case: on an install not yet rated, counts 3, 6 and 9 show the rating dialog
			// and consume the key by returning true, while count 4 finishes at once. After
			// finish() the key event still reaches super.onKeyDown.
			if ( !preferences.getRateThisAppPref() && preferences.getRateThisAppCount()%3==0 ) {
				 rateDialogBox();	
				 return true;
			}else {
				finish();
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Show help dialog
	 */
	private void helpDialog()
	{
		
		final Dialog helpScreenDialog = new Dialog(MainMenuActivity.this,R.style.FullHeightDialog);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.help_scr, (ViewGroup)findViewById(R.id.helpscreen));
		helpScreenDialog.setContentView(layout);
		helpScreenDialog.show();
		
		// The cancel button is looked up through the dialog after setContentView, so help_scr must
		// contain cancelBtn.
		ImageButton cancel=(ImageButton)helpScreenDialog.findViewById(R.id.cancelBtn);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				helpScreenDialog.dismiss();
			}
		});

	}
	
	@Override
	protected void onResume() { 
		// Re-initialized on every resume with the app's store URL and PLUS_ONE_REQUEST_CODE.
		mPlusOneSmallButton.initialize(MengaisDollar.AppURL, PLUS_ONE_REQUEST_CODE);
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		// Clears the static FacebookPageActivity.checkpageval flag and closes the BugSense session
		// opened in onCreate.
		FacebookPageActivity.checkpageval=false;
		BugSenseHandler.closeSession(this);
		super.onDestroy();
		   }
	
	/**
	 * Receives the Graph response to the feed post made in ShowFacebookshare and logs it along
	 * with its "src" field. JSON and Facebook errors are logged as warnings and swallowed, so a
	 * failed post shows nothing to the user.
	 */
	public class SampleUploadListener extends BaseRequestListener {
        public void onComplete(final String response, final Object state) {
            try {
                Log.d("Facebook-Example", "Response: " + response.toString());
                String src = Util.parseJson(response).getString("src");
                Log.i("myerror",src);
                MainMenuActivity.this.runOnUiThread(new Runnable() {
	                    public void run() {
	                    }
	                });
                
            } catch (JSONException e) {
                Log.w("Facebook-Example", "JSON Error in response");
            } catch (FacebookError e) {
                Log.w("Facebook-Example", "Facebook Error: " + e.getMessage());
            }
        }
    }
	  /**
	   * One-button message dialog. OK has no listener, so tapping it only closes the dialog.
	   */
	  void alert(String message) {
	      AlertDialog.Builder bld = new AlertDialog.Builder(this);
	      bld.setMessage(message);
	      bld.setNeutralButton("OK", null);
	      bld.create().show();

	  }

		/**Flurry analytics******************************/
	    @Override
	    protected void onStart()
	    {
	        // The Flurry session and the Google+ connection both start before super.onStart.
	        // onStop ends and disconnects them in the same order.
	        FlurryAgent.onStartSession(this, MengaisDollar.FlurryID);
	        
	        mPlusClient.connect();
	        
	       super.onStart();
	    }
	     
	    @Override
	    protected void onStop()
	    {
	        FlurryAgent.onEndSession(this);
	        mPlusClient.disconnect();
	       super.onStop();
	    }
	    
	    /**
	     * Records a page view plus an event named by the caller, such as "share_button" from
	     * onClick.
	     */
	    public void flurryBtnAppCount(String NameofButton)
	    {	        
	    	FlurryAgent.onPageView();   	
	        FlurryAgent.logEvent(NameofButton);
	    }
	    
	    /**
	     * Post the app link to the Facebook feed
	     */
		 public void ShowFacebookshare()
		  {    
		  // With a valid session the feed post is sent at once. Otherwise authorize runs with no
		  // extra permissions, and its onComplete saves the new token and expiry to mPref for
		  // onCreate to restore on a later launch, then posts. The error and cancel callbacks are
		  // empty, so a failed or cancelled login posts nothing.
		  if(!fb.isSessionValid()) {
		 // No valid session yet: log in first, then post
		 fb.authorize(this,new String[] { }, new Facebook.DialogListener() {
		@Override
		public void onComplete(Bundle values) {
		  SharedPreferences.Editor editor = mPref.edit();
		 editor.putString("access_token", fb.getAccessToken());
		 editor.putLong("access_expires", fb.getAccessExpires());
		 editor.commit();
		 // The post sends an empty "to", the app link and the icon picture to the "feed" path with
		 // no state object. The same bundle is built again in the else branch.
		 Bundle params = new Bundle();
	                     params.putString("to", "");
	                     params.putString("link", MengaisDollar.AppURL); 
	                     params.putString("picture", MengaisDollar.AppIcon);
	                     mAsyncRunner.request(null, params, "feed", new SampleUploadListener(), null);}
		@Override
		public void onFacebookError(FacebookError error) {
		}
		@Override
		public void onError(DialogError e) {
		}
		@Override
		public void onCancel() {
		}
		 });
		}
		  else
		  {
		  Bundle params = new Bundle();
		                        params.putString("to", "");
		                        params.putString("link", MengaisDollar.AppURL); 
		                        params.putString("picture", MengaisDollar.AppIcon);
		                        mAsyncRunner.request(null, params, "feed", new SampleUploadListener(), null);
		    
		  }
		  
		 } 
		 

 	/**
 	 * Later finishes the activity without marking the app as rated, so the prompt returns at the
 	 * next multiple of 3. Need Improvement and Love It both set the rated flag, which stops all
 	 * future prompts, and leave the activity open. Because the dialog is cancelable, pressing back
 	 * at count 3 closes it, and a second back shows it again since the count is unchanged.
 	 */
 	public void rateDialogBox()
	{
		
		

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				MainMenuActivity.this);
 
		// set title
		alertDialogBuilder.setTitle("How many stars for me?");
 
		// set dialog message
		alertDialogBuilder
			.setMessage("Please Rate the App !!")
			.setCancelable(true)
			.setPositiveButton("Later",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					// if this button is clicked, close
					// current activity
					dialog.cancel();
					finish();
					
				}
			  })
			.setNegativeButton("Need Improvement",new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog,int id) {
			                // close the dialog, mark as rated and open a feedback mail
			                dialog.cancel();
			                preferences.setRateThisAppPref(true);			                
			                
							final Intent emailIntent = new Intent(
									android.content.Intent.ACTION_SEND);
							emailIntent.setType("plain/text");
							emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
									new String[] { MengaisDollar.FeedbackEmail });
							emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
									"Feedback for Photo Editor :");
							emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
									"Insert your feedback");
							startActivity(Intent.createChooser(emailIntent,"Send mail..."));
			                
			        }
			}).setNeutralButton("Love It",new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog,int id) {
		                // mark as rated and open the store page
		            preferences.setRateThisAppPref(true);
		        	startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(MengaisDollar.Playstore)));
		        }
			});
 
			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();
 
			// show it
			alertDialog.show();
	}

		/**
		 * The Google+ connection callbacks are empty; connection results change nothing.
		 */
		@Override
		public void onConnectionFailed(ConnectionResult result) {
			
		}

		@Override
		public void onConnected(Bundle connectionHint) {
			
		}

		@Override
		public void onDisconnected() {
			
		}	
	
}
