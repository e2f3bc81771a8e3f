/*
 * Shows the saved coin count and a menu of seven store items plus Back. Touching a store item
 * hands its SKU to the activity's actuallyBuyProduct, and Back removes this layer from its parent.
 * SKUS and NAMES are parallel arrays joined by index, and each item's tag is its index, which
 * onBuy turns back into a SKU, so both arrays must keep the same length and order.
 */
package com.evsara.vegasslotfree.Layers;

import com.evsara.vegasslotfree.VegasSlotsActivity;
import com.evsara.vegasslotfree.common.Macros;
import com.evsara.vegasslotfree.common.SharedPref;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;

public class CoinsView extends CCLayer {
	private static final String[] SKUS = { "com.quatavik.slots16.coin1000",
			"com.quatavik.slots16.coin3200", "com.quatavik.slots16.coin8000",
			"com.quatavik.slots16.coin20k", "com.quatavik.slots16.coin80k",
			"com.quatavik.slots16.coin200k", "com.quatavik.slots16.removeads" };
	private static final String[] NAMES = { "1000 Coins", "3200 Coins",
			"8000 Coins", "20000 Coins", "80000 Coins", "200000 Coins",
			"Remove Ads" };

	public CoinsView() {
		CCLabel coins = CCLabel.makeLabel(
				"Coins: " + SharedPref.getIntValue("coins", 0), "Arial", 32);
		coins.setPosition(480 * Macros.mScaleX, 600 * Macros.mScaleY);
		addChild(coins);

		CCMenu menu = CCMenu.menu();
		for (int i = 0; i < SKUS.length; i++) {
			CCMenuItemFont item = CCMenuItemFont.item(NAMES[i], this, "onBuy");
			item.setTag(i);
			// Items step 64 design units down from 530, so the last one, index 6, sits at 530 -
			// 384 = 146 before scaling.
			item.setPosition(480 * Macros.mScaleX, (530 - 64 * i) * Macros.mScaleY);
			menu.addChild(item);
		}
		CCMenuItemFont back = CCMenuItemFont.item("Back", this, "onBack");
		back.setPosition(80 * Macros.mScaleX, 40 * Macros.mScaleY);
		menu.addChild(back);
		addChild(menu);
	}

	public void onBuy(Object sender) {
		((VegasSlotsActivity) CCDirector.sharedDirector().getActivity())
				.actuallyBuyProduct(SKUS[((CCNode) sender).getTag()]);
	}

	public void onBack(Object sender) {
		removeFromParentAndCleanup(true);
	}
}
