/*
 * Volley error callback for the resume email request. It hides the wait indicator and shows a
 * failure toast on the activity held by its ResumeGenerateListener.
 */
package com.bririlin.guangchang;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EmailSendErrorListener implements Response.ErrorListener {
	final ResumeGenerateListener clickListener;
	
	EmailSendErrorListener(ResumeGenerateListener clickListener) {
		this.clickListener = clickListener;
	}
	
    @Override
    public void onErrorResponse(VolleyError error) {
        clickListener.activity.showWait(false);
        clickListener.activity.showToast("发送邮件失败！501");
    }
	
}
