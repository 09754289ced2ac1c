/*
 * Hands the page the pager settles on to the broker screen's tab marker; scroll progress and state
 * changes are ignored.
 */
package com.bririlin.jianzhidaren;

import android.support.v4.view.ViewPager;

/**
 * Marks the tab of the page the pager settles on.
 */
class BrokerPageChangeListener implements ViewPager.OnPageChangeListener {
	final BrokerDetailActivity activity;

	BrokerPageChangeListener(BrokerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// selectTab gets the pager index unchanged.
		activity.selectTab(position);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
