package com.easemob.chatuidemo.activity;

import android.view.MotionEvent;
import android.view.View;

class ChatProtectTouchListener
  implements View.OnTouchListener
{
	 final ChatActivity2 activity;
	
	ChatProtectTouchListener(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  /**
   * Any touch dismisses the popup; returning false lets the touch pass on.
   */
  public boolean onTouch(View view, MotionEvent event)
  {
	  activity.protectPopupWindow.dismiss();
	  return false;
  }
}
