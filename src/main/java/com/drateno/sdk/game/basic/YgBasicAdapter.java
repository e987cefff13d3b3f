/*
 * Implements the basic adapter with platform calls alone. The context from init is the one isMusic
 * asks for the audio service, so isMusic needs init first and no destroy since. share sends a PNG
 * through a chooser, exitGame asks OK or Cancel and passes the answer to the listener, and the
 * pause and resume hooks do nothing.
 */
package com.drateno.sdk.game.basic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;

import com.drateno.sdk.game.Drateno4GameBasic;

/**
 * The basic adapter of this channel, created by Drateno4GameBasic.init.
 */
public class YgBasicAdapter implements YgIBasicAdapter {

	private Context mContext;

	@Override
	public void init(Context context) {
		mContext = context;
	}

	@Override
	public void destroy() {
		mContext = null;
	}

	@Override
	public void share(Context context, Uri pngUri) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/png");
		intent.putExtra(Intent.EXTRA_STREAM, pngUri);
		// A null title leaves the chooser with the system's default title.
		Intent chooser = Intent.createChooser(intent, null);
		// Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK makes
		// Android throw, so the flag is added only in that case.
		if (!(context instanceof Activity)) {
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(chooser);
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume(Activity activity) {
	}

	@Override
	public void exitGame(Activity activity,
			final Drateno4GameBasic.Drateno4GameExitListener listener) {
		// The dialog has no title or message, and a back press closes it without either button, so
		// the listener then receives no call.
		new AlertDialog.Builder(activity)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onGameExit(true);
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onGameExit(false);
					}
				}).show();
	}

	@Override
	public boolean isMusic() {
		AudioManager audioManager = (AudioManager) mContext
				.getSystemService(Context.AUDIO_SERVICE);
		// Only RINGER_MODE_NORMAL counts, so silent and vibrate both give false.
		return audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
	}
}
