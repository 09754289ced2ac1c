/*
 * Dialog button handler for LingquProtectActivity that only dismisses the dialog; onClick does not
 * use the stored activity.
 */
package com.albefen.protect;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final LingquProtectActivity activity;

	DialogDismissListener(LingquProtectActivity paramActivity) {
		this.activity = paramActivity;
	}
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}
}
