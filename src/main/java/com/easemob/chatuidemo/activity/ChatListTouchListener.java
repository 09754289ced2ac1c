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

  /**
   * Touching the message list closes the keyboard and all input panels; returning false lets the
   * list still scroll and take clicks.
   */
  public boolean onTouch(View view, MotionEvent event)
  {
	activity.hideKeyboard();
    activity.more.setVisibility(View.GONE);
    activity.iv_emoticons_normal.setVisibility(View.VISIBLE);
    activity.iv_emoticons_checked.setVisibility(View.INVISIBLE);
    activity.emojiIconContainer.setVisibility(View.GONE);
    activity.btnContainer.setVisibility(View.GONE);
    return false;
  }
}
