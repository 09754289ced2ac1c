/*
 * Opens the detail screen for an activity tapped in the user center list, passing that item's id
 * as the "activity_id" extra.
 */
package com.bririlin.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rallano.model.ActivityItem;
import com.bririlin.guangchang.ActivityDetailActivity2;

class ActivityItemClickListener implements AdapterView.OnItemClickListener {

	final UserCenterFragment fragment;
	
	ActivityItemClickListener(UserCenterFragment parentFragment) {
		fragment = parentFragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions 0 and 1 are skipped and later positions are shifted down by two, so position 2
		// reads activityList index 0 and position 5 reads index 3.
		if (position > 1 && fragment.activityList.size() > 0) {
			ActivityItem item = (ActivityItem) fragment.activityList.get(position - 2);
			fragment.startActivity(new Intent(fragment.getActivity(),
					ActivityDetailActivity2.class).putExtra("activity_id", item.getId()));
		}
	}

}
