package com.easemob.chatuidemo.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Small helpers of the chat part.
 */
public class CommonUtils {

	/**
	 * The class name of the activity on top of this app's task, or "" when none is known.
	 */
	public static String getTopActivity(Context context) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the top task is asked for. Returning "" instead of null lets callers compare with
		// equals directly.
		List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
		if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null)
			return tasks.get(0).topActivity.getClassName();
		return "";
	}
}
