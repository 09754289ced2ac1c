/*
 * Handles the reply to a resume save. On status 1 it opens the resume scan screen and finishes the
 * editor. Otherwise it shows the server message, or a fixed network-failure toast when the request
 * fails or the body cannot be parsed.
 */
package com.albefen.resume;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.rallano.model.ResumeSubmitResult;
import com.bririlin.account.MyResumeScanActivity;
import com.bririlin.callback.RequestCallback;

/**
 * 功能：简历保存listener
 */
class ResumeSaveListener implements RequestCallback {

    final MyResumeWriteActivity2 activity;

    ResumeSaveListener(MyResumeWriteActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void requestSuccess(String response) {
        activity.showWait(false);
        Gson gson = new Gson();
        ResumeSubmitResult result;
        try {
            result = gson.fromJson(response, ResumeSubmitResult.class);
        } catch (JsonParseException e) {
            // Unparseable JSON is mapped to null, so it gets the same toast as a transport error.
            result = null;
        }
        if (result == null) {
            activity.showToast("通讯失败，请检查网络");
            return;
        }
        if (result.getStatus() == 1) {
            activity.startActivityByClass(MyResumeScanActivity.class);
            activity.finish();
        }else {
            activity.showToast(result.getMsg());
        }
    }

    @Override
    public void requestError(VolleyError error) {
        activity.showToast("通讯失败，请检查网络");
        error.printStackTrace();
        // The wait indicator is hidden on both the success and the error path.
        activity.showWait(false);
    }
}
