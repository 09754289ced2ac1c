/*
 * Cancels the activity's progress dialog and then starts APK installation through
 * AppUtil.installApk.
 */
package com.bririlin.jianzhidaren;

import com.bririlin.helper.AppUtil;

class ProgressCancelRunnable implements Runnable {
    final MainActivity activity;

    ProgressCancelRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressDialog.cancel();
        AppUtil.installApk(MainActivity.context);
    }
}
