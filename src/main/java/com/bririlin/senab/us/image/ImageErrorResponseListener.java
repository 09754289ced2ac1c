/*
 * Dismisses the loading dialog when a Volley request fails, with no message to the user.
 */
package com.bririlin.senab.us.image;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ImageErrorResponseListener implements Response.ErrorListener {

	final ImagePagerActivity activity;

	ImageErrorResponseListener(ImagePagerActivity imagePagerActivity) {
		activity = imagePagerActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.setLoading(false);
	}

}
