/*
 * Opens the city picker when tapped, but only if the fragment holds an activity reference; the
 * picked result returns to the fragment's onActivityResult under request code 123.
 */
package com.bririlin.fragment;

import android.content.Intent;
import android.view.View;

import com.dorvivia.carson.CitySelectActivity;

class CitySelectClickListener implements View.OnClickListener {

	final HomeFragment homeFragment;
	CitySelectClickListener(final HomeFragment homeFragment){
		this.homeFragment = homeFragment;
	}
	
	@Override
	public void onClick(View v) {
		if(homeFragment.mainActivity != null){
			Intent intent = new Intent(homeFragment.mainActivity, CitySelectActivity.class);
			homeFragment.startActivityForResult(intent, 123);
		}
	}

	
}
