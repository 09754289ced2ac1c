/*
 * Runnable that hides the wait indicator on the given GroupJoinRunnable's activity and shows a
 * long toast reporting the join failure.
 */
package com.bririlin.guangchang;

import android.widget.Toast;

class JoinGroupFailureRunnable implements Runnable {

	final GroupJoinRunnable host;
	
	JoinGroupFailureRunnable(GroupJoinRunnable host) {
		this.host = host;
	}
	
	@Override
	public void run() {
		host.activity.showWait(false);
		Toast.makeText(host.activity, "加入咨询组失败...", Toast.LENGTH_LONG).show();
	}
	
}
