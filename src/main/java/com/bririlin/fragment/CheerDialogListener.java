/*
 * Positive button of the settings screen's one-button notice; it only dismisses the dialog and
 * leaves the activity untouched.
 */
package com.bririlin.fragment;

import android.content.DialogInterface;

class CheerDialogListener implements DialogInterface.OnClickListener {

	final MySettingActivity activity;
	
	CheerDialogListener(MySettingActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
