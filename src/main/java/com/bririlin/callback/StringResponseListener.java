/*
 * Decodes raw response bytes as UTF-8 for RequestCallback.requestSuccess, then dismisses the
 * dialog when showDialog was set and it is showing. It matches ErrorResponseListener, so both
 * outcomes run the callback before closing the dialog.
 */
package com.bririlin.callback;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

class StringResponseListener implements Response.Listener<byte[]> {
	private final RequestCallback callback;
	private final boolean showDialog;
	private final LoginCancelListener dialog;
	StringResponseListener(RequestCallback callback,boolean showDialog,LoginCancelListener dialog){
		this.callback=callback;
		this.showDialog=showDialog;
		this.dialog=dialog;
	}
	@Override
	public void onResponse(byte[] response) {
		deliverString(response);
	}
	
    public void deliverString(byte[] data) {
        String downloaded = null;
        try {
            downloaded = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        callback.requestSuccess(downloaded);
        if(this.showDialog){
        	if(dialog.getShowsDialog()){
        		dialog.dismiss();
        	}
        }
    }
}
