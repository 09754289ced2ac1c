package com.easemob.chatuidemo.activity;

import android.view.View;

class ChatKefuCallClickListener
  implements View.OnClickListener
{
	final ChatActivity2 activity;
	
	ChatKefuCallClickListener(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  /**
   * Only opens a confirmation dialog; no call is placed here.
   */
  public void onClick(View view)
  {
    activity.showAlertKefuDialog("确定拨打电话联系客服？", "温馨提示");
  }
}
