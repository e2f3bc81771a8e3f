// Stand-in for the bridge to Amazon's ads (not rebuilt; nothing is loaded).
package com.social.Amazon;

public class AmazonAd {
	public static void destroy() {
	}
}
