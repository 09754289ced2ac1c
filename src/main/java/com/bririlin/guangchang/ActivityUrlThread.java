/*
 * Background thread that passes the detail screen's shareUrl to ShareUtil.load with the share
 * path, but only when the URL is neither null nor empty.
 */
package com.bririlin.guangchang;

import com.albefen.util.ShareUtil;
import com.bririlin.api.ApiUrls;

/**
 * 后台处理分享地址的线程
 */
class ActivityUrlThread extends Thread {
    final ActivityDetailActivity activity;

    ActivityUrlThread(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.shareUrl != null && !"".equals(activity.shareUrl)) {
            ShareUtil.load("", activity.shareUrl, ApiUrls.SHARE_PATH);
        }
    }
}
