// Stand-in for cocos2d-android's SoundEngine: keeps what is preloaded and whether it is paused. No sound plays.
package org.cocos2d.sound;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class SoundEngine {
	private static final SoundEngine sSharedEngine = new SoundEngine();
	private final Set<Integer> mPreloaded = new HashSet<Integer>();
	private boolean mIsPaused;

	public static SoundEngine sharedEngine() {
		return sSharedEngine;
	}

	/**
	 * Only records the id here; cocos2d loads the sound into a SoundPool.
	 */
	public void preloadEffect(Context context, int resId) {
		mPreloaded.add(resId);
	}

	public Set<Integer> getPreloaded() {
		return mPreloaded;
	}

	public void pauseSound() {
		mIsPaused = true;
	}

	public void resumeSound() {
		mIsPaused = false;
	}

	public boolean isPaused() {
		return mIsPaused;
	}

	public void realesAllSounds() {
		mPreloaded.clear();
	}
}
