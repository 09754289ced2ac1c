/*
 * On a failed resume-photo request, hides the wait indicator and asks the activity to load its
 * pictures from preferences instead.
 */
package com.albefen.resume;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 功能：简历照片监听
 */
class ResumePhotoErrorListener implements Response.ErrorListener {

    final MyResumeWritePhotoActivity activity;

    ResumePhotoErrorListener(MyResumeWritePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.showWait(false);
        activity.loadPicturesFromPrefs();
    }

}
