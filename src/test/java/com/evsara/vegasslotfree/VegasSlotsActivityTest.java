/*
 * Robolectric tests that start VegasSlotsActivity and check it through the stub cocos2d node tree,
 * SharedPreferences, toasts and log lines. FakeBilling plays a bound billing service.
 * startWithBilling registers it so the activity's bind finds a service, while plain start leaves
 * billing unavailable. The helpers walk the running scene to collect label and menu texts or to
 * activate a menu item by its text, and adLogs keeps only the log lines from the activity's ad tag
 * and the two ad bridges.
 */
package com.evsara.vegasslotfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.android.vending.billing.IInAppBillingService;
import com.evsara.vegasslotfree.Layers.MainMenuLayer;
import com.evsara.vegasslotfree.util.IabResult;
import com.evsara.vegasslotfree.util.Inventory;
import com.evsara.vegasslotfree.util.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VegasSlotsActivityTest {
	static final String SKU = "com.quatavik.slots16.coin1000";
	/**
	 * Minimal purchase JSON for the 1000-coin SKU. REMOVEADS has no purchaseToken, which Purchase
	 * turns into an empty token.
	 */
	static final String COIN1000 = "{\"productId\":\"" + SKU + "\",\"purchaseToken\":\"t\"}";
	static final String REMOVEADS = "{\"productId\":\"com.quatavik.slots16.removeads\"}";
	/**
	 * Code 0, so isSuccess is true.
	 */
	static final IabResult OK = new IabResult(0, "ok");

	// A connected Play billing service: answers buy requests with buyResponse, owns nothing, consumes all.
	static class FakeBilling extends IInAppBillingService.Stub {
		/**
		 * Returned as RESPONSE_CODE from getBuyIntent; any non-zero value makes launchPurchaseFlow
		 * refuse the purchase at once.
		 */
		int buyResponse = 0;

		public int isBillingSupported(int apiVersion, String packageName, String type) {
			return 0;
		}

		public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
			Bundle bundle = new Bundle();
			bundle.putInt("RESPONSE_CODE", buyResponse);
			// A real PendingIntent, so IabHelper can take its IntentSender and start the buy
			// screen.
			bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(),
					0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
			return bundle;
		}

		public Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
			// An empty Bundle has no purchase list and gives response code 0, so the inventory
			// query succeeds with nothing owned.
			return new Bundle();
		}

		public int consumePurchase(int apiVersion, String packageName, String token) {
			return 0;
		}
	}

	ActivityController<VegasSlotsActivity> controller;

	VegasSlotsActivity start() {
		controller = Robolectric.buildActivity(VegasSlotsActivity.class).setup();
		// Runs the tasks posted to the main looper during startup, such as the billing service
		// connection, before the test checks any state.
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	VegasSlotsActivity startWithBilling(FakeBilling service) {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND")
				.setPackage("com.android.vending");
		ResolveInfo info = new ResolveInfo();
		info.serviceInfo = new ServiceInfo();
		info.serviceInfo.packageName = "com.android.vending";
		// Without a resolvable service, startSetup reports billing as unavailable and never binds.
		// The shadow then hands FakeBilling to bindService for this intent.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
				new ComponentName("com.android.vending", "Billing"), service);
		return start();
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/**
	 * Collects in depth-first pre-order, so the expected lists must follow the order in which
	 * children were added.
	 */
	static List<String> texts(CCNode node, List<String> out) {
		if (node instanceof CCLabel)
			out.add(((CCLabel) node).getString());
		if (node instanceof CCMenuItemFont)
			out.add(((CCMenuItemFont) node).getString());
		for (CCNode child : node.getChildren())
			texts(child, out);
		return out;
	}

	static void touch(CCNode node, String text) {
		if (node instanceof CCMenuItemFont && ((CCMenuItemFont) node).getString().equals(text))
			((CCMenuItemFont) node).activate();
		// Iterates over a copy, because activating an item can add or remove nodes in the tree;
		// Buy Coins adds a layer and Back removes one.
		for (CCNode child : new ArrayList<CCNode>(node.getChildren()))
			touch(child, text);
	}

	static CCNode scene() {
		return CCDirector.sharedDirector().getRunningScene();
	}

	static List<String> adLogs() {
		List<String> out = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (List.of(VegasSlotsActivity.ADS_TAG, "ChartboostXBridge", "StartAppBridge").contains(item.tag))
				out.add(item.msg);
		return out;
	}

	@Test
	public void startShowsMainMenuWithCoins() {
		// Written before start, because the menu label reads the count only once, when it is
		// built.
		prefs().edit().putInt("coins", 250).commit();
		start();
		assertTrue(scene().getChildren().get(0) instanceof MainMenuLayer);
		List<String> shown = texts(scene(), new ArrayList<String>());
		System.out.println("Main menu: " + shown);
		assertEquals(List.of("Coins: 250", "Buy Coins", "More Games"), shown);
		assertEquals(6, SoundEngine.sharedEngine().getPreloaded().size());
	}

	@Test
	public void firstResumeRunsInterstitialChainUnlessAdsRemoved() {
		start();
		// With every ad stub reporting no ad, the logs show the AppLovin, StartApp and MdotM
		// failures in turn, then the Chartboost bridge's showInterstitial.
		assertEquals(List.of("AppLovin failedToReceiveAd", "StartApp onFailedToReceiveAd",
				"MdotM onFailedToReceiveInterstitialAd", "showInterstitial"), adLogs());
		controller.pause().resume();
		// A pause and resume adds no ad logs, so the chain runs only on the first resume.
		assertEquals(4, adLogs().size());

		ShadowLog.reset();
		// With isAdRemoved saved before start, no ad log appears at all.
		prefs().edit().putBoolean("isAdRemoved", true).commit();
		start();
		assertTrue(adLogs().isEmpty());
	}

	@Test
	public void buyCoinsWithoutBillingAsksToRetryAndConsumedPurchaseIsCredited() throws Exception {
		VegasSlotsActivity activity = start();
		touch(scene(), "Buy Coins");
		assertEquals(List.of("Coins: 0", "1000 Coins", "3200 Coins", "8000 Coins", "20000 Coins",
				"80000 Coins", "200000 Coins", "Remove Ads", "Back"),
				texts(activity.buyCoinLayer, new ArrayList<String>()));
		touch(scene(), "1000 Coins");
		// Plain start registers no billing service, so the buy attempt ends in a retry toast.
		assertEquals("Please retry in a few seconds.", ShadowToast.getTextOfLatestToast());

		// Calls the consume listener directly, bypassing billing: a 1000-coin pack adds 1000 to
		// the stored coins and shows a toast.
		activity.mConsumeFinishedListener.onConsumeFinished(new Purchase(COIN1000, ""), OK);
		assertEquals(1000, prefs().getInt("coins", 0));
		assertEquals("1000 Coins Bought Successfully!", ShadowToast.getTextOfLatestToast());
		activity.mConsumeFinishedListener.onConsumeFinished(new Purchase(REMOVEADS, ""), OK);
		assertTrue(prefs().getBoolean("isAdRemoved", false));

		touch(scene(), "Back");
		assertFalse(scene().getChildren().contains(activity.buyCoinLayer));
	}

	@Test
	public void restoreSavesRemoveAdsAndConsumesOwnedCoinPack() throws Exception {
		VegasSlotsActivity activity = startWithBilling(new FakeBilling());
		Inventory inventory = new Inventory();
		inventory.addPurchase(new Purchase(REMOVEADS, ""));
		// Calls the inventory listener directly with a hand-built inventory that owns only the
		// remove-ads item.
		activity.mGotInventoryListener.onQueryInventoryFinished(OK, inventory);
		assertTrue(prefs().getBoolean("isAdRemoved", false));

		inventory = new Inventory();
		inventory.addPurchase(new Purchase(COIN1000, ""));
		activity.mGotInventoryListener.onQueryInventoryFinished(OK, inventory);
		// Crediting the owned pack goes through consumeAsync, whose worker thread posts back to
		// the main looper, so the loop sleeps and idles up to 200 times, about two seconds, until
		// coins appear.
		for (int i = 0; i < 200 && prefs().getInt("coins", 0) == 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1000, prefs().getInt("coins", 0));
	}

	@Test
	public void unverifiedCancelledAndRefusedPurchasesFailWithoutCredit() {
		FakeBilling billing = new FakeBilling();
		VegasSlotsActivity activity = startWithBilling(billing);

		activity.actuallyBuyProduct(SKU);
		// The request code must equal the one the activity used, otherwise handleActivityResult
		// returns false. The signature extra does not verify against the activity's key.
		activity.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA",
				COIN1000).putExtra("INAPP_DATA_SIGNATURE", "bm90IGEgc2lnbmF0dXJl"));
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Signature verification failed"));

		activity.actuallyBuyProduct(SKU);
		// RESULT_CANCELED with null data keeps IabHelper's default "Purchase cancelled" result.
		activity.onActivityResult(10001, Activity.RESULT_CANCELED, null);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Purchase cancelled"));

		// A non-zero buy response makes launchPurchaseFlow call the listener at once, without
		// starting any intent.
		billing.buyResponse = 7;
		activity.actuallyBuyProduct(SKU);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Unable to buy item"));
		shadowOf(Looper.getMainLooper()).idle();
		// None of the three failures may credit coins.
		assertEquals(0, prefs().getInt("coins", 0));
	}

	@Test
	public void moreGamesReachesStartApp() {
		start();
		touch(scene(), "More Games");
		assertTrue(adLogs().contains("showMoreApps"));
	}

	@Test
	public void backWithNoInterstitialFinishes() {
		VegasSlotsActivity activity = start();
		activity.onBackPressed();
		// The Chartboost stub always answers false to onBackPressed, so the back press reaches the
		// activity, which finishes.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pauseResumeAndDestroyReachDirectorAndSound() {
		start();
		controller.pause();
		assertTrue(CCDirector.sharedDirector().getIsPaused());
		assertTrue(SoundEngine.sharedEngine().isPaused());
		controller.resume();
		assertFalse(CCDirector.sharedDirector().getIsPaused());
		assertFalse(SoundEngine.sharedEngine().isPaused());
		controller.pause().stop().destroy();
		// After destroy, the sound engine holds no preloaded effects.
		assertTrue(SoundEngine.sharedEngine().getPreloaded().isEmpty());
	}
}
