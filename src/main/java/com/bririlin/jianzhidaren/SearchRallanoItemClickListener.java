/*
 * Opens the second activity detail screen for a tapped row of SearchRallanoActivity's job list,
 * passing that job's id.
 */
package com.bririlin.jianzhidaren;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bririlin.guangchang.ActivityDetailActivity2;

class SearchRallanoItemClickListener implements AdapterView.OnItemClickListener {
	final SearchRallanoActivity activity;
	
	SearchRallanoItemClickListener(SearchRallanoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Position 1 maps to jobs.get(0). Position 0 or one past the end throws, and the catch
		// turns the tap into a no-op.
		try {
			activity.startActivity(new Intent(activity,ActivityDetailActivity2.class)
				.putExtra("activity_id", activity.jobs.get(position-1).getId()));
		} catch (Exception e) {
			e.printStackTrace();
		}			
	}
}
