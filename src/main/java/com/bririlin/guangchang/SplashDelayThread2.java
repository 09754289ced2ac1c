/*
 * Background thread that waits two seconds, then sends message 2 to the screen's handler; if it is
 * interrupted during the wait, it only logs and sends nothing.
 */
package com.bririlin.guangchang;

 class SplashDelayThread2 extends Thread {
	final GuangChangNearActivity2 activity;

	SplashDelayThread2(GuangChangNearActivity2 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(2000);
			activity.handler.sendEmptyMessage(2);

		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
