// Activation-code server stand-in: the listener of Drateno4GameCommonMethod.
package com.drateno.sdk.game.activationcode;

public interface Drateno4GameCommonMethodListener {

	void callback(String resultJSON);
}
