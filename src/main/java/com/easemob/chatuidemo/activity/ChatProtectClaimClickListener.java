package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.view.View;

import com.albefen.protect.LingquProtectActivity;

class ChatProtectClaimClickListener
  implements View.OnClickListener
{
	final ChatActivity2 activity;
	
	ChatProtectClaimClickListener(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  /**
   * Opens the claim page, passing the chat id as groupId, then closes the popup.
   */
  public void onClick(View view)
  {
	  activity.startActivity(new Intent(ChatActivity2.activityInstance, LingquProtectActivity.class).putExtra("groupId", activity.toChatUsername));
	  activity.protectPopupWindow.dismiss();
  }
}
