// Stand-in for AppLovin's ad service: offline, so every load reports no ad (204, no fill) at once.
package com.applovin.sdk;

public class AppLovinAdService {
	public static final int NO_FILL = 204;

	public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
		listener.failedToReceiveAd(NO_FILL);
	}
}
