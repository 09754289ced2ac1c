/*
 * Handles the broker detail reply for BrokerDetailActivity2. It first clears the loading flag and
 * the refresh and wait indicators, then parses the JSON with Gson. The data goes to updateBroker,
 * or an error toast is shown.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model.DetailResponse;

class BrokerDetailCallback implements RequestCallback {
    final BrokerDetailActivity2 activity;
    
    BrokerDetailCallback(BrokerDetailActivity2 bda) {
        this.activity = bda;
    }

    @Override
    public void requestSuccess(String result) {
        activity.loading = false;
        activity.stopListRefresh();
        activity.showWait(false);
        Gson gson = new Gson();
        DetailResponse response = gson.fromJson(result, DetailResponse.class);
        if (response.getStatus() == 1) {
            activity.updateBroker(response.getData());
        } else if (response.getMsg() != null && !response.getMsg().equals("")) {
            activity.showToast(response.getMsg());
        } else {
            activity.showToast("获取金牌助理详情失败");
        }
    }

    @Override
    public void requestError(VolleyError error) {
        activity.loading = false;
        activity.showWait(false);
        error.printStackTrace();
        activity.stopListRefresh();
    }
}
