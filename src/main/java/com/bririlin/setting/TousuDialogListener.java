/*
 * Dismisses a TousuActivity dialog, and closes that activity only when the message equals the
 * success title; other messages leave it open.
 */
package com.bririlin.setting;

import android.content.DialogInterface;

class TousuDialogListener implements DialogInterface.OnClickListener {

	final TousuActivity activity;
	private final String message;

	TousuDialogListener(TousuActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (message.equals("发送成功")) {
			activity.finish();
		}
	}
}
