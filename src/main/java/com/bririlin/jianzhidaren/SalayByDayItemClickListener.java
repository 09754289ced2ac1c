/*
 * Opens the second activity detail screen for a tapped row of SalayByDayActivity's job list,
 * passing that job's id.
 */
package com.bririlin.jianzhidaren;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bririlin.guangchang.ActivityDetailActivity2;

class SalayByDayItemClickListener implements AdapterView.OnItemClickListener {
	final SalayByDayActivity activity;
	
	SalayByDayItemClickListener(SalayByDayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Rows are offset by one, so position 1 opens jobs.get(0). An out-of-range position such
		// as 0 throws and is caught here, and the tap has no effect.
		try {
			activity.startActivity(new Intent(activity,ActivityDetailActivity2.class)
				.putExtra("activity_id", activity.jobs.get(position-1).getId()));
		} catch (Exception e) {
			e.printStackTrace();
		}			
	}
}
