/*
 * Contract for a basic adapter: setup with a Context, teardown, pause and resume hooks, sharing a
 * PNG by Uri, an exit flow and a music flag.
 */
package com.drateno.sdk.game.basic;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.drateno.sdk.game.Drateno4GameBasic;

public interface YgIBasicAdapter {

    public void init(Context context);

    public void destroy();

    public void share(Context context,Uri pngUri);

    public void onPause();

    public void onResume(Activity activity);

    /**
     * The exit outcome is reported through the given listener, not a return value.
     */
    public void exitGame(Activity activity, Drateno4GameBasic.Drateno4GameExitListener listener);

    public boolean isMusic();
}
