/*
 * Main-thread handler for the broker page's activity list. Message 1 marks loading as finished and
 * creates the list adapter on first use or refreshes it afterwards. It then stops the list
 * refresh.
 */
package com.bririlin.jianzhidaren;

import android.os.Handler;
import android.os.Message;

import com.bririlin.adapter.GuangchangListAdapter;

class BrokerDetailHandler extends Handler {
	final BrokerDetailActivity activity;
	
	BrokerDetailHandler(BrokerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only what == 1 is handled; other messages are ignored.
		switch (msg.what) {
		case 1:
			activity.listView.setLoadOver(activity.initialPage,activity.pageSize);
			// The adapter is built once from activity.items. Later messages only notify it, so
			// items must stay the same list object the adapter was built with.
			if (activity.adapter == null) {
				activity.adapter = new GuangchangListAdapter(activity, activity.items,
						false);
			} else
				activity.adapter.notifyDataSetChanged();
			activity.stopListRefresh();
			break;
		}

	}
}
