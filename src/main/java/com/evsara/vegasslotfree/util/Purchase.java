/*
 * Parses the purchase JSON once in the constructor, keeping the productId, the purchaseToken and
 * the raw string, which toString shows.
 */
package com.evsara.vegasslotfree.util;

import org.json.JSONException;
import org.json.JSONObject;

// An in-app purchase, as Play describes it in its purchase JSON.
public class Purchase {
	private final String mOriginalJson;
	private final String mSku;
	private final String mToken;

	public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
		mOriginalJson = jsonPurchaseInfo;
		JSONObject json = new JSONObject(jsonPurchaseInfo);
		// optString gives an empty string for a missing key, so JSON without purchaseToken still
		// parses with an empty token; only malformed JSON throws a JSONException.
		mSku = json.optString("productId");
		mToken = json.optString("purchaseToken");
	}

	public String getSku() {
		return mSku;
	}

	public String getToken() {
		return mToken;
	}

	public String toString() {
		return "PurchaseInfo: " + mOriginalJson;
	}
}
