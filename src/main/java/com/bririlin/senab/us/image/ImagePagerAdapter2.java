/*
 * Feeds ImagePagerActivity2's pager one ImagePageFragment per path, building each page only when
 * the pager asks for its position.
 */
package com.bririlin.senab.us.image;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

class ImagePagerAdapter2 extends FragmentStatePagerAdapter {

	final ImagePagerActivity2 activity;
	
	public ArrayList<String> paths;

	public ImagePagerAdapter2(ImagePagerActivity2 activity, FragmentManager fm, ArrayList paths) {
		super(fm);
		this.activity = activity;
		this.paths = paths;
		System.out.println(paths.toString());
	}

	@Override
	public int getCount() {
		// A null path list counts as zero pages, so getItem is then not asked for any position.
		return paths == null ? 0 : paths.size();
	}

	@Override
	public Fragment getItem(int position) {
		return ImagePageFragment.newInstance(paths.get(position));
	}

}
