/*
 * Pager adapter over the broker screen's prepared page views: a view is added to the pager when
 * its position is asked for and removed when the pager drops it, while the screen's list keeps
 * holding it for reuse.
 */
package com.bririlin.jianzhidaren;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shows the broker's job list page and introduction page.
 */
class BrokerPagerAdapter extends PagerAdapter {
	final BrokerDetailActivity activity;

	BrokerPagerAdapter(BrokerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The view itself is the key that instantiateItem returns, so identity is the whole test.
		return view == object;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(activity.pages.get(position));
		return activity.pages.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(activity.pages.get(position));
	}
}
