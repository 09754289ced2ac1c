/*
 * Click handler that, when canSendEmail allows it, shows the wait indicator and posts a
 * ResumeEmailRequest to emailUrl. ResumeSentListener gets the success and EmailSendErrorListener
 * the failure.
 */
package com.bririlin.guangchang;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.albefen.config.AppConfig;

class ResumeGenerateListener implements View.OnClickListener {

	final ActivityDetailActivity activity;
	
	ResumeGenerateListener(ActivityDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.canSendEmail()) {
			activity.showWait(true);
	        StringRequest hr = new ResumeEmailRequest(this,
	        			Request.Method.POST, activity.emailUrl, new ResumeSentListener(this), new EmailSendErrorListener(this));
	        activity.queue.add(hr);
	        // Example: 10 seconds gives a 10000 ms first attempt; with one retry and multiplier
	        // 1.0, Volley doubles it to 20000 ms.
	        hr.setRetryPolicy(new DefaultRetryPolicy(AppConfig.timeoutSeconds * 1000,1,1.0f));
		}
	}

}
