/*
 * When its button becomes checked, it unchecks the activity's firstOptionButton, so the two
 * options stay exclusive.
 */
package com.bririlin.alipay;

import android.widget.CompoundButton;

class UncheckFirstOptionListener implements CompoundButton.OnCheckedChangeListener{
	
	final RechargeCYJActivity activity;
	
	UncheckFirstOptionListener(RechargeCYJActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			activity.firstOptionButton.setChecked(false);
		}
	}

}
