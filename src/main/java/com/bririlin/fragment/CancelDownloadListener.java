/*
 * Cancel button of the download progress dialog: it sets the activity's cancelDownload flag, which
 * the download thread checks before each chunk, then cancels the dialog.
 */
package com.bririlin.fragment;

import android.content.DialogInterface;

class CancelDownloadListener implements DialogInterface.OnClickListener {

	final MySettingActivity activity;
	
	CancelDownloadListener(MySettingActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.cancelDownload = true;
		dialog.cancel();
	}

}
