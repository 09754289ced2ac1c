/*
 * Handles the activity-list response for HomeFragment2. Both outcomes clear loading and call
 * finishLoading. On success the body is parsed with Gson, and status 1 appends the activity list
 * while any other status toasts the server message.
 */
package com.bririlin.fragment;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model2.ActivityListResponse;

class HomeFragment2ActivityCallback implements RequestCallback {

	final HomeFragment2 homeFragment2;
	HomeFragment2ActivityCallback(final HomeFragment2 homeFragment2){
		this.homeFragment2 = homeFragment2;
	}
	
	@Override
	public void requestSuccess(String responseString) {
		
		this.homeFragment2.loading = false;
		this.homeFragment2.showLoading(false);
		this.homeFragment2.finishLoading();
		
		// A Gson parse failure is unchecked and is not caught here, so it propagates out of
		// requestSuccess after loading has already been cleared.
		ActivityListResponse response = new Gson().fromJson(responseString, ActivityListResponse.class);
		if( response.getStatus() == 1 ){
			
			this.homeFragment2.addActivityItems(response.getData().getActivityList());
			
		} else {
			this.homeFragment2.showToast(response.getMsg());
		}
		
	}

	@Override
	public void requestError(VolleyError error) {
		
		this.homeFragment2.loading = false;
		error.printStackTrace();
		
		// The error path passes true to showLoading, whereas the success path passes false.
		this.homeFragment2.showLoading(true);
		this.homeFragment2.finishLoading();
		
	}
	
}
