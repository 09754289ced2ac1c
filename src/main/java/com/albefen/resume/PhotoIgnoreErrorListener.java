/*
 * Volley error callback for photo requests that swallows the failure, so the target view keeps
 * whatever it already shows.
 */
package com.albefen.resume;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 功能：忽略错误
 */
class PhotoIgnoreErrorListener implements Response.ErrorListener {

    final MyResumeWritePhotoActivity activity;

    PhotoIgnoreErrorListener(MyResumeWritePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
