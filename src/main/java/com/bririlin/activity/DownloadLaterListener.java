/*
 * Negative button of the download prompt: it only dismisses the dialog, so no download starts and
 * no state in Set changes.
 */
package com.bririlin.activity;

import android.content.DialogInterface;

class DownloadLaterListener implements DialogInterface.OnClickListener {
	final Set settings;

	DownloadLaterListener(Set settings) {
		this.settings = settings;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
