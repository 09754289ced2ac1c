/*
 * Success callback for the resume email. It ignores the reply body, hides the wait indicator and
 * shows an alert naming the model's claw_email address.
 */
package com.bririlin.guangchang;

import com.android.volley.Response;

class ResumeSentListener implements Response.Listener<String> {
	
	final ResumeGenerateListener parent;
	
	ResumeSentListener(ResumeGenerateListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onResponse(String response) {
		showSentDialog(response);
	}
	
	public void showSentDialog(String response) {
		parent.activity.showWait(false);
        parent.activity.showAlertDialog("兼职达人自动为您生成简历，并已成功发送给商家邮箱"+parent.activity.activityModel.getClaw_email(),"发送成功","么么哒");
    }
}
