/*
 * Worker-thread body that sends the contact request through EMContactManager. It reports back by
 * posting a success or failure runnable to the activity's UI thread.
 */
package com.bririlin.jianzhidaren;

import com.easemob.chat.EMContactManager;

class BrokerDetailAddFriendRunnable implements Runnable {
	final BrokerDetailAddFriendClickListener parent;
	
	private final String reason;
	
	BrokerDetailAddFriendRunnable(BrokerDetailAddFriendClickListener parent, String reason) {
		this.parent = parent;
		this.reason = reason;
	}

	public void run() {

		try {
			String s1 = null;
			// An empty reason falls back to a default invitation text. A null reason throws inside
			// the try and is reported as a failure.
			if (reason.isEmpty()) {
				s1 = "邀请你为好友";
			} else {
				s1 = reason;
			}
			// This call blocks, which is why the runnable is started on its own thread by the
			// click listener.
			EMContactManager.getInstance().addContact(parent.activity.companyId, s1);

			parent.activity.runOnUiThread(new AddFriendSuccessRunnable(this));

		} catch (final Exception e) {
			// Any exception from the steps above ends here, not only one from the network call.
			parent.activity.runOnUiThread(new AddFriendFailureRunnable(this, e));
		}
	}
}
