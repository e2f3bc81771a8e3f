/*
 * Binds to the Play billing service and then offers a purchase flow, an owned-items query and
 * consumption. startSetup must end in success before any of the others, because checkSetupDone
 * throws otherwise. The purchase flow keeps its listener and request code in fields until the host
 * activity passes the result to handleActivityResult. The inventory and consume calls make their
 * blocking service call on a new thread and post the listener back to the main looper through
 * mHandler.
 */
package com.evsara.vegasslotfree.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

// Google Play in-app billing (API 3): setup, purchase, inventory and consume of managed items.
// Every purchase is verified with the app's public key; one that fails never counts.
public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	/**
	 * The helper's own code for failures that got no Play response: exceptions, cancellation or a
	 * signature that does not verify.
	 */
	public static final int IABHELPER_ERROR = -1001;

	private static final String INAPP = "inapp";

	private final Context mContext;
	private final String mSignatureBase64;
	/**
	 * Tied to the main looper, so listeners posted from the worker threads run on the UI thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private IInAppBillingService mService;
	/**
	 * Set only when isBillingSupported returned 0, and cleared again when the service disconnects.
	 */
	private boolean mSetupDone = false;
	private boolean mDebugLog = false;
	private int mRequestCode;
	/**
	 * Holds the listener of the one purchase in progress; handleActivityResult clears it, so each
	 * result is delivered at most once.
	 */
	private OnIabPurchaseFinishedListener mPurchaseListener;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public IabHelper(Context ctx, String base64PublicKey) {
		// Keeps the application context rather than the caller's context, so the helper does not
		// hold on to an activity.
		mContext = ctx.getApplicationContext();
		mSignatureBase64 = base64PublicKey;
	}

	public void enableDebugLogging(boolean enable) {
		mDebugLog = enable;
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND")
				.setPackage("com.android.vending");
		ServiceConnection connection = new ServiceConnection() {
			public void onServiceConnected(ComponentName name, IBinder service) {
				mService = IInAppBillingService.Stub.asInterface(service);
				// Starts at the helper's error code, so a call that throws still reaches the
				// listener as a failure.
				int response = IABHELPER_ERROR;
				try {
					response = mService.isBillingSupported(3, mContext.getPackageName(), INAPP);
				} catch (Exception e) {
					logDebug("isBillingSupported failed: " + e);
				}
				mSetupDone = response == BILLING_RESPONSE_RESULT_OK;
				listener.onIabSetupFinished(new IabResult(response, "Billing setup"));
			}

			public void onServiceDisconnected(ComponentName name) {
				mService = null;
				mSetupDone = false;
			}
		};
		// If no service matches the intent, or the bind fails, the listener gets code 3 at once; a
		// successful bind reports later, through onServiceConnected.
		if (mContext.getPackageManager().queryIntentServices(intent, 0).isEmpty()
				|| !mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE))
			listener.onIabSetupFinished(new IabResult(3, "Billing service unavailable on device."));
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		// Throws IllegalStateException if setup has not succeeded.
		checkSetupDone();
		try {
			Bundle buyIntent = mService.getBuyIntent(3, mContext.getPackageName(), sku, INAPP, extraData);
			// A Bundle without RESPONSE_CODE gives 0, which counts as OK.
			int response = buyIntent.getInt("RESPONSE_CODE");
			if (response != BILLING_RESPONSE_RESULT_OK) {
				listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
				return;
			}
			// Recorded before the buy screen starts, so handleActivityResult can recognise its
			// answer.
			mRequestCode = requestCode;
			mPurchaseListener = listener;
			PendingIntent pendingIntent = buyIntent.getParcelable("BUY_INTENT");
			act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
		} catch (Exception e) {
			// Clears the pending listener, so a later activity result does not reach it a second
			// time after this error.
			mPurchaseListener = null;
			listener.onIabPurchaseFinished(new IabResult(IABHELPER_ERROR, "Purchase flow failed: " + e), null);
		}
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request code, or no purchase in progress, returns false and leaves the result
		// to the host.
		if (requestCode != mRequestCode || mPurchaseListener == null)
			return false;
		OnIabPurchaseFinishedListener listener = mPurchaseListener;
		mPurchaseListener = null;
		// The default stays when the result is not RESULT_OK or data is null, so both of those
		// cases report as cancelled.
		IabResult result = new IabResult(IABHELPER_ERROR, "Purchase cancelled");
		Purchase purchase = null;
		if (resultCode == Activity.RESULT_OK && data != null) {
			// A missing RESPONSE_CODE extra counts as OK, so the outcome then rests on the
			// signature check.
			int response = data.getIntExtra("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
			String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
			String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
			if (response != BILLING_RESPONSE_RESULT_OK)
				result = new IabResult(response, "Purchase failed");
			else if (!verifyPurchase(purchaseData, signature))
				result = new IabResult(IABHELPER_ERROR, "Signature verification failed");
			else
				try {
					purchase = new Purchase(purchaseData, signature);
					result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
				} catch (Exception e) {
					result = new IabResult(IABHELPER_ERROR, "Bad purchase data: " + e);
				}
		}
		listener.onIabPurchaseFinished(result, purchase);
		return true;
	}

	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
			final QueryInventoryFinishedListener listener) {
		checkSetupDone();
		new Thread(new Runnable() {
			public void run() {
				final Inventory inventory = new Inventory();
				IabResult result;
				try {
					Bundle owned = mService.getPurchases(3, mContext.getPackageName(), INAPP, null);
					ArrayList<String> purchases = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
					ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
					// A missing purchase list leaves the inventory empty. Entries that fail
					// verification are skipped silently, so the overall result can still be
					// success.
					for (int i = 0; purchases != null && i < purchases.size(); i++)
						if (verifyPurchase(purchases.get(i), signatures.get(i)))
							inventory.addPurchase(new Purchase(purchases.get(i), signatures.get(i)));
					// Read after the loop; a missing code gives 0, which means success.
					result = new IabResult(owned.getInt("RESPONSE_CODE"), "Inventory refresh");
				} catch (Exception e) {
					result = new IabResult(IABHELPER_ERROR, "Inventory refresh failed: " + e);
				}
				final IabResult inventoryResult = result;
				mHandler.post(new Runnable() {
					public void run() {
						listener.onQueryInventoryFinished(inventoryResult, inventory);
					}
				});
			}
		}).start();
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		checkSetupDone();
		new Thread(new Runnable() {
			public void run() {
				int response = IABHELPER_ERROR;
				try {
					response = mService.consumePurchase(3, mContext.getPackageName(), purchase.getToken());
				} catch (Exception e) {
					logDebug("consumePurchase failed: " + e);
				}
				// Unlike the other listeners, this one takes the purchase first and the result
				// second.
				final IabResult result = new IabResult(response, "Consume " + purchase.getSku());
				mHandler.post(new Runnable() {
					public void run() {
						listener.onConsumeFinished(purchase, result);
					}
				});
			}
		}).start();
	}

	private boolean verifyPurchase(String signedData, String signature) {
		try {
			// Decodes the stored Base64 key as an X.509 RSA public key and checks a SHA1withRSA
			// signature over the UTF-8 bytes of the JSON. Any exception, such as null data, bad
			// Base64 or a bad key, returns false and counts as unverified.
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(mSignatureBase64, Base64.DEFAULT))));
			sig.update(signedData.getBytes("UTF-8"));
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception e) {
			logDebug("Purchase not verified: " + e);
			return false;
		}
	}

	private void checkSetupDone() {
		if (!mSetupDone)
			throw new IllegalStateException("In-app billing is not set up.");
	}

	private void logDebug(String msg) {
		// Logs only after enableDebugLogging(true).
		if (mDebugLog)
			Log.d("IabHelper", msg);
	}
}
