/*
 * Background loop that runs while HomeFragment2.active holds. Every 200 ms, if the flipper is
 * flipping, it copies the displayed child into currentDot and sends message 122 for the dot
 * update; an interrupt clears active and stops it.
 */
package com.bririlin.fragment;

class HomeFragment2FlipRunnable implements Runnable {

	final HomeFragment2 homeFragment2;
	HomeFragment2FlipRunnable(final HomeFragment2 homeFragment2){
		this.homeFragment2 = homeFragment2;
	}
	
	@Override
	public void run() {
		while(this.homeFragment2.active){
			try {
				Thread.sleep(200);
				if( this.homeFragment2.bannerFlipper.isFlipping() ){
					int curr = this.homeFragment2.bannerFlipper.getDisplayedChild();
					this.homeFragment2.currentDot = curr;
					this.homeFragment2.handler.sendEmptyMessage(122);
				}
				
			} catch (InterruptedException e) {
				e.printStackTrace();
				this.homeFragment2.active = false;
			}
		}
		
	}
	
}
