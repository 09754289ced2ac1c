package com.bririlin.alipay;

import android.view.View;

/**
 * Mirror of the Alipay toggle: flips the balance option and always clears Alipay.
 */
class SecondPayToggleListener implements View.OnClickListener {
	final RechargeCYJActivity activity;
	
	SecondPayToggleListener(RechargeCYJActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// check logic of clicking on the pay type by wallet balance
		if (activity.balanceOption.isChecked()) {
			activity.balanceOption.setChecked(false);
		} else {
			activity.balanceOption.setChecked(true);
		}
		
		// Runs after the flip, so clicking a checked balance option leaves neither option checked.
		activity.alipayOption.setChecked(false);
	}
}
