/*
 * Click listener that finishes CaptureActivity whenever the view it is attached to is clicked.
 */
package com.bririlin.account;

import android.view.View;

class CaptureActivityCloseListener implements View.OnClickListener {

	final CaptureActivity activity;
	
	CaptureActivityCloseListener(CaptureActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View v) {
		activity.finish();
	}
}
