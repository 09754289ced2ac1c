/*
 * Handles the job count reply for CitySelectActivity. On status 1 the label shows "共有N个兼职" using
 * the list's total row count, so 25 rows gives "共有25个兼职". Otherwise the server message is shown as
 * a toast.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model2.ActivityListResponse;

class CitySelectCallback implements RequestCallback {
    final CitySelectActivity activity;
    CitySelectCallback(CitySelectActivity csa) {
        this.activity = csa;
    }

    @Override
    public void requestSuccess(String result) {
        final Gson gson = new Gson();
        final ActivityListResponse response = gson.fromJson(result, ActivityListResponse.class);
        if (response.getStatus() == 1) {
            activity.filterLabel.setText("共有" + response.getData().getActivityList().getTotalRow() + "个兼职");
        } else {
            activity.showToast(response.getMsg());
        }
    }

    @Override
    public void requestError(VolleyError error) {
        error.printStackTrace();
        activity.showWait(true);
    }
}
