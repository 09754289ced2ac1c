/*
 * Response listener that drops the body: onResponse forwards to handleResponse, which is empty.
 */
package com.bririlin.fragment;

import com.android.volley.Response.Listener;

class HomeFragmentIgnoreResponseListener implements Listener<String> {

	final HomeFragment homeFragment;
	HomeFragmentIgnoreResponseListener(final HomeFragment homeFragment){
		this.homeFragment = homeFragment;
	}
	
	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}

	
	public void handleResponse(String response) {
	}
	
}
