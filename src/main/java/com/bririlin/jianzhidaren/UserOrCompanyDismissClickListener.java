/*
 * Dialog button handler that only closes the dialog it belongs to, with no further effect on the
 * activity.
 */
package com.bririlin.jianzhidaren;

import android.content.DialogInterface;

class UserOrCompanyDismissClickListener implements DialogInterface.OnClickListener {
	final UserOrCompanyActivity activity;
	
	UserOrCompanyDismissClickListener(UserOrCompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int arg1) {
		dialog.dismiss();
	}

}
