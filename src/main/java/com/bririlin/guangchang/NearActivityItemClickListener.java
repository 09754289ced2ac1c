/*
 * Opens the activity detail screen for a tapped row on the nearby list. It first turns the row
 * title black and passes the item's activity id as a string, with no fromSquare extra.
 */
package com.bririlin.guangchang;

import com.bririlin.jianzhidaren.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

//详情点击事件
class NearActivityItemClickListener implements OnItemClickListener {

	final GuangChangNearActivity activity;
	NearActivityItemClickListener(GuangChangNearActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Row 0 is not an item, so position p opens items.get(p - 1). Position 0 or a position
		// beyond the item count does nothing.
		if (activity.items != null && activity.items.size() > 0 && position > 0 && position <= activity.items.size()) {
			TextView textView=(TextView) view.findViewById(R.id.gc_info_item_title_text);
			textView.setTextColor(activity.getResources().getColor(R.color.black));
			
			Intent intent = new Intent(activity,ActivityDetailActivity.class);
			intent.putExtra("activity_id", activity.items.get(position - 1).getActivity_id() + "");
			activity.startActivity(intent);
		}
	}
}
