/*
 * Background thread that asks the server whether the earnest money has been paid, posting type "0"
 * with the login token and user id. It shows the wait indicator through state code 0, then ends
 * with code 1 (confirmed), 3 (rejected) or 2 (exception).
 */
package com.bririlin.alipay;

import android.content.SharedPreferences;

import com.albefen.http.HttpUtil;
import com.bririlin.helper.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class CyjStatusCheckThread extends Thread{
	
	final RechargeCYJActivity activity;
	
	CyjStatusCheckThread(RechargeCYJActivity activity){
		this.activity = activity;
	}
	
	public void run(){
		// With an empty user id the thread does nothing and sends no message, so the wait
		// indicator is never shown.
		if(!"".equals(activity.userId)){
			activity.stateHandler.sendEmptyMessage(0);

			try {
				List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();
				nvps.add(new BasicNameValuePair("type", "0"));  
				nvps.add(new BasicNameValuePair("LOGIN_TOKEN", AppUtil.getToken(activity.getApplicationContext())));
				nvps.add(new BasicNameValuePair("USER_ID", AppUtil.getUserId(activity.getApplicationContext())));
				
				// This call blocks, which is why it runs on this thread rather than on the
				// handler's thread.
				String resultFromServer = HttpUtil.post(activity.earnestMoneyUrl, nvps);
				JSONObject obj = new JSONObject(resultFromServer);
				int status = obj.getInt("status");
				String msg = obj.getString("msg");
				// Only status 1 records the paid flag, under the user id followed by
				// "haschengyijin", and commit writes it before code 1 is sent. Any other status
				// shows the server's message and only hides the wait indicator.
				if(status==1){
					activity.showToast(msg);
					SharedPreferences.Editor editor = activity.preferences.edit();//设置编辑器
					editor.putBoolean(activity.userId+"haschengyijin",true);
					editor.commit();
					activity.stateHandler.sendEmptyMessage(1);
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
