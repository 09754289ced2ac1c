/*
 * Redraws MyProtectActivity's list from the page that MyProtectCallback stored just before
 * scheduling this task.
 */
package com.albefen.protect;

import android.view.View;

class MyProtectRefreshTask implements Runnable {
	final MyProtectCallback callback;
	MyProtectRefreshTask(MyProtectCallback paramCallback){
		this.callback = paramCallback;
	}
	
	public void run() {

		// Page 1 replaces the adapter's rows and updates the refresh time; later pages append. For
		// example, page 2 with 5 rows adds 5 rows to those already shown.
		if (this.callback.activity.page.pageNumber == 1) {
			this.callback.activity.adapter
					.setAll(callback.activity.page.list);
			this.callback.activity.listView.updateRefreshTime();
			
		} else {
			this.callback.activity.adapter.addAll(this.callback.activity.page.list);
		}
		// Passes this page's row count and the fixed 20 to setLoadOver, then ends both the refresh
		// state and the load-more state.
		this.callback.activity.listView.setLoadOver(this.callback.activity.page.list.size(), 20);
		this.callback.activity.listView.stopRefresh();
		this.callback.activity.listView.stopLoadMore();
		// The empty icon replaces the list only when the adapter holds no rows after the merge.
		if (this.callback.activity.adapter.getCount() > 0) {
			this.callback.activity.listView.setVisibility(View.VISIBLE);
			this.callback.activity.emptyIcon.setVisibility(View.GONE);
		} else {
			this.callback.activity.listView.setVisibility(View.GONE);
			this.callback.activity.emptyIcon.setVisibility(View.VISIBLE);
		}
	}

}
