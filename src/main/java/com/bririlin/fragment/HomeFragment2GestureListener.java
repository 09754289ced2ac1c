/*
 * Turns horizontal flings on HomeFragment2's banner into page turns; the fling velocity is not
 * used.
 */
package com.bririlin.fragment;

import android.view.GestureDetector;
import android.view.MotionEvent;

class HomeFragment2GestureListener extends GestureDetector.SimpleOnGestureListener {

	final HomeFragment2 homeFragment2;
	HomeFragment2GestureListener(final HomeFragment2 homeFragment2){
		this.homeFragment2 = homeFragment2;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean result = false;
		// Start x minus end x above 120 px is a leftward swipe (e.g. 400 to 250 gives 150), which
		// shows the next banner with left-slide animations. Below -120 px shows the previous
		// banner with right-slide ones.
		if(e1.getX() - e2.getX() > 120){
			this.homeFragment2.bannerFlipper.setInAnimation(this.homeFragment2.slideInLeftAnim);
			this.homeFragment2.bannerFlipper.setOutAnimation(this.homeFragment2.slideOutLeftAnim);
			this.homeFragment2.bannerFlipper.showNext();
			result = true;
		}else if(e1.getX() - e2.getX() < -120){
			this.homeFragment2.bannerFlipper.setInAnimation(this.homeFragment2.slideInRightAnim);
			this.homeFragment2.bannerFlipper.setOutAnimation(this.homeFragment2.slideOutRightAnim);
			this.homeFragment2.bannerFlipper.showPrevious();
			result = true;
		}
		// True only when a page was turned, marking the fling consumed; shorter moves return
		// false.
		return result;
	}
	
}
