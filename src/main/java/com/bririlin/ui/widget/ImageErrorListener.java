/*
 * Error listener attached to every image request that ContactImageLoader.downloadImage queues.
 */
package com.bririlin.ui.widget;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ImageErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        // 图片加载失败时不做处理
    }
}
