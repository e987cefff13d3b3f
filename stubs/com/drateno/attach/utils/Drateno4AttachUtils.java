// Stand-in for the attached ad and exit-screen services. This build has no attached exit
// screen, so exitGame shows none and answers false.
package com.drateno.attach.utils;

import android.app.Activity;

public class Drateno4AttachUtils {

	public static void showAd(Activity activity) {
		System.out.println("Drateno4AttachUtils showAd " + activity);
	}

	public static boolean exitGame(Activity activity) {
		return false;
	}
}
