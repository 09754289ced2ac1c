/*
 * Dialog button handler that dismisses the dialog, then acts on the type and action strings it was
 * built with. It may open HowRaiseAuthorityActivity and may show the activity's call dialog.
 */
package com.bririlin.guangchang;

import android.content.DialogInterface;
import android.content.Intent;

import com.bririlin.account.HowRaiseAuthorityActivity;

class AuthorityDialogClickListener implements DialogInterface.OnClickListener {

	final ActivityDetailActivity activity;
	private final String type;
	private final String action;

	/**
	 * Both type and action must be non-null, because onClick calls equals on each.
	 */
	AuthorityDialogClickListener(ActivityDetailActivity activity, String type,
			String action) {
		this.activity = activity;
		this.type = type;
		this.action = action;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// 用户点击dialog上的确认,做相应提示操作
		arg0.dismiss();

		if (type.equals("")) {
			// 转到提高权限页面
			Intent intent = new Intent(activity, HowRaiseAuthorityActivity.class);
			activity.startActivity(intent);
		}

		if (action.equals("")) {
			activity.showCallDialog();
		}

		if (action.equals("")) {
			activity.showCallDialog();
		}
	}
}
