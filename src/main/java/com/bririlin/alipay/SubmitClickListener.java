/*
 * Submit button callback that submits the order only when the activity's input check passes.
 */
package com.bririlin.alipay;

import android.view.View;

class SubmitClickListener implements View.OnClickListener{
	
	final RechargeActivity activity;
	
	SubmitClickListener(RechargeActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		if(activity.checkInput()){
			activity.submitOrder();
		}
	}

}
