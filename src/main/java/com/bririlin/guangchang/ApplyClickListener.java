/*
 * Handles a tap on the apply control of ActivityDetailActivity. It goes on only when the chat SDK
 * reports a login and the activity holds a user id; otherwise it shows a login prompt dialog. When
 * it goes on, it starts a background statistics post and opens the confirm dialog built from the
 * activity's telephone.
 */
package com.bririlin.guangchang;

import android.view.View;

import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.bririlin.helper.NetworkUtils;
import com.bririlin.ui.widget.DialogUtils;

class ApplyClickListener implements View.OnClickListener {
	final ActivityDetailActivity activity;

	ApplyClickListener(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 只有登录之后才能继续
		if (DemoHXSDKHelper.getInstance().isLogined()) {
			if (!activity.userId.equals("")) {
				// 拨打商家电话：
				if (activity.activityInfo.getUser_activity_status() != 4) {
					// The statistics post needs a network, but the confirm dialog below is shown
					// either way; a user_activity_status of 4 skips both.
					if (NetworkUtils.isNetworkAvailable(activity)) {
						// The post runs on its own thread, so the network call never blocks the
						// tap handler.
						new ApplyStatThread(this).start();
					}
					activity.showConfirmDialog("" + activity.activityInfo.getTelephone()
							+ "", "", "",
							"");
				}
			} else {
				// 此时需要弹出自定义dialog提示用户需要注册登录
				DialogUtils
						.showAlertDialog(
								activity,
								activity,
								"您还没有登录，注册登录后才可以查看哦！",
								"",
								"", "");
			}
		} else {
			// 此时需要弹出自定义dialog提示用户需要注册登录
			DialogUtils
					.showAlertDialog(
							activity,
							activity,
							"您还没有登录，注册登录后才可以查看哦！",
							"", "", "");
		}
	}
}
