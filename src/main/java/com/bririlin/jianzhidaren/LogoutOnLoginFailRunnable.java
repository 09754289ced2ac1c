/*
 * Cleanup for a failed login: hides the wait indicator unless the activity is finishing, logs out
 * through the application instance when one exists, then shows a long failure toast.
 */
package com.bririlin.jianzhidaren;

import android.widget.Toast;

import com.easemob.chatuidemo.DemoApplication;

class LogoutOnLoginFailRunnable implements Runnable {
	final LoginActivity holder;
	LogoutOnLoginFailRunnable(LoginActivity owner) {
		holder=owner;
	}

	@Override
	public void run() {
        if (!holder.activity.isFinishing()) {
        	holder.activity.showWait(false);
        }
        if (DemoApplication.getInstance() != null) {
        	DemoApplication.getInstance().logout(null);
        }
        // The application context is used for the toast, so it still shows when the activity is
        // finishing.
        Toast.makeText(holder.activity.getApplicationContext(), "登录失败", Toast.LENGTH_LONG).show();
	}
}
