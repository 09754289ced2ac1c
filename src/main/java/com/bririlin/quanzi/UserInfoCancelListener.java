/*
 * Dialog button handler that only closes the dialog; the stored info reference is not used.
 */
package com.bririlin.quanzi;

import android.content.DialogInterface;

class UserInfoCancelListener implements DialogInterface.OnClickListener {

	final UserInfo info;

	UserInfoCancelListener(UserInfo info) {
		this.info = info;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
