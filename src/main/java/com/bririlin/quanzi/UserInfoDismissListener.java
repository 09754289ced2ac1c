/*
 * Dialog button handler that just closes the dialog; the held info reference is never read.
 */
package com.bririlin.quanzi;

import android.content.DialogInterface;

class UserInfoDismissListener implements DialogInterface.OnClickListener {
	final UserInfo info;

	UserInfoDismissListener(UserInfo info) {
		this.info = info;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
