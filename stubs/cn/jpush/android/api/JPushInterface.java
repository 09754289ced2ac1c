// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface (no registry serves that SDK).
// There is no push server: init hands the app's receivers a registration broadcast, alias and tags
// are checked and kept on the device, and receivePush is where a push that arrives enters: it
// brings the app's receivers the same broadcast a JPush push would.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class JPushInterface {
	public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
	public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
	public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
	public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
	public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

	private static final String PREFS = "jpush_standin";
	private static final Pattern VALID = Pattern.compile("[\\w@#$&*+=.|\\u4e00-\\u9fa5]*");
	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static int nextNotificationId = 1;
	private static String resumedActivity;

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** Registers this device (an id kept across runs) and tells the app's receivers. */
	public static void init(Context context) {
		SharedPreferences p = prefs(context);
		String id = p.getString("registration_id", null);
		if (id == null) {
			// The JPush SDK gets the registration id from its server; this stub makes a random
			// 32-hex-digit id on the device and keeps it until the app's data is cleared.
			id = UUID.randomUUID().toString().replace("-", "");
			p.edit().putString("registration_id", id).commit();
		}
		Intent intent = new Intent(ACTION_REGISTRATION_ID);
		intent.putExtra(EXTRA_REGISTRATION_ID, id);
		send(context, intent);
	}

	public static synchronized void onResume(Context context) {
		resumedActivity = context.getClass().getName();
	}

	public static synchronized void onPause(Context context) {
		if (context.getClass().getName().equals(resumedActivity)) {
			resumedActivity = null;
		}
	}

	/**
	 * Keeps the alias and tags after the JPush rules (letters, digits, _ and a few signs, at most 40
	 * bytes each, at most 100 tags) and reports the result code to the callback on the main thread.
	 */
	public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
			final TagAliasCallback callback) {
		int code = 0;
		if (alias != null && (!VALID.matcher(alias).matches())) {
			code = 6003;
		} else if (alias != null && alias.getBytes(UTF8).length > 40) {
			code = 6004;
		} else if (tags != null && tags.size() > 100) {
			code = 6008;
		} else if (tags != null) {
			for (String t : tags) {
				if (t == null || t.length() == 0 || !VALID.matcher(t).matches() || t.getBytes(UTF8).length > 40) {
					code = 6005;
				}
			}
		}
		if (code == 0) {
			SharedPreferences.Editor e = prefs(context).edit();
			if (alias != null) {
				e.putString("alias", alias);
			}
			if (tags != null) {
				e.putStringSet("tags", new LinkedHashSet<String>(tags));
			}
			e.commit();
		}
		final int result = code;
		if (callback != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					callback.gotResult(result, alias, tags == null ? Collections.<String>emptySet() : tags);
				}
			});
		}
	}

	/**
	 * A push arriving for this device: a custom message (notification false) or a notification,
	 * with its text and its extras as a JSON string, broadcast to the app's receivers.
	 */
	public static void receivePush(Context context, String message, String extrasJson, boolean notification) {
		Intent intent = new Intent(notification ? ACTION_NOTIFICATION_RECEIVED : ACTION_MESSAGE_RECEIVED);
		intent.putExtra(EXTRA_MESSAGE, message);
		intent.putExtra(EXTRA_EXTRA, extrasJson);
		if (notification) {
			synchronized (JPushInterface.class) {
				intent.putExtra(EXTRA_NOTIFICATION_ID, nextNotificationId++);
			}
		}
		send(context, intent);
	}

	private static void send(Context context, Intent intent) {
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
}
