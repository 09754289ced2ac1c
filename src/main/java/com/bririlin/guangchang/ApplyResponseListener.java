/*
 * Parses the server reply to an apply or resume submission and turns its status code into a toast
 * or dialog on ActivityDetailActivity. The activity's isSubmitResume flag chooses which of two
 * status schemes is read. After a parse that succeeds, the popup window is closed if it is
 * showing. A reply that is not valid JSON, or that lacks a key being read, ends in a toast
 * instead.
 */
package com.bririlin.guangchang;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ApplyResponseListener implements Response.Listener<String> {

	final ActivityDetailActivity activity;

	ApplyResponseListener(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String arg0) {
		handleResponse(arg0);
	}

	public void handleResponse(String arg0) {
		// Hidden first, so the wait indicator goes away even when parsing then fails.
		activity.showWait(false);
		try {
			JSONObject json_custom = new JSONObject(arg0);
			if (activity.isSubmitResume) {// 点击是"提交简历"
				// For a resume submission, only status 1 counts as success; any other value gives
				// the retry toast.
				if (json_custom.getInt("status") == 1) {
					activity.showToast("");
					activity.showCallDialog();
				} else {
					activity.showToast("操作失败,请重试!");
				}
			} else {// 点击是"立即报名"
				// Status 1 is split further by left_count: -1 means no limit, a positive value is
				// shown as the count left today (left_count 2 puts 2 in the message), and 0 or
				// below means none are left.
				int status = json_custom.getInt("status");
				if (status == 1) {
					// 弹出拨打商家电话dialog
					if (json_custom.getInt("left_count") == -1) {
						// 可报名数量无限制
						activity.showAlertDialog("报名成功，您是诚意金用户可报名多个活动", "",
								"");
					} else if (json_custom.getInt("left_count") > 0) {
						// 可报名数量大于0
						activity.showConfirmDialog(
								"已将您的简历提交给商家，您今天还可以报名"
										+ json_custom.getInt("left_count")
										+ "个活动。（诚意金用户还可报名多个）", "", "",
								"");
					} else {
						// 可报名数量等于0
						activity.showConfirmDialog("已将您的简历提交给商家，今天的报名次数已用完。提高信誉值可增加报名次数",
								"", "", "");
					}
				} else if (status == 2) {
					// Statuses 2 to 6 all show the server's msg text as is, and a missing msg
					// throws into the catch. A status outside 1 to 7 shows nothing.
					String msg = json_custom.getString("msg");
					activity.showAlertDialog(msg, "", "");
				} else if (status == 3) {
					String msg = json_custom.getString("msg");
					activity.showAlertDialog(msg, "", "");
				} else if (status == 4) {
					String msg = json_custom.getString("msg");
					activity.showAlertDialog(msg, "", "");
				} else if (status == 5) {
					String msg = json_custom.getString("msg");
					activity.showAlertDialog(msg, "", "");
				} else if (status == 6) {
					String msg = json_custom.getString("msg");
					activity.showAlertDialog(msg, "", "");
				} else if (status == 7) {
					// 活动报名次数已用完
					activity.showConfirmDialog("由于您的信誉值过低，今天的报名次数已使用完，报名失败。",
							"", "", "");

				}
			}

			// 在处理完提交简历逻辑后关闭popupwindow
			if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
				// Reached only when parsing succeeded; a JSONException skips this, so the popup
				// stays open.
				activity.popupWindow.dismiss();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.showToast("");
		}

	}
}
