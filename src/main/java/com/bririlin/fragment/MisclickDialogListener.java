/*
 * Negative button of the logout confirmation; it only dismisses the dialog, so the user stays
 * logged in.
 */
package com.bririlin.fragment;

import android.content.DialogInterface;

class MisclickDialogListener implements DialogInterface.OnClickListener {

	final MySettingActivity activity;
	
	MisclickDialogListener(MySettingActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
