/*
 * Unity's host activity: each resume records itself in Drateno4GameBasic and in elmetia's core.b,
 * which posts the activity-resume notification, while a pause reaches only Drateno4GameBasic.
 */
package com.welrivel.crossyroad.telecom;

import com.drateno.sdk.game.Drateno4GameBasic;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

	@Override
	protected void onResume() {
		super.onResume();
		Drateno4GameBasic.getInstance().onResume(this);
		com.elmetia.core.b.a(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Drateno4GameBasic.getInstance().onPause();
	}
}
