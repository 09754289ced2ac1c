package com.bririlin.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bririlin.guangchang.ActivityDetailActivity;

/**
 * Opens the detail screen for the tapped search result.
 */
class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

	final SearchResult searchResult;
	SearchResultItemClickListener(final SearchResult searchResult){
		this.searchResult = searchResult;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		if (position < 1) {
			return;
		}
		Intent in = new Intent();
		in.setClass(searchResult, ActivityDetailActivity.class);
		// Position 0 is the list's pull-refresh header, so items start at 1; the id is
		// passed as a string.
		in.putExtra("activity_id", searchResult.items.get(position - 1).getActivity_id()+"");
		searchResult.startActivity(in);
		
	}
	
}
