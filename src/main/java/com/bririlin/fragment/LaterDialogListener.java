/*
 * Negative button of the download prompt; it only dismisses the dialog, so no download starts.
 */
package com.bririlin.fragment;

import android.content.DialogInterface;

class LaterDialogListener implements DialogInterface.OnClickListener {

	final MySettingActivity activity;
	
	LaterDialogListener(MySettingActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
