/*
 * Click handler that closes the guideline detail activity by calling finish on it for every click.
 */
package com.bririlin.jianzhidaren;

import android.view.View;

class  NoviceGuidelinesCloseListener implements View.OnClickListener{
	
	final NoviceGuidelinesDetailActivity activity;
	NoviceGuidelinesCloseListener(NoviceGuidelinesDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
