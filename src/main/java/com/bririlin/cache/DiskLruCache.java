/*
 * Picks and manages the directory that holds cached files on disk. open creates the requested
 * directory when needed and falls back to the app's internal cache directory when it is unusable
 * or short of space. clear deletes files named with the "cache_" prefix there. getDiskCacheDir
 * builds the path from the internal or external cache location.
 */
package com.bririlin.cache;

import android.content.Context;
import android.graphics.Bitmap.CompressFormat;
import android.os.Environment;

import com.albefen.util.CacheUtils;
import com.bririlin.helper.Logger;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 磁盘Cache
 */
public class DiskLruCache {
	private final static String LOG_TAG = "DiskLruCache";

	private int hitCount = 0;
	private int missCount = 0;
	final private int blockSize = 64;
	/**
	 * Defaults to 5 MiB (5 * 1024 * 1024 = 5,242,880 bytes), but the constructor always replaces
	 * this value.
	 */
	private long maxSize = 5 * 1024 * 1024;
	final private Map<String, String> entries;
	final private File directory;
	private CompressFormat compressFormat = CompressFormat.JPEG;
	private int quality = 100;

	private static final FilenameFilter cacheFileFilter = new CacheFileFilter();

	private DiskLruCache(File directory, long maxSize) {
		// The third argument, true, makes the LinkedHashMap access-ordered: each get moves an
		// entry to the end, so iteration runs from least to most recently used. The synchronized
		// wrapper guards only single calls.
		this.entries = Collections
				.synchronizedMap(new LinkedHashMap<String, String>(32, 0.75f,
						true));
		this.directory = directory;
		this.maxSize = maxSize;
	}

	public static DiskLruCache open(Context context, File directory,
			long maxByteSize) {
		if (!directory.exists()) {// 目录不存在则创建
			// mkdir creates only the last path segment. If the parent is missing, this fails and
			// the isDirectory test below sends the cache to the internal directory.
			directory.mkdir();
		}
		File cacheDirectory = directory;
		// 如果该文件不是文件夹，或者不能写入信息；或者剩余空间大小不大于规定的最大空间，就使用系统的cache目录。
		if (!directory.isDirectory()
				|| !directory.canWrite()
				|| CacheUtils.getUsableSpace(directory) <= maxByteSize) {
			cacheDirectory = context.getCacheDir();
		}
		return new DiskLruCache(cacheDirectory, maxByteSize);
	}

	/**
	 * Empties the cache
	 */
	public void clear() {
		deleteFiles(directory);
	}

	// 清除指定目录下得cacheFileFilter的所有文件
	private static void deleteFiles(File directory) {
		final File[] files = directory.listFiles(cacheFileFilter);
		// listFiles returns null when the directory is missing or unreadable, and in that case
		// nothing is deleted.
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				files[i].delete();
			}
		}
	}

	/**
	 * Get an unique subdirectory for the disk cache
	 * 
	 * @param context
	 * @param cacheDirectoryName
	 *            the subdirectory to use
	 * @return An unique subdirectory in the internal or external cache
	 *         directory of the application.
	 * 
	 */
	public static File getDiskCacheDir(Context context, String cacheDirectoryName) {
		String cachePath;
		// The internal cache is chosen only when external storage is not mounted and
		// CacheUtils.canUseExternalCache() is true. Every other case takes the external cache
		// directory.
		if (!Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState()) && CacheUtils.canUseExternalCache()) {
			cachePath = context.getCacheDir().getPath();
		} else {
			Logger.d(LOG_TAG, "sdcard exit and mount.");
			cachePath = CacheUtils.getExternalCacheDir(context).getPath();
		}
		Logger.d(LOG_TAG, "cachePath :" + cachePath);
		return new File(cachePath + File.separator + cacheDirectoryName);
	}

	/**
	 * Set the format and quality used when compressing a Bitmap.
	 * 
	 * @param compFormat
	 * @param compQuality
	 */
	public void setCompressOptions(CompressFormat compFormat, int compQuality) {
		compressFormat = compFormat;
		quality = compQuality;
	}

}
