/*
 * When its button becomes checked, it unchecks the activity's secondOptionButton; unchecking its
 * own button does nothing.
 */
package com.bririlin.alipay;

import android.widget.CompoundButton;

class UncheckSecondOptionListener implements CompoundButton.OnCheckedChangeListener{
	
	final RechargeCYJActivity activity;
	
	UncheckSecondOptionListener(RechargeCYJActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			activity.secondOptionButton.setChecked(false);
		}
	}
	
}
