/*
 * Handles the server reply to an un-favorite request on the detail screen. On status 1 it marks
 * the detail as not collected and restores the icon, the 收藏 label and black text. Any other status
 * shows a failure toast.
 */
package com.bririlin.guangchang;

import com.bririlin.jianzhidaren.R;
import com.android.volley.Response.Listener;
import com.bririlin.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CancelCollectListener implements Listener<Object> {

	final ActivityDetailActivity activity;

	CancelCollectListener(ActivityDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Object response) {
		handleCancelCollect((String)response);	
	}
	public void handleCancelCollect(String response) {
		// These two steps run before parsing, so the button and the wait indicator recover even
		// when the reply is not valid JSON or has no status.
		activity.collectLayout.setClickable(true);
		activity.showWait(false);
		try {
			JSONObject object = new JSONObject(response);
			if (object.getInt("status") == 1) {
				ToastUtil.show("取消收藏成功");
				activity.activityDetail.setCollected(0);
				activity.collectIcon.setImageResource(R.drawable.icon_collect);
				activity.collectText.setText("收藏");
				activity.collectText.setTextColor(activity.getResources().getColor(R.color.black));
			} else {
				ToastUtil.show("网络不好,取消收藏失败");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.show("网络不好,取消收藏失败");
		}
	}
}
