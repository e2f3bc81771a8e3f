/*
 * Hosts the slot game: onCreate sets up a fullscreen cocos2d GL view at a fixed 960 by 640 design
 * size, initialises the game singletons and the ad SDKs, then starts the main menu scene. In-app
 * billing is set up alongside; when setup succeeds it queries the inventory for seven SKUs. The
 * inventory, purchase and consume listeners chain together, so an item is credited through update
 * only after it has been consumed. update either adds coins to the SharedPref "coins" total or
 * writes the isAdRemoved preference. That preference is read at the next onCreate and decides
 * whether the first onResume shows an interstitial through showAd's fallback chain.
 */
package com.evsara.vegasslotfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.mdotm.android.listener.MdotMAdEventListener;
import com.mdotm.android.model.MdotMAdRequest;
import com.mdotm.android.view.MdotMInterstitial;
import com.social.Amazon.AmazonAd;
import com.social.ChartboostX.ChartboostXBridge;
import com.social.Startapp.StartAppBridge;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.evsara.vegasslotfree.Layers.CoinsView;
import com.evsara.vegasslotfree.Layers.MainMenuLayer;
import com.evsara.vegasslotfree.common.Global;
import com.evsara.vegasslotfree.common.Macros;
import com.evsara.vegasslotfree.common.SharedPref;
import com.evsara.vegasslotfree.common.SoundManager;
import com.evsara.vegasslotfree.util.IabHelper;
import com.evsara.vegasslotfree.util.IabResult;
import com.evsara.vegasslotfree.util.Inventory;
import com.evsara.vegasslotfree.util.Purchase;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;

/**
 * Must stay the Activity that runs the purchase flow, because launchPurchaseFlow is given this and
 * the result comes back through onActivityResult.
 */
public class VegasSlotsActivity extends Activity {

	/**
	 * Created in onCreate and attached to the shared CCDirector, which draws every scene into it.
	 */
	private CCGLSurfaceView mGLSurfaceView;
	private static String TAG = "Vegas Slots Activity";
	public CoinsView buyCoinLayer;
	/**
	 * Created in initSocial; its handleMessage only calls the base Handler, so messages posted to
	 * it do nothing here.
	 */
	public VegaSlotHandlerIAP handlerIAP;
	/**
	 * Replaced by each successful inventory query and never read in this class.
	 */
	private Inventory inventoryActivity;

	Context context;
	IabHelper mHelper;
	/**
	 * Read once in onCreate; a purchase made during this session writes the preference but leaves
	 * this field unchanged, so the new value only counts from the next onCreate.
	 */
	public boolean isAdsRemoved = false;
	/**
	 * Set in onCreate and cleared on the first onResume, so showAd runs at most once per creation
	 * and not on every return from the background.
	 */
	private boolean justLaunched = false;

	// Chartboost app props.
	String appId = "YOUR_CHARTBOOST_APP_ID";
	String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
	String appKey = "YOUR_APPLOVIN_SDK_KEY"; // applovin

	// StartApp keys
	String startAppDeveloperId = "YOUR_STARTAPP_DEVELOPER_ID";
	String startAppAppId = "YOUR_STARTAPP_APP_ID";
	/**
	 * Used as the app key of every MdotM request built inside showAd.
	 */
	String mDotmAppKey = "YOUR_MDOTM_APP_KEY";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must be read before the first onResume, which checks it to decide whether to show the
		// launch interstitial.
		isAdsRemoved = PreferenceManager.getDefaultSharedPreferences(this)
				.getBoolean("isAdRemoved", false);
		AppLovinSdk.initializeSdk(this);
		StartAppBridge.initStartappBridge(this);
		

		justLaunched = true;

		// Kept so the anonymous billing listeners can reach the default preferences and build
		// dialogs from this Activity.
		context = this;
		String base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApHvMHu24kOWJkLqr/Y0QHINCaqcP/IygySIgEmOdSqRYG6TrIOGIbTf96jLDprQrJDkMaF+/0uIadYX7ZtESqTNnwVjNGUy/FhlhQCB/B2KDYrEm8jt5q7WsZtU2wQuItC6K1L7btbrTDoBbRQ4ZzL+7bLTsb7Es/t43LvqqtAv+cinltSwjKJXAewsQCevfWtLc7v5QyrcZEWB2NZAtu87VMa0c7jKSnIvRJFY/bPceaSiI2Y8kHJl88WpVPgBEynSYEjyWSZHKJWkrQV4zXCDp6ZVYU5bUEE80h1FEMGlqhuUjLv+i3NDSvj6XgFr0ZiGsU2zGGaNXzuBHOZdz8wIDAQAB";

