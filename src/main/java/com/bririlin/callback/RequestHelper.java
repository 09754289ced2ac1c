/*
 * Static front end to one shared Volley queue: init must run before add or cancelAll, which
 * otherwise throw. post wraps FormParams in a ByteArrayRequest whose listeners report to a
 * RequestCallback without any dialog.
 */
package com.bririlin.callback;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.albefen.config.AppConfig;

public class RequestHelper {
	public static RequestQueue requestQueue=null;
	public static void init(Context context) {
		requestQueue=Volley.newRequestQueue(context);
	}
	public static void post(String url,Context context,FormParams params,RequestCallback callback) {
		// The context doubles as the tag, so cancelAll(context) cancels that caller's posts.
		add(new ByteArrayRequest(Request.Method.POST, url, params,
				successListener(callback,false,null),
				errorListener(callback,false,null)
				),
				context);
	}
	
	protected static Response.Listener<byte[]> successListener(
			final RequestCallback callback, final boolean showDialog,final LoginCancelListener dialog) {
		return new StringResponseListener(callback,showDialog, dialog);
	}

	protected static Response.ErrorListener errorListener(
			final RequestCallback callback, final boolean showDialog,final LoginCancelListener dialog) {
		return new ErrorResponseListener(callback,showDialog, dialog);
	}
	
	public static void add(Request<?> request,Object tag) {
		if(tag!=null) {
			request.setTag(tag);
		}
		if(requestQueue==null) {
			throw new RuntimeException("RequestQueue is not init");
		}
		requestQueue.add(request);
		// The policy is set after queuing: timeoutSeconds times 1000 ms, one retry, backoff
		// multiplier 1.0; e.g. 10 seconds gives 10000 ms.
		request.setRetryPolicy(new DefaultRetryPolicy(AppConfig.timeoutSeconds * 1000, 1, 1.0f));
	}
	
	public static void cancelAll(Object tag) {
		if(requestQueue==null) {
			throw new RuntimeException("RequestQueue is not init");
		}
		requestQueue.cancelAll(tag);
	}
}
