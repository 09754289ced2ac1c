/*
 * Handles the delete button by finding which of the six picture slots holds the URL on screen. It
 * records that slot and whether one was found on the activity, then opens the delete confirmation.
 * When no slot matched, canDelete stays false and the confirmed delete does nothing.
 */
package com.bririlin.senab.us.image;

import android.util.Log;
import android.view.View;

import com.bririlin.cache.PhotoHelper;

class Activity2DeleteClickListener implements View.OnClickListener {

	final ImagePagerActivity2 activity;

	Activity2DeleteClickListener(ImagePagerActivity2 imagePagerActivity2) {
		activity = imagePagerActivity2;
	}

	@Override
	public void onClick(View v) {
		activity.canDelete = false;
		for (int i = 0; i < activity.pictureUrls.length; i++) {
			if (activity.pictureUrls[i] != null && !"".equals(activity.pictureUrls[i])) {
				// The match is by URL string, so slot and position differ: slots a, empty, c give
				// urlList a, c, and position 1 maps to slot 2.
				if (activity.pictureUrls[i].equals(activity.urlList.get(activity.currentPosition))) {
					activity.selectedIndex = i;
					activity.canDelete = true;
					Log.e("index", activity.selectedIndex + "?");
					break;
				}
			}
		}
		PhotoHelper.showDeleteConfirm(activity, activity, activity, activity, new Activity2DeleteCallback(this));
	}

}
