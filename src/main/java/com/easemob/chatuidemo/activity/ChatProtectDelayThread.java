package com.easemob.chatuidemo.activity;

import android.app.ActivityManager;
import android.content.ComponentName;

/**
 * Waits 2.2 s off the UI thread, then has the handler show the protection popup, since view work
 * must run on its looper.
 */
class ChatProtectDelayThread extends Thread {

	final ChatActivity2 activity;
	
	ChatProtectDelayThread(ChatActivity2 chatActivity) {
		this.activity = chatActivity;
	}

	  
	  @Override
	  public void run() {
	    try {
	      Thread.sleep(2200);
	      ActivityManager am = (ActivityManager) activity.getSystemService("activity");
	      ComponentName ename = am.getRunningTasks(1).get(0).topActivity;
	      // Show the protection popup only if ChatActivity is still on top after the delay
	      if (ename.getClassName() != null && "com.easemob.chatuidemo.activity.ChatActivity2".equals(ename.getClassName())) {
	          activity.mHandler.sendEmptyMessage(125);
	      }
	    } catch (InterruptedException e) {
	      e.printStackTrace();
	    }
	  }
}
