/*
 * Main-thread handler that redraws the search screen after a request and acts only on message 0.
 * When there are results, it shows the list, hides titleIcon and passes initialPage and pageSize
 * to setLoadOver. It builds the adapter on the first run and only notifies it later, then ends the
 * refresh. When there are none, it hides the list and shows titleIcon.
 */
package com.bririlin.guangchang;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bririlin.adapter.GuangchangListAdapter;

 class SearchResultHandler extends Handler {
	final SearchResult result;

	SearchResultHandler(SearchResult result) {
		super();
		this.result = result;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {// 处理网络请求结果
			if (result.results != null && result.results.size() > 0) {
				// listView is reached through the class name, so it is a static field of
				// SearchResult shared by every instance.
				SearchResult.listView.setVisibility(View.VISIBLE);
				result.titleIcon.setVisibility(View.GONE);
				SearchResult.listView.setLoadOver(result.initialPage, result.pageSize);
				// The adapter is built only once, and later messages just call
				// notifyDataSetChanged on it.
				if (result.adapter == null) {
					result.adapter = new GuangchangListAdapter(result,
							result.results, false);
					SearchResult.listView.setAdapter(result.adapter);
				} else {
					result.adapter.notifyDataSetChanged();
				}
				result.finishRefresh();
			} else {
				// An empty or null result list shows titleIcon in place of the list.
				SearchResult.listView.setVisibility(View.GONE);
				result.titleIcon.setVisibility(View.VISIBLE);
			}
		}
	}
};
