package com.bririlin.http;

import android.content.Context;

import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestCallback;
import com.bririlin.callback.RequestHelper;

/**
 * Posts API requests on the shared queue; the context tags them so they can be cancelled with it.
 */
public class ApiClient {

	public static void request(String url, Context context, FormParams params, RequestCallback callback) {
		// Always a POST through RequestHelper; this class adds nothing to the call.
		RequestHelper.post(url, context, params, callback);
	}
}
