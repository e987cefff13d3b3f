// Stand-in for the analytics service: prints each event.
package com.drateno.sdk.game.umeng;

import android.content.Context;

public class YgAnalytics {

	public static void onEvent(Context context, String eventId) {
		System.out.println("YgAnalytics onEvent " + eventId);
	}
}
