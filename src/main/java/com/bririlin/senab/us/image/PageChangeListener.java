/*
 * Keeps the scan activity's page counter text in step with the pager's selected page.
 */
package com.bririlin.senab.us.image;

import android.support.v4.view.ViewPager;

import com.bririlin.jianzhidaren.R;

class PageChangeListener implements ViewPager.OnPageChangeListener{

	final ImagePagerScanActivity activity;
	
	PageChangeListener(ImagePagerScanActivity activity){
		this.activity = activity;
		
	}
	
	@Override
	public void onPageScrolled(int positon, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// Positions are zero-based, so selecting position 0 of a 5-page adapter formats the
		// indicator with 1 and 5.
		String text = activity.getString(R.string.viewpager_indicator, (position + 1),
					activity.pager.getAdapter().getCount());
			activity.pageCounter.setText(text);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
