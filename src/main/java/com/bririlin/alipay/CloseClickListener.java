/*
 * Click handler that closes the recharge screen by finishing the RechargeCYJActivity it was given.
 */
package com.bririlin.alipay;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final RechargeCYJActivity activity;

	CloseClickListener(RechargeCYJActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
