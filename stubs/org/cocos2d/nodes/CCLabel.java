// Stand-in for cocos2d-android's CCLabel: a text node. Nothing is drawn.
package org.cocos2d.nodes;

public class CCLabel extends CCNode {
	private String mString;

	/**
	 * Font name and size are ignored here; cocos2d renders the text with them.
	 */
	public static CCLabel makeLabel(String string, String fontName, float fontSize) {
		CCLabel label = new CCLabel();
		label.mString = string;
		return label;
	}

	public String getString() {
		return mString;
	}
}
