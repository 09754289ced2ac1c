/*
 * Click handler that closes the detail screen's popupDialog, looked up on the activity at each
 * click.
 */
package com.bririlin.guangchang;

import android.view.View;

class DismissAlertListener implements View.OnClickListener {
	
	final ActivityDetailActivity activity;

	DismissAlertListener(ActivityDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.popupDialog.dismiss();
	}
	
}
