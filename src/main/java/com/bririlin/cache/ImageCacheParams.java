/*
 * Mutable settings that ImageCache reads once while building its caches, so changes made after
 * that have no effect on an existing ImageCache.
 */
package com.bririlin.cache;

import android.graphics.Bitmap.CompressFormat;

/**
 * 图片缓存参数
 */
public class ImageCacheParams {
	public String directoryName;
	/**
	 * 内存容器最大容量
	 */
	public int maxMemorySize = 5 * 1024 * 1024;
	/**
	 * 10 MiB, passed to DiskLruCache.open as both the space threshold and the size limit.
	 */
	public int maxDiskSize = 10 * 1024 * 1024;
	public CompressFormat compressFormat = ImageCache.defaultFormat;
	public int quality = 100;
	public boolean memoryEnabled = true;
	public boolean diskEnabled = true;
	public boolean clearOnInit = false;

	public ImageCacheParams(String directoryName) {
		this.directoryName = directoryName;
	}
}
