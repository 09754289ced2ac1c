package com.bririlin.senab.photo;

import android.view.View;

/**
 * Told of a single tap on the photo, with the tap's place as fractions (0-1) of the shown image.
 */
public interface OnPhotoTapListener {
	/**
	 * x and y are fractions of the shown image, e.g. 0.5, 0.5 at its centre.
	 */
	public void onPhotoTap(View view, float x, float y);
}
