/*
 * Cancel button of the download progress dialog: sets the flag that ApkDownloadThread checks
 * between reads, then closes the dialog.
 */
package com.bririlin.activity;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnClickListener {
	final Set settings;

	DownloadCancelListener(Set settings) {
		this.settings = settings;
	}

	public void onClick(DialogInterface dialog, int which) {
		settings.downloadCancelled = true;
		dialog.cancel();
	}
}
