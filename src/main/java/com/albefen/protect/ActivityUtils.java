/*
 * Tells whether an activity can still be used: it is non-null and not finishing.
 */
package com.albefen.protect;

import android.app.Activity;

public class ActivityUtils {
	public static boolean isActive(Activity activity) {
		return (activity != null) && (!activity.isFinishing());
	}
	
}
