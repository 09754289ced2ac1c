/*
 * Request callback that only prints the response body to standard output and an error's stack
 * trace; HomeFragment2 state is never touched.
 */
package com.bririlin.fragment;

import com.android.volley.VolleyError;
import com.bririlin.callback.RequestCallback;

class HomeFragment2LogCallback implements RequestCallback {

	final HomeFragment2 homeFragment2;
	HomeFragment2LogCallback(final HomeFragment2 homeFragment2){
		this.homeFragment2 = homeFragment2;
	}
	
	@Override
	public void requestSuccess(String responseString) {
		System.out.println(responseString);
	}

	@Override
	public void requestError(VolleyError error) {
		error.printStackTrace();
	}
	
}
