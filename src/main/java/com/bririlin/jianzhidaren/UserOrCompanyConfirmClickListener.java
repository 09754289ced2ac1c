/*
 * Confirm button of the prompt offering the company client. It closes the prompt, opens the
 * download dialog, and starts the download when a client URL is known.
 */
package com.bririlin.jianzhidaren;

import android.content.DialogInterface;

class UserOrCompanyConfirmClickListener implements DialogInterface.OnClickListener {
	final UserOrCompanyActivity activity;
	
	UserOrCompanyConfirmClickListener(UserOrCompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Shown before the download starts because the download thread sets this dialog's maximum
		// and progress.
		activity.showDownloadDialog();
		if (activity.companyClientUrl != null) {
			activity.startDownload(activity.companyClientUrl);
		}
	}
}
