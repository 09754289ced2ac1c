package com.easemob.chatuidemo.activity;

import android.view.MotionEvent;
import android.view.View;

class ChatListTouchListener
  implements View.OnTouchListener
{
	final ChatActivity2 activity;
	
	ChatListTouchListener(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  public boolean onTouch(View view, MotionEvent event)
  {
	activity.hideKeyboard();
    activity.more.setVisibility(8);
    activity.iv_emoticons_normal.setVisibility(0);
    activity.iv_emoticons_checked.setVisibility(4);
    activity.emojiIconContainer.setVisibility(8);
    activity.btnContainer.setVisibility(8);
    return false;
  }
}
