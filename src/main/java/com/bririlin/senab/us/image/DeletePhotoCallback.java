/*
 * Handles the server reply to a photo delete request made by ImagePagerActivity2. It clears the
 * loading state on every outcome, and closes the activity with RESULT_OK when the reply reports
 * success.
 */
package com.bririlin.senab.us.image;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.bririlin.common.ToastUtil;
import com.bririlin.callback.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class DeletePhotoCallback implements RequestCallback{

	final ImagePagerActivity2 activity;
	
	DeletePhotoCallback(ImagePagerActivity2 activity){
		this.activity = activity;
	}
	
	@Override
	public void requestSuccess(String result) {
		activity.setLoading(false);
		try {
			JSONObject json = new JSONObject(result);
			// Only status 1 closes the screen; other statuses and unparsable replies leave it
			// open.
			if (json.getInt("status") == 1) {
				ToastUtil.show("照片删除成功");
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void requestError(VolleyError error) {
		error.printStackTrace();
		activity.setLoading(false);
		ToastUtil.show("通讯失败，请检查网络");
	}
}
