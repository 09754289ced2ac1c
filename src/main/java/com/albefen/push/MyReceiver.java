/*
 * Handles JPush broadcasts by their action. It logs registration ids, connection changes and
 * rich-push callbacks, and it acts on custom messages, received notifications and opened
 * notifications. For a received notification, a "type" field in its JSON extra decides which
 * per-user preference keys are written, which unhandled counter grows, and which live screens are
 * refreshed through their static instance fields. Custom messages, and notifications whose extra
 * is handled without an exception, are then passed to forwardMessage. forwardMessage rebroadcasts
 * them inside the app only while MainActivity is in the foreground.
 */
package com.albefen.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.albefen.config.AppConfig;
import com.easemob.chatuidemo.activity.QuanzhiFragment2;
import com.bririlin.helper.AppUtil;
import com.bririlin.helper.PrefsUtils;
import com.bririlin.jianzhidaren.ApplicationControl;
import com.bririlin.jianzhidaren.EmployDialogActivity;
import com.bririlin.jianzhidaren.EmployGetTopDialogActivity;
import com.bririlin.jianzhidaren.MainActivity;
import com.bririlin.jianzhidaren.StartUpActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
	/**
	 * Reloaded at the start of every onReceive call.
	 */
	private SharedPreferences preferences;

	@Override
	public void onReceive(Context context, Intent intent) {
		preferences = context.getSharedPreferences("jrdr.setting", Context.MODE_PRIVATE);
		Bundle bundle = intent.getExtras();
		Log.d("JPush",
				"[MyReceiver] onReceive - " + intent.getAction() + ", extras: "
						+ MyReceiver.bundleToString(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID
				.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d("JPush", "[MyReceiver] 接收Registration Id : " + regId);

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED
				.equals(intent.getAction())) {
			Log.e("JPush",
					"[MyReceiver] 接收到推送下来的自定义消息: "
							+ bundle.getString(JPushInterface.EXTRA_MESSAGE));
			// Log.e throws on a null message, so a custom message with no extra is logged as
			// "null".
			Log.e("extras", String.valueOf(bundle.getString(JPushInterface.EXTRA_EXTRA)));
			// Custom messages skip the type handling and go straight to forwardMessage.
			forwardMessage(context, bundle);

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED
				.equals(intent.getAction())) {
			// This editor collects only the type 4, 5 and 6 writes. The other types write through
			// PrefsUtils instead.
			SharedPreferences.Editor editor = preferences.edit();
			Log.e("JPush", "[MyReceiver] 接收到推送下来的自定义消息: "
					+ bundle.getString(JPushInterface.EXTRA_EXTRA));
			String str = bundle.getString(JPushInterface.EXTRA_EXTRA);
			Log.e("extras", String.valueOf(str));
			try {
				// Any exception here or below, including one from a null or malformed extra, is
				// caught and returns early, so that notification is never forwarded.
				JSONObject json = new JSONObject(str);
				// optString gives an empty string for a missing type. That matches no branch, so
				// only the commit runs.
				String type = json.optString("type");
				if(type != null){
					if("2".equals(type)){
						//雇工消息
						if(!AppUtil.getUserId(context).equals("")){
							// Stores the raw JSON extra under the user's "employ_log" key and
							// replaces any earlier value.
							PrefsUtils.putString("jrdr.setting", AppUtil.getUserId(context)+"employ_log", str, context);
							// The dialog opens only while MainActivity has an instance. It is
							// started from the application context, which is not an activity, so
							// FLAG_ACTIVITY_NEW_TASK is required.
							if(MainActivity.instance != null){
								Intent employintent = new Intent(ApplicationControl.appContext, EmployDialogActivity.class);
								employintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								ApplicationControl.appContext.startActivity(employintent);
								MainActivity.instance.refreshEmployCount();
							}
							// The counter is clamped at zero before adding one. A stored -2
							// becomes 0 and then 1, and a missing key defaults to 0 and becomes 1.
							int num = PrefsUtils.getInt2("jrdr.setting", AppUtil.getUserId(context)+"employ_unhandle", context, 0);
							if(num < 0){
								num = 0;
							}
							PrefsUtils.putInt("jrdr.setting", AppUtil.getUserId(context)+"employ_unhandle", num+1, context);
							// Refreshes the fragment only when it has a live static instance.
							if(QuanzhiFragment2.instance != null){
								QuanzhiFragment2.instance.refreshEmployNoti();
							}
						}
					}else if("3".equals(type)){
						//雇工消息
						if(!AppUtil.getUserId(context).equals("")){
							// Type 3 takes the same counter step as type 2 but stores no log and
							// opens no dialog.
							int num = PrefsUtils.getInt2("jrdr.setting", AppUtil.getUserId(context)+"employ_unhandle", context, 0);
							if(num < 0){
								num = 0;
							}
							PrefsUtils.putInt("jrdr.setting", AppUtil.getUserId(context)+"employ_unhandle", num+1, context);
							if(QuanzhiFragment2.instance != null){
								QuanzhiFragment2.instance.refreshEmployNoti();
							}
							if(MainActivity.instance != null){
								MainActivity.instance.refreshEmployCount();
							}
						}
					}else if("4".equals(type)){
						//群聊活动结束
						String groupID = json.optString("group_id");
						String activityid = json.optString("activity_id");
						// Links group and activity both ways, marks the group ended and marks the
						// activity not commented. For user u1, group g9 and activity a5, the keys
						// are u1g9to_activity_id = a5 and u1a5to_group_id = g9.
						editor.putString(AppUtil.getUserId(context)+groupID+"to_activity_id", activityid);
						editor.putString(AppUtil.getUserId(context)+activityid+"to_group_id", groupID);
						editor.putBoolean(AppUtil.getUserId(context)+groupID+"isEnd", true);
						editor.putBoolean(AppUtil.getUserId(context)+activityid+"isComment", false);
					}else if("5".equals(type)){
						String groupID = json.optString("group_id");
						// Types 5 and 6 set and clear the group's noSpeak flag. This key is
						// prefixed with AppConfig.currentUserId instead of AppUtil.getUserId.
						editor.putBoolean(AppConfig.currentUserId+groupID+"noSpeak", true);
					}else if("6".equals(type)){
						String groupID = json.optString("group_id");
						editor.putBoolean(AppConfig.currentUserId+groupID+"noSpeak", false);
					}else if("11".equals(type)){
						//咨询通知
						if(!AppUtil.getUserId(context).equals("")){
							// Stores the raw extra under the user's "consulte_log" key and
							// replaces any earlier value.
							PrefsUtils.putString("jrdr.setting", AppUtil.getUserId(context)+"consulte_log", str, context);
							if(QuanzhiFragment2.instance != null){
								QuanzhiFragment2.instance.refreshConsulte();
							}
						}
					}else if("13".equals(type)){
						//设置哪个置顶了
						if(!AppUtil.getUserId(context).equals("")){
							// Type 13 follows type 2 with its own log key and dialog, and it also
							// refreshes MainActivity's count.
							PrefsUtils.putString("jrdr.setting", AppUtil.getUserId(context)+"employ_backup_log", str, context);
							if(MainActivity.instance != null){
								Intent employintent = new Intent(ApplicationControl.appContext, EmployGetTopDialogActivity.class);
								employintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								ApplicationControl.appContext.startActivity(employintent);
							}
							int num = PrefsUtils.getInt2("jrdr.setting", AppUtil.getUserId(context)+"employ_unhandle", context, 0);
							if(num < 0){
								num = 0;
							}
							PrefsUtils.putInt("jrdr.setting", AppUtil.getUserId(context)+"employ_unhandle", num+1, context);
							if(QuanzhiFragment2.instance != null){
								QuanzhiFragment2.instance.refreshEmployNoti();
							}
							if(MainActivity.instance != null){
								MainActivity.instance.refreshEmployCount();
							}
						}
					}
					// commit writes synchronously and persists only the editor's type 4, 5 and 6
					// changes.
					editor.commit();
				}
				
			} catch (Exception e) {
				return;
			}
			// Reached only when parsing and type handling threw nothing.
			forwardMessage(context,bundle);
			
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED
				.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 用户点击打开了通知");
			// An empty or missing "userId" sends the tap to StartUpActivity. NEW_TASK is needed
			// because the receiver's context is not an activity, and CLEAR_TOP drops any
			// activities above an existing StartUpActivity.
			if("".equals(preferences.getString("userId", ""))){
				Intent mainIntent = new Intent(context,
						StartUpActivity.class);
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(mainIntent);
			}else{
				String activityId;
				String title;
				String femaleCount;
				String maleCount;
				String str = bundle.getString(JPushInterface.EXTRA_EXTRA);
				try {
					JSONObject json = new JSONObject(str);
					activityId = json.optString("activity_id");
					title = json.optString("titile");
					femaleCount = json.optString("female_count");
					maleCount = json.optString("male_count");
				} catch (Exception e) {
					e.printStackTrace();
					activityId = "";
					title = "";
					femaleCount = "";
					maleCount = "";
				}
				Bundle b = new Bundle();
				b.putString("activity_id", activityId);
				b.putString("title", title);
				b.putString("female_count", femaleCount);
				b.putString("male_count", maleCount);
				b.putBoolean("fromNotification", true);
			}
			// Runs on both paths and cancels every notification this app is showing.
			NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	        nm.cancelAll();
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK
				.equals(intent.getAction())) {
			Log.d("JPush",
					"[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
							+ bundle.getString(JPushInterface.EXTRA_EXTRA));
		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent
				.getAction())) {
			// Defaults to false when the extra is absent.
			boolean connected = intent.getBooleanExtra(
					JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w("JPush", "[MyReceiver]" + intent.getAction()
					+ " connected state change to " + connected);
		} else {
			Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String bundleToString(Bundle bundle) {
		// Reads each key with its real type, because getString returns null for the int
		// notification id and the boolean connection flag. Each key and value goes on its own
		// line, each starting with a newline.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
	
	public static boolean isBlank(String str) {
	    // The null check comes first so length is never called on null. A string of only spaces
	    // counts as blank, while " a " does not.
	    return str == null || str.length() == 0 || str.trim().length() == 0;
	}

	private void forwardMessage(Context context, Bundle bundle) {

		// Forwards only when a current user id is set, contains "u", and MainActivity reports
		// itself in the foreground. Otherwise the message is dropped.
		if (null != AppConfig.currentUserId) {
		
			if (AppConfig.currentUserId.contains("u")) {
				if (MainActivity.isForeground) {
					// The message extra is put even when it is null.
					String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
					String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
					Intent intent = new Intent("com.user.jpush.MESSAGE_RECEIVED_ACTION");
					intent.putExtra("message", msg);
					// "extras" is added only for a non-blank extra that parses to a JSON object
					// with at least one key, so "{}" is left out and {"a":1} is kept. A parse
					// failure is printed, and the broadcast still goes out without extras.
					if(!MyReceiver.isBlank(extra)){
						try{
							JSONObject json = new JSONObject(extra);
							if (null != json && json.length() > 0) {
								intent.putExtra("extras", extra);
							}
						}catch(JSONException e){
							e.printStackTrace();
						}
					}
					context.sendBroadcast(intent);
				}

			} else if (AppConfig.currentUserId.contains("c")) {
				
			}
		}
	}
}
