/*
 * Callback for the request that fetches the email template. On success it hides the waiting
 * indicator and parses the reply with Gson into a ResultWrapper. On status 1 it passes the data to
 * fillEmailTemplate, and otherwise it shows the server's msg as a toast. On a network error it
 * shows a toast and hides the indicator.
 */
package com.bririlin.guangchang;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.rallano.model.ResultWrapper;

 class SendEmailRequestCallback implements RequestCallback {
	final SendEmailActivity activity;

	SendEmailRequestCallback(SendEmailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void requestSuccess(String r) {
		activity.showWait(false);
		try {
			Gson gson = new Gson();
			ResultWrapper wrapper = (ResultWrapper) gson.fromJson(r,
					ResultWrapper.class);
			if (wrapper.getStatus() == 1) {
				activity.fillEmailTemplate(wrapper.getData());
			} else {
				activity.showToast(wrapper.getMsg());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void requestError(VolleyError error) {
		activity.showToast("通讯失败，请检查网络");
	    error.printStackTrace();
		activity.showWait(false);
	}

}
