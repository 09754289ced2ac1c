/*
 * Handles a page of the broker list for BrokerListActivity2. Gson parses the reply. Status 1 hands
 * the agent list to reloadList and sets whether more pages can be pulled; any other status shows
 * the server message. The list view is a static field of the activity, so this class reaches it
 * through the class name rather than the instance.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model.AgentList;
import com.bririlin.model.BrokerListResponse;

class BrokerListCallback implements RequestCallback {

    final BrokerListActivity2 activity;

    BrokerListCallback(BrokerListActivity2 bla) {
        this.activity = bla;
    }

    @Override
    public void requestSuccess(String result) {
        activity.showWait(false);
        activity.loading = false;
        // A malformed reply or missing data is only printed; the wait indicator and loading flag
        // were already cleared above.
        try {
            Gson gson = new Gson();
            BrokerListResponse response = gson.fromJson(result, BrokerListResponse.class);
            if (response.getStatus() == 1) {
                final AgentList agentList = response.getData().getAgentList();
                // Pull-to-load is turned off on the last page and turned back on otherwise.
                BrokerListActivity2.listView.setPullLoadEnable(!agentList.isLastPage());
                activity.reloadList(agentList.getList());
            } else {
                activity.showToast(response.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestError(VolleyError error) {
        activity.loading = false;
        activity.showWait(false);
        // Both the refresh and the load-more animations are stopped, since either gesture could
        // have started the request.
        BrokerListActivity2.listView.stopRefresh();
        BrokerListActivity2.listView.stopLoadMore();
        activity.showToast("当前网络连接不可用,请检查网络连接设置...");
    }

}
