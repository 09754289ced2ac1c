/*
 * On any message, whatever its code, passes resultCount and pageSize to the shared loader's
 * setLoadOver. It then notifies the adapter and refreshes the view.
 */
package com.bririlin.fragment;

import android.os.Handler;
import android.os.Message;

class SearchResultHandler extends Handler {

	final SearchResult searchResult;
	SearchResultHandler(final SearchResult searchResult){
		this.searchResult = searchResult;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		SearchResult.loader.setLoadOver(searchResult.resultCount,searchResult.pageSize);
		searchResult.adapter.notifyDataSetChanged();
		searchResult.refreshView();
		
	}
	
}
