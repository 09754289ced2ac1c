/*
 * Handles the server reply for a backup sign-up request from EmployBackupDialogActivity. On
 * success it hides the wait indicator, shows the reply's trimmed message and closes the dialog
 * whatever the status. On a network error it logs the error, shows a failure toast and hides the
 * indicator without finishing, so the dialog stays open.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model2.BaseResponse2;
import com.bririlin.common.ToastUtil;

class EmployBackupCallback implements RequestCallback {
	final EmployBackupDialogActivity activity;

	EmployBackupCallback(EmployBackupDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestSuccess(String json) {
		activity.showWait(false);
		Gson gson = new Gson();
		BaseResponse2 res = gson.fromJson(json, BaseResponse2.class);
		// A reply with no msg field is shown as an empty message.
		String msg = res.getMsg() == null ? "" : res.getMsg().trim();
		activity.showToast(msg);
		activity.finish();
	}

	@Override
	public void requestError(VolleyError error) {
		error.printStackTrace();
		ToastUtil.show("通讯失败，请检查网络");
		activity.showWait(false);
	}
}
