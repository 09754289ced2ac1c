/*
 * Receives the logout result for LogoutClickListener. Success uses runOnUiThread to post
 * LogoutFinishRunnable to the UI thread, while errors and progress updates are ignored.
 */
package com.bririlin.jianzhidaren;

import com.easemob.EMCallBack;

class LogoutCallback implements EMCallBack {
    final LogoutClickListener owner;

    LogoutCallback(LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        owner.activity.runOnUiThread(new LogoutFinishRunnable(this));
    }

    @Override
    public void onError(int code, String message) { }

    @Override
    public void onProgress(int progress, String status) { }
}
