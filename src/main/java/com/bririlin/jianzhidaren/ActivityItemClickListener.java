/*
 * Opens the activity detail screen for a tapped row of the list in BrokerDetailActivity2, passing
 * the chosen item's id as the "activity_id" extra.
 */
package com.bririlin.jianzhidaren;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bririlin.guangchang.ActivityDetailActivity2;
import com.bririlin.model.ActivityItem3;

class ActivityItemClickListener implements AdapterView.OnItemClickListener {
    final BrokerDetailActivity2 activity;
    ActivityItemClickListener(BrokerDetailActivity2 bda) {
        this.activity = bda;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows 0 and 1 sit above the data, so position 2 maps to items[0] and position size+1 maps
        // to the last item. Any other position, or a null or empty list, is ignored.
        if (activity.items != null && !activity.items.isEmpty() && position <= activity.items.size() + 1 && position > 1) {
            Intent intent = new Intent(activity, ActivityDetailActivity2.class);
            final ActivityItem3 item = (ActivityItem3) activity.items.get(position - 2);
            if (item != null) {
                // A null item still opens the screen, but without an id extra.
                intent.putExtra("activity_id", item.getId());
            }
            activity.startActivity(intent);
        }
    }
}
