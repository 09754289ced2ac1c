package com.easemob.chatuidemo.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class ChatMenuTouchListener
  implements View.OnTouchListener
{
	final ChatActivity2 activity;
	
	ChatMenuTouchListener(ChatActivity2 activity) {
		this.activity = activity;
	}

  /**
   * Logs only; returning false leaves the touch to the view's normal handling.
   */
  public boolean onTouch(View view, MotionEvent event)
  {
    Log.i("chat_debug", "onTouch : ");
    return false;
  }
}
