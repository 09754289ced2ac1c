/*
 * On a delete click, scans the six pictureUrls slots for the URL at the pager's current position.
 * It stores the matching slot in selectedIndex and sets canDelete, then opens the confirmation
 * whose callback calls deletePicture.
 */
package com.bririlin.senab.us.image;

import android.util.Log;
import android.view.View;

import com.bririlin.cache.PhotoHelper;

class ImageDeleteClickListener implements View.OnClickListener {

	final ImagePagerActivity activity;

	ImageDeleteClickListener(ImagePagerActivity imagePagerActivity) {
		activity = imagePagerActivity;
	}

	@Override
	public void onClick(View v) {
		activity.canDelete = false;
		for (int i = 0; i < activity.pictureUrls.length; i++) {
			if (activity.pictureUrls[i] != null && !"".equals(activity.pictureUrls[i])) {
				// The first non-empty slot with an equal URL wins, and the scan stops there.
				if (activity.pictureUrls[i].equals(activity.urlList.get(activity.currentPosition))) {
					activity.selectedIndex = i;
					activity.canDelete = true;
					Log.e("index", activity.selectedIndex + "?");
					break;
				}
			}
		}
		PhotoHelper.showDeleteConfirm(activity, activity, activity, activity, new ImageDeleteCallback(this));
	}

}
