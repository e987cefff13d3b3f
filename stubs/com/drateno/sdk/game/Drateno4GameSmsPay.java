// Stand-in for the carrier billing service: nothing is paid, and a payment fails, unless a
// test's own call has marked the product paid.
package com.drateno.sdk.game;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class Drateno4GameSmsPay {

	private static Drateno4GameSmsPay mInstance;

	private final Set<String> mPaidProductIds = new HashSet<String>();

	public static Drateno4GameSmsPay getInstance() {
		if (null == mInstance) {
			mInstance = new Drateno4GameSmsPay();
		}
		return mInstance;
	}

	/** For tests only. */
	public void markPaidForTest(String productId) {
		mPaidProductIds.add(productId);
	}

	public boolean isPaid(Context context, String productId) {
		return mPaidProductIds.contains(productId);
	}

	public void startPay(Activity activity, String productId,
			Drateno4GameSmsPayListener listener) {
		if (isPaid(activity, productId)) {
			listener.onSuccess();
		} else {
			listener.onFailed();
		}
	}
}
