/*
 * Keeps the page counter text and the activity's currentPosition in step with the pager, acting
 * only on page selection.
 */
package com.bririlin.senab.us.image;

import com.bririlin.jianzhidaren.R;
import android.support.v4.view.ViewPager;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {

	final ImagePagerActivity activity;

	ImagePageChangeListener(ImagePagerActivity imagePagerActivity) {
		activity = imagePagerActivity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Zero-based position shows as position plus one, so position 0 of 3 pages formats the
		// counter with 1 and 3.
		String text = activity.getString(R.string.viewpager_indicator, position + 1, activity.viewPager.getAdapter()
				.getCount());
		activity.pageIndicator.setText(text);
		activity.currentPosition = position;
	}

}
