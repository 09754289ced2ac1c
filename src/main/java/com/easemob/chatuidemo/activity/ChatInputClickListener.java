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

  /**
   * Tapping the text box switches back to typing: it hides the more panel and the emoji grid and
   * resets the emoji toggle icons.
   */
  public void onClick(View view)
  {
	  activity.edittext_layout.setBackgroundResource(R.drawable.chat_text_edit_input_selector);
	  activity.more.setVisibility(View.GONE);
	  activity.iv_emoticons_normal.setVisibility(View.VISIBLE);
	  activity.iv_emoticons_checked.setVisibility(View.INVISIBLE);
	  activity.emojiIconContainer.setVisibility(View.GONE);
	  activity.btnContainer.setVisibility(View.GONE);
  }
}
