/*
 * Reads and writes single values in named SharedPreferences files, opening the file on every call
 * with mode 0 (MODE_PRIVATE). Strings and ints use a separate key inside the file. Booleans use
 * the file name itself as the key, so getBoolean2 only sees a value put by putBoolean with the
 * same name.
 */
package com.bririlin.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 
 *	@category SharedPrefs 工具类
 *
 */
public class PrefsUtils {
	
	public static void putString(String name,String key,String value,Context context){
		SharedPreferences preferences = context.getSharedPreferences(name, 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		// commit writes synchronously on the calling thread, and its boolean result is ignored.
		editor.commit();
	}
	
	public static void putInt(String name,String key,int value,Context context){
		SharedPreferences preferences = context.getSharedPreferences(name, 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	public static void putBoolean(String name,boolean value,Context context){
		SharedPreferences preferences = context.getSharedPreferences(name, 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(name, value);
		editor.commit();
	}
	
	public static String getString2(String name,String key,Context context,String defaultValue){
		SharedPreferences preferences = context.getSharedPreferences(name, 0);
		// defaultValue is returned when the key is absent.
		String value = preferences.getString(key, defaultValue);
		return value;
	}
	
	public static int getInt2(String name,String key,Context context,int defaultValue){
		SharedPreferences preferences = context.getSharedPreferences(name, 0);
		// A missing key returns defaultValue.
		int value = preferences.getInt(key, defaultValue);
		return value;
	}
	
	public static boolean getBoolean2(String name,Context context,boolean defaultValue){
		SharedPreferences preferences = context.getSharedPreferences(name, 0);
		boolean value = preferences.getBoolean(name, defaultValue);
		return value;
	}
}
