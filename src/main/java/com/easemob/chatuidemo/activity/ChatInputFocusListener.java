package com.easemob.chatuidemo.activity;

import android.view.View;

import com.bririlin.jianzhidaren.R;

class ChatInputFocusListener
  implements View.OnFocusChangeListener
{
	final ChatActivity2 activity;
	
	ChatInputFocusListener(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  /**
   * Only the input background follows focus: the selected drawable while focused, the plain one
   * otherwise.
   */
  public void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      activity.edittext_layout.setBackgroundResource(R.drawable.chat_text_edit_input_selector);
      return;
    }
    activity.edittext_layout.setBackgroundResource(R.drawable.chat_text_edit_unselector);
  }
}
