/*
 * Click handler that closes the held activity by calling its finish method on every click it
 * receives.
 */
package com.bririlin.jianzhidaren;

import android.view.View;

class BaseFinishClickListener implements View.OnClickListener{
	final BaseActivity activity;
	BaseFinishClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
	

}
