/*
 * Background loop that runs while homeFragment.active holds. Every 200 ms, if the flipper is
 * flipping, it copies the displayed child into currentIndex and sends message 122 so the handler
 * updates the dots. An interrupt clears active, which ends the loop.
 */
package com.bririlin.fragment;

class BannerFlipRunnable implements Runnable {

	final HomeFragment homeFragment;
	BannerFlipRunnable(final HomeFragment homeFragment){
		this.homeFragment = homeFragment;
	}
	
	@Override
	public void run() {
		
		while(homeFragment.active){
			try {
				Thread.sleep(200);
				if( homeFragment.bannerFlipper.isFlipping() ){
					int curr = homeFragment.bannerFlipper.getDisplayedChild();
					homeFragment.currentIndex = curr;
					homeFragment.handler.sendEmptyMessage(122);
				}
				
			} catch (InterruptedException e) {
				e.printStackTrace();
				homeFragment.active = false;
			}
		}
		
	}
	
}
