package com.easemob.chatuidemo.activity;

import android.view.View;

class ChatActivity2$28
  implements View.OnClickListener
{
	final ChatActivity2 activity;
	
	ChatActivity2$28(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  public void onClick(View view)
  {
    activity.showAlertKefuDialog("确定拨打电话联系客服？", "温馨提示");
  }
}
