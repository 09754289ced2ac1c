/*
 * Error listener that ignores request failures entirely, leaving HomeFragment untouched.
 */
package com.bririlin.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class HomeFragmentSilentErrorListener implements ErrorListener {

	final HomeFragment homeFragment;
	HomeFragmentSilentErrorListener(final HomeFragment homeFragment){
		this.homeFragment = homeFragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		
	}
	
}
