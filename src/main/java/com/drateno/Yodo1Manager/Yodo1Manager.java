/*
 * Bridges the Unity game to the channel SDK: each method looks up the current activity or
 * application context through Drateno4GameBasic and forwards to the SDK, ConfigUtil or Android.
 * Channel checks compare the publish channel name with fixed strings, and feature flags come from
 * the channel's config file or from online config. Results that arrive later, from payment and
 * exit, go back to Unity as a code string that paymentCallBack sends to a named GameObject method.
 * Apart from the static exitGameView flag, instances hold no state, so any instance behaves the
 * same.
 */
package com.drateno.Yodo1Manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.unity3d.player.UnityPlayer;
import com.drateno.attach.utils.Drateno4AttachUtils;
import com.drateno.sdk.game.Drateno4GameApplication;
import com.drateno.sdk.game.Drateno4GameBasic;
import com.drateno.sdk.game.Drateno4GameCommunity;
import com.drateno.sdk.game.Drateno4GameSmsPay;
import com.drateno.sdk.game.Drateno4GameSmsPayListener;
import com.drateno.sdk.game.activationcode.Drateno4GameCommonMethod;
import com.drateno.sdk.game.activationcode.Drateno4GameCommonMethodListener;
import com.drateno.sdk.game.umeng.YgAnalytics;
import com.drateno.sdk.game.umeng.YgOnlineConfig;

