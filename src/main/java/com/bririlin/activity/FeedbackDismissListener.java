/*
 * Button for non-success feedback dialogs: dismisses the dialog and makes submit clickable again,
 * undoing the disable in submitFeedback so the user can retry.
 */
package com.bririlin.activity;

import android.content.DialogInterface;

class FeedbackDismissListener implements DialogInterface.OnClickListener {
	final FeedbackActivity activity;

	FeedbackDismissListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.submitButton.setClickable(true);
	}
}
