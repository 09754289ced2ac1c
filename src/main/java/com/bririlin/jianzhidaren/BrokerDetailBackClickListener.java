/*
 * Closes BrokerDetailActivity when the back view is tapped, returning to the screen beneath it.
 */
package com.bririlin.jianzhidaren;

import android.view.View;

class BrokerDetailBackClickListener implements View.OnClickListener {
	final BrokerDetailActivity activity;
	
	BrokerDetailBackClickListener(BrokerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
