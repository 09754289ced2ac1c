package com.albefen.util;

import android.util.Log;

import com.albefen.http.HttpUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports job views, calls, chats, applies and shares to the server. Runs on a worker thread; a
 * failed report is only logged.
 */
public class ShareUtil {

	public static void postStatistics(String type, String activityId, String url) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("type", type));
		params.add(new BasicNameValuePair("activity_id", activityId));
		send(url, params);
	}

	/** Tells the server that shareUrl was shared. */
	public static void load(String type, String shareUrl, String url) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("type", type));
		params.add(new BasicNameValuePair("url", shareUrl));
		send(url, params);
	}

	/**
	 * Blocks on the network, so call it off the UI thread. Every failure, including a non-200
	 * status, is logged and swallowed, so a report never breaks the caller.
	 */
	private static void send(String url, List<NameValuePair> params) {
		try {
			HttpUtil.post(url, params);
		} catch (Exception e) {
			Log.w("ShareUtil", "report to " + url + " failed: " + e);
		}
	}
}
