/*
 * Opens BrokerDetailActivity2 for a tapped broker and waits for its result under request code 100.
 */
package com.bririlin.jianzhidaren;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bririlin.model.Broker;

class BrokerListItemClickListener implements AdapterView.OnItemClickListener {
    final BrokerListActivity2 activity;

    BrokerListItemClickListener(BrokerListActivity2 bla) {
        this.activity = bla;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is a header, so position 1 maps to items[0] and position size maps to the
        // last item.
        if (activity.items != null && !activity.items.isEmpty() && position >= 1 && position <= activity.items.size()) {
            Intent intent = new Intent(activity, BrokerDetailActivity2.class);
            final Broker item = activity.items.get(position - 1);
            // A null item still starts the screen, but without the company_id and auditStatus
            // extras.
            if (item != null) {
                intent.putExtra("company_id", item.getId());
                intent.putExtra("auditStatus", 2);
            }
            activity.startActivityForResult(intent, 100);
        }
    }
}
