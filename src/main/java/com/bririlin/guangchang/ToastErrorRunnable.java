/*
 * UI-thread step queued when joining the group fails: it hides the wait indicator and shows a
 * toast.
 */
package com.bririlin.guangchang;

import android.widget.Toast;

class ToastErrorRunnable implements Runnable {

	final OpenChatRunnable joinRunnable;

	ToastErrorRunnable(OpenChatRunnable joinRunnable) {
		this.joinRunnable = joinRunnable;
	}

	@Override
	public void run() {
		joinRunnable.joinTask.activity.showWait(false);
		// The literal 1 is the value of Toast.LENGTH_LONG.
		Toast.makeText(joinRunnable.joinTask.activity, "", 1).show();
	}
}
