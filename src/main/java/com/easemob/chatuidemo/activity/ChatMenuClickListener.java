package com.easemob.chatuidemo.activity;

import android.view.View;

class ChatMenuClickListener
  implements View.OnClickListener
{
	final ChatActivity2 activity;
	
	ChatMenuClickListener(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  /**
   * Any tap hides the tips icon. The popup is nulled on dismiss, so the next tap builds it again.
   */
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
