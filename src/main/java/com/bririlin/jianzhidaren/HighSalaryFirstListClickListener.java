/*
 * Opens ActivityDetailActivity2 for the tapped row of the list backed by firstItems, passing the
 * item's id as activity_id.
 */
package com.bririlin.jianzhidaren;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bririlin.guangchang.ActivityDetailActivity2;

class HighSalaryFirstListClickListener implements AdapterView.OnItemClickListener {

    final HighSalaryActivity activity;

    HighSalaryFirstListClickListener(HighSalaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        try {
            // Positions are shifted by one, so position 1 maps to firstItems index 0; position 0
            // or any out-of-range index throws, the exception is printed and no screen opens.
            activity.startActivity(new Intent(activity, ActivityDetailActivity2.class)
                    .putExtra("activity_id", activity.firstItems.get(pos -1).getId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
