/*
 * On confirm, finishes the login screen if it is still alive, replaces the shared session list
 * with a new empty list, and finishes the main activity.
 */
package com.bririlin.jianzhidaren;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * 退出系统
 *
 */
class LogoutConfirmListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;

    LogoutConfirmListener(MainActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        if (FindPJLoginActivity.instance != null)
        {
            FindPJLoginActivity.instance.finish();
        }

        com.albefen.config.AppConfig.sessionList = new ArrayList();

        activity.finish();
    }
}
