/*
 * Handles the server reply for a page of activities in the user center. It hides the loading
 * dialog and parses the JSON with Gson. On status 1 it binds the page data; on any other status it
 * shows the server message.
 */
package com.bririlin.fragment;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.rallano.model.PageResponse;
import com.bririlin.callback.RequestCallback;

class DetailResponseCallback implements RequestCallback {
	final UserCenterFragment fragment;

	DetailResponseCallback(UserCenterFragment parentFragment) {
		fragment = parentFragment;
	}

	@Override
	public void requestSuccess(String result) {
		try {
			fragment.showLoading(false);
			PageResponse response = new Gson().fromJson(result, PageResponse.class);
			if (response.getStatus() == 1) {
				fragment.bindActivityPage(response.getData());
			} else {
				fragment.showToast(response.getMsg());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Placed after the try block so the refresh indicator stops even when parsing or binding
		// throws.
		fragment.stopRefreshing();
	}

	@Override
	public void requestError(VolleyError error) {
		error.printStackTrace();
		fragment.showLoading(false);
		fragment.stopRefreshing();
	}
}
