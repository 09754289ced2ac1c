/*
 * Error listener that discards request failures: nothing is shown, and HomeFragment state stays as
 * it was.
 */
package com.bririlin.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class HomeFragmentIgnoreErrorListener implements ErrorListener {

	final HomeFragment homeFragment;
	HomeFragmentIgnoreErrorListener(final HomeFragment homeFragment){
		this.homeFragment = homeFragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		
	}
	
}
