package com.bririlin.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * Debug log by tag; it writes only while the app is debuggable, which init reads once.
 */
public class Logger {
	/**
	 * True until init runs, so messages logged before init are written even in release builds.
	 */
	private static boolean enabled = true;

	public static void init(Context context) {
		enabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public static void d(String tag, String msg) {
		if (enabled)
			Log.d(tag, msg);
	}

	public static void debug(String tag, String msg) {
		d(tag, msg);
	}
}
