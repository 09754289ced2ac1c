/*
 * Handles the reply to EditPhoneActivity's phone change request. On status 1 it saves the
 * activity's phone under remember_tele in the jrdr.setting prefs and closes; otherwise it shows
 * the server message.
 */
package com.bririlin.setting;

import com.android.volley.VolleyError;
import com.bririlin.callback.RequestCallback;
import com.bririlin.helper.PrefsUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ChangePhoneCallback implements RequestCallback{

	final EditPhoneActivity activity;
	
	ChangePhoneCallback(EditPhoneActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void requestSuccess(String result) {
		activity.showWait(false);
		try {
			JSONObject json = new JSONObject(result);
			if(json.getInt("status") == 1){
				activity.showToast("修改手机号码成功");
				//记住新的手机号
				PrefsUtils.putString("jrdr.setting", "remember_tele", activity.phone, activity);
				activity.finish();
			}else{
				String msg = json.getString("msg");
				// An empty msg falls back to a generic failure text so the toast is never blank.
				if(msg == null || "".equals(msg)){
					msg = "修改失败";
				}
				activity.showToast(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void requestError(VolleyError error) {
		activity.showWait(false);
	}

}
