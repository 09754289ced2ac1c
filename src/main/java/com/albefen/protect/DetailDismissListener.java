/*
 * Dialog button handler for MyProtectDetailActivity that only dismisses the dialog; onClick does
 * not use the stored activity.
 */
package com.albefen.protect;

import android.content.DialogInterface;

class DetailDismissListener implements DialogInterface.OnClickListener {
	final MyProtectDetailActivity activity;

	DetailDismissListener(MyProtectDetailActivity paramActivity) {
		this.activity = paramActivity;
	}
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}
}
