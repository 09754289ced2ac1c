package com.easemob.chatuidemo.activity;

import android.view.View;

/**
 * Back button on the chat screen; closing the activity is all it does.
 */
class ChatBackClickListener
  implements View.OnClickListener
{
	final ChatActivity2 activity;
	
	ChatBackClickListener(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  public void onClick(View view)
  {
    activity.finish();
  }
}
