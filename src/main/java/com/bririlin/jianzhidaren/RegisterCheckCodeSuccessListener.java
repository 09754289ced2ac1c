/*
 * Volley success handler for the code-check request: it parses the JSON body, reads its integer
 * status and sets both the activity's agreementChecked flag and the icon beside the code field.
 */
package com.bririlin.jianzhidaren;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterCheckCodeSuccessListener implements Response.Listener<String>{
	final RegisterActivity activity;
	RegisterCheckCodeSuccessListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		handleCheckCodeResponse(response);	
	}
	
	
	public void handleCheckCodeResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			int status = json.getInt("status");
			// Only status 1 accepts the code, setting the flag true with the right icon; status 0,
			// any other value and a parse failure all set it false and show the delete icon.
			if (status == 0) {
				activity.agreementChecked = false;
				activity.codeClearIcon.setImageResource(R.drawable.login_delete_icon);
				activity.codeClearIcon.setVisibility(View.VISIBLE);
			} else if (status == 1) {
				activity.agreementChecked = true;
				activity.codeClearIcon.setImageResource(R.drawable.login_right_icon);
				activity.codeClearIcon.setVisibility(View.VISIBLE);
			} else {
				activity.agreementChecked = false;
				activity.codeClearIcon.setImageResource(R.drawable.login_delete_icon);
				activity.codeClearIcon.setVisibility(View.VISIBLE);
			}
		} catch (JSONException e) {
			// A body that is not JSON, or lacks an integer status, lands here and is treated the
			// same as a rejected code.
			e.printStackTrace();
			activity.agreementChecked = false;
			activity.codeClearIcon.setImageResource(R.drawable.login_delete_icon);
			activity.codeClearIcon.setVisibility(View.VISIBLE);
		}
	}
}
