// Stand-in for the more-games page: prints that the page was asked for.
package com.drateno.sdk.game;

import android.app.Activity;

public class Drateno4GameCommunity {

	private static Drateno4GameCommunity mInstance;

	public static Drateno4GameCommunity getInstance() {
		if (null == mInstance) {
			mInstance = new Drateno4GameCommunity();
		}
		return mInstance;
	}

	public void showMoreGamesPage(Activity activity) {
		System.out.println("Drateno4GameCommunity showMoreGamesPage " + activity);
	}
}
