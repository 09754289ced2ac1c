/*
 * Handles the logout confirmation dialog built in Set.showAlertDialog(): confirm closes it and
 * calls ApplicationControl's logout with a LogoutCallback, and cancel only closes it.
 * LogoutCallback and LogoutRunnable read the settings field later.
 */
package com.bririlin.activity;

import com.bririlin.helper.CallDialog;
import com.bririlin.helper.DialogActionListener;
import com.bririlin.jianzhidaren.ApplicationControl;

class LogoutConfirmListener implements DialogActionListener {
	final Set settings;

	LogoutConfirmListener(Set settings) {
		this.settings = settings;
	}

	@Override
	public void doConfirm(CallDialog dialog) {
		dialog.dismiss();
		ApplicationControl.getInstance().logout(new LogoutCallback(this));
	}

	@Override
	public void doCancel(CallDialog dialog) {
		dialog.dismiss();
	}
}
