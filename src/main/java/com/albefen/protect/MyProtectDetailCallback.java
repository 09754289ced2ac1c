/*
 * Fills MyProtectDetailActivity's fields and text views from a detail response. The field names do
 * not match the keys they hold; for example, productNameText holds effective_date.
 */
package com.albefen.protect;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

class MyProtectDetailCallback implements ProtectCallback {
	final MyProtectDetailActivity activity;

	MyProtectDetailCallback(MyProtectDetailActivity paramActivity) {
		this.activity = paramActivity;
	}

	public void success(Object paramObject) {
		JSONObject localJSONObject = (JSONObject) paramObject;
		// Keys are read in order. A missing key throws and stops the rest, so earlier fields and
		// views keep their new values and later ones keep their old values.
		try {
			this.activity.productNameText = localJSONObject.getString("effective_date");
			this.activity.amountText.setText(this.activity.productNameText + " 当日");
			this.activity.policyNumber = localJSONObject.getString("policy_no");
			this.activity.dateText.setText(this.activity.policyNumber);
			this.activity.insuredName = localJSONObject.getString("name");
			this.activity.periodText.setText(this.activity.insuredName);
			this.activity.insuredBirthday = localJSONObject.getString("birthdate");
			this.activity.insuredTelephone = localJSONObject.getString("telephone");
			this.activity.insuredSex = localJSONObject.getString("sex");
			this.activity.insuredIdentity = localJSONObject.getString("identity");
			this.activity.premium = localJSONObject.getString("result_msg");
			// result_msg is shown only when status is 4. The view becomes visible only for a
			// non-null, non-empty message and is never hidden here.
			if(this.activity.status == 4){
				this.activity.productName.setText(this.activity.premium);
				if (this.activity.premium != null && !("".equals(this.activity.premium))) {
					this.activity.productName.setVisibility(View.VISIBLE);
				}
			}	
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
	}

	/**
	 * A failure leaves the screen unchanged.
	 */
	public void failed(Object paramObject) {
		if (paramObject instanceof ProtectErrorResult) {
			ProtectErrorResult localProtectErrorResult = (ProtectErrorResult) paramObject;
		}
	}
}
