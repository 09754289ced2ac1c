package com.albefen.util;

import android.os.Environment;

import java.io.File;

/**
 * Where downloaded files (the update apk) are stored: external storage when mounted, else the
 * system root.
 */
public class StorageUtils {

	public static String getRootPath() {
		File dir;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			dir = Environment.getExternalStorageDirectory();
		} else {
			dir = Environment.getRootDirectory();
		}
		// A null directory gives "" rather than throwing.
		return dir == null ? "" : dir.getPath();
	}

	/**
	 * getStoragePath and getDir answer exactly what getRootPath does.
	 */
	public static String getStoragePath() {
		return getRootPath();
	}

	public static String getDir() {
		return getRootPath();
	}
}
