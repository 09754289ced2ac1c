/*
 * Handles the server's reply to a sign-up cancellation on the detail screen. onResponse passes the
 * string to parseCancelResponse. That method hides the waiting indicator, then shows a success
 * dialog when status is 1 and an error toast for any other status.
 */
package com.bririlin.guangchang;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

 class CancelSignUpResponseListener implements
	Response.Listener {
	final ActivityDetailActivity activity;

	CancelSignUpResponseListener(ActivityDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		String s = (String) response;
		parseCancelResponse(s);
	}
	
	public void parseCancelResponse(String s) {
		activity.showWait(false);
		try {
			JSONObject jo = new JSONObject(s);

			int status = jo.getInt("status");
			if (status == 1) {
				int left_count=jo.getInt("left_count");
				// A left_count of -1 gets its own message without a number. Any other value is put
				// into the text, so 2 gives "...还可报名2个活动哦！".
				if(left_count==-1){
					activity.showAlertDialog("您是诚意金用户还可以报名多个活动","取消成功", "我知道了");
				}else if(activity.fromSquare){
					activity.showAlertDialog("已成功取消报名该活动，您今天还可报名"+left_count+"个活动哦！", "取消成功","去广场");
				}else{
					
					activity.showAlertDialog("已成功取消报名该活动，您今天还可报名"+left_count+"个活动哦！", "取消成功","我知道了");
				}
				
			}else{
				activity.showToast("操作出现异常,请稍后");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.showToast("申请失败");
		}

	}
}
