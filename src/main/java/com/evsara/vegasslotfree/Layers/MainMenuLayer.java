/*
 * Builds the main menu: a label with the saved coin count and two items. Buy Coins creates a
 * CoinsView, stores it in the activity's buyCoinLayer field and adds it to this layer's parent.
 * More Games passes the request to the activity's moreGames.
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

public class MainMenuLayer extends CCLayer {

	public MainMenuLayer() {
		CCLabel coins = CCLabel.makeLabel(
				"Coins: " + SharedPref.getIntValue("coins", 0), "Arial", 32);
		coins.setPosition(480 * Macros.mScaleX, 580 * Macros.mScaleY);
		addChild(coins);

		CCMenuItemFont buyCoins = CCMenuItemFont.item("Buy Coins", this, "onBuyCoins");
		buyCoins.setPosition(480 * Macros.mScaleX, 360 * Macros.mScaleY);
		CCMenuItemFont moreGames = CCMenuItemFont.item("More Games", this, "onMoreGames");
		moreGames.setPosition(480 * Macros.mScaleX, 280 * Macros.mScaleY);
		addChild(CCMenu.menu(buyCoins, moreGames));
	}

	public void onBuyCoins(Object sender) {
		VegasSlotsActivity activity = (VegasSlotsActivity) CCDirector
				.sharedDirector().getActivity();
		// Each touch builds a new CoinsView and overwrites the field, so the activity holds only
		// the latest one.
		activity.buyCoinLayer = new CoinsView();
		getParent().addChild(activity.buyCoinLayer);
	}

	public void onMoreGames(Object sender) {
		((VegasSlotsActivity) CCDirector.sharedDirector().getActivity())
				.moreGames();
	}
}
