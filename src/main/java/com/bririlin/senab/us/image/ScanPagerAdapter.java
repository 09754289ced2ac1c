/*
 * Supplies ImagePagerScanActivity's pager with one ImagePageFragment per URL, in array order.
 */
package com.bririlin.senab.us.image;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class ScanPagerAdapter extends FragmentStatePagerAdapter{

	final ImagePagerScanActivity activity;
	
	public String[] urls;

	public ScanPagerAdapter(ImagePagerScanActivity activity, FragmentManager fm,
			String[] urls) {
		super(fm);
		this.activity = activity;
		this.urls = urls;
	}

	@Override
	public int getCount() {
		// A null array yields zero pages rather than failing on its length.
		return urls == null ? 0 : urls.length;
	}

	@Override
	public Fragment getItem(int position) {
		return ImagePageFragment.newInstance(urls[position]);
	}

}
