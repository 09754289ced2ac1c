/*
 * On click, asks ApplicationControl to log out. Local credentials are cleared only after
 * LogoutCallback reports success.
 */
package com.bririlin.jianzhidaren;

import android.view.View;

/**
 * 注销点击
 */
class LogoutClickListener implements View.OnClickListener {
    final LaheiPageActivity activity;

    LogoutClickListener(LaheiPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ApplicationControl.getInstance().logout(new LogoutCallback(this));
    }
}
