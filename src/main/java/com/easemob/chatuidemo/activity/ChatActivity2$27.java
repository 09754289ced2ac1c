package com.easemob.chatuidemo.activity;

import android.content.DialogInterface;

class ChatActivity2$27
  implements DialogInterface.OnClickListener
{
	final ChatActivity2 activity;
	
	 ChatActivity2$27(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
