/*
 * Opens ActivityDetailActivity2 for a tapped row on the second nearby screen, passing the item's
 * id as the activity_id extra.
 */
package com.bririlin.guangchang;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class Near2ItemClickListener implements OnItemClickListener {
	final GuangChangNearActivity2 activity;
	Near2ItemClickListener(GuangChangNearActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Row 0 is skipped and positions shift by one, so position 1 opens items.get(0) and
		// position 0 does nothing.
		if (activity.items != null && activity.items.size() > 0 && position > 0 && position <= activity.items.size()) {
			Intent intent = new Intent(activity,ActivityDetailActivity2.class);
			intent.putExtra("activity_id", activity.items.get(position - 1).getId());
			activity.startActivity(intent);
		}
	}
}
