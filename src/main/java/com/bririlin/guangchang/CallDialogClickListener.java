/*
 * Handles the confirm button of the call dialog on ActivityDetailActivity. After dismissing the
 * dialog, it checks type and action in turn. Each check that matches adds a step: opening
 * LocalCarouselActivity with type 3, opening HowRaiseAuthorityActivity, showing the call dialog
 * again, showing the raise-authority prompt, or placing a phone call. The checks are separate if
 * statements, not an else chain, so more than one step can run on one click.
 */
package com.bririlin.guangchang;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bririlin.helper.NetworkUtils;
import com.bririlin.account.HowRaiseAuthorityActivity;
import com.bririlin.account.LocalCarouselActivity;

class CallDialogClickListener implements DialogInterface.OnClickListener {

	final ActivityDetailActivity activity;
	private final String type;
	private final String action;

	/**
	 * Both type and action must be non-null, because onClick calls equals on each.
	 */
	CallDialogClickListener(ActivityDetailActivity activity, String type,
			String action) {
		this.activity = activity;
		this.type = type;
		this.action = action;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();

		// 用户点击dialog上的确认,做相应提示操作
		if (type.equals("")) {
			Intent intent = new Intent(activity, LocalCarouselActivity.class);
			intent.putExtra("type", "3");
			activity.startActivity(intent);
		}

		// 转到提高权限页面
		if (type.equals("")) {
			Intent intent = new Intent(activity, HowRaiseAuthorityActivity.class);
			activity.startActivity(intent);
		}
		if (action.equals("")) {
			activity.showCallDialog();
		}
		if (action.equals("")) {
			activity.showCallDialog();
		}
		if (action.equals("")) {
			// 只转到提高权限页面,以方便取消
			activity.showRaiseAuthority();
		}

		// 拨打电话统计
		if (type.equals("")) {
			// The CALL action starts the call at once rather than opening the dialer. A statistics
			// post then follows on its own thread, only when a network is available.
			Intent intent = new Intent("android.intent.action.CALL",
					Uri.parse("" + activity.activityInfo.getTelephone()));
			activity.startActivity(intent);
			if (NetworkUtils.isNetworkAvailable(activity)) {
				new CallStatThread(this).start();
			}
		}

	}
}
