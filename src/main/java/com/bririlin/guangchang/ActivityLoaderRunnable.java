/*
 * Runnable that toggles the soft keyboard when run, using the static
 * ActivityDetailActivity2.instance rather than its own field.
 */
package com.bririlin.guangchang;

import com.bririlin.helper.AppUtil;

/**
 * 延迟切换软键盘
 */
class ActivityLoaderRunnable implements Runnable {

    final ActivityDetailActivity2 activity;

    ActivityLoaderRunnable(ActivityDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUtil.toggleKeyboard(ActivityDetailActivity2.instance);
    }

}
