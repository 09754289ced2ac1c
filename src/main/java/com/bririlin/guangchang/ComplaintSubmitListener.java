/*
 * Handles the complaint submission reply. The JSON is parsed with Gson into ComplaintResult;
 * status 1 shows a success toast and closes the screen, any other status shows the server's
 * message. A network error hides the wait indicator and shows a fixed failure toast, leaving the
 * screen open.
 */
package com.bririlin.guangchang;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.rallano.model.ComplaintResult;
import com.bririlin.callback.RequestCallback;

class ComplaintSubmitListener implements RequestCallback {

	final ComplaintActivity activity;
	
	ComplaintSubmitListener(ComplaintActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void requestSuccess(String response) {
		activity.showWait(false);
		Gson gson = new Gson();
		ComplaintResult result = gson.fromJson(response, ComplaintResult.class);
		if (result.getStatus() == 1) {
			activity.showToast("投诉成功");
			activity.finish();
		} else {
			activity.showToast(result.getMsg());
		}
	}
	@Override
	public void requestError(VolleyError error) {
		activity.showWait(false);
		error.printStackTrace();
		activity.showToast("投诉失败，请检查网络");
	}
}
