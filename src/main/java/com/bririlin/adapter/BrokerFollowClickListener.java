/*
 * Click handler that toggles the follow state of the company shown in one broker row, passing the
 * row's company id and position to the adapter's setFollow.
 */
package com.bririlin.adapter;

import android.view.View;

import com.bririlin.common.ToastUtil;
import com.bririlin.ui.widget.DialogUtils;
import com.bririlin.helper.NetworkUtils;

class BrokerFollowClickListener implements android.view.View.OnClickListener {

	final BrokerAdapter adapter;
	private final int position;

	BrokerFollowClickListener(BrokerAdapter brokerAdapter, int position) {
		adapter = brokerAdapter;
		this.position = position;
	}

	public void onClick(View view) {
		// Without a network connection only a toast appears and no request is sent.
		if (NetworkUtils.isNetworkAvailable(adapter.context)) {
			// An empty user_id leads to a dialog asking the user to register or log in instead of
			// a request.
			if (adapter.user_id.equals("")) {
				DialogUtils.showAlertDialog(adapter.context,
						adapter.context, "您还没有登录，注册登录后才可以查看哦！", "注册登录", "取消",
						"注册登录");
			} else {
				// Attention 0 sends followUrl with flag 0; any other value sends unFollowUrl with
				// flag 1, and the flag later tells the response handler which way to change the
				// row.
				if (adapter.list.get(position).getAttention() == 0) { // 关注
					adapter.setFollow(adapter.followUrl, String
							.valueOf(adapter.list.get(position).getCompany_id()),
							position, 0);
				} else { // 取消关注
					adapter.setFollow(adapter.unFollowUrl, String
							.valueOf(adapter.list.get(position).getCompany_id()),
							position, 1);
				}
			}

		} else {
			ToastUtil.show("当前网络连接不稳定,请稍后...");
		}

	}
}
