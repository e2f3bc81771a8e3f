// Stand-in for the bridge to Chartboost's SDK: offline, nothing is cached or shown; showInterstitial is logged.
package com.social.ChartboostX;

import android.app.Activity;
import android.util.Log;

public class ChartboostXBridge {
	private static final String TAG = "ChartboostXBridge";

	public static void initChartboostXBridge(Activity activity) {
	}

	public static void setAppId(String appId) {
	}

	public static void setAppSignature(String appSignature) {
	}

	public static void install() {
	}

	public static void onStart() {
	}

	public static void onStop() {
	}

	public static void onDestroy() {
	}

	public static void cacheMoreApps() {
	}

	public static void cacheInterstitial() {
	}

	public static void showInterstitial() {
		Log.d(TAG, "showInterstitial");
	}
}
