package com.easemob.chatuidemo.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class ChatActivity2$16
  implements View.OnTouchListener
{
	final ChatActivity2 activity;
	
	ChatActivity2$16(ChatActivity2 activity) {
		this.activity = activity;
	}

  public boolean onTouch(View view, MotionEvent event)
  {
    Log.i("chat_debug", "onTouch : ");
    return false;
  }
}
