/*
 * Handles the reply that loads existing resume data into the editor. Status 1 passes the wrapped
 * data to fillResume, and any other status shows the server message. A failed request shows a
 * fixed network toast.
 */
package com.albefen.resume;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.rallano.model.ResultWrapper;
import com.bririlin.callback.RequestCallback;

/**
 * 功能：简历填写listener
 */
class ResumeWriteDataListener implements RequestCallback {

    final MyResumeWriteActivity2 activity;

    ResumeWriteDataListener(MyResumeWriteActivity2 activity) {
        this.activity = activity;
    }


    @Override
    public void requestSuccess(String response) {
        activity.showWait(false);
        try {
            Gson gson = new Gson();
            ResultWrapper wrapper = gson.fromJson(response, ResultWrapper.class);
            if (wrapper.getStatus() == 1) {
                activity.fillResume(wrapper.getData());
            }else {
                activity.showToast(wrapper.getMsg());
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestError(VolleyError error) {
        activity.showToast("通讯失败，请检查网络");
        error.printStackTrace();
        activity.showWait(false);
    }
}
