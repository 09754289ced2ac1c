package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.view.View;

import com.albefen.config.AppConfig;
import com.bririlin.account.MyCommentActivity;

class ChatCommentClickListener
  implements View.OnClickListener
{
	final ChatActivity2 activity;
	
	ChatCommentClickListener(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  public void onClick(View view)
  {
    // The activity id is read from prefs under keyPrefix + chat id + "to_activity_id", and is an
    // empty string if it was never stored.
    activity.startActivity(new Intent(ChatActivity2.activityInstance, MyCommentActivity.class).putExtra("activity_id", activity.sp.getString(AppConfig.keyPrefix + activity.toChatUsername + "to_activity_id", "")));
  }
}
