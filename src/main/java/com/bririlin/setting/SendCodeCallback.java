/*
 * Reports the result of a verification code request to EditPhoneActivity through toasts.
 */
package com.bririlin.setting;

import com.android.volley.VolleyError;
import com.bririlin.callback.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SendCodeCallback implements RequestCallback{

	final EditPhoneActivity activity;
	SendCodeCallback(EditPhoneActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void requestSuccess(String result) {
		try {
			JSONObject json = new JSONObject(result);
			if(json.getInt("status") == 1){
				activity.showToast("请求发送成功，请耐心等待");
				
			}else{
				String msg = json.getString("msg");
				activity.showToast(msg);
				// Zero makes the next countdown tick drop to -1 and reset the button at once.
				activity.countdown = 0;
			}
		} catch (JSONException e) {
			// An unparsable reply shows a generic code failure toast.
			activity.showToast("获取验证码失败");
			e.printStackTrace();
		}
	}

	@Override
	public void requestError(VolleyError error) {
		activity.showToast("获取验证码失败，请检查网络环境");
	}

}
