/*
 * Dialog button handler that dismisses the dialog and then finishes LingquProtectActivity, so the
 * button also closes the screen behind the dialog.
 */
package com.albefen.protect;

import android.content.DialogInterface;

class LingquProtectFinishListener implements DialogInterface.OnClickListener {
	final LingquProtectActivity activity;

	LingquProtectFinishListener(LingquProtectActivity paramActivity) {
		this.activity = paramActivity;
	}
	
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
		this.activity.finish();
	}
}
