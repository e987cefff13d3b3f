/*
 * Holds the listener type that receives a success flag, a user and a KTError.
 */
package com.elmetia.open;

public class KTAccountManager {

    public interface KTLoginListener {
        void onLoginResult(boolean isSuccess, Object user, KTError error);
    }
}
