/*
 * Handler for the settings screen that adds no message handling; the activity only posts runnables
 * through it.
 */
package com.bririlin.fragment;

import android.os.Handler;
import android.os.Message;

class UiHandler extends Handler {
	
	final MySettingActivity activity;
	
	UiHandler(MySettingActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
};
