/*
 * Runnable that refreshes the static MainActivity instance if one is set, and does nothing when it
 * is null.
 */
package com.bririlin.jianzhidaren;

  class RefreshMainTask implements Runnable{
	final ImLoginCallback loginCallback;
	 RefreshMainTask(ImLoginCallback loginCallback) {
			 this.loginCallback = loginCallback;
	}

	@Override
	public void run() {
		if (MainActivity.instance != null) {
			MainActivity.instance.refresh();
	    }
	}
	
}
