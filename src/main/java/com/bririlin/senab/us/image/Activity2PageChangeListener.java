/*
 * Keeps the page counter text and the activity's currentPosition in step with the pager, acting
 * only on page selection.
 */
package com.bririlin.senab.us.image;

import com.bririlin.jianzhidaren.R;
import android.support.v4.view.ViewPager;

class Activity2PageChangeListener implements ViewPager.OnPageChangeListener{
	
	final ImagePagerActivity2 activity;

	Activity2PageChangeListener(ImagePagerActivity2 imagePagerActivity2) {
		activity = imagePagerActivity2;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Position is zero-based, so position 2 of 4 pages formats the counter with 3 and 4.
		String text = activity.getString(R.string.viewpager_indicator, position + 1, activity.viewPager.getAdapter()
				.getCount());
		activity.pageIndicator.setText(text);
        activity.currentPosition = position;
	}

}
