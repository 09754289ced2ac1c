package com.bririlin.account;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the reputation values on the UI thread: 1 shows the fields the listener filled, 2 toasts
 * the message it carries. The score counts in tens, so 85 shows rank 8.
 */
class ReputationHandler extends Handler {

	final MyReputationActivity activity;

	ReputationHandler(MyReputationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Runs before the switch, so the indicator hides for every code.
		activity.showWait(false);
		switch (msg.what) {
		case 1:
			activity.creditView.setText(String.valueOf(activity.intValue3));
			// Integer division: 85 gives rank 8, and anything below 10 gives 0.
			activity.rankView.setText(String.valueOf(activity.intValue3 / 10));
			// Java prints doubles with a decimal, so 100 shows as 100.0 after the prefix.
			activity.achieveView.setText("\uffe5" + activity.doubleValue);
			activity.showStars(activity.intValue3);
			break;
		case 2:
			activity.showToast((String) msg.obj);
			break;
		}
	}
}
