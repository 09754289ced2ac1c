package com.easemob.chatuidemo.activity;

import android.content.DialogInterface;

/**
 * Negative button of the call dialog; it only dismisses, and no call is placed.
 */
class ChatCallCancelListener
  implements DialogInterface.OnClickListener
{
	final ChatActivity2 activity;
	
	 ChatCallCancelListener(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
