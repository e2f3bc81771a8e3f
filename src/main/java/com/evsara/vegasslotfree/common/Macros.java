/*
 * Holds the x and y factors that the layers multiply their coordinates by. Both stay 1 until
 * INIT_SIZE_SCALE runs, and that needs the director's window size to be set first.
 */
package com.evsara.vegasslotfree.common;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public class Macros {
	public static float mScaleX = 1.0f;
	public static float mScaleY = 1.0f;

	public static void INIT_SIZE_SCALE() {
		CGSize size = CCDirector.sharedDirector().winSize();
		// the layers are laid out for 960x640
		mScaleX = size.width / 960.0f;
		// Example: a 1920 by 1080 window gives 2.0 and 1.6875, so a y of 600 lands at 1012.5.
		mScaleY = size.height / 640.0f;
	}
}
