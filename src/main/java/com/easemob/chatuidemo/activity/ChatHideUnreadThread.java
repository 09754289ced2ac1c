package com.easemob.chatuidemo.activity;

import android.app.ActivityManager;
import android.content.ComponentName;

/**
 * Waits one second after the scroll, then hides the unread hint through the handler, because views
 * may only be changed on the UI thread.
 */
class ChatHideUnreadThread extends Thread {
	final ChatScrollToUnreadRunnable runnable;
	
	ChatHideUnreadThread(ChatScrollToUnreadRunnable runnable) {
		this.runnable =  runnable;
	}

	  
	  @Override
	  public void run() {
	    try {
	      Thread.sleep(1000);
	      ActivityManager am = (ActivityManager) this.runnable.parent.activity.getSystemService("activity");
	      ComponentName ename = am.getRunningTasks(1).get(0).topActivity;
	      // Hide the unread hint only if ChatActivity is still on top after the delay
	      if (ename.getClassName() != null && "com.easemob.chatuidemo.activity.ChatActivity2".equals(ename.getClassName())) {
	          this.runnable.parent.sendEmptyMessage(12);
	      }
	    } catch (InterruptedException e) {
	      e.printStackTrace();
	    }
	  }
	}
