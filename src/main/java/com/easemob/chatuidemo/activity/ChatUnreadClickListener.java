package com.easemob.chatuidemo.activity;

import android.view.View;

class ChatUnreadClickListener
  implements View.OnClickListener
{
	final ChatActivity2 activity;
	
	ChatUnreadClickListener(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  /**
   * Scrolls only when the unread count fits in the list; more unread than rows just hides the
   * hint.
   */
  public void onClick(View view)
  {
    if (activity.listView != null)
    {
    	// Stored for the scroll runnable, which reads it later.
    	activity.allCount = activity.listView.getCount();
      if (activity.allCount > 0)
      {
        if (activity.allCount - activity.carsonUnreadChatMsgNum >= 0)
        {
        	activity.mHandler.sendEmptyMessage(11);
          return;
        }
        activity.mHandler.sendEmptyMessage(12);
      }
    }
  }
}
