package com.easemob.chatuidemo.activity;

import android.view.View;

class ChatActivity2$17
  implements View.OnClickListener
{
	final ChatActivity2 activity;
	
	ChatActivity2$17(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  public void onClick(View view)
  {
    activity.finish();
  }
}
