/*
 * Static helpers for a disk cache that measure a bitmap, pick a cache directory and report free
 * space. Each helper checks Build.VERSION.SDK_INT at run time to choose between a newer framework
 * call and an older fallback. getDiskCacheDir relies on isExternalCacheSupported.
 */
package com.bririlin.cache;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.bririlin.helper.Logger;

import java.io.File;

public class CacheUtils {

	public static int getBitmapSize(Bitmap bitmap){
		// Bytes per row times rows. For example, 250 rows of 800 bytes give 200000. The int
		// product can overflow for very large bitmaps.
		return bitmap.getRowBytes() * bitmap.getHeight();
	}
	
	@TargetApi(9)
	public static boolean isExternalStorageRemovable(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){
			return Environment.isExternalStorageRemovable();
		}
		// Below API 9 the storage is treated as removable.
		return true;
	}
	
	public static File getDiskCacheDir(Context context){
		if(isExternalCacheSupported()){
			// A non-null but unwritable external dir falls back to the internal cache. A null one
			// falls through to the hand-built path below, which is not checked for existence.
			if(context.getExternalCacheDir() != null){
				File file = context.getExternalCacheDir();
				Logger.debug("DiskLruCache", "sdcard exit and mount. ExternalCacheDir:"+file.getPath());
				if(file.canWrite()){
					return context.getExternalCacheDir();
				}else{
					return context.getCacheDir();
				}
			}else{
				Logger.debug("DiskLruCache", "sdcard exit and mount. but getExternalCacheDir is null!");
			}
		}
		
		String diskcacheName = "/Android/data/"+context.getPackageName()+"/cache/";
		return new File(Environment.getExternalStorageDirectory().getPath()+diskcacheName);
	}
	
	@SuppressLint("NewApi")
	public static long getUsableSpaceBytes(File path){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){
			return path.getUsableSpace();
		}
		// Pre-API 9 path: block size times available blocks, with both widened to long first so
		// the product stays in range.
		final StatFs stats = new StatFs(path.getPath());
		return (long)stats.getBlockSize() * (long) stats.getAvailableBlocks();
	}
	
	public static boolean isExternalCacheSupported(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO){
			return true;
		}
		return false;
	}
	
}
