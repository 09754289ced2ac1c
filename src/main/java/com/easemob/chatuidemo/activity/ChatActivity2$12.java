package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.view.View;

import com.albefen.protect.LingquProtectActivity;

class ChatActivity2$12
  implements View.OnClickListener
{
	final ChatActivity2 activity;
	
	ChatActivity2$12(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  public void onClick(View view)
  {
	  activity.startActivity(new Intent(ChatActivity2.activityInstance, LingquProtectActivity.class).putExtra("groupId", activity.toChatUsername));
	  activity.protectPopupWindow.dismiss();
  }
}
