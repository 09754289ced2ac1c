package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.bririlin.jianzhidaren.ApplicationControl;
import com.bririlin.quanzi.UserInfo;

class ChatItemClickListener
  implements AdapterView.OnItemClickListener
{
	final ChatActivity2 activity;
	
	 ChatItemClickListener(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

  /**
   * Taps on a message sent by the logged-in user show a toast; the check compares the sender with
   * the app's IM id.
   */
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
	  Intent intentUser;
    if (activity.adapter.getEMConversationItem(position).getUserName().equals(ApplicationControl.getInstance().getHXId()))
      Toast.makeText(ChatActivity2.activityInstance, "你自己", 1000).show();
    else
    	intentUser = new Intent(ChatActivity2.activityInstance, UserInfo.class);
  }
}
