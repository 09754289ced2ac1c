package com.easemob.chatuidemo.activity;

class ChatScrollToUnreadRunnable
  implements Runnable
{
	final ChatHandler parent;
	
	 ChatScrollToUnreadRunnable(ChatHandler handler) {
		 this.parent = handler;
	}

  public void run()
  {
	  // Index of the first unread row: 30 rows with 5 unread gives 25.
	  parent.activity.listView.setSelection(parent.activity.allCount - parent.activity.carsonUnreadChatMsgNum);
	new ChatHideUnreadThread(this).start();
  }
}
