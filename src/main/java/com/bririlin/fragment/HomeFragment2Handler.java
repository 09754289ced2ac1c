/*
 * Acts on HomeFragment2's messages. Code 111 starts bannerRunnable on a new thread. Code 122
 * restores the left-slide animations, refreshes the dots and clears the flipper background; other
 * codes are ignored.
 */
package com.bririlin.fragment;

import android.os.Handler;
import android.os.Message;

class HomeFragment2Handler extends Handler {

	final HomeFragment2 handler;
	HomeFragment2Handler(final HomeFragment2 handler){
		this.handler  = handler;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		switch (msg.what) {
			
		case 111:
			HomeFragment2HandlerThread t = new HomeFragment2HandlerThread(this, handler.bannerRunnable);
			t.start();
			break;
		case 122:
			// Restores left-slide animations, undoing the right-slide ones a backward fling sets.
			if(this.handler.bannerFlipper != null){
				this.handler.bannerFlipper.setInAnimation(this.handler.slideInLeftAnim);
				this.handler.bannerFlipper.setOutAnimation(this.handler.slideOutLeftAnim);
			}
			this.handler.updateDots();
			this.handler.bannerFlipper.setBackgroundDrawable(null);
			
			break;
		}
	}
	
}
