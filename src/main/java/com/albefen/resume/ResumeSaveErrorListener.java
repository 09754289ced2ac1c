/*
 * Volley failure callback for the resume save. It hides the wait indicator shown by submitResume
 * and shows a network toast, leaving the screen open for another try.
 */
package com.albefen.resume;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bririlin.common.ToastUtil;

class ResumeSaveErrorListener implements Response.ErrorListener {

    final MyResumeWriteThreeActivity activity;

    ResumeSaveErrorListener(MyResumeWriteThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showWait(false);
        ToastUtil.showToast("网络不给力!");
    }
}
