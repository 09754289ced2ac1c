/*
 * Success-dialog button: dismisses the dialog and finishes FeedbackActivity when the stored title
 * is the success title, which is the only title showAlertDialog passes here.
 */
package com.bririlin.activity;

import android.content.DialogInterface;

class FeedbackConfirmListener implements DialogInterface.OnClickListener {
	final FeedbackActivity activity;
	private final String message;

	FeedbackConfirmListener(FeedbackActivity activity, String myMessage) {
		this.activity = activity;
		this.message = myMessage;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (message.equals("发送成功")) {
			activity.finish();
		}
	}
}
