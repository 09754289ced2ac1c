package com.easemob.chatuidemo.activity;

import android.view.View;

class ChatActivity2$18
  implements View.OnClickListener
{
	final ChatActivity2 activity;
	
	ChatActivity2$18(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  public void onClick(View v)
  {
    activity.tipsImv.setVisibility(View.GONE);
    if (activity.tongzhiPopupWindow == null)
    {
    	activity.showPopupWindow(v);
      return;
    }
    if (activity.tongzhiPopupWindow.isShowing())
    {
    	activity.tongzhiPopupWindow.dismiss();
    	activity.tongzhiPopupWindow = null;
      return;
    }
    activity.showPopupWindow(v);
  }
}
