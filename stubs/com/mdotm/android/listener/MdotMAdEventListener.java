// Stand-in for MdotM's ad event listener.
package com.mdotm.android.listener;

/**
 * Callbacks for banner and interstitial ad events; the stub MdotMInterstitial calls only
 * onFailedToReceiveInterstitialAd.
 */
public interface MdotMAdEventListener {
	void onReceiveBannerAd();
	void onFailedToReceiveBannerAd();
	void onBannerAdClick();
	void onDismissScreen();
	void onLeaveApplicationFromBanner();
	void onReceiveInterstitialAd();
	void onFailedToReceiveInterstitialAd();
	void willShowInterstitial();
	void didShowInterstitial();
	void onInterstitialAdClick();
	void onInterstitialDismiss();
	void onLeaveApplicationFromInterstitial();
}
