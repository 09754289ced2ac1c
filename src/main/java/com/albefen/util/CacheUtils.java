package com.albefen.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Sizes and clears the app's cache folders (files, cache and external cache).
 */
public class CacheUtils {

	/** True when the platform is at least the given API level. */
	public static boolean isExternalCacheAvailable(int sdkLevel) {
		return Build.VERSION.SDK_INT >= sdkLevel;
	}

	public static boolean hasStoragePermission(int sdkLevel) {
		return isExternalCacheAvailable(sdkLevel);
	}

	/** True when external storage can be removed, so the internal cache is the safer choice. */
	public static boolean canUseExternalCache() {
		return Environment.isExternalStorageRemovable();
	}

	public static File getExternalCacheDir(Context context) {
		// The platform answers null when external storage is unavailable. In that case the
		// conventional path under the storage root is built instead.
		File dir = context.getExternalCacheDir();
		if (dir == null) {
			dir = new File(Environment.getExternalStorageDirectory().getPath()
					+ "/Android/data/" + context.getPackageName() + "/cache/");
		}
		return dir;
	}

	public static long getUsableSpace(File path) {
		return path.getUsableSpace();
	}

	public static long getFolderSize(File dir) {
		// null or missing counts as 0. A file counts its length. A folder sums its contents
		// recursively.
		if (dir == null || !dir.exists()) {
			return 0;
		}
		if (dir.isFile()) {
			return dir.length();
		}
		long size = 0;
		// listFiles answers null on an I/O error or when access is denied. Such a folder counts as
		// 0.
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				size += getFolderSize(file);
			}
		}
		return size;
	}

	/** For example 1536 gives "1.50KB" and 3145728 gives "3.00MB". */
	public static String formatFileSize(long size) {
		// Below 1024 the result is whole bytes, e.g. 512 gives "512B". Otherwise it uses two
		// decimals in the largest unit that stays at 1024 or above.
		DecimalFormat df = new DecimalFormat("0.00");
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return df.format(size / 1024.0) + "KB";
		} else if (size < 1024 * 1024 * 1024) {
			return df.format(size / (1024.0 * 1024)) + "MB";
		}
		return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
	}

	public static String formatSize(long size) {
		return formatFileSize(size);
	}

	/** Deletes what the files, cache and external cache folders hold; the folders stay. */
	public static void clearAllCache(Context context) {
		deleteContents(context.getFilesDir());
		deleteContents(context.getCacheDir());
		// External cache is cleared only while the storage is mounted.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			deleteContents(context.getExternalCacheDir());
		}
	}

	private static void deleteContents(File dir) {
		if (dir == null || !dir.isDirectory()) {
			return;
		}
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					// A folder is emptied first because delete fails on one that is not empty.
					// Failed deletes are ignored.
					deleteContents(file);
				}
				file.delete();
			}
		}
	}
}
