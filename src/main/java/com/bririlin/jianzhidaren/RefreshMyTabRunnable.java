/*
 * Refreshes MainActivity's shared tab manager and reloads the fragment found under MY as a
 * UserCenterFragment; nothing happens when no tab manager exists.
 */
package com.bririlin.jianzhidaren;

import com.bririlin.fragment.UserCenterFragment;

class RefreshMyTabRunnable implements Runnable {
	final LoginActivity holder;
	RefreshMyTabRunnable(LoginActivity owner) {
		holder=owner;
	}

	@Override
	public void run() {
		if (MainActivity.tabManager != null) {
			MainActivity.tabManager.refresh();
			UserCenterFragment tab = (UserCenterFragment) MainActivity.tabManager
					.findFragment("MY");
			if (tab != null) {
				tab.reload();
			}
		}
	}
}
