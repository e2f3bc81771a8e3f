// Stand-in for Chartboost's SDK: no interstitial is ever on screen offline.
package com.chartboost.sdk;

public class Chartboost {
	public static boolean onBackPressed() {
		return false;
	}
}
