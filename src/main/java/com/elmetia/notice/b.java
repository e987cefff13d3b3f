package com.elmetia.notice;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.elmetia.c.l;
import com.elmetia.open.KTAccountManager;
import com.elmetia.open.KTError;
import com.elmetia.widget.d;

import java.util.Observable;
import java.util.Observer;

public class b {

    static a dialog;

    private static d noticeWindow;

    private static com.elmetia.k.a notice;

    public static boolean showing = false;

    private static int showsLeft = 1;

    static {
        // Both notifications are handled by message 1 on the main looper, posted 50 ms later,
        // which closes an open notice window. Only the topic field is compared; any other payload
        // type is ignored.
        Observer notificationObserver = new Observer() {
            @Override
            public void update(Observable observable, Object data) {
                if (data != null && data instanceof com.kryptanium.d.a) {
                    com.kryptanium.d.a notification = (com.kryptanium.d.a) data;
                    if ("elmetia.notification.core.activity.resume".equals(notification.a)
                            || "elmetia.notification.login.sns.result".equals(notification.a)) {
                        b.mainHandler().sendEmptyMessageDelayed(1, 50);
                    }
                }
            }
        };
        com.kryptanium.d.b.a(notificationObserver,
                "elmetia.notification.core.activity.resume");
        com.kryptanium.d.b.a(notificationObserver,
                "elmetia.notification.login.sns.result");
    }

