/*
 * Handles the confirm button of a resume-related dialog. It dismisses the dialog, then, depending
 * on type, may open MyResumeWriteActivity, close the activity's popup window, or finish the
 * activity. Because of the final if/else chain, the action checks that may show the call dialog
 * run only when neither finishing branch matched.
 */
package com.bririlin.guangchang;

import android.content.DialogInterface;
import android.content.Intent;

import com.albefen.resume.MyResumeWriteActivity;

class ResumeDialogClickListener implements DialogInterface.OnClickListener {

	final ActivityDetailActivity activity;
	private final String type;
	private final String action;

	ResumeDialogClickListener(ActivityDetailActivity activity, String type,
			String action) {
		this.activity = activity;
		this.type = type;
		this.action = action;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
		if (type.equals("")) {
			// 转到填写简历页面
			Intent intent = new Intent();
			// The class is resolved against the application context, but the start goes through
			// the activity, so no new-task flag is needed.
			intent.setClass(activity.getApplicationContext(),
					MyResumeWriteActivity.class);
			activity.startActivity(intent);
		}

		// 如果此时弹出了popupwindow则需要关闭
		if (type.equals("")) {
			// Both null and showing are checked, so dismiss is called only on a popup that exists
			// and is on screen.
			if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
				activity.popupWindow.dismiss();
			}
		}

		// 用户点击dialog上的确认,做相应提示操作
		if (type.equals("")) {
			// 关闭当前页面
			activity.finish();
		} else if (type.equals("")) {
			// 关闭当前页面
			activity.finish();
		} else {
			if (action.equals("")) {
				activity.showCallDialog();
			}
			if (action.equals("")) {
				activity.showCallDialog();
			}
		}
	}
}
