/*
 * UI-thread step queued by GroupJoinRunnable that turns on the activity's wait indicator before
 * the group fetch.
 */
package com.bririlin.guangchang;

class ShowWaitRunnable implements Runnable {

	final GroupJoinRunnable joinTask;

	ShowWaitRunnable(GroupJoinRunnable joinTask) {
		this.joinTask = joinTask;
	}

	@Override
	public void run() {
		joinTask.activity.showWait(true);
	}
}
