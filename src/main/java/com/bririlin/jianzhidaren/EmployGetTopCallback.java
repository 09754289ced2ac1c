/*
 * Handles the reply to a request from EmployGetTopDialogActivity, keyed on the per-user
 * employ_backup_log entry in jrdr.setting. Statuses 1 and 2 clear that entry, 2 and 3 toast the
 * server message, and 4 always opens EmployBackupDialogActivity for the stored activity id. A
 * network error only hides the wait indicator and shows a toast.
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

class EmployGetTopCallback implements RequestCallback {
	final EmployGetTopDialogActivity activity;
	private final String activityId;

	EmployGetTopCallback(EmployGetTopDialogActivity activity, String activityId) {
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
			String key = AppUtil.getUserId(activity) + "employ_backup_log";
			PrefsUtils.putString("jrdr.setting", key, "", activity);

		} else if (status == 4) {
			activity.startActivity(new Intent(activity, EmployBackupDialogActivity.class).putExtra("activity_id", this.activityId));
		} else if (status == 2) {
			String key = AppUtil.getUserId(activity) + "employ_backup_log";
			PrefsUtils.putString("jrdr.setting", key, "", activity);

			String msg = res.getMsg();
			ToastUtil.show(msg);

		} else if (status == 3) {
			String msg = res.getMsg();
			ToastUtil.show(msg);
		}
		// Runs after every status branch, unknown statuses included, so any parsed reply closes
		// the dialog.
		activity.finish();
	}

	@Override
	public void requestError(VolleyError error) {
		error.printStackTrace();
		ToastUtil.show("通讯失败，请检查网络");
		activity.showWait(false);
	}
}
