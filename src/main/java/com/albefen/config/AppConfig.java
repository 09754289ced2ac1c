package com.albefen.config;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide settings and state: request timeouts, the signed-in user's id (the prefix of
 * per-user preference keys), image Uris of the pick/crop flow and lists cleared on logout.
 */
public class AppConfig {
	/**
	 * All four names hold NetConfig.TIMEOUT_SECONDS. Change the value there so they stay equal.
	 */
	public static final int TIMEOUT_SECONDS = NetConfig.TIMEOUT_SECONDS;
	public static final int REQUEST_TIMEOUT = NetConfig.TIMEOUT_SECONDS;
	public static final int timeoutSeconds = NetConfig.TIMEOUT_SECONDS;
	public static final int requestTimeout = NetConfig.TIMEOUT_SECONDS;

	// The signed-in user's id under the names the code reads it by; all set by setCurrentUser.
	public static String currentUserId;
	public static String userId;
	public static String currentUsername;
	public static String keyPrefix;
	public static String GROUP_PREFIX;

	/** Set when the user picks another city, so lists reload for it. */
	public static boolean cityChanged = false;

	/** Image being cropped: the crop writes its result back to it. */
	public static Uri imageUri;
	public static Uri cropImageUri;

	/**
	 * Plain ArrayLists shared by the whole process. They are not synchronized, so code using them
	 * from several threads must lock them itself.
	 */
	public static List<Object> cachedList = new ArrayList<Object>();
	public static List<Object> sessionList = new ArrayList<Object>();

	/**
	 * Called on login with the user id stored under "userId" in "jrdr.setting", and with "" on
	 * logout.
	 */
	public static void setCurrentUser(String id) {
		// Every alias gets the same id, so readers see the same user whichever name they use.
		currentUserId = id;
		userId = id;
		currentUsername = id;
		keyPrefix = id;
		GROUP_PREFIX = id;
	}
}
