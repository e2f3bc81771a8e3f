// Stand-in for cocos2d-android's CCMenuItemFont: a menu item showing a string.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItemFont extends CCMenuItem {
	private String mString;

	public static CCMenuItemFont item(String value, CCNode target, String selector) {
		CCMenuItemFont item = new CCMenuItemFont();
		item.mString = value;
		item.mTarget = target;
		item.mSelector = selector;
		return item;
	}

	public String getString() {
		return mString;
	}
}
