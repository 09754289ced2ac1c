/*
 * Back button handler for the settings screen; it closes the screen by finishing the activity.
 */
package com.bririlin.fragment;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final MySettingActivity activity;
	
	CloseClickListener(MySettingActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
