/*
 * Drives the game the way Unity would. unityCallsYodo1Manager turns each call in the list into a
 * reflective Yodo1Manager call with string arguments, prints the call and its result, and presses
 * OK on any dialog that the call left showing, so the run never stops on a prompt. noticeWindow
 * queues two notices, opens the notice window, prints the shown text and the listener's answer,
 * then closes it with its close button.
 */
package com.welrivel.crossyroad.telecom;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drateno.Yodo1Manager.Yodo1Manager;
import com.elmetia.open.KTAccountManager;
import com.elmetia.open.KTError;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: plays Unity's part. Starts MainActivity, then calls Yodo1Manager by method name
 * with string arguments, as the game does:
 * mvn -q test -Dtest=UnityHostExample -Dcalls="getChannelName;isPay coin;pay coin GameController OnPay"
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	/**
	 * The default list makes one call to each job that the game uses.
	 */
	private static final String ONE_CALL_A_JOB = "getChannelName;isHasGift;getBasicConfigValue HasKT;"
			+ "getVersionName;isMusicAvailable;exitGame;showAd;pay coin GameController OnPay;"
			+ "showActivationCodeDialog;showMoreGames;umengEvent level_start;OpenUri http://localhost/help";

	@Test
	public void unityCallsYodo1Manager() throws Exception {
		Robolectric.setupActivity(MainActivity.class);
		Yodo1Manager manager = new Yodo1Manager();
		for (String call : System.getProperty("calls", ONE_CALL_A_JOB).split(";")) {
			// The line splits on runs of spaces: "pay coin GameController OnPay" gives the name
			// pay and the arguments coin, GameController and OnPay.
			String[] words = call.trim().split(" +");
			// An Object[] copy, not a String[], is needed so an int argument can later be stored
			// as an Integer without an ArrayStoreException.
			Object[] args = Arrays.copyOfRange(words, 1, words.length, Object[].class);
			// Matching uses only the name and the argument count, so overloads with the same count
			// resolve to whichever getMethods lists first.
			Method method = find(words[0], args.length);
			for (int i = 0; i < args.length; i++) {
				// Only int parameters are converted, and a word that is not a number makes
				// Integer.parseInt throw.
				if (method.getParameterTypes()[i] == int.class) {
					args[i] = Integer.parseInt(words[i + 1]);
				}
			}
			// The previous dialog is kept so that only a dialog opened by this call is pressed.
			AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
			Object result = method.invoke(manager, args);
			// The first space becomes "(" and the rest become commas, so "isPay coin" prints as
			// "isPay(coin) -> " followed by the result; a void method prints null.
			System.out.println(call.trim().replaceFirst(" ", "(").replace(' ', ',')
					+ (args.length == 0 ? "()" : ")") + " -> " + result);
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// Only a new dialog that still shows is pressed, so one that is already dismissed or
			// left over is skipped.
			if (dialog != null && dialog != before && dialog.isShowing()) {
				System.out.println("  dialog: title " + shadowOf(dialog).getTitle() + ", message "
						+ shadowOf(dialog).getMessage() + "; pressing its positive button");
				// Pressing OK also confirms exitGame, which sends ExitGame(1) to Unity.
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
	}

	/**
	 * Scans only public methods, including inherited ones.
	 */
	private static Method find(String name, int argumentCount) {
		for (Method method : Yodo1Manager.class.getMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == argumentCount) {
				return method;
			}
		}
		// An unknown name or a wrong argument count ends the run with this message.
		throw new IllegalArgumentException("Yodo1Manager has no " + name + " with "
				+ argumentCount + " arguments");
	}

	@Test
	public void noticeWindow() {
		Robolectric.setupActivity(MainActivity.class);
		// 50 ms of idling lets the start's own resume notification pass before the window opens,
		// so it closes nothing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		com.elmetia.core.a.notices.add(new com.elmetia.k.a("1", "Welcome", "The daily reward is ready."));
		com.elmetia.core.a.notices.add(new com.elmetia.k.a("2", "Update", "New levels are in."));
		// The close is expected to reach this listener as "false, Cancelled".
		com.elmetia.notice.b.a(1, new KTAccountManager.KTLoginListener() {
			@Override
			public void onLoginResult(boolean isSuccess, Object user, KTError error) {
				System.out.println("listener received: " + isSuccess + ", " + error.description);
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup container = dialog.findViewById(com.elmetia.n.a.f.dU);
		// The newest notice, "Update", is the one expected on screen.
		System.out.println("notice shown: "
				+ ((TextView) ((ViewGroup) container.getChildAt(0)).getChildAt(0)).getText());
		System.out.println("pressing its close button");
		// This closes the window through the close button, the id cz in com.elmetia.n.a.
		dialog.findViewById(com.elmetia.n.a.f.cz).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Closing empties the queue, so 0 notices are expected.
		System.out.println("window showing: " + dialog.isShowing() + ", notices left queued: "
				+ com.elmetia.core.a.notices.size());
	}
}
