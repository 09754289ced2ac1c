package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.view.View;

import com.albefen.protect.MyProtectDetailActivity;

class ChatProtectDetailClickListener
  implements View.OnClickListener
{
	final ChatActivity2 activity;
	
	ChatProtectDetailClickListener(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  /**
   * Opens the policy detail with the id from the last successful protect response; status is
   * always 2.
   */
  public void onClick(View view)
  {
    activity.startActivity(new Intent(ChatActivity2.activityInstance, MyProtectDetailActivity.class).putExtra("user_insurance_id", activity.user_insurance_id).putExtra("status", 2));
  }
}
