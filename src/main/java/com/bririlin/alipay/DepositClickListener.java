/*
 * Click handler that checks network availability first. With a connection it asks the activity to
 * confirm paying 50 yuan earnest money from the wallet balance. Otherwise it shows a short "check
 * your network" toast.
 */
package com.bririlin.alipay;

import android.view.View;
import android.widget.Toast;

import com.bririlin.helper.NetworkUtils;

class DepositClickListener implements View.OnClickListener {
	final RechargeCYJActivity activity; 

	DepositClickListener(RechargeCYJActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onClick(View v) {
		if (NetworkUtils.isNetworkAvailable(activity)) {
			activity.showAlertDialog("使用钱包余额缴纳50元诚意金?", "温馨提示");
		} else {
			Toast.makeText(activity, "网络不给力,请检查网络连接设置^_^", Toast.LENGTH_SHORT).show();
		}
	}
}
