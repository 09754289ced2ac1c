/*
 * Sends a Volley request whose body depends on what the caller passed, and delivers the reply as
 * raw bytes. The constructor turns a FormParams body into an HttpEntity once; getBodyContentType
 * and getBody then choose a String body, that entity, or a Map passed to Volley through getParams.
 * parseNetworkResponse keeps the response bytes unchanged, and deliverResponse forwards them to
 * the listener through deliverBytes.
 */
package com.bririlin.callback;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;

public class ByteArrayRequest extends Request<byte[]> {

    private final Response.Listener<byte[]> listener;
    private Object body=null;
    private HttpEntity entity=null;

    @Override
    protected void deliverResponse(byte[] response) {
        deliverBytes(response);
    }

    public ByteArrayRequest(int method, String url, Object body, Response.Listener<byte[]> listener, Response.ErrorListener errorListener){
        super(method, url, errorListener);
        this.body=body;
        this.listener = listener;
        // Built once here, so the content type and the body bytes come from the same entity.
        if(this.body!=null && this.body instanceof FormParams) {
			entity=((FormParams)this.body).buildEntity();
		}
    }

    @Override
    protected Map<String, String> getParams() {
        // A Map body reaches Volley's form encoding only when no entity was built; any other body
        // gives null, so Volley adds no params.
        if(entity==null && body!=null && body instanceof Map) {
            return (Map<String, String>)body;
        }
        return null;
    }
    
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> map= super.getHeaders();
        // Volley's default headers are an immutable empty map, so it is swapped for a HashMap that
        // callers can add to.
        if(map==null || map.equals(Collections.emptyMap())) {
        	map=new HashMap<String, String>();
        }
        return map;
    }

    @Override
    public String getBodyContentType() {
        String result=null;
        // With no entity a Map body uses Volley's form content type; otherwise this returns null.
        if(entity!=null) {
        	result=entity.getContentType().getValue();
        } else if(body!=null && body instanceof Map) {
        	result=super.getBodyContentType();
        }
        return result;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        byte[] result=null;
        // A String body is sent as UTF-8; otherwise the entity, or Volley's form params
        if(body!=null && body instanceof String) {
            String s=(String)body;
            // An empty String sends no body at all.
            if(s==null || s.length()==0) {
                return null;
            }
            try {
                return s.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        
        if(entity!=null) {
        	// The whole entity is written into memory; an IOException sends no body rather than a
        	// partial one.
        	ByteArrayOutputStream bos=new ByteArrayOutputStream();
        	try {
				entity.writeTo(bos);
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
        	result=bos.toByteArray();
        } else {
        	result=super.getBody();
        }
        return result;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    protected void deliverBytes(byte[] data) {
        listener.onResponse(data);
    }
}
