/*
 * Handler for UserOrCompanyActivity that processes no messages itself and only defers to the base
 * Handler.
 */
package com.bririlin.jianzhidaren;

import android.os.Handler;
import android.os.Message;

class UserOrCompanyHandler extends Handler {
	final UserOrCompanyActivity activity;
	
	UserOrCompanyHandler(UserOrCompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
