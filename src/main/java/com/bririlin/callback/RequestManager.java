/*
 * Lazily created singleton that keeps a context and builds a Volley queue from it on the first
 * getRequestQueue call. setContext must come before that call, because the queue is made from
 * whatever context is set then and is never rebuilt.
 */
package com.bririlin.callback;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestManager {
    private static RequestManager instance = null;
    private        Context        context;

    private RequestQueue requestQueue;
    private static final byte[] classLock  = new byte[]{};
    private static final byte[] queueLock  = new byte[]{};

    private RequestManager(){
    }

    public static RequestManager getInstance(){
        synchronized (classLock) {
            if (instance == null) {
                instance = new RequestManager();
            }
        }
        return instance;
    }
    
    public void setContext(Context context) {
    	this.context=context;
    }
    
    public RequestQueue getRequestQueue() {
    	if(requestQueue==null) {
    		requestQueue=Volley.newRequestQueue(context);
    	}
    	return requestQueue;
    }
}
