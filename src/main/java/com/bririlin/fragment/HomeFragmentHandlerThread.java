/*
 * Thread that runs the given Runnable and holds the handler that created it.
 */
package com.bririlin.fragment;

class HomeFragmentHandlerThread extends Thread {

	final HomeFragmentHandler h;
	
	HomeFragmentHandlerThread(final HomeFragmentHandler h, Runnable run) {
		super(run);
		this.h = h;
	}

	
	
}
