/*
 * Confirm button of the logout dialog: it dismisses the dialog and asks the application to log
 * out, passing a LogoutCallback that reaches back to this listener's activity.
 */
package com.bririlin.fragment;

import android.content.DialogInterface;

import com.bririlin.jianzhidaren.ApplicationControl;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
	
	final MySettingActivity activity;
	
	LogoutConfirmListener(MySettingActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ApplicationControl.getInstance().logout(new LogoutCallback(this));
	}

};
