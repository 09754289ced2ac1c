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
		
		Intent in = new Intent();
		in.setClass(searchResult, ActivityDetailActivity.class);
		// The position indexes items directly, so the list must hold no header rows; the id is
		// passed as a string.
		in.putExtra("activity_id", searchResult.items.get(position).getActivity_id()+"");
		searchResult.startActivity(in);
		
	}
	
}
