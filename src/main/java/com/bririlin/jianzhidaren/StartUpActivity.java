/*
 * Splash screen that reads the first-launch flag and shows a toast if no network is available.
 * After 2000 ms it runs StartUpNavigateTask on the main thread. It reports resume and pause to
 * JPush. When destroyed, it stores false for the first-launch flag, so every later start reads
 * false.
 */
package com.bririlin.jianzhidaren;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.bririlin.helper.NetworkUtils;

public class StartUpActivity extends BaseActivity {

    final private int splashDelay = 2000;
    private SharedPreferences settings;
    boolean firstLaunch = true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);
        settings = getSharedPreferences(
                "jrdr.setting", Context.MODE_PRIVATE);
        // The key defaults to true when absent, and it is read before onDestroy writes false.
        firstLaunch = settings.getBoolean("protect_first_launch_login", true);
        if(!NetworkUtils.isNetworkAvailable(this)){
        	// A duration of 0 is Toast.LENGTH_SHORT; the warning does not stop the delayed
        	// navigation.
        	Toast.makeText(getApplicationContext(), "网络连接失败，请确认网络连接", 0).show();
        }
        new Handler().postDelayed(new StartUpNavigateTask(this), splashDelay);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences.Editor editor = settings.edit();
        // commit() writes the flag synchronously before the activity is gone.
        editor.putBoolean("protect_first_launch_login", false);
        editor.commit();
    }
}
