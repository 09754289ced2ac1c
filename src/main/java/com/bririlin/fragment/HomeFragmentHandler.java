/*
 * Dispatches HomeFragment's messages; codes not listed are ignored. Code 1 sets a bundled asset
 * image as the flipper background, and 111 starts autoFlipTask on a new thread. Code 122 restores
 * the left-slide animations, updates the dots and clears the background; code 124 shows the tips
 * popup at topBar.
 */
package com.bririlin.fragment;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

class HomeFragmentHandler extends Handler {

	final HomeFragment homeFragment;
	HomeFragmentHandler(final HomeFragment homeFragment){
		this.homeFragment  = homeFragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		switch (msg.what) {
			
		case 1:
			try {
				BitmapDrawable drawable = new BitmapDrawable(BitmapFactory.decodeStream(homeFragment.mainActivity.getResources().getAssets().open("pic/ad1.png")));
				homeFragment.bannerFlipper.setBackgroundDrawable(drawable);
			} catch (IOException e) {
				e.printStackTrace();
				// If the asset cannot be opened, the background is cleared instead.
				homeFragment.bannerFlipper.setBackgroundDrawable(null);
			}
			break;
		case 111:
			HomeFragmentHandlerThread t = new HomeFragmentHandlerThread(this, homeFragment.autoFlipTask);
			t.start();
			break;
		case 122:
			if(homeFragment.bannerFlipper != null){
				homeFragment.bannerFlipper.setInAnimation(homeFragment.inLeftAnim);
				homeFragment.bannerFlipper.setOutAnimation(homeFragment.outLeftAnim);
			}
			homeFragment.updateDots();
			// Clearing here drops the image set by message 1 once the flip loop reports a
			// displayed child.
			homeFragment.bannerFlipper.setBackgroundDrawable(null);
			break;
		case 124:
			homeFragment.showPopupTips(homeFragment.topBar);
			break;
		}
	}
	
}
