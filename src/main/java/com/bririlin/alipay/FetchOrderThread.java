/*
 * Background thread that requests an earnest-money order from the server, posting type "1" with
 * the login token and user id. On status 1 it stores the returned out_trade_no on the activity and
 * calls pay(). Otherwise it shows the server message, and on any exception it sends state code 2.
 */
package com.bririlin.alipay;

import com.albefen.http.HttpUtil;
import com.bririlin.helper.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class FetchOrderThread extends Thread{
	
	final RechargeCYJActivity activity;
	
	FetchOrderThread(RechargeCYJActivity activity){
		this.activity = activity;
	}
	
	public void run(){
		// An empty user id skips the request entirely, with no message and no feedback.
		if(!"".equals(activity.userId)){
			activity.stateHandler.sendEmptyMessage(0);
			try {
				List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();
				nvps.add(new BasicNameValuePair("type", "1"));  
				nvps.add(new BasicNameValuePair("LOGIN_TOKEN", AppUtil.getToken(activity.getApplicationContext())));
				nvps.add(new BasicNameValuePair("USER_ID", AppUtil.getUserId(activity.getApplicationContext())));
				String resultFromServer = HttpUtil.post(activity.earnestMoneyUrl, nvps);
				JSONObject obj = new JSONObject(resultFromServer);
				int status = obj.getInt("status");
				String msg = obj.getString("msg");
				System.out.println(resultFromServer);
				if(status==1){
					// The wait indicator is hidden before pay() starts, because pay hands over to
					// the payment flow.
					activity.stateHandler.sendEmptyMessage(3);
					JSONObject data = obj.getJSONObject("data");
					// Set before pay() so the order number is on the activity when pay runs.
					activity.outTradeNo = data.getString("out_trade_no");
					activity.pay();
				}else{
					activity.showToast(msg);
					activity.stateHandler.sendEmptyMessage(3);
				}
			} catch (Exception e) {
				e.printStackTrace();
				activity.stateHandler.sendEmptyMessage(2);
			}
		}
	}
}
