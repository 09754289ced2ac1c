/*
 * Stores false under WelcomeMyPopupwindow in preferences, then finishes MyFragmentWelcomeActivity.
 */
package com.bririlin.jianzhidaren;

import android.view.View;

import com.bririlin.helper.PrefsUtils;

/**
 * 欢迎界面关闭
 * 
 *
 */
class MyWelcomeCloseListener implements View.OnClickListener
{
	final MyFragmentWelcomeActivity activity;

	MyWelcomeCloseListener(MyFragmentWelcomeActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		PrefsUtils.putBoolean("WelcomeMyPopupwindow", false, activity);
		activity.finish();
	}
}
