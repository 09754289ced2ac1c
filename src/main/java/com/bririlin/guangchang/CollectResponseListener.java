/*
 * Volley response listener for the collect request on ActivityDetailActivity. It re-enables the
 * collect button, hides the wait indicator and reads the JSON status to update the screen.
 */
package com.bririlin.guangchang;

import com.android.volley.Response.Listener;
import com.bririlin.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏 请求响应监听
 */
class CollectResponseListener implements Listener {
    final ActivityDetailActivity activity;

    CollectResponseListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object paramT) {
        handleCollectResponse((String) paramT);
    }

    public void handleCollectResponse(String response) {
        activity.collectButton.setClickable(true);
        activity.showWait(false);
        try {
            JSONObject json = new JSONObject(response);
            // Status 1 marks the detail as collected and switches the collect icon, text and text
            // color. Any other status, or JSON that cannot be read, shows the failure toast.
            if (json.getInt("status") == 1) {
                ToastUtil.show("");
                activity.detail.setCollected(1);
                activity.collectIcon.setImageResource(2130837905);
                activity.collectText.setText("");
                activity.collectText.setTextColor(activity.getResources().getColor(2131165196));
            } else {
                ToastUtil.show("网络不好,收藏失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("网络不好,收藏失败");
        }
    }

}
