/*
 * Click handler that closes the ImagePagerScanActivity it was built with, whatever view is
 * clicked.
 */
package com.bririlin.senab.us.image;

import android.view.View;

class FinishClickListener implements View.OnClickListener{
	
	final ImagePagerScanActivity activity;
	FinishClickListener (ImagePagerScanActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
