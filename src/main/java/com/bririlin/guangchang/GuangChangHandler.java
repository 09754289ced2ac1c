/*
 * Main-thread handler for the square list; only message 1 is acted on. It clears loading, then
 * either hides the list and shows the header image when there are no items, or shows the list,
 * passes the load state, creates or refreshes the adapter and ends the refresh.
 */
package com.bririlin.guangchang;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bririlin.adapter.GuangchangListAdapter;

class GuangChangHandler extends Handler {

	final GuangChangActivity activity;
	GuangChangHandler(GuangChangActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1 :
				activity.loading = false;
				if (activity.items == null || activity.items.size() <= 0) {
					GuangChangActivity.listView.setVisibility(View.GONE);
					activity.headerImage.setVisibility(View.VISIBLE);
				} else {// 加载完成
					GuangChangActivity.listView.setVisibility(View.VISIBLE);
					activity.headerImage.setVisibility(View.GONE);
					// pageIndex holds the entry count of the last received page, set by the page
					// listeners, and is passed with pageSize.
					GuangChangActivity.listView.setLoadOver(activity.pageIndex, activity.pageSize);								
					if (activity.adapter == null) {
						activity.adapter = new GuangchangListAdapter(activity, activity.items, false);
					} else {
						activity.adapter.notifyDataSetChanged();
					}
					activity.finishRefresh();
				}
				break;
		}
	}
}
