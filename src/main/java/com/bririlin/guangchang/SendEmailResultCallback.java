/*
 * Callback for sending the email. On success it parses the reply into a StatusResponse with Gson.
 * On status 1 it shows a success toast and closes the screen with finish, and otherwise it shows
 * the server's msg. Network errors hide the indicator and show a failure toast.
 */
package com.bririlin.guangchang;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.rallano.model.StatusResponse;

class SendEmailResultCallback implements RequestCallback {
    final SendEmailActivity activity;

	SendEmailResultCallback(SendEmailActivity activity) {
		super();
		this.activity = activity;
	}


    @Override
    public void requestSuccess(String r) {
    	try {
			// This runs as the first step inside the try, so the indicator is hidden before any
			// parsing can fail.
			activity.showWait(false);
			Gson gson = new Gson();
			StatusResponse response = (StatusResponse) gson.fromJson(r,
					StatusResponse.class);
			if (response.getStatus() == 1) {
				activity.showToast("邮箱发送成功");
				activity.finish();
			} else {
				activity.showToast(response.getMsg());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }


    @Override
    public void requestError(VolleyError error) {
    	activity.showWait(false);
		error.printStackTrace();
		activity.showToast("通讯失败，请检查网络");
    }

}
