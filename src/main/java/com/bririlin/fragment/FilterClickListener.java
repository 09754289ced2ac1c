/*
 * Click handler on the search result screen that opens SaiXuanActivity.
 */
package com.bririlin.fragment;

import android.content.Intent;
import android.view.View;

import com.bririlin.guangchang.SaiXuanActivity;

class FilterClickListener implements View.OnClickListener {
	
	final SearchResult searchResult;
	
	FilterClickListener(SearchResult parentSearchResult) {
		searchResult = parentSearchResult;
	}
	
	@Override
	public void onClick(View paramView) {
		Intent intent = new Intent();
		// searchResult serves as both the Intent context and the caller of startActivity, so it
		// must be an Activity.
		intent.setClass(searchResult, SaiXuanActivity.class);
		searchResult.startActivity(intent);
	}
}
