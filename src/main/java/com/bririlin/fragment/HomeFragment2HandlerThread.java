/*
 * Thread that runs the given Runnable and holds the handler that created it.
 */
package com.bririlin.fragment;

class HomeFragment2HandlerThread extends Thread {

	final HomeFragment2Handler h;
	
	HomeFragment2HandlerThread(final HomeFragment2Handler h, Runnable run) {
		super(run);
		this.h = h;
	}
	
}
