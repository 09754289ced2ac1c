package com.easemob.chatuidemo.activity;

import android.view.View;

class ChatProtectCloseClickListener
  implements View.OnClickListener
{
	final ChatActivity2 activity;
	
	ChatProtectCloseClickListener(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  /**
   * Close button of the protection popup; it only dismisses.
   */
  public void onClick(View view)
  {
	  activity.protectPopupWindow.dismiss();
  }
}
