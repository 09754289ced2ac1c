/*
 * Pay-button handler. With no network it shows a toast. Otherwise it routes by the activity's two
 * pay options, calling payWithAlipay for the Alipay option or showing the wallet-balance confirm
 * dialog.
 */
package com.bririlin.alipay;

import android.view.View;
import android.widget.Toast;

import com.bririlin.helper.NetworkUtils;

class PayOrSubmitClickListener implements View.OnClickListener {
	final RechargeCYJActivity activity;

	PayOrSubmitClickListener(RechargeCYJActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isNetworkAvailable(activity)) {
			// Both options unchecked means no method was chosen, so it prompts and stops. Alipay
			// is tested first, so it wins if both are checked.
			if (!activity.alipayOption.isChecked() && !activity.balanceOption.isChecked()) {
				Toast.makeText(activity, "请选择支付方式^_^", Toast.LENGTH_SHORT).show();
				return;
			}
			
			// Trigger the actions of clicking on the pay button
			if (activity.alipayOption.isChecked()) {
				activity.payWithAlipay();
			} else if (activity.balanceOption.isChecked()) {
				activity.showAlertDialog("使用钱包余额缴纳50元诚意金?", "温馨提示");
			}
		} else {
			Toast.makeText(activity, "网络不给力,请检查网络连接设置^_^", Toast.LENGTH_SHORT).show();
		}
	}

}
