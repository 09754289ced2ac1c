/*
 * Opens a screen for the banner currently shown in the home fragment when it is tapped. The target
 * activity is chosen by the banner's click type, and the banner's para value (plus the title for
 * one type) is passed as an extra.
 */
package com.bririlin.fragment;

import android.content.Intent;
import android.view.View;

import com.bririlin.guangchang.ActivityDetailActivity;
import com.bririlin.guangchang.BannerGuangChangActivity;
import com.bririlin.jianzhidaren.BannerWebviewActivity;

class BannerClickListener implements View.OnClickListener {

	final HomeFragment homeFragment;
	BannerClickListener(final HomeFragment homeFragment){
		this.homeFragment = homeFragment;
	}
	
	@Override
	public void onClick(View v) {
		
		// Bails out when the list is null or empty, or when currentIndex is past its end (e.g. 3
		// banners and currentIndex 3). BannerFlipRunnable writes currentIndex from the flipper's
		// displayed child.
		if( null == homeFragment.banners || 0 == homeFragment.banners.size() || homeFragment.banners.size() <= homeFragment.currentIndex ) return;
		// Type 1 opens the banner page with para and title, type 2 activity detail with para as
		// activity_id, and type 3 a web view with para as the URL; any other type does nothing.
		if( homeFragment.banners.get(homeFragment.currentIndex).getClick_type() == 1 ){
			homeFragment.startActivity(new Intent(homeFragment.mainActivity, BannerGuangChangActivity.class)
			.putExtra("banner_para", homeFragment.banners.get(homeFragment.currentIndex).getPara())
			.putExtra("title", homeFragment.banners.get(homeFragment.currentIndex).getTitle()));
			
		} else if( homeFragment.banners.get(homeFragment.currentIndex).getClick_type() == 2 ){
			Intent in = new Intent(homeFragment.mainActivity, ActivityDetailActivity.class);
			in.putExtra("activity_id", homeFragment.banners.get(homeFragment.currentIndex).getPara());
			homeFragment.startActivity(in);
			
		} else if( homeFragment.banners.get(homeFragment.currentIndex).getClick_type() == 3 ){
			homeFragment.startActivity(new Intent(homeFragment.mainActivity, BannerWebviewActivity.class)
			.putExtra("bannerUrl", homeFragment.banners.get(homeFragment.currentIndex).getPara()));
			
		}
	}

	
}
