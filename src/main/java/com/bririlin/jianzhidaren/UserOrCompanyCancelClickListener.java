/*
 * Cancel button of the download dialog. It sets downloadCancelled, which the download thread
 * checks after each chunk it reads, and then cancels the dialog.
 */
package com.bririlin.jianzhidaren;

import android.content.DialogInterface;

class UserOrCompanyCancelClickListener implements DialogInterface.OnClickListener {
	final UserOrCompanyActivity activity;
	
	UserOrCompanyCancelClickListener(UserOrCompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.downloadCancelled = true;
		dialog.cancel();
	}
}
