/*
 * Click handler that finishes ProtectLicaixuzhiActivity, closing that screen.
 */
package com.albefen.protect;

import android.view.View;

class LicaixuzhiCloseListener implements View.OnClickListener {
	final ProtectLicaixuzhiActivity activity;

	LicaixuzhiCloseListener(ProtectLicaixuzhiActivity paramActivity) {
		this.activity = paramActivity;
	}
	public void onClick(View paramView) {
		this.activity.finish();
	}
}
