/*
 * Background registration thread that posts a form to Activity01's url and reports progress
 * through the activity's handler codes. It sends 1 before the request. It sends 3 when the reply's
 * status is 1; otherwise it toasts the server's msg and sends 2. Any exception sends 2, a fixed
 * toast and then 4, which finishes the activity. The form carries the activity's telephone,
 * userName, code, encoded password and sex, plus the city given at construction.
 */
package com.dorvivia.carson;

import android.util.Log;

import com.albefen.util.PasswordEncoder;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

class RegisterThread extends Thread {
    final Activity01 activity;
    private final String    city;

    RegisterThread(Activity01 activity1, String city1) {
        activity = activity1;
        city = city1;
    }

    public void run() {
        activity.handler.sendEmptyMessage(1);
        new DefaultHttpClient();
        HttpPost httppost = new HttpPost(activity.url);
        
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("telephone", activity.telephone));
        list.add(new BasicNameValuePair("name", activity.userName));
        list.add(new BasicNameValuePair("code", activity.code));
        list.add(new BasicNameValuePair("password", PasswordEncoder.encode(activity.password)));
        list.add(new BasicNameValuePair("city", city));
        list.add(new BasicNameValuePair("sex", String.valueOf(activity.sex)));
        
        try
        {
            // The form is encoded as UTF-8, so non-ASCII names and city names are sent intact.
            httppost.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
            DefaultHttpClient defaulthttpclient = new DefaultHttpClient();
            // Connect and socket timeouts are both 60000 ms; a connect or read stall longer than
            // 60 s throws and lands in the catch block.
            defaulthttpclient.getParams().setParameter("http.connection.timeout", Integer.valueOf(60000));
            defaulthttpclient.getParams().setParameter("http.socket.timeout", Integer.valueOf(60000));
            HttpResponse httpresponse = defaulthttpclient.execute(httppost);
            // Only a 200 reply is parsed; other HTTP status codes send no further message.
            if (httpresponse.getStatusLine().getStatusCode() == 200)
            {
                String response = EntityUtils.toString(httpresponse.getEntity(), "UTF-8");
                if (response != null)
                {
                    Log.e("res", response);
                    JSONObject jsonobject = new JSONObject(response);
                    int i = jsonobject.getInt("status");
                    if (i == 1)
                    {
                        activity.handler.sendEmptyMessage(3);
                    } else
                    {
                        String msg = jsonobject.getString("msg");
                        activity.showToast(msg);
                        activity.handler.sendEmptyMessage(2);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(2);
            activity.showToast("网络异常,注册失败");
            activity.handler.sendEmptyMessage(4);
        }
        
    }
}
