/*
 * Handles the user info reply for the user center. On status 1 it stores the parsed data on the
 * fragment and saves it. On any other status it shows the server message. An exception or network
 * error reloads the locally saved settings instead.
 */
package com.bririlin.fragment;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.rallano.model.UserResponse;
import com.bririlin.callback.RequestCallback;

class ListResponseCallback implements RequestCallback {

	final UserCenterFragment fragment;

	ListResponseCallback(UserCenterFragment parentFragment) {
		fragment = parentFragment;
	}

	@Override
	public void requestSuccess(String result) {
		try {
			UserResponse response = new Gson().fromJson(result, UserResponse.class);
			if (response.getStatus() == 1) {
				fragment.userInfo = response.getData();
				fragment.saveUserSettings();
			} else {
				fragment.showToast(response.getMsg());
			}
		} catch (Exception e) {
			e.printStackTrace();
			fragment.loadUserSettings();
		}
		// Runs on every success path, so with a non-1 status the fragment rebinds whatever
		// userInfo it already held.
		fragment.bindUserInfo(fragment.userInfo);
	}

	@Override
	public void requestError(VolleyError error) {
		error.printStackTrace();
		fragment.loadUserSettings();
		fragment.bindUserInfo(fragment.userInfo);
	}

}
