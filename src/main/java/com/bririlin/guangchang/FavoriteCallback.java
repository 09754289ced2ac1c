/*
 * Callback for a collect or cancel-collect request, built with the action that was sent. On status
 * 1 it shows a toast and swaps the collect icon and text for that action. On another status it
 * shows the server message, and on a network error it logs the error and shows a toast.
 */
package com.bririlin.guangchang;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.rallano.model.FavoriteResponse;
import com.bririlin.callback.RequestCallback;
import com.bririlin.api.ApiUrls;

/**
 * 收藏、取消收藏请求接口
 */
class FavoriteCallback implements RequestCallback {

    final ActivityDetailActivity2 activity;
    /**
     * Compared with ApiUrls.ACTION_COLLECT and ACTION_CANCEL_COLLECT. With any other value, a
     * successful answer changes nothing.
     */
    private final String favoriteAction;

    FavoriteCallback(ActivityDetailActivity2 activity, String action) {
        this.activity = activity;
        this.favoriteAction = action;
    }

    @Override
    public void requestSuccess(String response) {
        FavoriteResponse favoriteResponse = new Gson().fromJson(response, FavoriteResponse.class);
        if (favoriteResponse.getStatus() == 1) {
            if (favoriteAction.equals(ApiUrls.ACTION_COLLECT)) {
                activity.showToast("");
                activity.collectIcon.setImageResource(2130837957);
                activity.collectText.setText("");
            } else if (favoriteAction.equals(ApiUrls.ACTION_CANCEL_COLLECT)) {
                activity.showToast("取消收藏成功");
                activity.collectIcon.setImageResource(2130837959);
                activity.collectText.setText("");
            }
        } else {
            activity.showToast(favoriteResponse.getMsg());
        }
    }

    @Override
    public void requestError(VolleyError e) {
        e.printStackTrace();
        activity.showToast("");
    }

}
