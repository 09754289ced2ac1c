/*
 * Sends a friend request to another chat user through the Easemob contact manager and reports
 * success or failure with a toast. It then hides the wait indicator on the UI thread through
 * HideWaitTask.
 */
package com.bririlin.jianzhidaren;

import com.easemob.chat.EMContactManager;

class AddContactTask implements Runnable {
    private final String userName;
    private final String message;
    final BrokerDetailActivity2 activity;
    
    AddContactTask(BrokerDetailActivity2 bda, String message, String userName) {
        this.activity = bda;
        this.userName = userName;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            EMContactManager.getInstance().addContact(userName, message);
            activity.showToast("发送请求成功,等待对方验证");
        } catch (Exception e) {
            activity.showToast("请求添加好友失败");
        }
        // This runs after either outcome, so the wait indicator is cleared even when addContact
        // throws.
        activity.runOnUiThread(new HideWaitTask(this));
    }
}
