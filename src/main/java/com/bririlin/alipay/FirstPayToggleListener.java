package com.bririlin.alipay;

import android.view.View;

/**
 * Flips the Alipay option and always clears the balance option, so both are never checked
 * together.
 */
class FirstPayToggleListener implements View.OnClickListener {
	final RechargeCYJActivity activity;
	
	FirstPayToggleListener(RechargeCYJActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// check logic of clicking on the pay type by alipay
		if (activity.alipayOption.isChecked()) {
			activity.alipayOption.setChecked(false);
		} else {
			activity.alipayOption.setChecked(true);
		}
		
		// Runs after the flip, so even unchecking Alipay leaves neither option chosen.
		activity.balanceOption.setChecked(false);
	}

}
