/*
 * A lazily created singleton that preloads six sound effects through cocos2d's SoundEngine and
 * forwards pause and release calls to it. initialize uses the director's activity as its Context,
 * so it must run after the director has been attached.
 */
package com.evsara.vegasslotfree.common;

import android.content.Context;

import com.quatavik.slots16.R;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

public class SoundManager {
	private static SoundManager mSharedSoundManager;

	public static SoundManager sharedSoundManager() {
		if (mSharedSoundManager == null)
			mSharedSoundManager = new SoundManager();
		return mSharedSoundManager;
	}

	public void initialize() {
		Context context = CCDirector.sharedDirector().getActivity();
		int[] effects = { R.raw.chestopen, R.raw.coindrop, R.raw.finsihedspin,
				R.raw.nudge, R.raw.warning, R.raw.won };
		for (int effect : effects)
			SoundEngine.sharedEngine().preloadEffect(context, effect);
	}

	public void pauseMusic() {
		SoundEngine.sharedEngine().pauseSound();
	}

	public void stopMusic() {
		SoundEngine.sharedEngine().realesAllSounds();
	}
}
