// Billing stand-in: the listener of Drateno4GameSmsPay.
package com.drateno.sdk.game;

public interface Drateno4GameSmsPayListener {

	void onSuccess();

	void onFailed();

	void onCanceled();
}
