/*
 * On its own thread, records the installed version code and posts to the update-check URL. Unless
 * the reply is connect_fail, it parses the reply first and then sends MainHandler messages 1 and 2
 * to check for app and city-database updates.
 */
package com.bririlin.jianzhidaren;

import com.bririlin.helper.AppUtil;

class ConnectionCheckThread extends Thread {
    final MainActivity activity;

    ConnectionCheckThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.versionCode = activity.getVersionCode();
        String response = AppUtil.postForm(activity, activity.checkUpdateUrl);
        if (!"connect_fail".equals(response)) {
            activity.parseUpdateInfo(response);
            activity.handler.sendEmptyMessage(1);
            activity.handler.sendEmptyMessage(2);
        }
    }
}
