/*
 * Updates BrokerListActivity's list or empty state on message 1, which is sent after a broker page
 * is parsed or a request fails.
 */
package com.bririlin.jianzhidaren;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ListHandler extends Handler {
    
    final BrokerListActivity activity;
    
    ListHandler(BrokerListActivity bla) {
        this.activity = bla;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                activity.loading = false;
                // With rows, the list is shown, the close button hidden, the paging state set from
                // initialPage and pageSize, and the refresh finished. With no rows, the list is
                // hidden and the close button shown instead.
                if (activity.items != null && !activity.items.isEmpty()) {
                    BrokerListActivity.listView.setVisibility(View.VISIBLE);
                    activity.closeButton.setVisibility(View.GONE);
                    BrokerListActivity.listView.setLoadOver(activity.initialPage, activity.pageSize);
                    activity.adapter.notifyDataSetChanged();
                    activity.finishRefresh();
                } else {
                    BrokerListActivity.listView.setVisibility(View.GONE);
                    activity.closeButton.setVisibility(View.VISIBLE);
                }
                break;
            // Other message codes are ignored.
            default:
                break;
        }
    }
}
