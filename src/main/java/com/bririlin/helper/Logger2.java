/*
 * The static entry points debug, error and logException forward to one private instance. That
 * instance prefixes each message with the calling thread and source position and sends it to
 * logcat, tagged with the app's package name. The enabled flag gates only logcat: error and
 * exception text is appended to a log file even when it is false, while debug text never reaches
 * the file.
 */
package com.bririlin.helper;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import com.bririlin.jianzhidaren.ApplicationControl;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 
 *	@category 日志记录工具
 *
 */
public class Logger2 {

	/**
	 * Evaluated once during class initialisation and used as the logcat tag for every message.
	 */
	private static String packageName = ApplicationControl.getInstance().getPackageName();

	private static final String logDir = AppUtil.getLogDir();
	private static String logFileName = "logger.log";
	/**
	 * Built by plain concatenation, so logDir has to end with a path separator for the file to sit
	 * inside it.
	 */
	private static String logFilePath = logDir + logFileName;
	private static boolean enabled = true;
	private static Logger2 instance = new Logger2();

	private Logger2() {

	}

	private String getCallerInfo() {
		String callerInfo = null;

		StackTraceElement[] eles = Thread.currentThread().getStackTrace();
		if (eles != null) {
			StackTraceElement ele;
			for (int i = 0; i < eles.length; i++) {
				ele = eles[i];
				// The first frame that is not native and not in Thread or Logger2 belongs to the
				// code that called into Logger2; the static wrappers are skipped because they
				// share this class. Example result: "[main(1): CrashHandler.java:208]".
				if (ele.isNativeMethod() == false && !ele.getClassName().equals(Thread.class.getName()) && !ele.getClassName().equals(this.getClass().getName())) {
					callerInfo = '[' + Thread.currentThread().getName() + '(' + Thread.currentThread().getId() + "): " + ele.getFileName() + ':' + ele.getLineNumber() + ']';
					break;
				}
			}
		}
		// Null when no frame qualifies, and then formatMessage leaves the text unprefixed.
		return callerInfo;
	}

	private String formatMessage(String msg) {
		String caller = getCallerInfo();

		if (caller != null) {
			msg = caller + " - " + msg;
		}
		return msg;
	}

	/**
	 * 记录debug级别的日志
	 */
	public void logDebug(String msg) {
		if (Logger2.enabled) {
			msg = formatMessage(msg);
			Log.d(packageName, msg);
		}
	}

	/**
	 * 记录error级别的日志
	 */
	public void logError(String msg) {
		String formatted = formatMessage(msg);
		if (Logger2.enabled) {
			Log.e(packageName, formatted);
		}
		// 文件中只写入原始消息
		instance.writeToFile(msg);
	}

	/**
	 * 记录exception级别的日志
	 */
	public void logExceptionDetails(Exception ex) {

		StringBuffer sb = new StringBuffer();
		if (ex == null) {
			sb.append("null");
		} else {
			String caller = getCallerInfo();
			StackTraceElement[] eles = ex.getStackTrace();
			if (caller != null) {
				caller += " - " + ex + "\r\n";
				sb.append(caller);
			} else {
				sb.append(ex + "\r\n");
			}
			if (eles != null && eles.length > 0) {
				StackTraceElement ele;
				for (int i = 0; i < eles.length; i++) {
					ele = eles[i];
					if (ele != null) {
						sb.append("[ " + ele.getFileName() + ":" + ele.getLineNumber() + " ]\r\n");
					}
				}
			}
		}

		if (Logger2.enabled) {
			Log.e(packageName, sb.toString());
		}
		// Written to the file whether or not enabled is set.
		instance.writeToFile(sb.toString());
	}

	public static void debug(String msg) {
		instance.logDebug(msg);
	}

	public static void error(String msg) {
		instance.logError(msg);

	}

	public static void logException(Exception ex) {
		instance.logExceptionDetails(ex);
	}

	/**
	 * 写入文件
	 */
	@SuppressLint("SimpleDateFormat")
	private void writeToFile(String msg) {
		// Nothing is written unless external storage is mounted; an IOException is printed and
		// that message is lost.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				File dir = new File(logDir);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				File logFile = new File(logFilePath);
				if (!logFile.exists()) {
					logFile.createNewFile();
				}
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				FileWriter fw = new FileWriter(logFile, true);
				// Each entry is one line: a yyyy-MM-dd HH:mm:ss timestamp, three spaces, then the
				// message. Opening in append mode keeps earlier entries.
				msg = sdf.format(new Date()) + "   " + msg + "\n";
				fw.write(msg);
				fw.flush();
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
