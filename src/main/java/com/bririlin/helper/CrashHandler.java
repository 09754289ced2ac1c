/*
 * Installs itself as the process-wide default uncaught exception handler. On a crash it gathers
 * the app version and Build fields into a map and passes them, with the stack traces, to
 * Logger2.error, then kills the process. init must run once with a Context before any crash,
 * because collectDeviceInfo uses that Context. The handler that was the default before init is
 * kept and called only for a null throwable.
 */
package com.bririlin.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 *	@category 捕捉未知异常并记录错误日志
 *
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private Thread.UncaughtExceptionHandler defaultHandler;//系统默认的UncaughtException处理类
	private static CrashHandler instance;//CrashHandler实例
	private Context context;
	private Map<String, String> deviceInfo = new HashMap<String, String>();
	@SuppressLint("SimpleDateFormat")
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		if (instance == null)
			instance = new CrashHandler();
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		// Save the previous default before replacing it, so a null throwable can still be passed
		// on to it.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		if (!handleException(ex) && defaultHandler != null) {
			// 如果用户没有处理则让系统默认的异常处理器来处理
			defaultHandler.uncaughtException(thread, ex);
		} else {
			// Reached after any non-null throwable has been logged, and also when no previous
			// handler exists; the process ends here without rethrowing.
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}
		// 收集设备参数信息
		collectDeviceInfo(context);
		// 保存日志文件
		saveCrashLog(ex);
		return true;
	}

	/**
	 * 收集设备参数信息
	 */
	public void collectDeviceInfo(Context ctx) {
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
			
			if (pi != null) {
				// A missing versionName is stored as the text "null", so every map value stays
				// non-null.
				String versionName = pi.versionName == null ? "null" : pi.versionName;
				String versionCode = pi.versionCode + "";
				deviceInfo.put("versionName", versionName);
				deviceInfo.put("versionCode", versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Logger2.logException(e);
		}

		// Each declared field of Build becomes an entry keyed by its name, read with get(null); a
		// field that throws, for example one holding null whose toString fails, is logged and
		// skipped, and the rest are still collected.
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				deviceInfo.put(field.getName(), field.get(null).toString());
				Logger2.debug(field.getName() + " : " + field.get(null));
			} catch (Exception e) {
				Logger2.logException(e);
			}
		}
	}

	/**
	 * 保存错误信息到文件中
	 */
	private String saveCrashLog(Throwable ex) {
		StringBuffer sb = new StringBuffer();
		// HashMap iteration order is unspecified, so the key=value lines come out in no fixed
		// order.
		for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			sb.append(key + "=" + value + "\n");
		}

		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();
		// Walks getCause until it is null, printing each cause's own trace after the main one.
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		String result = writer.toString();
		sb.append(result);
		// Logger2.error sends the text to logcat and also appends the raw text to the log file.
		Logger2.error(sb.toString());
		return null;
	}
}
