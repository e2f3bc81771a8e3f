// Stand-in for cocos2d-android's CCDirector: keeps the activity, the window size, the running scene and
// whether it is paused. It renders nothing.
package org.cocos2d.nodes;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static final CCDirector sSharedDirector = new CCDirector();
	private Activity mActivity;
	private CGSize mWinSize;
	private CCScene mRunningScene;
	private boolean mIsPaused;

	public static CCDirector sharedDirector() {
		return sSharedDirector;
	}

	public void attachInView(GLSurfaceView view) {
		mActivity = (Activity) view.getContext();
		DisplayMetrics metrics = view.getResources().getDisplayMetrics();
		mWinSize = CGSize.make(metrics.widthPixels, metrics.heightPixels);
	}

	public Activity getActivity() {
		return mActivity;
	}

	public void setDeviceOrientation(int orientation) {
	}

	public CGSize winSize() {
		return mWinSize;
	}

	public void setScreenSize(float width, float height) {
		mWinSize = CGSize.make(width, height);
	}

	public void setAnimationInterval(double interval) {
	}

	public void setDisplayFPS(boolean display) {
	}

	public void runWithScene(CCScene scene) {
		// This only records the scene, whereas cocos2d's runWithScene pushes it onto the scene
		// stack and starts the animation loop that enters and draws it.
		mRunningScene = scene;
	}

	public CCScene getRunningScene() {
		return mRunningScene;
	}

	public void onPause() {
		mIsPaused = true;
	}

	public void onResume() {
		mIsPaused = false;
	}

	public boolean getIsPaused() {
		return mIsPaused;
	}
}
