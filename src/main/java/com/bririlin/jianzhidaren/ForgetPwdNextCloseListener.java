/*
 * Click handler that closes ForgetPwdNextActivity by finishing it, whichever view is clicked.
 */
package com.bririlin.jianzhidaren;

import android.view.View;

class ForgetPwdNextCloseListener implements View.OnClickListener {
	final ForgetPwdNextActivity activity;

	ForgetPwdNextCloseListener(ForgetPwdNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
