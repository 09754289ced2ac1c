/*
 * Volley error handler that ProtectRequestSender.post attaches to each request. On any transport
 * error it shows the same network-notice toast that the sender shows when the device is offline.
 * The VolleyError itself is not inspected.
 */
package com.albefen.protect;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bririlin.jianzhidaren.ApplicationControl;
import com.bririlin.jianzhidaren.R;

class ProtectErrorListener implements Response.ErrorListener{
	final ProtectRequestSender owner;
	ProtectErrorListener(ProtectRequestSender paramRequestSender){
		this.owner =paramRequestSender;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		String notFound = ApplicationControl.getInstance().getString(
				R.string.notice_network);
		Toast.makeText(ApplicationControl.getInstance(), notFound,
				Toast.LENGTH_SHORT).show();

	}
}
