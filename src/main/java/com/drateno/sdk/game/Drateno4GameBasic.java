/*
 * Routes the game's basic SDK calls to one YgIBasicAdapter and reads the channel names from the
 * application's manifest meta-data. Drateno4GameApplication.onCreate calls init, which must run
 * before onResume, onPause, isMusicAvailable or exitGame, because all of them go through
 * mBasicAdapter. MainActivity's onResume records the activity that getCurrentActivity later
 * returns.
 */
package com.drateno.sdk.game;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.drateno.sdk.game.basic.YgBasicAdapter;
import com.drateno.sdk.game.basic.YgIBasicAdapter;

/**
 * Lazy singleton without synchronization, like ConfigUtil.
 */
public class Drateno4GameBasic {

	/**
	 * With YgBasicAdapter, the dialog's OK button passes true and Cancel passes false.
	 */
	public interface Drateno4GameExitListener {
		void onGameExit(boolean isWantToExit);
	}

	private static Drateno4GameBasic mInstance;

	private YgIBasicAdapter mBasicAdapter;

	/**
	 * Only onResume assigns this field and nothing clears it, so after onPause it still returns
	 * the paused activity.
	 */
	private Activity mCurrentActivity;

	private Drateno4GameBasic() {
	}

	public static Drateno4GameBasic getInstance() {
		if (null == mInstance) {
			mInstance = new Drateno4GameBasic();
		}
		return mInstance;
	}

	/**
	 * Each call builds a fresh adapter, so a second init drops the previous adapter and its
	 * context.
	 */
	public void init(Context context) {
		mBasicAdapter = new YgBasicAdapter();
		mBasicAdapter.init(context);
	}

	public void onResume(Activity activity) {
		mCurrentActivity = activity;
		mBasicAdapter.onResume(activity);
	}

	public void onPause() {
		mBasicAdapter.onPause();
	}

	public Activity getCurrentActivity() {
		return mCurrentActivity;
	}

	public String getPublishChannelName(Context context) {
		return getMetaData(context, "drateno_4_game_publish_channel");
	}

	public String getPayChannelName(Context context) {
		return getMetaData(context, "drateno_4_game_pay_channel");
	}

	public boolean isMusicAvailable(Context context) {
		return mBasicAdapter.isMusic();
	}

	public void exitGame(Activity activity, Drateno4GameExitListener listener) {
		mBasicAdapter.exitGame(activity, listener);
	}

	/**
	 * A key that the meta-data lacks gives null from Bundle.getString, while the catch covers only
	 * a failed package lookup. For example, a manifest entry drateno_4_game_publish_channel =
	 * telecom makes getPublishChannelName return "telecom".
	 */
	private String getMetaData(Context context, String key) {
		try {
			return context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData
					.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}
}
