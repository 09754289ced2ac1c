/*
 * Applies state codes from the earnest-money threads on the activity's thread. Code 0 shows the
 * wait indicator, and code 1 completes a confirmed payment. Code 2 reports a network failure and
 * code 3 only hides the wait indicator.
 */
package com.bririlin.alipay;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.bririlin.helper.AppUtil;
import com.bririlin.helper.PrefsUtils;
import com.bririlin.account.GoldAutherActivity;
import com.bririlin.account.GoldAutherCompleteActivity;

@SuppressLint("HandlerLeak")
class CyjStateHandler extends Handler{
	
	final RechargeCYJActivity activity;
	
	CyjStateHandler(RechargeCYJActivity activity){
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			activity.showWait(true);
			break;
		}
		case 1: {
			activity.showWait(false);
        	// When the payment started from the gold-auther flow, the static instance of that
        	// screen is closed if it is still set, and the completion screen is opened.
        	if(activity.fromGoldAuther){
	        	if(GoldAutherActivity.instance!=null){
	        		GoldAutherActivity.instance.finish();
	        	}
	        	activity.startActivityByClass(GoldAutherCompleteActivity.class);
			}
        	// Stores 1 under the user id followed by "earnest_money" in the "jrdr.setting"
        	// preferences before the activity closes.
        	PrefsUtils.putInt("jrdr.setting", AppUtil.getUserId(activity.getApplicationContext())+"earnest_money", 1, activity);
			activity.finish();
			break;
		}
		case 2: {
			activity.showWait(false);
			activity.showToast("网络异常，支付失败");
			break;
		}
		case 3: {
			activity.showWait(false);
			break;
		}
		default:
			break;
		}
	}
}
