package com.easemob.chatuidemo.activity;

import android.view.View;

import com.albefen.protect.ProtectCallback;
import com.albefen.protect.ProtectErrorResult;

import org.json.JSONException;
import org.json.JSONObject;

class ChatProtectCallback
  implements ProtectCallback
{
	final ChatActivity2 activity;
	
	ChatProtectCallback(ChatActivity2 activity) {
		this.activity = activity;
	}

  public void failed(Object result)
  {
    if (result instanceof ProtectErrorResult)
    {
      ProtectErrorResult error = (ProtectErrorResult)result;
    }
  }

  /**
   * Stores the insurance id that the detail button sends on, then shows the message; a missing key
   * throws and leaves both unchanged.
   */
  public void success(Object object)
  {
    JSONObject json = (JSONObject)object;
    try
    {
      String msg = json.getString("msg");
    	activity.user_insurance_id = json.getString("user_insurance_id");
      activity.protectTv.setVisibility(View.VISIBLE);
      activity.protectTv.setText(msg);
      return;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
}