    /**
     * Builds a new main-looper Handler on every call. Message 0 shows a window for the c in
     * msg.obj. Message 1 tears the window down only while showing is set, so it does nothing when
     * no window is open.
     */
    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper(), new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {

                    case 0: {
                        b.a((c) msg.obj);
                        break;
                    }
                    case 1:
                        if (b.showing) {
                            b.b();
                            b.showing = false;
                            com.elmetia.core.b.f();
                        }
                        break;
                }
                return false;
            }

        });
    }

    /**
     * Lazily creates the shared d from the context returned by com.elmetia.core.b.a(). The method
     * is synchronized so that concurrent first calls create only one. b() nulls it, so the next
     * call builds a fresh one.
     */
    public synchronized static d a() {
        if (noticeWindow == null) {
            noticeWindow = new d(com.elmetia.core.b.a());
        }
        return noticeWindow;
    }

    /**
     * showing blocks re-entry: a call made while it is set does nothing. showsLeft starts at 1 and
     * drops by one per accepted call. The close paths chain another call only while showsLeft > 0,
     * and reset it to 1 otherwise.
     */
    public static void a(int type, KTAccountManager.KTLoginListener listener) {
        if (!showing) {
            showing = true;
            showsLeft--;
            // notices must not be empty here, or index size()-1 is -1 and get throws.
            notice = com.elmetia.core.a.notices.get(
                    com.elmetia.core.a.notices.size() - 1);
            if (!com.elmetia.k.c.a()) {
                if (listener != null) {
                    String errorMsg = "ElmeTia Feature is disabled in portal side";
                    listener.onLoginResult(false, null, new KTError(errorMsg, errorMsg,
                            errorMsg));
                }
            } else {
                c settings = new c();
                settings.hasCloseButton = true;
                settings.listener = listener;
                settings.d = false;
                settings.type = type;
                // Posting to the main handler keeps all view work on the UI thread, whichever
                // thread called in.
                Handler handler = mainHandler();
                handler.sendMessage(handler.obtainMessage(0, settings));
            }
        }
    }


    /**
     * The context from com.elmetia.core.b.a() is cast to Activity below, so it must be one.
     */
    public static void a(final c settings) {

        final Context context = com.elmetia.core.b.a();

        d noticeW = b.a();


        l.a onNoticeIsCloseListener = new l.a() {
            @Override
            public void a(boolean isShowing) {
                // The order matters: the busy flag is set before the cancel callback and before
                // any chained a() call, because a() does nothing while showing is true.
                com.elmetia.q.a.a().a(b.notice);
                b.showing = isShowing;

                if (settings.listener != null) {
                    String errorMsg = "Cancelled";
                    KTError error = new KTError(errorMsg, errorMsg, errorMsg);
                    settings.listener.onLoginResult(false, null, error);
                }
                if (com.elmetia.core.a.notices.size() > 0 && b.showsLeft > 0) {
                    b.a(settings.type, null);
                }else{
                    com.elmetia.core.a.notices.clear();
                    b.showsLeft = 1;
                    if(com.elmetia.core.a.deferredTasks.size()>0){
                        com.elmetia.core.a.c().a(com.elmetia.core.a.deferredTasks.get(com.elmetia.core.a.deferredTasks.size()-1));
                    }
                }

                com.elmetia.core.a.notices.remove(b.notice);
                com.elmetia.q.a.a().c();
            }
        };

        l noticeController = new l(com.elmetia.core.b.a(), notice, settings, onNoticeIsCloseListener);
        noticeW.a(context, noticeController, null, null);


        a noticeDialog = new a(context, noticeW);
        // The dialog is kept both in settings and in the static dialog so that b() can dismiss it
        // later.
        settings.dialog = noticeDialog;

        ViewGroup mDVRoot = (ViewGroup) ((Activity) context).getLayoutInflater().inflate(com.elmetia.n.a.h.aH, null);

        dialog = noticeDialog;
        noticeDialog.setContentView(mDVRoot);

        setBoardBackground(context, mDVRoot, settings);

        View closeBtn = mDVRoot.findViewById(com.elmetia.n.a.f.cz);

        Window window = noticeDialog.getWindow();
        WindowManager manager = window.getWindowManager();
        Display display = manager.getDefaultDisplay();
        // Fills the whole display; the attributes below set the width again.
        window.setLayout(display.getWidth(), display.getHeight());

        WindowManager.LayoutParams lp = noticeDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        noticeDialog.getWindow().setAttributes(lp);

        noticeDialog.show();

        ViewGroup windowContainer = mDVRoot.findViewById(com.elmetia.n.a.f.dU);
        // The shared d's view may still sit in an earlier dialog's container. ViewGroup.addView
        // throws if the child already has a parent, so it is detached first.
        ViewGroup oldParent = (ViewGroup) noticeW.b().getParent();
        if (null != oldParent && oldParent.indexOfChild(noticeW.b()) != -1) {
            oldParent.removeView(noticeW.b());
        }
        windowContainer.addView(noticeW.b());

        // a() always sets settings.hasCloseButton to true, so the button is hidden only for
        // settings built elsewhere.
        if (settings.hasCloseButton) {
            closeBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    com.elmetia.q.a.a().a(b.notice);
                    b.showing = false;
                    // b.c() resets showsLeft to 1, so the guard below reads the count from before
                    // it.
                    int shows = b.showsLeft;
                    b.c();
                    // if the loginListener is not null, then call back
                    if (settings.listener != null) {
                        String errorMsg = "Cancelled";
                        KTError error = new KTError(errorMsg, errorMsg, errorMsg);
                        settings.listener.onLoginResult(false, null, error);
                    }
                    if (com.elmetia.core.a.notices.size() > 0 && shows > 0) {
                        b.a(settings.type, null);
                    } else {
                        com.elmetia.core.a.notices.clear();
                        b.showsLeft = 1;
                        if (com.elmetia.core.a.deferredTasks.size() > 0) {
                            com.elmetia.core.a.c().a(
                                    com.elmetia.core.a.deferredTasks.get(
                                            com.elmetia.core.a.deferredTasks.size() - 1));
                        }
                    }
                    com.elmetia.core.a.notices.remove(b.notice);
                    com.elmetia.q.a.a().c();
                }
            });
        } else {
            closeBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Only type 1 changes the board background; every other type keeps the layout default.
     */
    private static void setBoardBackground(Context context, View mDVRoot, c settings) {
        if (settings.type == 1) {
            View mDVBoard = mDVRoot
                    .findViewById(com.elmetia.n.a.f.fT);
            mDVBoard.setBackgroundResource(com.elmetia.n.a.e.ce);

        }
    }

    /**
     * Releases both the window and the dialog, then restores every static field to its initial
     * value, so the next a() starts over with showsLeft = 1.
     */
    public static void b() {
        if(noticeWindow !=null){
            noticeWindow.a(com.elmetia.core.b.a());
        }
        if(dialog!=null){
            dialog.a(com.elmetia.core.b.a());
        }
        dialog =null;
        notice =null;
        showing = false;
        showsLeft = 1;
        noticeWindow = null;
    }

    public static void c() {
        b();
    }
}
