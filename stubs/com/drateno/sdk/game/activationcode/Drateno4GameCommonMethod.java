// Stand-in for the activation-code server. A code unlocks paid content, so like a licence
// server it always refuses.
package com.drateno.sdk.game.activationcode;

import android.app.Activity;

public class Drateno4GameCommonMethod {

	public static void excuteCommonMethod(Activity activity, int method, String code,
			Drateno4GameCommonMethodListener listener) {
		listener.callback("{\"state\":0}");
	}
}
