package com.easemob.chatuidemo.activity;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.android.volley.Response;
import com.bririlin.util.JsonMapper;
import com.bririlin.model.ContactModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills a name view from the user lookup and caches a non-empty name in prefs under id +
 * "realname".
 */
class ChatNameResponseListener
  implements Response.Listener<String>
{
	final ChatActivity2 activity;
	
	private final TextView name;
	private final String id;
	
	ChatNameResponseListener(ChatActivity2 chatActivity, TextView name, String id) {
		this.activity = chatActivity;
		this.name = name;
		this.id = id;
	}

  public void onResponse(String response)
  {
    try
    {
      // Only the first entry of userList is used; an empty list throws JSONException, which is
      // only logged.
      ContactModel contact = (ContactModel)JsonMapper.parse(new JSONObject(response).getJSONArray("userList").getJSONObject(0), ContactModel.class);
      if (name != null)
      {
        name.setText(contact.getName());
        if ((contact.getName() != null) && (!"".equals(contact.getName())))
        {
          SharedPreferences.Editor editor = activity.sp.edit();
          editor.putString(this.id + "realname", contact.getName());
          editor.commit();
        }
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
}
