package com.easemob.chatuidemo.activity;

import android.view.View;

class ChatKefuSwitchClickListener
  implements View.OnClickListener
{
	final ChatActivity2 activity;
	
	ChatKefuSwitchClickListener(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  /**
   * Toggles between the two layouts, so exactly one of them is visible after each click.
   */
  public void onClick(View view)
  {
    if (activity.kefu_school_layout.getVisibility() == View.VISIBLE)
    {
      activity.kefu_school_layout.setVisibility(View.GONE);
      activity.nomal_layout.setVisibility(View.VISIBLE);
      return;
    }
    activity.kefu_school_layout.setVisibility(View.VISIBLE);
    activity.nomal_layout.setVisibility(View.GONE);
  }
}
