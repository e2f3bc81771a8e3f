// Stand-in for AppLovin's ad (the ad network is offline here).
package com.applovin.sdk;

public interface AppLovinAd {
}
