// Stand-in for cocos2d-android's CCMenuItem: activate() calls the target's selector with the item, as a touch would.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItem extends CCNode {
	protected Object mTarget;
	protected String mSelector;

	public void activate() {
		try {
			// There is no enabled check here, whereas cocos2d's activate ignores disabled items.
			mTarget.getClass().getMethod(mSelector, Object.class).invoke(mTarget, this);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
