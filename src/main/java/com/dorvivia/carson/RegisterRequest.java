/*
 * Volley string request whose form parameters carry Activity01's telephone and its password
 * encoded by PasswordEncoder.
 */
package com.dorvivia.carson;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.albefen.util.PasswordEncoder;

import java.util.HashMap;
import java.util.Map;

class RegisterRequest extends StringRequest {
    final Activity01 activity;

    RegisterRequest(Activity01 activity1, int i, String s, Response.Listener listener, Response.ErrorListener errorlistener) {
        super(i, s, listener, errorlistener);
        activity = activity1;
    }

    /**
     * Volley calls getParams while building the request body, so both fields are read from the
     * activity when the request is sent, not when it is constructed.
     */
    protected Map<String, String> getParams() {
        HashMap<String, String> hashmap = new HashMap<String, String>();
        hashmap.put("telephone", activity.telephone);
        hashmap.put("password", PasswordEncoder.encode(activity.password));
        return hashmap;
    }
}
