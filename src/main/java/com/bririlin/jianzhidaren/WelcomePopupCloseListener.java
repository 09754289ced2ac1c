/*
 * On click, writes false under the WelcomeHomePopupwindow key through PrefsUtils and then finishes
 * HomeFragmentWelcomeActivity. The write comes first, while the activity is still running.
 */
package com.bririlin.jianzhidaren;

import android.view.View;

import com.bririlin.helper.PrefsUtils;

/**
 * 引导层关闭监听
 */
class WelcomePopupCloseListener implements View.OnClickListener {
    final HomeFragmentWelcomeActivity activity;

    WelcomePopupCloseListener(HomeFragmentWelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PrefsUtils.putBoolean("WelcomeHomePopupwindow", false, activity);//标记帮助弹出窗已关闭
        activity.finish();
    }
}
