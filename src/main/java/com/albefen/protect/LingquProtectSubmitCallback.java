/*
 * Handles the result of submitting a claim from LingquProtectActivity. On success it opens
 * MyProtectDetailActivity for the new record and finishes the submitting screen. On a server error
 * it either opens an error screen or hands the JSON back to the activity.
 */
package com.albefen.protect;

import android.content.Intent;

import com.bririlin.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class LingquProtectSubmitCallback implements ProtectCallback
{
	final LingquProtectActivity activity;
	
	LingquProtectSubmitCallback(LingquProtectActivity paramActivity){
		this.activity = paramActivity;
	}
	
	public void success(Object paramObject)
	{
		JSONObject localJSONObject = (JSONObject) paramObject;
		// If user_insurance_id is missing, the empty string is still passed on, so the detail
		// screen opens without an id.
		String str = "";
		try
		{
			str = localJSONObject.getString("user_insurance_id");
		}
		catch (JSONException localJSONException)
		{
			localJSONException.printStackTrace();
		}
		ToastUtil.show("领取保险成功...");
		this.activity.startActivity(new Intent(this.activity, MyProtectDetailActivity.class).putExtra("user_insurance_id", str));
		this.activity.finish();
	}

	public void failed(Object paramObject)
	{
		if (paramObject instanceof ProtectErrorResult)
		{
			ProtectErrorResult localProtectErrorResult = (ProtectErrorResult)paramObject;
			JSONObject localJSONObject = localProtectErrorResult.json;
			try
			{
				// Status 8 and status 9 both open LingquProtectErrorActivity and differ only in
				// the flag extra, true or false; the submit screen stays open. Any other status
				// goes to activity.handleResponse.
				int i = localJSONObject.getInt("status");
				if (i == 8)
				{
					this.activity.startActivity(new Intent(this.activity, LingquProtectErrorActivity.class).putExtra("flag", true));
					return;
				}
				if (i == 9)
				{
					this.activity.startActivity(new Intent(this.activity, LingquProtectErrorActivity.class).putExtra("flag", false));
					return;
				}
				this.activity.handleResponse(localJSONObject);
				return;
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				ToastUtil.show("数据异常,请稍后再试...");
				return;
			}
		}
	}
}
