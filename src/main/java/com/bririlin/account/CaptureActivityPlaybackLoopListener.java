/*
 * Completion listener that seeks the MediaPlayer back to the start when playback ends; it makes no
 * call to start playback again.
 */
package com.bririlin.account;

import android.media.MediaPlayer;

class CaptureActivityPlaybackLoopListener implements MediaPlayer.OnCompletionListener {

	final CaptureActivity activity;
	
	CaptureActivityPlaybackLoopListener(CaptureActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see android.media.MediaPlayer.OnCompletionListener#onCompletion(android.media.MediaPlayer)
	 */
	public void onCompletion(MediaPlayer mp) {
		mp.seekTo(0);
	}

}
