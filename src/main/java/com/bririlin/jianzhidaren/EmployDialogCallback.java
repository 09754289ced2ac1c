/*
 * Handles the reply to a sign-up request from EmployDialogActivity by branching on the response
 * status. Statuses 1 and 2 clear the per-user employ_log entry in the jrdr.setting preferences,
 * and 2 and 3 toast the server message. Status 4 sets a per-user, per-activity flag to false and
 * may open EmployBackupDialogActivity. Every parsed reply then finishes the dialog; a network
 * error only hides the wait indicator and shows a toast.
 */
package com.bririlin.jianzhidaren;

import android.content.Intent;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.helper.AppUtil;
import com.bririlin.helper.PrefsUtils;
import com.bririlin.model2.BaseResponse2;
import com.bririlin.common.ToastUtil;

class EmployDialogCallback implements RequestCallback {
	final EmployDialogActivity activity;
	/**
	 * Id of the activity being signed up for, used in the per-activity flag key and forwarded as
	 * the activity_id extra to the backup dialog.
	 */
	private final String activityId;

	EmployDialogCallback(EmployDialogActivity activity, String activityId) {
		this.activity = activity;
		this.activityId = activityId;
	}

	@Override
	public void requestSuccess(String json) {
		activity.showWait(false);
		Gson gson = new Gson();
		BaseResponse2 res = gson.fromJson(json, BaseResponse2.class);
		int status = res.getStatus();

		if (status == 1) {
			String key = AppUtil.getUserId(activity) + "employ_log";
			PrefsUtils.putString("jrdr.setting", key, "", activity);

		} else if (status == 4) {
			// 切换到备用报名
			PrefsUtils.putBoolean(
					AppUtil.getUserId(activity) + this.activityId, false,
					activity);
			// From the detail page the backup dialog opens directly; otherwise it opens only when
			// savedLog is non-null, after the log entry is cleared. With no saved log, status 4
			// just finishes.
			if (activity.fromDetail) {
				activity.startActivity(new Intent(activity,
						EmployBackupDialogActivity.class).putExtra(
						"activity_id", this.activityId));
			} else {
				if (activity.savedLog != null) {
					String key = AppUtil.getUserId(activity) + "employ_log";
					PrefsUtils.putString("jrdr.setting", key, "", activity);
					activity.startActivity(new Intent(activity,
							EmployBackupDialogActivity.class).putExtra(
							"activity_id", this.activityId));
				}
			}
		} else if (status == 2) {
			String key = AppUtil.getUserId(activity) + "employ_log";
			PrefsUtils.putString("jrdr.setting", key, "", activity);

			String msg = res.getMsg();
			ToastUtil.show(msg);

		} else if (status == 3) {
			String msg = res.getMsg();
			ToastUtil.show(msg);
		}
		activity.finish();
	}

	@Override
	public void requestError(VolleyError error) {
		error.printStackTrace();
		ToastUtil.show("通讯失败，请检查网络");
		activity.showWait(false);
	}
}
