/*
 * Hides the wait indicator and shows a login-failed toast on LoginActivity's activity, with no
 * logout step.
 */
package com.bririlin.jianzhidaren;

class ShowLoginFailRunnable implements Runnable {
	final LoginActivity holder;
	ShowLoginFailRunnable(LoginActivity owner) {
		holder=owner;
	}

	@Override
	public void run() {
		holder.activity.showWait(false);
		holder.activity.showToast("登录失败");
	}
}
