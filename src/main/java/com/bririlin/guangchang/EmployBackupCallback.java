/*
 * Callback for an apply or cancel request on the activity detail, built with the action string
 * that was sent. Every successful answer reloads the detail. The status then decides whether a
 * confirm goes on to a follow-up request, opens the backup dialog, or shows the server message.
 */
package com.bririlin.guangchang;

import android.content.Intent;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.api.ApiUrls;
import com.bririlin.jianzhidaren.EmployBackupDialogActivity;
import com.bririlin.model2.BaseResponse2;

/**
 * 报名请求回调
 */
class EmployBackupCallback implements RequestCallback {
    final ActivityDetailActivity2 activity;
    private final String action;

    EmployBackupCallback(ActivityDetailActivity2 activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void requestSuccess(String response) {
        activity.showWait(false);
        BaseResponse2 baseResponse2 = new Gson().fromJson(response, BaseResponse2.class);
        // loadDetail(true) runs before the status check, so the detail refreshes whatever status
        // came back.
        activity.loadDetail(true);
        // Statuses 1 and 2 both count as success. For ACTION_CONFIRM, requestCancelApply gets
        // 1002, the value GroupJoinCallback treats as opening a group chat.
        if (baseResponse2.getStatus() == 1 || baseResponse2.getStatus() == 2) {
            if (ApiUrls.ACTION_CONFIRM.equals(action)) {
                activity.requestCancelApply(1002);
            }
        } else {
            // Status 4 on a confirm opens EmployBackupDialogActivity with this activity's id as a
            // string. Every other case shows the server message.
            if (baseResponse2.getStatus() == 4 && ApiUrls.ACTION_CONFIRM.equals(action)) {

                activity.startActivity(new Intent(activity, EmployBackupDialogActivity.class)
                        .putExtra("activity_id", String.valueOf(activity.activityId)));
            } else {
                activity.showToast(baseResponse2.getMsg());
            }
        }
    }

    @Override
    public void requestError(VolleyError e) {
        e.printStackTrace();
        activity.showToast("");
        activity.showWait(false);
    }

}
