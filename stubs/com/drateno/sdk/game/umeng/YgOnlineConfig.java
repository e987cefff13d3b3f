// Stand-in for the online-config server: answers what a run or a test has stored under the key
// in the SharedPreferences file "online_config".
package com.drateno.sdk.game.umeng;

import android.content.Context;

public class YgOnlineConfig {

	private static YgOnlineConfig mInstance;

	public static YgOnlineConfig getInstance() {
		if (null == mInstance) {
			mInstance = new YgOnlineConfig();
		}
		return mInstance;
	}

	public String getOnlineConfigInfo(Context context, String key) {
		return context.getSharedPreferences("online_config", Context.MODE_PRIVATE)
				.getString(key, null);
	}
}
