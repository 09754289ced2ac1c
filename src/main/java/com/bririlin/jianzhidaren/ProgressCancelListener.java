/*
 * Cancel handler for a progress dialog that resets the activity's loggingIn flag to false whenever
 * the dialog is cancelled.
 */
package com.bririlin.jianzhidaren;

import android.content.DialogInterface;

class ProgressCancelListener implements DialogInterface.OnCancelListener{
	
	final RegisterInfoOneActivity activity;
	 ProgressCancelListener(RegisterInfoOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		this.activity.loggingIn = false;
	}
}
