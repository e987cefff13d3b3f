/*
 * Robolectric tests of the notice window that notice.b.a(type, listener) opens. Every test queues
 * two notices, of which the newer one is shown, and two deferred tasks, of which only the newest
 * is expected to run. Static state in core.a and k.c outlives a test within one process, so it is
 * reset each time. The tests check what shows, what the listener receives, which ids are saved as
 * read and what happens after each way of closing.
 */
package com.elmetia.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmetia.core.a;
import com.elmetia.open.KTAccountManager;
import com.elmetia.open.KTError;
import com.welrivel.crossyroad.telecom.MainActivity;
import com.welrivel.crossyroad.telecom.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NoticeWindowTest {

    private ActivityController<MainActivity> controller;
    private final List<String> received = new ArrayList<String>();
    private final List<String> tasksRun = new ArrayList<String>();

    private final KTAccountManager.KTLoginListener listener = new KTAccountManager.KTLoginListener() {
        @Override
        public void onLoginResult(boolean isSuccess, Object user, KTError error) {
            received.add(isSuccess + " " + error.description);
        }
    };

    @Before
    public void queueTwoNotices() {
        b.b();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The start's own resume notification closes no window: let it pass first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // One test turns the feature off, so each test turns it back on.
        com.elmetia.k.c.enabled = true;
        a.notices.clear();
        // The newest notice goes last, so "12" ("New") is the one expected on screen and in the
        // read set.
        a.notices.add(new com.elmetia.k.a("11", "Old", "first notice"));
        a.notices.add(new com.elmetia.k.a("12", "New", "second notice"));
        a.deferredTasks.clear();
        // Tasks run in list order, and core.b.f runs only the last one, "newest task".
        for (final String task : new String[] {"older task", "newest task"}) {
            a.deferredTasks.add(new Runnable() {
                @Override
                public void run() {
                    tasksRun.add(task);
                }
            });
        }
    }

    private Dialog show() {
        // Type 1 selects the board that showsTheNewestNoticeOnTheTypeOneBoard checks.
        b.a(1, listener);
        shadowOf(Looper.getMainLooper()).idle();
        // This gives null when no dialog has been shown, as happens with the feature off.
        return ShadowDialog.getLatestDialog();
    }

    private static TextView noticeView(Dialog dialog) {
        ViewGroup container = dialog.findViewById(com.elmetia.n.a.f.dU);
        // The notice's TextView is the first child of the container's first child, so a change in
        // the layout's nesting breaks this path.
        return (TextView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
    }

    private static void close(Dialog dialog) {
        // cz is the close button's id in com.elmetia.n.a.
        dialog.findViewById(com.elmetia.n.a.f.cz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheNewestNoticeOnTheTypeOneBoard() {
        Dialog dialog = show();
        assertTrue(dialog.isShowing());
        // The text follows l's title + "\n" + text, so "New" and "second notice" join as shown.
        assertEquals("New\nsecond notice", noticeView(dialog).getText().toString());
        // Type 1 is expected to draw the board from elmetia_board_type1.
        assertEquals(R.drawable.elmetia_board_type1, shadowOf(dialog.findViewById(
                com.elmetia.n.a.f.fT).getBackground()).getCreatedFromResId());
    }

    @Test
    public void tellsTheListenerWhenTheFeatureIsOff() {
        com.elmetia.k.c.enabled = false;
        // With the feature off, no window opens and the listener gets false with the portal
        // message.
        assertNull(show());
        assertEquals("[false ElmeTia Feature is disabled in portal side]", received.toString());
    }

    @Test
    public void closeButtonClearsTheQueueThenRunsTheNewestTask() {
        Dialog first = show();
        close(first);
        assertFalse(first.isShowing());
        // Closing reports a failed login with "Cancelled".
        assertEquals("[false Cancelled]", received.toString());
        // q.a saved the shown notice's id "12" in the "elmetia_notice" preferences.
        assertTrue(controller.get().getSharedPreferences("elmetia_notice", Context.MODE_PRIVATE)
                .getStringSet("read", null).contains("12"));
        // No second window opened after the close.
        assertEquals(first, ShadowDialog.getLatestDialog());
        // Both queued notices are expected to be gone, even though only "12" is checked in the
        // read set.
        assertTrue(a.notices.isEmpty());
        assertEquals("[newest task]", tasksRun.toString());
    }

    @Test
    public void tappingTheNoticeClosesIt() {
        Dialog dialog = show();
        // l's click listener dismisses settings.dialog and tells its own listener false.
        noticeView(dialog).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[false Cancelled]", received.toString());
        // The window's showing flag must be cleared, or a later show could be refused.
        assertFalse(b.showing);
    }

    @Test
    public void resumingTheActivityClosesTheWindow() {
        Dialog dialog = show();
        // The resume calls core.b.a, which posts the activity-resume notification that closes the
        // window.
        controller.pause().resume();
        // 50 ms of idling lets any delayed close and task run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertFalse(dialog.isShowing());
        assertEquals("[newest task]", tasksRun.toString());
    }

    @Test
    public void tearDownDismissesAndAllowsANewWindow() {
        Dialog dialog = show();
        // b.c() must dismiss the window and leave b ready for the next show.
        b.c();
        assertFalse(dialog.isShowing());
        // The second show must open a showing window again.
        assertTrue(show().isShowing());
    }
}
