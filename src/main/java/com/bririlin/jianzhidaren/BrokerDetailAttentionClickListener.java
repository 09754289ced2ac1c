/*
 * Toggles following of the broker shown by BrokerDetailActivity. Guests get a login prompt, and
 * logged-in users send a cancel or an add request depending on the broker's current attention
 * value.
 */
package com.bririlin.jianzhidaren;

import android.view.View;

import com.bririlin.ui.widget.DialogUtils;

class BrokerDetailAttentionClickListener implements View.OnClickListener {
	final BrokerDetailActivity activity;
	
	BrokerDetailAttentionClickListener(BrokerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null user id and an empty one are both treated as not logged in.
		if (activity.userId == null || "".equals(activity.userId)) {
			DialogUtils.showAlertDialog(activity, activity, "您还没有登录，注册登录后才可以查看哦！", "注册登录", "取消", "注册登录");
			return;
		} else if (activity.broker != null) {
			// Attention 1 means the broker is already followed, so this sends the cancel URL with
			// 1 as the last argument. Any other value sends the add URL with 0.
			if (activity.broker.getAttention() == 1) { // 取消关注
				activity.requestData(activity.cancelAttentionUrl, activity.companyId, 0, 1);
			} else {
				activity.requestData(activity.addAttentionUrl, activity.companyId, 0, 0);
			}
		}
	}
}
