/*
 * Parses the tag list reply with Gson. Status 1 hands the parsed response to the activity's
 * handler as message 100, and TagMessageCallback then hides the wait indicator. Any other status
 * hides the indicator and shows the server message.
 */
package com.albefen.resume;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.rallano.model.TagListResponse;
import com.bririlin.callback.RequestCallback;

class TagListResponseListener implements RequestCallback {

    final TagActivity activity;

    TagListResponseListener(TagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestSuccess(String result) {
        try {
            TagListResponse response = new Gson().fromJson(result, TagListResponse.class); // 解析模型
            // 数据解析成功,绑定至视图
            if (response.getStatus() == 1)
                activity.handler.sendMessage(activity.handler.obtainMessage(100, response));
            else {
                activity.showWait(false);
                activity.showToast(response.getMsg());
            }
        } catch (Exception e) {
            // Any exception, such as malformed JSON, is only logged, and the indicator is hidden.
            e.printStackTrace();
            activity.showWait(false);
        }
    }

    @Override
    public void requestError(VolleyError error) {
        error.printStackTrace();
        activity.showToast("获取标签失败，请检查网络");
        activity.showWait(false);
    }
}
