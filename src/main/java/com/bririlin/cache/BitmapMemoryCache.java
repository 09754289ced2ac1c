/*
 * Keeps decoded bitmaps in memory and evicts the least recently used ones once the total size, as
 * CacheUtils.getBitmapSize measures each bitmap, passes maxSize.
 */
package com.bririlin.cache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Android Memory cache for keeping bitmaps in memory
 */
class BitmapMemoryCache extends LruCache<String, Bitmap> {
	final ImageCache imageCache;
	
	BitmapMemoryCache(ImageCache imageCache, int maxSize) {
		super(maxSize);
		this.imageCache = imageCache;
	}
	
	/**
	 * LruCache adds up these values and compares the sum with maxSize, so maxSize uses the same
	 * unit as bitmapSize and is not a count of entries.
	 */
	@Override
	protected int sizeOf(String key, Bitmap value) {
		return bitmapSize(key, value);
	}
	
	protected int bitmapSize(String key, Bitmap value) {
		return CacheUtils.getBitmapSize(value);
	}
}
