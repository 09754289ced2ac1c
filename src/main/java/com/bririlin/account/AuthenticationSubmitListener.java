/*
 * Parses the JSON reply to a submit request and updates the activity from its integer status. It
 * hides the wait indicator first. Status 1 then shows the success screen and returns early.
 */
package com.bririlin.account;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class AuthenticationSubmitListener implements Response.Listener<String> {

	final AuthenticationUserActivity activity;
	
	AuthenticationSubmitListener(AuthenticationUserActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see com.android.volley.Response.Listener#onResponse(java.lang.Object)
	 */
	public void onResponse(String response) {
		handleSubmitResponse(response);
	}
	
	public void handleSubmitResponse(String response) {
		activity.showWait(false);
		
		try {
			JSONObject jb = new JSONObject(response);
			int status = jb.getInt("status");
			if (status == 2) {
				// 显示对话框
				String title = jb.getString("title");
				String msg = jb.getString("msg");
				String confirmBtnTxt = jb.getString("confirm");
				activity.showAlertDialog(msg, title, confirmBtnTxt);
			}
			
			if (status == 1) {
				// 提交成功
				activity.showSubmitSuccess();
				return;
			}
			
			// Every status except 1 reaches this toast, including 2, so status 2 shows the
			// server's alert dialog and this toast together.
			activity.showToast("\u63d0\u4ea4\u5931\u8d25");
		} catch (JSONException e) {
			// A malformed reply or a missing key is only logged, with no toast, though the wait
			// indicator is already hidden.
			e.printStackTrace();
		}
	}

}
