/*
 * Robolectric tests of Yodo1Manager, the methods that Unity calls, run against the telecom build's
 * manifest and raw config files. Each test clears ConfigUtil's cached instance, starts
 * MainActivity and captures System.out, because Unity messages and service calls are checked as
 * printed lines. setChannel rewrites the publish-channel meta-data in place, so any later call
 * sees the new channel. Dialogs are looked up only after the main looper has run its queue.
 */
package com.drateno.Yodo1Manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.drateno.sdk.game.Drateno4GameSmsPay;
import com.welrivel.crossyroad.telecom.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Yodo1ManagerTest {

	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final PrintStream systemOut = System.out;
	private MainActivity activity;
	private final Yodo1Manager manager = new Yodo1Manager();

	@Before
	public void startGame() throws Exception {
		// The game starts afresh: the config file is read again for the current channel.
		Field instance = ConfigUtil.class.getDeclaredField("mInstance");
		// mInstance is private, so it must be made accessible before set(null, null) can clear the
		// static field.
		instance.setAccessible(true);
		instance.set(null, null);
		activity = Robolectric.setupActivity(MainActivity.class);
		// Output is captured only after setup, so lines printed while the activity starts never
		// reach printed; autoflush makes each println visible at once.
		System.setOut(new PrintStream(printed, true));
	}

	@After
	public void restoreOut() {
		// The real stream goes back after every test, so later test classes print normally.
		System.setOut(systemOut);
	}

	private void setChannel(String channel) {
		// This edits the record that the package manager answers from, so
		// Drateno4GameBasic.getMetaData reads the new channel on its next call, with no restart
		// needed.
		shadowOf(activity.getPackageManager())
				.getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData
				.putString("drateno_4_game_publish_channel", channel);
	}

	private AlertDialog dialogAfterIdle() {
		// A dialog shown through posted work exists only after the main looper has run that work.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void channelNamesComeFromTheManifest() {
		// Both names are expected to come from the telecom manifest.
		assertEquals("telecom", Yodo1Manager.getChannelName());
		assertEquals("telecom", Yodo1Manager.getPayChannelName());
	}

	@Test
	public void channelSwitchesFollowTheChannel() {
		// The expected switches: telecom has neither gift nor more-games button, cmcc turns both
		// on, and telecom3 keeps the button but not the gift.
		assertFalse(manager.isHasGift());
		assertFalse(manager.isShowMoreGameButton());
		assertEquals("2941", manager.getRankID());
		setChannel("cmcc");
		assertTrue(manager.isHasGift());
		assertTrue(manager.isShowMoreGameButton());
		setChannel("telecom3");
		assertFalse(manager.isHasGift());
		assertTrue(manager.isShowMoreGameButton());
	}

	@Test
	public void basicConfigIsReadFromTheChannelsRawFile() {
		// Telecom has a raw config file that sets HasKT to "true", and the Baidu exit screen is
		// expected to stay off.
		assertEquals("true", manager.getBasicConfigValue("HasKT"));
		assertTrue(manager.HasKT());
		assertFalse(manager.isShowBaiduExitGame());
	}

	@Test
	public void basicConfigDefaultsWhenTheChannelHasNoFile() {
		// Cmcc has no raw config file, so the lookup gives null, yet HasKT() is still expected to
		// be true and the Baidu exit false.
		setChannel("cmcc");
		assertNull(manager.getBasicConfigValue("HasKT"));
		assertTrue(manager.HasKT());
		assertFalse(manager.isShowBaiduExitGame());
	}

	@Test
	public void versionNameComesFromTheManifest() {
		// This is the versionName from the test manifest.
		assertEquals("1.0.3", Yodo1Manager.getVersionName());
	}

	@Test
	public void musicFollowsTheRingerMode() {
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// A silent ringer gives false and a normal ringer gives true, as YgBasicAdapter.isMusic
		// decides.
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		assertFalse(manager.isMusicAvailable());
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		assertTrue(manager.isMusicAvailable());
	}

	@Test
	public void exitIsSentToUnityOnlyWhenConfirmed() {
		// Cancel must print no Unity message, while OK must print GameController.ExitGame(1).
		manager.exitGame();
		dialogAfterIdle().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling lets any work posted by the click run before the output is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(printed.toString().contains("UnitySendMessage"));
		manager.exitGame();
		dialogAfterIdle().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(printed.toString().contains("UnitySendMessage GameController.ExitGame(1)"));
	}

	@Test
	public void adIsAskedForOnlyOnWandoujia() {
		// On telecom no Baidu exit is expected, and showAd prints only once the channel is
		// wandoujia.
		assertFalse(Yodo1Manager.isShowBaiDuExit());
		manager.showAd();
		assertFalse(printed.toString().contains("Drateno4AttachUtils showAd"));
		setChannel("wandoujia");
		manager.showAd();
		assertTrue(printed.toString().contains("Drateno4AttachUtils showAd " + activity));
	}

	@Test
	public void paymentAnswersUnityWithTheBillingResult() {
		// Empty and null product ids both count as unpaid.
		assertFalse(manager.isPay(""));
		assertFalse(manager.isPay(null));
		// Drateno4GameSmsPay.startPay calls onFailed unless markPaidForTest has marked the
		// product, so an unmarked "coin" gives OnPay(1) and a marked "coin_paid" gives OnPay(0).
		manager.pay("coin", "Shop", "OnPay");
		assertTrue(printed.toString().contains("UnitySendMessage Shop.OnPay(1)"));
		Drateno4GameSmsPay.getInstance().markPaidForTest("coin_paid");
		assertTrue(manager.isPay("coin_paid"));
		manager.pay("coin_paid", "Shop", "OnPay");
		assertTrue(printed.toString().contains("UnitySendMessage Shop.OnPay(0)"));
	}

	@Test
	public void activationCodeFollowsTheOnlineConfig() {
		// YgOnlineConfig answers from these "online_config" preferences under
		// ActivateCode_<channel>. Telecom stays false even with "on", cmcc follows its value from
		// "on" (true) to "off" (false), and unicom has no key and gives false.
		activity.getSharedPreferences("online_config", Context.MODE_PRIVATE).edit()
				.putString("ActivateCode_telecom", "on").putString("ActivateCode_cmcc", "on")
				.commit();
		assertFalse(manager.isShowActivationCode());
		setChannel("cmcc");
		assertTrue(manager.isShowActivationCode());
		activity.getSharedPreferences("online_config", Context.MODE_PRIVATE).edit()
				.putString("ActivateCode_cmcc", "off").commit();
		assertFalse(manager.isShowActivationCode());
		setChannel("unicom");
		assertFalse(manager.isShowActivationCode());
	}

	@Test
	public void activationCodeRefusalEndsInTheResultDialog() {
		// Drateno4GameCommonMethod always answers with {"state":0}, and the test expects that
		// answer to print the fail line and leave a dialog showing.
		manager.showActivationCodeDialog();
		assertTrue(dialogAfterIdle().isShowing());
		assertTrue(printed.toString().contains("showActivationCodeDialog  fail"));
	}

	@Test
	public void moreGamesAndEventsReachTheirServices() {
		// Both requests are checked through the lines they print.
		manager.showMoreGames();
		manager.umengEvent("level_start");
		assertTrue(printed.toString().contains("Drateno4GameCommunity showMoreGamesPage " + activity));
		assertTrue(printed.toString().contains("YgAnalytics onEvent level_start"));
	}

	@Test
	public void openUriStartsAViewIntent() {
		// The URI is expected to become the data of an ACTION_VIEW intent.
		manager.OpenUri("http://localhost/help");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://localhost/help", started.getDataString());

		// No app handles this scheme: the game goes on and opens nothing.
		shadowOf(activity.getApplication()).checkActivities(true);
		manager.OpenUri("nohandler:help");
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
