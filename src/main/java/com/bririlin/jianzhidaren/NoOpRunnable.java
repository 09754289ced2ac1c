/*
 * Runnable whose run() does nothing; it only keeps a LoginActivity reference.
 */
package com.bririlin.jianzhidaren;

class NoOpRunnable implements Runnable {
	final LoginActivity holder;
	NoOpRunnable(LoginActivity owner) {
		holder=owner;
	}

	@Override
	public void run() {
    	// nothing
	}
}
