/*
 * Reacts to location results on the second nearby screen. Message 2 puts the address in the title,
 * stops the loading icon animation and loads data; message 3 shows a location-failed title.
 */
package com.bririlin.guangchang;

import android.os.Handler;
import android.os.Message;

class NearActivity2Handler extends Handler {

	final GuangChangNearActivity2 activity;
	NearActivity2Handler(GuangChangNearActivity2 activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 2:
			activity.titleView.setText(activity.address);
			if (activity.loadingIcon != null) {
				activity.loadingIcon.clearAnimation();
			}
			// Data loads only while the static GuangChangNearActivity2.instance is non-null.
			if (GuangChangNearActivity2.instance != null) {
				activity.loadData();
			}
			break;
		case 3:
			activity.titleView.setText("定位失败");
			if (activity.loadingIcon != null) {
				activity.loadingIcon.clearAnimation();
			}
			break;
		}	
	}
}
