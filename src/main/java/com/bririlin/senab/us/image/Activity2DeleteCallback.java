/*
 * Runs the confirmed delete by calling deletePicture on the activity held by the parent click
 * listener.
 */
package com.bririlin.senab.us.image;

import com.bririlin.cache.Deletable;

class Activity2DeleteCallback implements Deletable {
	
	final Activity2DeleteClickListener parent;

	Activity2DeleteCallback(Activity2DeleteClickListener activity2DeleteClickListener) {
		parent = activity2DeleteClickListener;
	}

	@Override
	public void delete() {
		parent.activity.deletePicture();
	}
	
}
