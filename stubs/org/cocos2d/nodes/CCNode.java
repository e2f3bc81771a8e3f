// Stand-in for cocos2d-android's CCNode: children, parent, position and tag. Nothing is drawn.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

public class CCNode {
	private final List<CCNode> mChildren = new ArrayList<CCNode>();
	private CCNode mParent;
	private float mX, mY;
	private int mTag;

	public void addChild(CCNode child) {
		mChildren.add(child);
		child.mParent = this;
	}

	/**
	 * The cleanup flag is ignored here; in cocos2d, true also stops the node's actions and
	 * schedules.
	 */
	public void removeFromParentAndCleanup(boolean cleanup) {
		if (mParent != null)
			mParent.mChildren.remove(this);
		mParent = null;
	}

	public List<CCNode> getChildren() {
		return mChildren;
	}

	public CCNode getParent() {
		return mParent;
	}

	public void setPosition(float x, float y) {
		mX = x;
		mY = y;
	}

	public void setTag(int tag) {
		mTag = tag;
	}

	public int getTag() {
		return mTag;
	}
}
