/*
 * Reports whether an active network exists and is available.
 */
package com.bririlin.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 
 *	@category 网络工具类
 *
 */
public class NetworkUtils {
	
	/**
	 * 检测网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context){
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no default network, which gives false.
		if (mNetworkInfo != null) {
			return mNetworkInfo.isAvailable();
		}
		return false;
	}
}
