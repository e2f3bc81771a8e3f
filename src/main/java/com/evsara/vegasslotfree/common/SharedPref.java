/*
 * Reads and writes ints in the activity's default SharedPreferences. initialize must run after the
 * director holds the activity and before any get or put, because both use the static field it
 * sets.
 */
package com.evsara.vegasslotfree.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.cocos2d.nodes.CCDirector;

public class SharedPref {
	private static SharedPreferences mPreferences;

	public static void initialize() {
		mPreferences = PreferenceManager.getDefaultSharedPreferences(CCDirector
				.sharedDirector().getActivity());
	}

	public static int getIntValue(String key, int defaultValue) {
		return mPreferences.getInt(key, defaultValue);
	}

	public static void putValue(String key, int value) {
		// commit writes synchronously, so the value is stored by the time the call returns.
		mPreferences.edit().putInt(key, value).commit();
	}
}
