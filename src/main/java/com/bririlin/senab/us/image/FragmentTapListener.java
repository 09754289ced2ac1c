/*
 * Closes the hosting activity when the user taps the photo on a page fragment.
 */
package com.bririlin.senab.us.image;

import android.view.View;

import com.bririlin.senab.photo.OnPhotoTapListener;

class FragmentTapListener implements OnPhotoTapListener {

	final ImagePageFragment fragment;

	FragmentTapListener(ImagePageFragment imagePageFragment) {
		fragment = imagePageFragment;
	}

	@Override
	public void onPhotoTap(View view, float x, float y) {
		fragment.getActivity().finish();
	}

}
