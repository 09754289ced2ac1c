/*
 * Redraws ProtectRecordActivity from the stored InsurancePage. It merges the rows into the
 * adapter, updates the load state and the empty view, and shows the activity title and date range.
 */
package com.albefen.protect;

import android.view.View;

class ProtectRecordUpdater implements Runnable {
	final ProtectRecordCallback callback;
	ProtectRecordUpdater(ProtectRecordCallback paramProtectRecordCallback){
		this.callback = paramProtectRecordCallback;
	}
	
	public void run() {
		// Page 1 replaces the rows and updates the refresh time; later pages append to the rows
		// already shown.
		if (this.callback.activity.page.pageNumber == 1) {
			this.callback.activity.adapter
					.setAll(this.callback.activity.page.list);
			this.callback.activity.listView.updateRefreshTime();
		} else {
			this.callback.activity.adapter
					.addAll(this.callback.activity.page.list);
		}
		// Passes this page's row count and the fixed 20, then ends the refresh and load-more
		// states.
		this.callback.activity.listView.setLoadOver(
				this.callback.activity.page.list.size(), 20);
		this.callback.activity.listView.stopRefresh();
		this.callback.activity.listView.stopLoadMore();
		if (this.callback.activity.adapter.getCount() > 0) {
			this.callback.activity.listView.setVisibility(View.VISIBLE);
			this.callback.activity.emptyIcon.setVisibility(View.GONE);
		} else {
			this.callback.activity.listView.setVisibility(View.GONE);
			this.callback.activity.emptyIcon.setVisibility(View.VISIBLE);
		}
		
		this.callback.activity.emptyText
				.setText(this.callback.activity.page.activityTitle);
		// The title and range are rewritten for every page. A start time A and end time B show as
		// "A至B", and String.valueOf turns a null start time into the text "null".
		this.callback.activity.footerText
				.setText(new StringBuilder(
						String.valueOf(this.callback.activity.page.startTime))
						.append("至")
						.append(this.callback.activity.page.endTime).toString());
	}
}
