package com.bririlin.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers values such as "<uid>_photo" (a cached photo's name) in the app's settings preferences.
 */
public class PhotoStore {

	private static PhotoStore instance;

	private final SharedPreferences sp;

	private PhotoStore(Context context) {
		sp = context.getSharedPreferences("jrdr.setting", 0);
	}

	public static synchronized PhotoStore getInstance(Context context) {
		if (instance == null) {
			// The application context keeps the singleton from holding on to an activity.
			instance = new PhotoStore(context.getApplicationContext());
		}
		return instance;
	}

	public void putString(String key, String value) {
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		// commit writes synchronously on the calling thread.
		editor.commit();
	}
}
