package com.elmetia.c;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** The notice's controller: its view shows the title and the text, and a tap closes it. */
public class l {

    public interface a {
        void a(boolean isShowing);
    }

    private final TextView view;

    public l(Context context, com.elmetia.k.a notice, final com.elmetia.notice.c settings,
            final a listener) {
        view = new TextView(context);
        view.setText(notice.title + "\n" + notice.text);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settings.dialog.dismiss();
                listener.a(false);
            }
        });
    }

    public View a() {
        return view;
    }
}
