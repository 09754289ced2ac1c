/*
 * Sends form-encoded POST requests for the protect screens through a Volley queue. Response bodies
 * go to ProtectResponseListener, which chooses between the callback's success and failed.
 * Transport errors go to ProtectErrorListener.
 */
package com.albefen.protect;

import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.albefen.config.AppConfig;
import com.bririlin.helper.NetworkUtils;
import com.bririlin.jianzhidaren.ApplicationControl;
import com.bririlin.jianzhidaren.R;

import java.util.Map;

public class ProtectRequestSender{
	public ProtectRequestSender() {
		super();
	}

	public void post(String url, Map<String, String> params, RequestQueue queue,
			ProtectCallback callback) {

		// With no network, only a toast is shown and nothing is queued, so the callback is not
		// called.
		if (!NetworkUtils.isNetworkAvailable(ApplicationControl.getInstance())) {
			String notFound = ApplicationControl.getInstance().getString(
					R.string.notice_network);
			Toast.makeText(ApplicationControl.getInstance(), notFound,
					Toast.LENGTH_SHORT).show();
			return;
		}
		ProtectStringRequest request = new ProtectStringRequest(this,
				Request.Method.POST, url, new ProtectResponseListener(
						this, callback), new ProtectErrorListener(this),
				params);

		queue.add(request);
		// The timeout is AppConfig.timeoutSeconds converted to milliseconds, with one retry and a
		// backoff multiplier of 1.0. For example, 10 seconds gives 10000 ms for the first attempt
		// and 20000 ms for the retry.
		request.setRetryPolicy(new DefaultRetryPolicy(AppConfig.timeoutSeconds * 1000, 1, 1.0f));
	}
}