		// Setup runs asynchronously, so a purchase started before it finishes can throw
		// IllegalStateException, which actuallyBuyProduct catches.
		mHelper = new IabHelper(this, base64EncodedPublicKey);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					Log.d(TAG, "Problem setting up In-app Billing: " + result);
				} else {
					Log.d(TAG, "Hooray, IAB is fully set up! " + result);

					// The same seven SKU strings are matched in the inventory listener, the
					// consume listener and update, so a new product has to be added in all four
					// places.
					List<String> additionalSkuList = new ArrayList<String>();
					additionalSkuList
							.add("com.quatavik.slots16.removeads");
					additionalSkuList
							.add("com.quatavik.slots16.coin1000");
					additionalSkuList
							.add("com.quatavik.slots16.coin3200");
					additionalSkuList
							.add("com.quatavik.slots16.coin8000");
					additionalSkuList
							.add("com.quatavik.slots16.coin20k");
					additionalSkuList
							.add("com.quatavik.slots16.coin80k");
					additionalSkuList
							.add("com.quatavik.slots16.coin200k");

					try {
						// true asks for item details as well as owned purchases; the result
						// arrives in mGotInventoryListener.
						mHelper.queryInventoryAsync(true, additionalSkuList,
								mGotInventoryListener);
					} catch (IllegalStateException e) {
						Log.d(TAG,
								"illeagal state exception on query inventory");
					}
				}
			}
		});
		mHelper.enableDebugLogging(true);

		// Window features must be requested before setContentView below, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mGLSurfaceView = new CCGLSurfaceView(this);
		CCDirector director = CCDirector.sharedDirector();
		director.attachInView(mGLSurfaceView);
		director.setDeviceOrientation(1);
		setContentView(mGLSurfaceView);
		// The real window size is only logged; the game uses the fixed 960 by 640 size set next.
		CGSize size_win = CCDirector.sharedDirector().winSize();
		Log.i("size =", String.format("width = %f, height = %f",
				size_win.width, size_win.height));
		director.setScreenSize(960.0f, 640.0f);
		// An interval of 1/60 s aims at 60 frames per second.
		CCDirector.sharedDirector().setAnimationInterval(1.0f / 60);
		CCDirector.sharedDirector().setDisplayFPS(false);

		// These singletons are initialised after the director is attached and sized, and before
		// MainMenuLayer is constructed below.
		Macros.INIT_SIZE_SCALE();
		SharedPref.initialize();
		SoundManager.sharedSoundManager().initialize();

		// Besides configuring Chartboost, this creates handlerIAP.
		initSocial();

		CCScene scene = CCScene.node();
		scene.addChild(new MainMenuLayer());
		CCDirector.sharedDirector().runWithScene(scene);
	}
	
	// Interstitial fallback chain: AppLovin, then StartApp, then MdotM, then Chartboost
	public void showAd() {
		// Each network is tried only from the previous one's failure callback, so a success
		// anywhere ends the chain and at most one network's ad is shown per call.
		final AppLovinSdk sdk = AppLovinSdk.getInstance(this);
		AppLovinAdService adService = sdk.getAdService();

		adService.loadNextAd(AppLovinAdSize.INTERSTITIAL,
				new AppLovinAdLoadListener() {

					@Override
					public void failedToReceiveAd(int errorCode) {
						Log.d(ADS_TAG, "AppLovin failedToReceiveAd");
						StartAppBridge
								.showInterstitial(new AdEventListener() {

									@Override
									public void onReceiveAd(Ad ad) {
										Log.d(ADS_TAG,
												"StartApp onReceiveAd");
									}

									@Override
									public void onFailedToReceiveAd(Ad ad) {
										Log.d(ADS_TAG,
												"StartApp onFailedToReceiveAd");
										// The MdotM request is built and loaded inside a Runnable
										// posted with runOnUiThread, rather than directly in
										// StartApp's failure callback.
										Runnable r = new Runnable() {

											@Override
											public void run() {
												MdotMAdRequest request = new MdotMAdRequest();
												request.setVidSupport("0");
												request.setAppKey(mDotmAppKey);
												request.setTestMode("0");
												request.setEnableCaching(true);
												final MdotMInterstitial interstitial = new MdotMInterstitial(
														VegasSlotsActivity.this);
												interstitial.setStyle(1);
												interstitial
														.loadInterstitial(
																new MdotMAdEventListener() {

																	@Override
																	public void willShowInterstitial() {
																	}

																	@Override
																	public void onReceiveInterstitialAd() {
																		Log.d(ADS_TAG,
																				"MdotM onReceiveInterstitialAd");

																		// Shown only once the ad has loaded, from this
																		// receive callback.
																		interstitial
																				.showInterstitial(VegasSlotsActivity.this);
																	}

																	@Override
																	public void onReceiveBannerAd() {
																	}

																	@Override
																	public void onLeaveApplicationFromInterstitial() {
																	}

																	@Override
																	public void onLeaveApplicationFromBanner() {
																	}

																	@Override
																	public void onInterstitialDismiss() {
																	}

																	@Override
																	public void onInterstitialAdClick() {
																	}

																	@Override
																	public void onFailedToReceiveInterstitialAd() {
																		Log.d(ADS_TAG,
																				"MdotM onFailedToReceiveInterstitialAd");
																		// Chartboost is the last step; like the MdotM step,
																		// it is posted to the UI thread.
																		runOnUiThread(new Runnable() {

																			@Override
																			public void run() {
																				ChartboostXBridge
																						.showInterstitial();
																			}
																		});
																	}

																	@Override
																	public void onFailedToReceiveBannerAd() {
																	}

																	@Override
																	public void onDismissScreen() {
																	}

																	@Override
																	public void onBannerAdClick() {
																	}

																	@Override
																	public void didShowInterstitial() {
																	}
																},
																		request);
											}
										};
										runOnUiThread(r);
									}
								});

					}

					@Override
					public void adReceived(AppLovinAd appLovinAd) {
						Log.d(ADS_TAG, "AppLovin adReceived");
						// The chain ends here when AppLovin delivers an ad.
						AppLovinInterstitialAd.show(VegasSlotsActivity.this);
					}

				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// With no helper, the result is dropped without calling super.
		if (mHelper == null)
			return;

		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// Results the helper does not claim get the default Activity handling.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Called with one of the seven SKUs; the outcome arrives in mPurchaseFinishedListener. 10001
	 * is the request code the helper matches in onActivityResult, and the empty string is the
	 * developer payload.
	 */
	public void actuallyBuyProduct(String SKU) {
		Log.d(TAG, "actuallyBuyProduct and SKU" + SKU);
		if (mHelper != null) {
			try {
				mHelper.launchPurchaseFlow(this, SKU, 10001,
						mPurchaseFinishedListener, "");
			} catch (IllegalStateException e) {
				// The exception is turned into a retry toast instead of a crash.
				Toast.makeText(this, "Please retry in a few seconds.",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	public static class VegaSlotHandlerIAP extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

		}
	}

	// Listener that's called when we finish querying the items and
	// subscriptions we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {

		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			// On failure the inventory is ignored and nothing is consumed or credited.
			if (!result.isFailure()) {
				inventoryActivity = inventory;

				// Only the first owned SKU in this order is handled per query. An owned removeads
				// purchase just rewrites the preference; otherwise at most one owned coin pack is
				// consumed and then credited in mConsumeFinishedListener. For example, owning both
				// coin1000 and coin8000 consumes only coin1000 on this launch.
				if (inventory
						.hasPurchase("com.quatavik.slots16.removeads")) {
					// Always true inside this branch, so the stored flag becomes true.
					boolean isAdRemoved = inventory
							.hasPurchase("com.quatavik.slots16.removeads");
					SharedPreferences preferences = PreferenceManager
							.getDefaultSharedPreferences(context);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putBoolean("isAdRemoved", isAdRemoved);

					// commit writes synchronously on the calling thread.
					editor.commit();

				} else if (inventory
						.hasPurchase("com.quatavik.slots16.coin1000")) {
					mHelper.consumeAsync(
							inventory
									.getPurchase("com.quatavik.slots16.coin1000"),
							mConsumeFinishedListener);
				} else if (inventory
						.hasPurchase("com.quatavik.slots16.coin3200")) {
					mHelper.consumeAsync(
							inventory
									.getPurchase("com.quatavik.slots16.coin3200"),
							mConsumeFinishedListener);
				} else if (inventory
						.hasPurchase("com.quatavik.slots16.coin8000")) {
					mHelper.consumeAsync(
							inventory
									.getPurchase("com.quatavik.slots16.coin8000"),
							mConsumeFinishedListener);
				} else if (inventory
						.hasPurchase("com.quatavik.slots16.coin20k")) {
					mHelper.consumeAsync(
							inventory
									.getPurchase("com.quatavik.slots16.coin20k"),
							mConsumeFinishedListener);
				} else if (inventory
						.hasPurchase("com.quatavik.slots16.coin80k")) {
					mHelper.consumeAsync(
							inventory
									.getPurchase("com.quatavik.slots16.coin80k"),
							mConsumeFinishedListener);
				} else if (inventory
						.hasPurchase("com.quatavik.slots16.coin200k")) {
					mHelper.consumeAsync(
							inventory
									.getPurchase("com.quatavik.slots16.coin200k"),
							mConsumeFinishedListener);
				}
			}
		}
	};

	// Listener that's called when we finish a purchase
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			try {
				Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
				// A failed purchase only shows a toast; nothing is consumed or credited.
				if (result.isFailure()) {
					Log.d(TAG, "Error purchasing: " + result);
					Toast.makeText(getApplicationContext(),
							"Error purchasing" + result, Toast.LENGTH_LONG)
							.show();
				} else {
					// Every successful purchase, removeads included, is consumed first; the reward
					// is granted only in mConsumeFinishedListener.
					mHelper.consumeAsync(purchase,
							mConsumeFinishedListener);
				}
			} catch (Exception F) {
				// Any exception in this handler is shown as a dialog holding its stack trace,
				// built with the Activity stored in context.
				AlertDialog alert = new AlertDialog.Builder(context).create();
				StringWriter errors = new StringWriter();
				F.printStackTrace(new PrintWriter(errors));
				alert.setMessage(errors.toString());
				alert.show();
			}

		}
	};

	// Called when consumption is complete
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

			// Without a helper, no reward is given for this consumption.
			if (mHelper == null)
				return;

			// Rewards follow only a successful consume; a failed consume leaves the item owned, so
			// a later inventory query can consume it again.
			if (result.isSuccess()) {

				// update coins and reward
				if (purchase.getSku().equals("com.quatavik.slots16.coin1000")) {
					// Each branch hands the SKU to update, which maps it to a coin amount; the
					// toast repeats that amount, for example coin20k credits 20000.
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(),
							"1000 Coins Bought Successfully!",
							Toast.LENGTH_LONG).show();
				}

				else if (purchase.getSku().equals("com.quatavik.slots16.coin3200")) {
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(),
							"3200 Coins Bought Successfully!",
							Toast.LENGTH_LONG).show();
				}

				else if (purchase.getSku().equals("com.quatavik.slots16.coin8000")) {
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(),
							"8000 Coins Bought Successfully!",
							Toast.LENGTH_LONG).show();
				}

				else if (purchase.getSku()
						.equals("com.quatavik.slots16.coin20k")) {
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(),
							"20000 Coins Bought Successfully!",
							Toast.LENGTH_LONG).show();
				}

				else if (purchase.getSku()
						.equals("com.quatavik.slots16.coin80k")) {
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(),
							"80000 Coins Bought Successfully!",
							Toast.LENGTH_LONG).show();
				}

				else if (purchase.getSku()
						.equals("com.quatavik.slots16.coin200k")) {
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(),
							"200000 Coins Bought Successfully!",
							Toast.LENGTH_LONG).show();
				} else if (purchase.getSku()
						.equals("com.quatavik.slots16.removeads")) {
					Toast.makeText(getApplicationContext(), "Congratulations! Ads have been removed", Toast.LENGTH_LONG).show();
					// update stores isAdRemoved as true, but isAdsRemoved in memory keeps its
					// launch value.
					update(context, "com.quatavik.slots16.removeads");					
				} 
				Log.d(TAG, "Consumption successful. Provisioning.");
			} else {
				Log.d(TAG, "Error while consuming: " + result);
			}
			Log.d(TAG, "End consumption flow.");
		}
	};
	
	/**
	 * Static, so it can be called without an Activity. SKUs are matched case-insensitively. Each
	 * coin SKU sets its Global flag and nCoin. For removeads or an unknown SKU, nCoin stays 0 and
	 * the coin total is written back unchanged.
	 */
	public static void update(Context context, String SKU) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		int nCoin = 0;
		if ("com.quatavik.slots16.coin1000".equalsIgnoreCase(SKU)) {
			Global.isPurchasedCOIN_1000 = true;
			nCoin = 1000;
			settings.edit().putBoolean("com.quatavik.slots16.coin1000",
					false);
		} else if ("com.quatavik.slots16.coin3200"
				.equalsIgnoreCase(SKU)) {
			Global.isPurchasedCOIN_3200 = true;
			nCoin = 3200;
			settings.edit().putBoolean("com.quatavik.slots16.coin3200",
					false);
		} else if ("com.quatavik.slots16.coin8000"
				.equalsIgnoreCase(SKU)) {
			Global.isPurchasedCOIN_8000 = true;
			nCoin = 8000;
			settings.edit().putBoolean("com.quatavik.slots16.coin8000",
					false);
		} else if ("com.quatavik.slots16.coin20k"
				.equalsIgnoreCase(SKU)) {
			Global.isPurchasedCOIN_20000 = true;
			nCoin = 20000;
			settings.edit().putBoolean(
					"com.quatavik.slots16.coin20k", false);
		} else if ("com.quatavik.slots16.coin80k"
				.equalsIgnoreCase(SKU)) {
			Global.isPurchasedCOIN_80000 = true;
			nCoin = 80000;
			settings.edit().putBoolean(
					"com.quatavik.slots16.coin80k", false);
		} else if ("com.quatavik.slots16.coin200k"
				.equalsIgnoreCase(SKU)) {
			Global.isPurchasedCOIN_200000 = true;
			nCoin = 200000;
			settings.edit().putBoolean(
					"com.quatavik.slots16.coin200k", false);
		} else if ("com.quatavik.slots16.removeads"
				.equalsIgnoreCase(SKU)) {
			SharedPreferences preferences = PreferenceManager
					.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("isAdRemoved", true);

			editor.commit();
		}

		// Example: with 500 coins stored, the coin3200 SKU gives 500 + 3200 and stores 3700.
		int currentCoin = SharedPref.getIntValue("coins", 0);
		currentCoin += nCoin;
		SharedPref.putValue("coins", currentCoin);
	}

	// Social
	public static final String ADS_TAG = "AdNetwork";

	/**
	 * Runs from onCreate, so Chartboost is configured before onStart caches its interstitial and
	 * more-apps page.
	 */
	public void initSocial() {
		// Chartboost
		ChartboostXBridge.initChartboostXBridge(this);
		ChartboostXBridge.setAppId(appId);
		ChartboostXBridge.setAppSignature(appSignature);
		ChartboostXBridge.install();

		handlerIAP = new VegaSlotHandlerIAP();
	}

	/**
	 * Empty; calling it does nothing.
	 */
	public static void requestFacebookLogin() {
	}

	@Override
	public void onStart() {
		super.onStart();
		// Refreshes Chartboost's cached interstitial and more-apps page each time the Activity
		// becomes visible.
		ChartboostXBridge.onStart();
		ChartboostXBridge.cacheMoreApps();
		ChartboostXBridge.cacheInterstitial();
	}

	@Override
	public void onPause() {
		super.onPause();
		SoundManager.sharedSoundManager().pauseMusic();
		// The director and music are paused here while the Activity is hidden; onResume resumes
		// sound and the director.
		CCDirector.sharedDirector().onPause();
		StartAppBridge.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		ChartboostXBridge.onStop();
	}

	public void moreGames() {
		StartAppBridge.showMoreApps();
	}

	@Override
	public void onResume() {
		super.onResume();

		SoundEngine.sharedEngine().resumeSound();
		CCDirector.sharedDirector().onResume();
		// The Chartboost bridge is initialised again with this Activity on every resume.
		ChartboostXBridge.initChartboostXBridge(this);
		StartAppBridge.onResume();

		// Show Ad
		if (justLaunched) {
			// Only the first resume after onCreate can show an ad, and only when the stored
			// ad-removal flag was false at launch.
			if (!isAdsRemoved) {
				showAd();
			}
			// Cleared even when ads are removed, so later resumes never call showAd.
			justLaunched = false;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		SoundManager.sharedSoundManager().stopMusic();
		ChartboostXBridge.onDestroy();
		AmazonAd.destroy();
	}

	/**
	 * Chartboost.onBackPressed returns true when it took the press to close its ad; only otherwise
	 * does default back handling run.
	 */
	@Override
	public void onBackPressed() {
		// If an interstitial is on screen, close it.
		if (Chartboost.onBackPressed())
			return;
		else
			super.onBackPressed();
	}
}
