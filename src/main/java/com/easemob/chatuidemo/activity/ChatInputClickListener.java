package com.easemob.chatuidemo.activity;

import android.view.View;

import com.bririlin.jianzhidaren.R;

class ChatInputClickListener
  implements View.OnClickListener
{
	final ChatActivity2 activity;
	
	ChatInputClickListener(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  public void onClick(View view)
  {
	  activity.edittext_layout.setBackgroundResource(R.drawable.chat_text_edit_input_selector);
	  activity.more.setVisibility(8);
	  activity.iv_emoticons_normal.setVisibility(0);
	  activity.iv_emoticons_checked.setVisibility(4);
	  activity.emojiIconContainer.setVisibility(8);
	  activity.btnContainer.setVisibility(8);
  }
}
