package com.easemob.chatuidemo.activity;

class ChatActivity2$2$1
  implements Runnable
{
	final ChatActivity2$2 parent;
	
	 ChatActivity2$2$1(ChatActivity2$2 handler) {
		 this.parent = handler;
	}

  public void run()
  {
	  parent.activity.listView.setSelection(parent.activity.allCount - parent.activity.carsonUnreadChatMsgNum);
	new ChatActivity2$2$1$1(this).start();
  }
}
