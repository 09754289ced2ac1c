/*
 * Makes two radio groups act as one: checking an option in either group clears the other group,
 * using the activity's clearingCheck flag as a guard.
 */
package com.bririlin.alipay;

import android.widget.RadioGroup;

class RadioGroupExclusiveListener implements RadioGroup.OnCheckedChangeListener{
	
	final RechargeActivity activity;
	
	RadioGroupExclusiveListener(RechargeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// the flag keeps clearCheck() from re-entering this listener
		if(!activity.clearingCheck){
			activity.clearingCheck=true;
			if(group == activity.firstRadioGroup){
				activity.secondRadioGroup.clearCheck();
			}else if(group == activity.secondRadioGroup){
				activity.firstRadioGroup.clearCheck();
			}
			// The flag is reset here, so the next user selection is handled again.
			activity.clearingCheck=false;
		}
		
	}

}
