// Stand-in for AppLovin's interstitial view: offline no ad loads, so nothing is shown.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinInterstitialAd {
	public static void show(Activity activity) {
	}
}