import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class Yodo1Manager {
	public Yodo1Manager() {
		System.out.println("Yodo1Manager   instance");
	}

	//渠道名称
	public static String getChannelName() {
		System.out.println("Yodo1Manager   getChannelName");
		return Drateno4GameBasic.getInstance()
				.getPublishChannelName(Drateno4GameBasic.getInstance().getCurrentActivity());
	}

	//是否有礼包
	public boolean isHasGift() {
		// && binds tighter than ||, so the result is true for channels cmcc, cmmm, unicom and
		// unicom3, or else when the pay channel is not telecom and the channel is neither telecom
		// nor telecom3. Example: channel "wandoujia" with pay channel "cmcc" gives true, while
		// channel "telecom" gives false. Each getChannelName call queries the SDK again and logs.
		return getChannelName().equals("cmcc")
				|| getChannelName().equals("cmmm")
				|| getChannelName().equals("unicom")
				|| getChannelName().equals("unicom3")
				|| !getPayChannelName().equals("telecom")
				&& !getChannelName().equals("telecom")
				&& !getChannelName().equals("telecom3");
	}

	//支付渠道名称
	public static String getPayChannelName() {
		System.out.println("Yodo1Manager   getPayChannelName");
		return Drateno4GameBasic.getInstance().getPayChannelName(
				Drateno4GameBasic.getInstance().getCurrentActivity());
	}

	public static String bannerPercent() {
		return "";
	}

	// 版本
	public static String getVersionName() {
		// Stays null only if versionName itself is null; a missing package instead yields the
		// fixed "1.1.0".
		String AppVersionName = null;
		PackageManager packageManager = Drateno4GameBasic.getInstance()
				.getCurrentActivity().getPackageManager();
		try {
			PackageInfo packInfo = packageManager.getPackageInfo(Drateno4GameBasic
					.getInstance().getCurrentActivity().getPackageName(), 0);
			AppVersionName = packInfo.versionName; // 版本名称



		} catch (PackageManager.NameNotFoundException e) {
			System.out.println("NameNotFoundException");
			AppVersionName = "1.1.0";
		}
		return AppVersionName;
	}

	//rank ID 
	public String getRankID() {
		if (getChannelName().equals("telecom3")) {

		}
		return "2941";
	}

	//显示更多游戏
	public boolean isShowMoreGameButton() {
		return getChannelName().equals("telecom3") || getChannelName().equals("cmcc");
	}

	//游戏音乐是否有效
	public boolean isMusicAvailable() {
		System.out.println("Yodo1Manager   isMusicAvailable");
		return Drateno4GameBasic.getInstance().isMusicAvailable(
				Drateno4GameBasic.getInstance().getCurrentActivity());
	}

	public void showMoreGames() {
		Drateno4GameCommunity.getInstance().showMoreGamesPage(
				Drateno4GameBasic.getInstance().getCurrentActivity());
	}

	/**
	 * Static, so one value is shared by every Yodo1Manager instance; isExitGameView reads it.
	 */
	public static boolean exitGameView = false;

	public boolean isExitGameView() {
		return exitGameView;
	}

	public void showAd() {
		System.out.println(">>>>>>>>>>>>>>showAd");
		// Only the exact channel name "wandoujia" shows an ad; every other channel does nothing.
		if (getChannelName().equals("wandoujia")) {
			System.out.println(">>>>>>>>>>>>>>showAd1111111111");
			Activity activity = Drateno4GameBasic.getInstance().getCurrentActivity();
			Drateno4AttachUtils.showAd(activity);
		}
	}

	public boolean isShowBaiduExitGame() {
		String value = getBasicConfigValue("showBaiduExitGame");
		// Boolean.parseBoolean is true only for "true" in any letter case, so a missing key or any
		// other text gives false.
		return null == value ? false : Boolean.parseBoolean(value);
	}

	public void exitGameBaidu() {
		Drateno4AttachUtils.exitGame(Drateno4GameBasic.getInstance()
				.getCurrentActivity());
	}

	/**
	 * 退出游戏
	 */
	public void exitGame() {
		System.out.println("Yodo1Manager   exitGame");
		Activity activity = Drateno4GameBasic.getInstance().getCurrentActivity();
		// The SDK reports the user's choice asynchronously through the listener.
		Drateno4GameBasic.getInstance().exitGame(activity,
				new Drateno4GameBasic.Drateno4GameExitListener() {
					@Override
					public void onGameExit(boolean isWantToExit) {
						// Only a confirmed exit notifies Unity, sending code "1" to
						// GameController.ExitGame; any exception from that call is swallowed.
						if (isWantToExit) {
							try {
								paymentCallBack("1", "GameController",
										"ExitGame");
							} catch (Exception e) {
							}
						}
					}
				});
	}

	// 是否付过费用
	public boolean isPay(String productid) {
		System.out.println("Yodo1Manager   isPaid");
		System.out.println("Yodo1Manager   isPaid" + productid);
		boolean ispaid = false;
		// A null or empty product id counts as unpaid without asking the SDK.
		if (productid == null || "".equals(productid)) {
			ispaid = false;
		} else {
			ispaid = Drateno4GameSmsPay.getInstance().isPaid(
					Drateno4GameApplication.getContext(), productid);
		}

		System.out.println("Yodo1Manager   isPaid" + ispaid);
		return ispaid;

	}

	public boolean HasKT() {
		String value = getBasicConfigValue("HasKT");
		// Unlike isShowBaiduExitGame, a missing key defaults to true here; a present value is
		// still parsed with parseBoolean.
		return null == value ? true : Boolean.parseBoolean(value);
	}

	//get Basic对应参数 
	public String getBasicConfigValue(String key) {
		System.out.println("Yodo1Manager   getBasicConfigValue");
		Properties properties = ConfigUtil.getInstance()
				.getBasicConfigProperties();
		return null == properties ? null : properties.getProperty(key);
	}

	public String getPhoneModel() {
		// Stays empty if reading Build.MODEL throws.
		String value = "";

		try {
			value = Build.MODEL;
		} catch (Exception e) {
		}
		return value;
	}

	//是否显示激活码 
	public boolean isShowActivationCode() {
		System.out.println("Yodo1Manager   isShowActivationCode");
		boolean isShowCode = false;
		// Only the exact name "telecom" skips the online lookup; "telecom3" still goes through it.
		if (getChannelName().equals("telecom")) {
			isShowCode = false;
		} else {
			Context applicationContext = Drateno4GameApplication.getContext();
			String channelName = Drateno4GameBasic.getInstance()
					.getPublishChannelName(applicationContext);

			System.out.println("channelName" + channelName);
			System.out.println("activity"
					+ Drateno4GameBasic.getInstance().getCurrentActivity());
			String isfxsd = getBasicConfigValue("isFXSD");
			// The online-config key is derived from the channel. Example: channel "cmmm" gives
			// "ActivateCode_cmmm", but when the config has isFXSD=true the key is
			// "ActivateCode_cmmm_fxsd" whatever the channel is.
			String id = "ActivateCode_" + channelName;
			if (isfxsd != null && Boolean.parseBoolean(isfxsd)) {
				id = "ActivateCode_cmmm_fxsd";
			}
			String on_off = YgOnlineConfig.getInstance().getOnlineConfigInfo(
					Drateno4GameBasic.getInstance().getCurrentActivity(), id);
			System.out.println("on_off" + on_off);
			// Any value other than exactly "on", including null, leaves the result false.
			if (on_off == null) {
				isShowCode = false;
			} else if (on_off.equals("on")) {
				isShowCode = true;
			} else if (on_off.equals("off")) {
				isShowCode = false;
			}
		}
		return isShowCode;
	}

	public void showActivationCodeDialog() {

		System.out.println("Yodo1Manager   showActivationCodeDialog");

		final Activity activity = Drateno4GameBasic.getInstance()
				.getCurrentActivity();

		// A null activity is only logged; the SDK call below still receives it.
		if (activity == null) {
			System.out.println("Yodo1Manager   activity null");
		}

		Drateno4GameCommonMethodListener listener = new Drateno4GameCommonMethodListener() {

			@Override
			public void callback(String resultJSON) {

				try {
					final JSONObject json = new JSONObject(resultJSON);
					// getInt throws JSONException when "state" is missing or not a number; the
					// catch below logs it and no dialog is shown.
					final int state = json.getInt("state");
					// States 0 and 2 show the same message, state 1 shows the other, and any other
					// state shows nothing.
					switch (state) {
					case 0:
						System.out
								.println("Yodo1Manager   showActivationCodeDialog  fail");
						showActivationCodeResult(state, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u05a4\u02a7\ufffd\ufffd");
						break;

					case 1:
						System.out
								.println("Yodo1Manager   showActivationCodeDialog  success");
						showActivationCodeResult(state, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u05a4\ufffd\u0279\ufffd");

						break;
					case 2:
						System.out
								.println("Yodo1Manager   showActivationCodeDialog  fail");
						showActivationCodeResult(state, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u05a4\u02a7\ufffd\ufffd");
						break;
					default:
						break;
					}
				} catch (JSONException e) {
					System.out
							.println("Yodo1Manager   showActivationCodeDialog  JSONException");
					e.printStackTrace();
				}

			}
		};
		// The result comes back later through the listener above, not as a return value.
		Drateno4GameCommonMethod.excuteCommonMethod(activity, 1, "aaaa", listener);

	}

	public void showActivationCodeResult(final int state, String msg) {
		Activity activity = Drateno4GameBasic.getInstance().getCurrentActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("\ufffd\ufffd\u02be");
		builder.setMessage(msg);
		builder.setPositiveButton("\u0237\ufffd\ufffd", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				// The button only dismisses the dialog and logs by state; no further action
				// follows.
				switch (state) {
				case 0:
					System.out
							.println("---------\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u05a4\u02a7\ufffd\ufffd------------------");
					break;

				case 1:

					System.out
							.println("---------\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u05a4\ufffd\u0279\ufffd------------------");
					break;

				default:
					break;
				}

			}
		});
		builder.show();
	}

	/**
	 * 统计事件
	 * 
	 * @param event_id
	 */
	public void umengEvent(String event_id) {
		// Events are recorded against the base context of the current activity.
		YgAnalytics.onEvent(Drateno4GameBasic.getInstance().getCurrentActivity()
				.getBaseContext(), event_id);
	}

	public void OpenUri(String uriText) {
		System.out.println("Yodo1Manager   OpenUri");
		// Uri.parse does not validate the text. When no app handles the URI, nothing is opened.
		Uri uri = Uri.parse(uriText);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		try {
			Drateno4GameBasic.getInstance().getCurrentActivity().startActivity(it);
		} catch (ActivityNotFoundException e) {
			System.out.println("Yodo1Manager   OpenUri  no app for " + uriText);
		}
	}

	/**
	 * 支付
	 * 
	 * @param yodo1ProductId
	 *            支付商品Id
	 * @param gameObjectName
	 * @param funName
	 */
	public void pay(String yodo1ProductId, final String gameObjectName,
			final String funName) {
		System.out.println("Yodo1Manager   yodo1productid" + yodo1ProductId);
		Activity activity = Drateno4GameBasic.getInstance().getCurrentActivity();
		// The listener maps the outcome to a code for Unity: "0" success, "1" failure, "2" cancel,
		// each sent to gameObjectName.funName.
		Drateno4GameSmsPay.getInstance().startPay(activity, yodo1ProductId,
				new Drateno4GameSmsPayListener() {

					@Override
					public void onSuccess() {
						paymentCallBack("0", gameObjectName, funName);
					}

					@Override
					public void onFailed() {
						paymentCallBack("1", gameObjectName, funName);
					}

					@Override
					public void onCanceled() {
						paymentCallBack("2", gameObjectName, funName);
					}

				});
	}

	/**
	 * 回调
	 * 
	 * @param code
	 * @param gameObjectName
	 * @param funName
	 */
	public void paymentCallBack(String code, String gameObjectName,
			String funName) {
		System.out.println("Yodo1Manager paymentCallBack code:" + code
				+ "  gameObjectName:" + gameObjectName + " funName:" + funName);
		// UnitySendMessage invokes the method funName on the GameObject named gameObjectName,
		// passing code as its single string argument.
		UnityPlayer.UnitySendMessage(gameObjectName, funName, code);
	}

	public static boolean isShowBaiDuExit() {
		// Makes the same SDK exit call as exitGameBaidu but returns its boolean result, so calling
		// this check also runs that exit call.
		return Drateno4AttachUtils.exitGame(Drateno4GameBasic.getInstance()
				.getCurrentActivity());
	}

}
