/*
 * On a failed request, turns loading off and still calls refreshBanners, so the banner area is
 * rebuilt from whatever banners already holds.
 */
package com.bririlin.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class HomeFragmentErrorListener implements ErrorListener {

	final HomeFragment homeFragment;
	HomeFragmentErrorListener(final HomeFragment homeFragment){
		this.homeFragment = homeFragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		homeFragment.showLoading(false);
		homeFragment.refreshBanners();
	}
	
}
