/*
 * Callback for the registration submit request on RegisterActivity2: it hides the wait indicator,
 * moves on through startRegisterInfo on status 1 and otherwise toasts the server message; request
 * errors toast the poor-network string.
 */
package com.bririlin.jianzhidaren;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model2.BaseResponse;

class  RegisterSubmitCallback implements RequestCallback{
	final RegisterActivity2 activity;

	RegisterSubmitCallback(RegisterActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void requestSuccess(String response) {		
		this.activity.showWait(false);

		try {
			Gson gson= new Gson();
			BaseResponse res=gson.fromJson(response,BaseResponse.class);
			if (res.getStatus()==1) {
				this.activity.startRegisterInfo();
			} else {				
				this.activity.showToast(res.getMsg());
			}
		} catch (Exception e) {
			// A parse failure hides the indicator again and logs, with no message to the user.
			this.activity.showWait(false);
			e.printStackTrace();
		}

	}

	@Override
	public void requestError(VolleyError error) {
		this.activity.showWait(false);
		error.printStackTrace();
		this.activity.showToast(this.activity.getResources().getString(
				R.string.error_not_good_network));
	}
}
