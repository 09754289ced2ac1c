// Stand-in for xUtils 2's com.lidroid.xutils.ViewUtils (no registry serves xUtils 2):
// sets each @ViewInject field of an activity to the view with that id.
package com.lidroid.xutils;

import android.app.Activity;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

public class ViewUtils {
	public static void inject(Activity activity) {
		for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				ViewInject inject = f.getAnnotation(ViewInject.class);
				if (inject == null) {
					continue;
				}
				try {
					f.setAccessible(true);
					f.set(activity, activity.findViewById(inject.value()));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException("cannot inject " + f, e);
				}
			}
		}
	}
}
