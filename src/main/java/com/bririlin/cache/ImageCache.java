/*
 * Builds an optional disk cache and an optional memory cache from an ImageCacheParams and lets
 * both be emptied together. Each cache stays null when its flag is off, which is why clearCache
 * checks each one first.
 */
package com.bririlin.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.support.v4.util.LruCache;

import java.io.File;

/**
 * 图片缓存工具类
 */
public class ImageCache {
	
	static final CompressFormat defaultFormat = CompressFormat.PNG;
	
	private LruCache<String, Bitmap> memoryCache;
	private DiskLruCache diskCache;
	
	public ImageCache(Context context, ImageCacheParams params) {
		initCaches(context, params);
	}
	
	private void initCaches(Context context, ImageCacheParams params) {
		// The directory is resolved even when the disk cache is off, and open may still replace it
		// with the internal cache directory.
		File diskCacheDir = DiskLruCache.getDiskCacheDir(context,
				params.directoryName);
		if (params.diskEnabled) {
			diskCache = DiskLruCache.open(context, diskCacheDir,
					params.maxDiskSize);
			diskCache.setCompressOptions(params.compressFormat, params.quality);
			if (params.clearOnInit) {
				diskCache.clear();
			}
		}

		if (params.memoryEnabled) {
			memoryCache = new BitmapMemoryCache(this, params.maxMemorySize);
		}
	}
	
	/**
	 * clearCache
	 */
	public void clearCache() {
		if (diskCache != null) {
			diskCache.clear();
		}
		if (memoryCache != null) {
			memoryCache.evictAll();
		}
	}
	
}
