package com.easemob.chatuidemo.activity;

import android.content.SharedPreferences;
import android.widget.PopupWindow;

import com.albefen.config.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

class ChatProtectDismissListener
  implements PopupWindow.OnDismissListener
{
	final ChatActivity2 activity;
	
	ChatProtectDismissListener(ChatActivity2 chatActivity2) {
		this.activity = chatActivity2;
	}

  public void onDismiss()
  {
    // The date is part of the key, so each new local day gets a fresh flag for this chat.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SharedPreferences.Editor editor = activity.sp.edit();
    // Remember that the popup was dismissed for this chat today
    editor.putBoolean(AppConfig.keyPrefix + activity.toChatUsername + dateFormat.format(new Date()), false);
    editor.commit();
  }
}
