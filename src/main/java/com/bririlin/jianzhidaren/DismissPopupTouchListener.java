/*
 * Closes the popup of BrokerListActivity when the attached view is touched.
 */
package com.bririlin.jianzhidaren;

import android.view.MotionEvent;
import android.view.View;

class DismissPopupTouchListener implements View.OnTouchListener {
	
	final BrokerListActivity activity;
	DismissPopupTouchListener(BrokerListActivity bla) {
		this.activity = bla;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popup.dismiss();
		// Returning false keeps the touch flowing to the view's own handling.
		return false;
	}
}
