/*
 * Handles a tap on the follow control of one broker row. With no network it shows a toast, and
 * with a blank trimmed user id it shows a login prompt dialog. Otherwise it calls the adapter's
 * setFollow with the FOLLOW or UNFOLLOW url, chosen by the broker's is_followed flag.
 */
package com.bririlin.adapter;

import android.view.View;

import com.bririlin.helper.AppUtil;
import com.bririlin.helper.NetworkUtils;
import com.bririlin.model.Broker;
import com.bririlin.ui.widget.DialogUtils;
import com.bririlin.api.ApiUrls;
import com.bririlin.common.ToastUtil;

class FollowClickListener implements View.OnClickListener{
	final BrokerAdapter2 adapter;
	private final Broker item;

	FollowClickListener(BrokerAdapter2 adapter,Broker item) {
		this.adapter=adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if(NetworkUtils.isNetworkAvailable(adapter.context)) { // 网络可用
			if (AppUtil.getUserId(adapter.context).trim().equals("")) {
				DialogUtils
						.showAlertDialog(adapter.context,
								adapter.context,
								"您还没有登录，注册登录后才可以查看哦！",
								"注册登录", "取消", "注册登录");
			}else{
				// Only the flag values 0 and 1 are handled; any other value makes the tap do
				// nothing.
				if(item.getIs_followed() == 0){
					adapter.setFollow(ApiUrls.FOLLOW, item.getId(),item);
				}else if(item.getIs_followed() == 1){
					adapter.setFollow(ApiUrls.UNFOLLOW, item.getId(),item);
				}
			}
		} else {
			ToastUtil.showToast("当前网络连接不稳定,请稍后...");
		}
	}
}
