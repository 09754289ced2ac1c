/*
 * Dialog button listener that only dismisses its dialog and leaves the authentication screen open.
 */
package com.bririlin.account;

import android.content.DialogInterface;

class AuthDismissListener implements DialogInterface.OnClickListener {

	final AuthenticationUserActivity activity;

	AuthDismissListener(AuthenticationUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
