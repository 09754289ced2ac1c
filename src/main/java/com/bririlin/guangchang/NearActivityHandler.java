/*
 * Main-thread handler for the first nearby screen, covering both list redraw and location results.
 * Message 1 clears loading, then shows either the empty view or the list with its adapter and
 * stops refreshing. Message 2 puts the address in the title, stops the loading icon and starts
 * loading data. Message 3 shows a location-failed title.
 */
package com.bririlin.guangchang;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bririlin.adapter.GuangchangListAdapter;

class NearActivityHandler extends Handler {

	final GuangChangNearActivity activity;
	NearActivityHandler(GuangChangNearActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1 :
			activity.loading = false;
			if (activity.items == null || activity.items.size() <= 0) {
				GuangChangNearActivity.listView.setVisibility(View.GONE);
				activity.emptyView.setVisibility(View.VISIBLE);
			} else {// 加载完成
				GuangChangNearActivity.listView.setVisibility(View.VISIBLE);
				activity.emptyView.setVisibility(View.GONE);
				// firstPage holds the entry count of the latest page, set by NearActivityListener,
				// and is passed with pageSize.
				GuangChangNearActivity.listView.setLoadOver(activity.firstPage, activity.pageSize);								
				if (activity.adapter == null) {
					activity.adapter = new GuangchangListAdapter(activity, activity.items, true);
				} else {
					activity.adapter.notifyDataSetChanged();
				}
				activity.stopRefreshing();
			}
			
			break;
		case 2:
			activity.titleView.setText(activity.address);
			if (activity.loadingIcon != null) {
				activity.loadingIcon.clearAnimation();
			}
			// A successful location goes straight on to loadData here, with no check of a static
			// instance.
			activity.loadData();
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
