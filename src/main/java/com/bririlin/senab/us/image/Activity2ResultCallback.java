/*
 * Ends the activity once an upload completes by dismissing the loading dialog, reporting RESULT_OK
 * and finishing.
 */
package com.bririlin.senab.us.image;

import android.app.Activity;

import com.bririlin.helper.UploadDoneListener;

class Activity2ResultCallback implements UploadDoneListener {

	final ImagePagerActivity2 activity;

	Activity2ResultCallback(ImagePagerActivity2 imagePagerActivity2) {
		activity = imagePagerActivity2;
	}

	@Override
	public void onUploadComplete() {
		activity.setLoading(false);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
