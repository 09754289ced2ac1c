package com.easemob.chatuidemo.activity;

import android.view.MotionEvent;
import android.view.View;

class ChatActivity2$10
  implements View.OnTouchListener
{
	 final ChatActivity2 activity;
	
	ChatActivity2$10(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  public boolean onTouch(View view, MotionEvent event)
  {
	  activity.protectPopupWindow.dismiss();
	  return false;
  }
}
