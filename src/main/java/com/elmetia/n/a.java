/*
 * Maps the short names the SDK uses to the app's R ids for the board drawable, the close button,
 * the window container, the board view and the notice layout.
 */
package com.elmetia.n;

import com.welrivel.crossyroad.telecom.R;

/** The SDK's resource ids. */
public class a {

    public static final class e {
        public static final int ce = R.drawable.elmetia_board_type1;
    }

    public static final class f {
        public static final int cz = R.id.elmetia_close;
        public static final int dU = R.id.elmetia_window_container;
        public static final int fT = R.id.elmetia_board;
    }

    public static final class h {
        public static final int aH = R.layout.elmetia_notice;
    }
}
