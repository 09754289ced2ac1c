/*
 * Applies the result of a follow or unfollow request in BrokerDetailActivity2. The action string
 * given at construction is compared with ApiUrls.FOLLOW and ApiUrls.UNFOLLOW to decide the
 * direction. The reply then updates followState, the button text and icon, and the fan count shown
 * on screen.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.VolleyError;
import com.bririlin.callback.RequestCallback;
import com.bririlin.api.ApiUrls;
import com.bririlin.common.ToastUtil;

import org.json.JSONObject;

class FollowCallback implements RequestCallback {

    private final String action;
    final BrokerDetailActivity2 activity;
    
    FollowCallback(BrokerDetailActivity2 bda, String actType) {
        this.activity = bda;
        action = actType;
    }

    @Override
    public void requestSuccess(String result) {
        activity.showWait(false);
        try {
            final JSONObject object = new JSONObject(result);
            int status = object.getInt("status");
            // getString throws when "msg" is absent, which sends even a successful reply to the
            // catch block with no UI change.
            String msg = object.getString("msg");
            if (status == 1) {
                if (action.equals(ApiUrls.FOLLOW)) {
                    activity.followState = 1;
                    activity.followButtonText.setText("取消关注");
                    activity.followButtonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orangeadd,
                            0, 0, 0);
                    // The count is read back from the label, so "12" becomes "13". Non-numeric
                    // text throws after followState and the button have already changed, and the
                    // toast is then skipped.
                    activity.fansCountText
                            .setText(String
                                    .valueOf(Integer.parseInt(activity.fansCountText
                                            .getText().toString()) + 1));
                    activity.showToast("关注成功");
                } else if (action.equals(ApiUrls.UNFOLLOW)) {
                    activity.followState = 0;
                    activity.followButtonText.setText("加关注");
                    activity.followButtonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add,
                            0, 0, 0);
                    activity.fansCountText
                            .setText(String
                                    .valueOf(Integer.parseInt(activity.fansCountText
                                            .getText().toString()) - 1));
                    activity.showToast("取消关注成功");
                }
            } else {
                activity.showWait(false);
                ToastUtil.show(msg);
            }
        } catch (Exception e) {
            activity.showWait(false);
            e.printStackTrace();
        }
    }

    @Override
    public void requestError(VolleyError error) {
        activity.showToast("通讯失败，请检查网络");
        activity.showWait(false);
        error.printStackTrace();
    }
}
