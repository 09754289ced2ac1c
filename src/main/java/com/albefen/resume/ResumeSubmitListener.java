/*
 * Volley success callback for submitting the resume text. It hides the wait indicator, then on
 * status 1 shows a success toast and runs a PhotoNavigationTask on the UI thread. Other statuses
 * show a failure toast, and malformed JSON is only logged.
 */
package com.albefen.resume;

import android.util.Log;

import com.android.volley.Response;
import com.bririlin.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：简历提交监听
 */
class ResumeSubmitListener implements Response.Listener {

    final MyResumeWriteThreeActivity activity;

    ResumeSubmitListener(MyResumeWriteThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        parseSubmitResult(response);
    }

    public void parseSubmitResult(String response) {
        Log.e("tag", response);
        activity.showWait(false);
        JSONObject data;
        try {
            data = new JSONObject(response);
            if (data.getInt("status") == 1) {
                ToastUtil.show("个人简历提交成功");
                activity.runOnUiThread(new PhotoNavigationTask(this));
            } else {
                ToastUtil.show("网络不给力!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
