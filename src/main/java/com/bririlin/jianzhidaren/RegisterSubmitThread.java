/*
 * Background thread that submits the registration form: it posts telephone, name, code, encoded
 * password and gender to the register URL with Apache HttpClient and reports progress by sending
 * codes 1 to 4 to the activity's handler, which RegisterInfoHandler maps to show wait, hide wait,
 * success-then-login and finish.
 */
package com.bririlin.jianzhidaren;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.albefen.util.PasswordEncoder;
import com.bririlin.api.ApiUrls;

	class RegisterSubmitThread extends Thread{
		final RegisterInfoOneActivity activity;
		RegisterSubmitThread(RegisterInfoOneActivity activity){
			this.activity=activity;
		}
		
		@Override
		public void run() {
			// Code 1 goes out first so the wait indicator shows before the network call blocks
			// this thread.
			activity.handler.sendEmptyMessage(1);
			DefaultHttpClient httpClient = new DefaultHttpClient();	
			HttpPost httpPost = new HttpPost(ApiUrls.registerUrl);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("telephone", this.activity.telephone));
			params.add(new BasicNameValuePair("name", this.activity.name));
			params.add(new BasicNameValuePair("code", this.activity.code));
			// The password is passed through PasswordEncoder.encode before it is added to the
			// form.
			params.add(new BasicNameValuePair("password", PasswordEncoder.encode(this.activity.password)));
			// sex is sent as the decimal string of the value getGender returns.
			params.add(new BasicNameValuePair("sex", String.valueOf(this.activity.getGender())));
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
				HttpClient httpClient1 = new DefaultHttpClient();
				// The request runs on this second client, with connect and read timeouts of 60000
				// ms, that is 60 seconds each.
				httpClient1.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 60000); 
				httpClient1.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 60000); 
				HttpResponse httpResponse = httpClient1.execute(httpPost);		
				// Only HTTP 200 reads the body; any other status, like an exception below, hides
				// the wait, toasts a network error and sends 4 to close the activity.
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					String resultLogin = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
					if (resultLogin!=null) {
						Log.e("res", resultLogin);
						JSONObject json = new JSONObject(resultLogin);
						int status = json.getInt("status");
						// Status 1 sends 3; any other status toasts msg and sends 2, which hides
						// the wait but keeps the activity open.
						if (status == 1) {
							this.activity.handler.sendEmptyMessage(3);
						}else{
							String msg = json.getString("msg");
							this.activity.showToast(msg);
							activity.handler.sendEmptyMessage(2);
						}
					}
				} else {
					activity.handler.sendEmptyMessage(2);
					this.activity.showToast("网络异常,注册失败");
					activity.handler.sendEmptyMessage(4);
				}
			} catch (Exception e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(2);
				this.activity.showToast("网络异常,注册失败");
				activity.handler.sendEmptyMessage(4);
			}
		}
	}
