/*
 * Closes the message welcome screen, first storing false under WelcomeMsgPopupwindow so the
 * preference is written before the screen finishes.
 */
package com.bririlin.jianzhidaren;

import android.view.View;

import com.bririlin.helper.PrefsUtils;

/**
 * 欢迎页关闭
 * 
 *
 */
class MsgWelcomeCloseListener implements View.OnClickListener
{
	final MsgFragmentWelcomeActivity activity;

	MsgWelcomeCloseListener(MsgFragmentWelcomeActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		PrefsUtils.putBoolean("WelcomeMsgPopupwindow", false, activity);
		activity.finish();
	}
}
