/*
 * Confirm button of the download prompt: it dismisses the prompt, opens the progress dialog, then
 * starts the download from the stored client URL or a built-in default.
 */
package com.bririlin.fragment;

import android.content.DialogInterface;

class DownloadConfirmListener implements DialogInterface.OnClickListener {

	final MySettingActivity activity;
	
	DownloadConfirmListener(MySettingActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The progress dialog has to exist before the thread starts, because the thread sets its
		// maximum and progress.
		activity.showDownloadProgress();
		activity.downloadApk(activity.preferences.getString("company_client_url", "http://www.parttime.example"));
	}

}
