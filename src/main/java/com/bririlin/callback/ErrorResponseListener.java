/*
 * Passes a Volley error to RequestCallback.requestError, then, when showDialog was set, dismisses
 * the given dialog if it is showing, so the callback always runs first.
 */
package com.bririlin.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorResponseListener implements Response.ErrorListener {
	private final RequestCallback callback;
	private final boolean showDialog;
	private final LoginCancelListener dialog;
	ErrorResponseListener(RequestCallback callback,boolean showDialog,LoginCancelListener dialog){
		this.callback=callback;
		this.showDialog=showDialog;
		this.dialog=dialog;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		callback.requestError(error);
        // The dialog is read only when showDialog is true, so it may be null otherwise, as
        // RequestHelper.post passes it.
        if(this.showDialog){
        	if(dialog.getShowsDialog()){
        		dialog.dismiss();
        	}
        }
	}
}
