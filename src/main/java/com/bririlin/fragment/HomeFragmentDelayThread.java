/*
 * Waits 200 ms off the UI thread, then sends message 124, which makes HomeFragmentHandler show the
 * tips popup anchored to topBar.
 */
package com.bririlin.fragment;

class HomeFragmentDelayThread extends Thread {

	final HomeFragment homeFragment;
	HomeFragmentDelayThread(final HomeFragment homeFragment){
		super();
		this.homeFragment = homeFragment;
	}
	
	@Override
	public void run() {
		try {
			sleep(200);
			homeFragment.handler.sendEmptyMessage(124);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
}
