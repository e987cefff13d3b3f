// Stand-in for the resource helper library: looks resources up by name in the context's package.
package com.talaya.share.android.utils;

import android.content.Context;

public class RR {

	/** The id of raw resource name, or 0 when there is none. */
	public static int raw(Context context, String name) {
		return context.getResources().getIdentifier(name, "raw", context.getPackageName());
	}
}
