/*
 * Supplies one ImagePageFragment per URL in the given list. It keeps the list by reference, so
 * later changes show up after notifyDataSetChanged.
 */
package com.bririlin.senab.us.image;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

class ImagePagerAdapter extends FragmentStatePagerAdapter {
	final ImagePagerActivity activity;
	public ArrayList<String> pictures;

	public ImagePagerAdapter(ImagePagerActivity imagePagerActivity, FragmentManager fm, ArrayList pictureList) {
		super(fm);
		activity = imagePagerActivity;
		pictures = pictureList;
		System.out.println(pictureList.toString());
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages.
		return pictures == null ? 0 : pictures.size();
	}

	@Override
	public Fragment getItem(int position) {
		String url = pictures.get(position);
		return ImagePageFragment.newInstance(url);
	}
}
