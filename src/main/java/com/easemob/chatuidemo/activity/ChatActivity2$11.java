package com.easemob.chatuidemo.activity;

import android.view.View;

class ChatActivity2$11
  implements View.OnClickListener
{
	final ChatActivity2 activity;
	
	ChatActivity2$11(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  public void onClick(View view)
  {
	  activity.protectPopupWindow.dismiss();
  }
}
