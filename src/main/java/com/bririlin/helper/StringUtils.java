/*
 * Treats null and the zero-length string as empty; " " counts as not empty.
 */
package com.bririlin.helper;

public class StringUtils {
	public static boolean isEmpty(String str) {
		if (str == null || str.length() < 1) {
			return true;
		}
		return false;
	}
}
