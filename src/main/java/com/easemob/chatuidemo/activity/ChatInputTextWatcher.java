package com.easemob.chatuidemo.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class ChatInputTextWatcher
  implements TextWatcher
{
	final ChatActivity2 activity;
	
	ChatInputTextWatcher(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  public void afterTextChanged(Editable editable)
  {
  }

  public void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  /**
   * Send and more swap places: any text shows send, and empty text brings back more. This runs on
   * every keystroke, so keep it cheap.
   */
  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
    if (!TextUtils.isEmpty(text))
    {
      activity.btnMore.setVisibility(View.GONE);
      activity.buttonSend.setVisibility(View.VISIBLE);
      return;
    }
    activity.btnMore.setVisibility(View.VISIBLE);
    activity.buttonSend.setVisibility(View.GONE);
  }
}
