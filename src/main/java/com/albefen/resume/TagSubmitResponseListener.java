/*
 * Handles the save-tags reply. Status 1 sends message 101 so that TagMessageCallback returns the
 * result and closes the screen. Other statuses, parse exceptions and network errors hide the wait
 * indicator, and a non-1 status also shows the server message.
 */
package com.albefen.resume;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.model2.BaseResponse;
import com.bririlin.callback.RequestCallback;

class TagSubmitResponseListener implements RequestCallback {

    final TagActivity activity;

    TagSubmitResponseListener(TagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestSuccess(String result) {
        try {
            BaseResponse response = new Gson().fromJson(result, BaseResponse.class);
            // 格式转换成功，保存数据成功
            if (response.getStatus() == 1)
                activity.handler.sendEmptyMessage(101);
            else {
                activity.showWait(false);
                activity.showToast(response.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showWait(false);
        }
    }

    @Override
    public void requestError(VolleyError error) {
        // No toast is shown here, unlike the tag list error path.
        error.printStackTrace();
        activity.showWait(false);
    }
}
