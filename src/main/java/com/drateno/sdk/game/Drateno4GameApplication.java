/*
 * Keeps the application context in a static field and calls Drateno4GameBasic.init at process
 * start, before any activity resumes.
 */
package com.drateno.sdk.game;

import android.app.Application;
import android.content.Context;

public class Drateno4GameApplication extends Application {

	private static Context mContext;

	public static Context getContext() {
		return mContext;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = getApplicationContext();
		Drateno4GameBasic.getInstance().init(this);
	}
}
