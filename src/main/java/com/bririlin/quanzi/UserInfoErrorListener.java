/*
 * When loading a user's profile fails, this listener hides the wait indicator and rebuilds a
 * profile from the avatar and name cached in preferences by AvatarBitmapResponseListener. It then
 * binds that profile and shows a network error toast.
 */
package com.bririlin.quanzi;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bririlin.model.HuanxingUserInfo;

class UserInfoErrorListener implements Response.ErrorListener {

	final UserInfo info;

	UserInfoErrorListener(UserInfo info) {
		this.info = info;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		info.showWait(false);
		
		info.userInfo = new HuanxingUserInfo();
		info.userInfo.setAvatar(info.preferences.getString(
				info.userHxId + "_photo", ""));
		info.userInfo.setName(info.preferences.getString(info.userHxId
				+ "realname", ""));
	
		info.userInfo.setSex(-1);
		info.bindUserInfo();
		// A duration of 0 equals Toast.LENGTH_SHORT.
		Toast.makeText(info.getApplicationContext(), "哎呀,网络太糟糕了", 0).show();
	}

}
