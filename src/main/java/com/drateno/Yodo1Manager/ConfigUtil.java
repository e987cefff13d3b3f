/*
 * Reads a per-channel key/value configuration from an Android raw resource and keeps it in one
 * shared instance. getBasicConfigValue goes through getInstance and getBasicConfigProperties,
 * which builds the resource name from the publish channel, resolves its id with RR.raw, and parses
 * it with getPropertiesFromRaw.
 */
package com.drateno.Yodo1Manager;

import android.content.Context;

import com.talaya.share.android.utils.RR;
import com.drateno.sdk.game.Drateno4GameApplication;
import com.drateno.sdk.game.Drateno4GameBasic;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

class ConfigUtil {

	private ConfigUtil() {
	}

	private static final String TAG = "ConfigUtil";

	private static ConfigUtil mInstance;

	private Properties mConfigProperties;

	public static ConfigUtil getInstance() {
		if (null == mInstance) {
			mInstance = new ConfigUtil();
		}
		return mInstance;
	}

	/**
	 * The file is loaded once and cached. If no raw resource matches (id ≤ 0), null is returned
	 * and loading is tried again on the next call. Channel "cmcc" reads raw
	 * "drateno_4_game_basic_config_cmcc".
	 */
	public Properties getBasicConfigProperties() {
		if (null == mConfigProperties) {
			Context applicationContext = Drateno4GameApplication.getContext();
			String basicFileName = getBasicConfigFileName(applicationContext);
			int basicResId = RR.raw(applicationContext, basicFileName);
			if (basicResId > 0) {
				mConfigProperties = getPropertiesFromRaw(
						applicationContext, basicResId);
			}
		}
		return mConfigProperties;
	}

	public static String getBasicConfigValue(String key) {
		Properties properties = ConfigUtil.getInstance()
				.getBasicConfigProperties();
		// Returns null both when no config resource exists for the channel and when the key is
		// absent from it.
		return null == properties ? null : properties.getProperty(key);
	}

	private String getBasicConfigFileName(Context applicationContext) {
		String channelName = Drateno4GameBasic.getInstance().getPublishChannelName(
				applicationContext);
		return "drateno_4_game_basic_config_" + channelName;
	}

	private Properties getPropertiesFromRaw(Context context, int resId) {
		Properties properties = null;
		InputStream is = null;
		if (resId > 0) {
			try {
				// The Properties object is created before loading, so a read that fails part way
				// still returns a non-null, possibly empty or partial set, which
				// getBasicConfigProperties then caches and does not try again.
				properties = new Properties();
				is = context.getResources().openRawResource(resId);
				properties.load(is);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (null != is) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return properties;
	}
}
