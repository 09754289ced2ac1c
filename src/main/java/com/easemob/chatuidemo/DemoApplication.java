package com.easemob.chatuidemo;

import com.easemob.EMCallBack;

/**
 * The chat side of the application: present once the app has made its DemoHXSDKHelper, and logs
 * out through it.
 */
public class DemoApplication {
	private static DemoApplication instance;
	private final DemoHXSDKHelper helper;

	private DemoApplication(DemoHXSDKHelper helper) {
		this.helper = helper;
	}

	/**
	 * Returns null until a DemoHXSDKHelper exists. When a newer helper appears, the instance is
	 * rebuilt, so logout goes through the current helper.
	 */
	public static synchronized DemoApplication getInstance() {
		DemoHXSDKHelper helper = DemoHXSDKHelper.getInstance();
		if (helper == null) {
			return null;
		}
		if (instance == null || instance.helper != helper) {
			instance = new DemoApplication(helper);
		}
		return instance;
	}

	public void logout(EMCallBack callback) {
		helper.logout(callback);
	}
}
