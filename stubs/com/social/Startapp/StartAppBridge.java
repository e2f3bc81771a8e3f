// Stand-in for the bridge to StartApp's SDK: offline, so an interstitial reports no ad at once;
// more apps is logged.
package com.social.Startapp;

import android.app.Activity;
import android.util.Log;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;

public class StartAppBridge {
	private static final String TAG = "StartAppBridge";

	public static void initStartappBridge(Activity activity) {
	}

	public static void showInterstitial(AdEventListener listener) {
		listener.onFailedToReceiveAd(new Ad());
	}

	public static void showMoreApps() {
		Log.d(TAG, "showMoreApps");
	}

	public static void onPause() {
	}

	public static void onResume() {
	}
}
