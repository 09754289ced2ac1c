/*
 * Closes the activity on a click of whatever view this is attached to.
 */
package com.bririlin.senab.us.image;

import android.view.View;

class ImageFinishClickListener implements View.OnClickListener {

	final ImagePagerActivity activity;

	ImageFinishClickListener(ImagePagerActivity imagePagerActivity) {
		activity = imagePagerActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
