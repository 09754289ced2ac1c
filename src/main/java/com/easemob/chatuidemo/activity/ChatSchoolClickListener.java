package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bririlin.jianzhidaren.SchoolMediaActivity;

class ChatSchoolClickListener
  implements View.OnClickListener
{
	final ChatActivity2 activity;
	
	private final TextView schoolTv;
	 
	 ChatSchoolClickListener(ChatActivity2 chatActivity, TextView schoolTv) {
		this.activity = chatActivity;
		this.schoolTv = schoolTv;
	}

  /**
   * The view is disabled before starting so a second tap cannot open the page twice; nothing here
   * enables it again.
   */
  public void onClick(View view)
  {
    schoolTv.setClickable(false);
    activity.startActivity(new Intent(ChatActivity2.activityInstance, SchoolMediaActivity.class));
  }
}
