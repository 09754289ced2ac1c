package com.bririlin.account;

import android.content.DialogInterface;

/**
 * After a successful submit: closes the dialog and the screen.
 */
class AuthDismissFinishListener implements DialogInterface.OnClickListener {

	final AuthenticationUserActivity activity;

	AuthDismissFinishListener(AuthenticationUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed before the activity finishes, so it does not outlive the screen.
		dialog.dismiss();
		activity.finish();
	}
}
