package com.easemob.chatuidemo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Positive button of the call dialog: dismisses it, then dials the number in the URI.
 */
class ChatCallConfirmListener
  implements DialogInterface.OnClickListener
{
	final ChatActivity2 activity;
	
	ChatCallConfirmListener(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    // ACTION_CALL dials at once without showing the dialer, so the app needs the CALL_PHONE
    // permission.
    Intent callIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:000-00000000"));
    ChatActivity2.activityInstance.startActivity(callIntent);
  }
}
