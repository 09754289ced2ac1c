/*
 * Opens a screen for the banner at currentDot when HomeFragment2's banner is tapped. Click type 1
 * opens the banner page with para and title, type 2 opens activity detail, and type 3 opens a web
 * view with para as the URL; other types do nothing.
 */
package com.bririlin.fragment;

import android.content.Intent;
import android.view.View;

import com.bririlin.guangchang.ActivityDetailActivity2;
import com.bririlin.guangchang.BannerGuangChangActivity;
import com.bririlin.jianzhidaren.BannerWebviewActivity;

class HomeFragment2BannerClickListener implements View.OnClickListener {

	final HomeFragment2 homeFragment2;
	HomeFragment2BannerClickListener(final HomeFragment2 homeFragment2){
		this.homeFragment2 = homeFragment2;
	}
	
	@Override
	public void onClick(View v) {
		
		// HomeFragment2FlipRunnable sets currentDot. A value at or beyond the list size (e.g.
		// currentDot 2 with 2 items) ends the click without any action.
		if( null == this.homeFragment2.bannerItems || 0 == this.homeFragment2.bannerItems.size() || this.homeFragment2.bannerItems.size() <= this.homeFragment2.currentDot ) return;
		if( this.homeFragment2.bannerItems.get(this.homeFragment2.currentDot).getClick_type() == 1 ){
			this.homeFragment2.startActivity(new Intent(this.homeFragment2.mainActivity, BannerGuangChangActivity.class)
			.putExtra("banner_para", this.homeFragment2.bannerItems.get(this.homeFragment2.currentDot).getPara())
			.putExtra("title", this.homeFragment2.bannerItems.get(this.homeFragment2.currentDot).getTitle()));
			
		} else if( this.homeFragment2.bannerItems.get(this.homeFragment2.currentDot).getClick_type() == 2 ){
			Intent in = new Intent(this.homeFragment2.mainActivity, ActivityDetailActivity2.class);
			// Unlike BannerClickListener, this listener parses para to an int before passing it. A
			// non-numeric para throws NumberFormatException, and nothing here catches it.
			in.putExtra("activity_id", Integer.parseInt(this.homeFragment2.bannerItems.get(this.homeFragment2.currentDot).getPara()));
			this.homeFragment2.startActivity(in);
			
		} else if( this.homeFragment2.bannerItems.get(this.homeFragment2.currentDot).getClick_type() == 3 ){
			this.homeFragment2.startActivity(new Intent(this.homeFragment2.mainActivity, BannerWebviewActivity.class)
			.putExtra("bannerUrl", this.homeFragment2.bannerItems.get(this.homeFragment2.currentDot).getPara()));
			
		}
	}

	
}
