// Stand-in for the Umeng update SDK's com.umeng.update.c_2 (UmengUpdateAgent, obfuscated name; no
// registry serves that SDK). The newest version comes from a setting: the system property
// "umeng.update.version" (and "umeng.update.log"); unset means there is no update. The installed
// versionName is compared with it, and the listener hears the answer on the main looper.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class c_2 {
	private static boolean autoPopup = true;
	private static boolean onlyWifi = true;
	private static l listener;

	/** Whether an update found shows its own dialog. */
	public static void b(boolean popup) {
		autoPopup = popup;
	}

	/** Whether to check only on Wi-Fi. */
	public static void a(boolean wifiOnly) {
		onlyWifi = wifiOnly;
	}

	public static void a(l updateListener) {
		listener = updateListener;
	}

	/** Checks for an update, honouring the Wi-Fi setting. */
	public static void b(Context context) {
		check(context, onlyWifi && !onWifi(context));
	}

	/** Checks for an update whatever the network. */
	public static void a(Context context) {
		check(context, false);
	}

	private static void check(final Context context, final boolean skipped) {
		final l target = listener;
		final boolean popup = autoPopup;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (skipped) {
					if (target != null) {
						target.a(2, null);
					}
					return;
				}
				String latest = System.getProperty("umeng.update.version");
				boolean newer = latest != null && compare(latest, installedVersion(context)) > 0;
				p response = new p(newer, latest, System.getProperty("umeng.update.log", ""));
				if (target != null) {
					target.a(newer ? 0 : 1, response);
				}
				if (newer && popup) {
					new AlertDialog.Builder(context).setTitle("发现新版本 " + latest).setMessage(response.updateLog)
							.setPositiveButton("确定", null).show();
				}
			}
		});
	}

	private static String installedVersion(Context context) {
		try {
			String v = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return v == null ? "0" : v;
		} catch (PackageManager.NameNotFoundException e) {
			return "0";
		}
	}

	/** Compares dotted version names part by part as numbers. */
	static int compare(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int xi = i < x.length ? number(x[i]) : 0;
			int yi = i < y.length ? number(y[i]) : 0;
			if (xi != yi) {
				return xi < yi ? -1 : 1;
			}
		}
		return 0;
	}

	private static int number(String s) {
		try {
			return Integer.parseInt(s.replaceAll("\\D", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static boolean onWifi(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
