/*
 * Holds one process-wide ImageCache for thumbnails. The cache is created lazily on the first
 * getImageCache call, with cache parameters named thumbs and the context given at that time; later
 * contexts are ignored. The instance itself is built eagerly, so the locked null check in
 * getInstance does not create it on a normal first call. clearCache creates the cache if needed
 * before clearing it.
 */
package com.bririlin.helper;

import android.content.Context;
import android.util.DisplayMetrics;

import com.bririlin.cache.ImageCache;
import com.bririlin.cache.ImageCacheParams;

public final class ThumbCacheManager {
	private ImageCache imageCache;
	private ImageCacheParams thumbCache;
	private static final byte[] lock = new byte[] {};
	private static ThumbCacheManager instance = new ThumbCacheManager();
	private DisplayMetrics displayMetrics;

	private ThumbCacheManager() {
	}

	public void setDisplayMetrics(DisplayMetrics m){
		displayMetrics=m;
	}
	public static ThumbCacheManager getInstance() {
		synchronized (lock) {
			if (instance == null)
				instance = new ThumbCacheManager();
		}
		return instance;
	}

	public void init(Context paramContext) {
	}

	private void createCaches(Context paramContext) {
		thumbCache = new ImageCacheParams("thumbs");
		imageCache = new ImageCache(paramContext,
				thumbCache);
	}

	public ImageCache getImageCache(Context paramContext) {
		if (imageCache == null)
			createCaches(paramContext);
		return imageCache;
	}

	public void clearCache(Context paramContext) {
		getImageCache(paramContext).clearCache();
	}

}
