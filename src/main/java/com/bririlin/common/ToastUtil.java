package com.bririlin.common;

import android.widget.Toast;

import com.bririlin.helper.StringUtils;
import com.bririlin.jianzhidaren.ApplicationControl;

/**
 * Short toasts from anywhere on the main thread, through the application context.
 */
public class ToastUtil {

	public static void show(String message) {
		// Empty messages are dropped, and so is any call made before the application context is
		// set.
		if (StringUtils.isEmpty(message) || ApplicationControl.appContext == null) {
			return;
		}
		Toast.makeText(ApplicationControl.appContext, message, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(String message) {
		show(message);
	}
}
