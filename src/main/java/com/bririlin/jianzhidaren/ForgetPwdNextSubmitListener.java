/*
 * Submit click handler for ForgetPwdNextActivity: the new password is sent only when
 * isPasswordValid() returns true, otherwise the click does nothing.
 */
package com.bririlin.jianzhidaren;

import android.view.View;

class ForgetPwdNextSubmitListener implements View.OnClickListener {
	final ForgetPwdNextActivity activity;
	ForgetPwdNextSubmitListener(ForgetPwdNextActivity owner) {
		activity=owner;
	}

	@Override
	public void onClick(View v) {
		if (activity.isPasswordValid()) {
			activity.submitNewPassword();
		}
	}
}
