// Stand-in for MdotM's ad request (the ad network is offline here, so nothing is sent).
package com.mdotm.android.model;

public class MdotMAdRequest {
	public void setAppKey(String appKey) {
	}

	public void setVidSupport(String vidSupport) {
	}

	public void setTestMode(String testMode) {
	}

	public void setEnableCaching(boolean enableCaching) {
	}
}
