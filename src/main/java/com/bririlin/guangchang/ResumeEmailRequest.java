/*
 * Volley POST request whose form body comes from the detail screen, reached through the
 * ResumeGenerateListener it is given.
 */
package com.bririlin.guangchang;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ResumeEmailRequest extends StringRequest {

	final ResumeGenerateListener clickListener;
	
	ResumeEmailRequest(ResumeGenerateListener clickListener,
			int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.clickListener = clickListener;
	}
	
	@Override
	protected Map<String, String> getParams(){
        // Volley calls getParams when it encodes the body, so user_id, activity_id and info are
        // read from the activity then, not at construction.
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", clickListener.activity.userId);
        params.put("activity_id", clickListener.activity.activityId);
        params.put("info", clickListener.activity.info);
        return params;
     }
	
}
