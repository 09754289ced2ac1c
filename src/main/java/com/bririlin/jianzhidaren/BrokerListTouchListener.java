/*
 * Dismisses the popup of BrokerListActivity2 whenever the attached view is touched.
 */
package com.bririlin.jianzhidaren;

import android.view.MotionEvent;
import android.view.View;

class BrokerListTouchListener implements View.OnTouchListener {
	
	final BrokerListActivity2 activity;
	BrokerListTouchListener(BrokerListActivity2 bla) {
		this.activity = bla;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		activity.popup.dismiss();
		// Returning false lets the view still handle the touch itself.
		return false;
	}

}
