/*
 * Opens the activity detail screen for the tapped row of the broker page list, passing the row's
 * activity id as a string.
 */
package com.bririlin.jianzhidaren;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bririlin.guangchang.ActivityDetailActivity;

class BrokerDetailItemClickListener implements AdapterView.OnItemClickListener {
	final BrokerDetailActivity activity;
	
	BrokerDetailItemClickListener(BrokerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.items != null && activity.items.size() > 0) {
			// Positions are offset by one, so position 1 maps to items.get(0). Position 0 and any
			// position past the end of the list are ignored. For example, with 3 items, positions
			// 1 to 3 open a detail screen and position 4 returns.
			if (position < 1 || position > activity.items.size())
				return;
			Intent intent = new Intent(activity, ActivityDetailActivity.class);
			intent.putExtra("activity_id", activity.items.get(position - 1)
					.getActivity_id() + "");
			activity.startActivity(intent);
		}
	}
}
