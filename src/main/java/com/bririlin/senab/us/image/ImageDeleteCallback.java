/*
 * Runs the confirmed delete by calling deletePicture on the activity held by the parent click
 * listener.
 */
package com.bririlin.senab.us.image;

import com.bririlin.cache.Deletable;

class ImageDeleteCallback implements Deletable {
	
	final ImageDeleteClickListener parent;

	ImageDeleteCallback(ImageDeleteClickListener myDeleteClickListener) {
		parent = myDeleteClickListener;
	}

	@Override
	public void delete() {
		parent.activity.deletePicture();
	}
	
}
