package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.view.View;

import com.bririlin.common.ToastUtil;
import com.bririlin.jianzhidaren.BrokerDetailActivity;
import com.bririlin.quanzi.UserInfo;

class ChatInfoClickListener
  implements View.OnClickListener
{
	final ChatActivity2 activity;
	
	ChatInfoClickListener(ChatActivity2 chatactivity) {
		this.activity = chatactivity;
	}

  /**
   * Group chats (chatType other than 1) open group details; single chats act on the peer id.
   */
  public void onClick(View view)
  {
    if (activity.chatType == 1)
    {
      // Order matters: "tongzhi" only toasts, ids containing "u" go to the user page, and ids
      // containing "c" go to the company page; other ids do nothing.
      if ((activity.toChatUsername != null) && (activity.toChatUsername.equals("tongzhi")))
        ToastUtil.show("活动小助手");
      else if ((activity.toChatUsername != null) && (activity.toChatUsername.contains("u")))
      {
        // The service ids "caiwu", "dingyue" and "kefu" all contain "u", which is why they are
        // caught inside this branch.
        if ("caiwu".equals(activity.toChatUsername))
          ToastUtil.show("财务小助手");
        else if ("dingyue".equals(activity.toChatUsername))
          ToastUtil.show("金牌助理订阅");
        else if ("kefu".equals(activity.toChatUsername))
          ToastUtil.show("兼职达人客服");
        else
        {
          Intent userIntent = new Intent(ChatActivity2.activityInstance, UserInfo.class);
          userIntent.putExtra("hxId", activity.toChatUsername);
          activity.startActivity(userIntent);
        }
      }
      else if ((activity.toChatUsername != null) && (activity.toChatUsername.contains("c")))
      {
        Intent companyIntent = new Intent(ChatActivity2.activityInstance, BrokerDetailActivity.class);
        companyIntent.putExtra("companyId", activity.toChatUsername);
        activity.startActivity(companyIntent);
      }
    }
    else
    {
      activity.toGroupDetails();
    }
  }
}
