/*
 * Opens the detail screen for a tapped search result and passes that item's activity id as a
 * string extra named activity_id.
 */
package com.bririlin.guangchang;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchResultItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final SearchResult result;

	SearchResultItemClickListener(SearchResult result) {
		super();
		this.result = result;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Position 0 is skipped and every other position is shifted down by one, so position 3
		// opens results.get(2); positions past the end are ignored.
		if (result.results != null && result.results.size() > 0
				&& position > 0 && position <= result.results.size()) {

			Intent intent = new Intent(result,
					ActivityDetailActivity.class);
			intent.putExtra("activity_id", result.results.get(position -1)
					.getActivity_id() + "");
			result.startActivity(intent);
		}

	}
}
