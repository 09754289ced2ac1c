package com.bririlin.jianzhidaren;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bririlin.model.BrokerItem;

/**
 * Opens the detail page for a tapped entry in the list.
 */
class BrokerItemClickListener implements AdapterView.OnItemClickListener {
    final BrokerListActivity activity;
    BrokerItemClickListener(BrokerListActivity bla) {
        this.activity = bla;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are offset by one for the header row, so position 1 maps to items[0]; position
        // 0 is the header and is skipped.
        if (activity.items != null && !activity.items.isEmpty() && position >= 1 && position <= activity.items.size()) {
            Intent intent = new Intent(activity, BrokerDetailActivity.class);
            final BrokerItem item = activity.items.get(position - 1);
            // The company id is sent as a string extra.
            intent.putExtra("companyId", item.getCompany_id() + "");
            activity.startActivity(intent);
        }
    }
}
