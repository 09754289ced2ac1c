// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (no registry serves that SDK): hands out the
// share targets while started.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
	private static final Map<String, Platform> PLATFORMS = new HashMap<String, Platform>();
	private static int users;

	public static synchronized void initSDK(Context context) {
		users++;
	}

	public static synchronized void stopSDK(Context context) {
		if (users > 0 && --users == 0) {
			PLATFORMS.clear();
		}
	}

	/** The named platform (e.g. "Wechat", "QQ", "SinaWeibo"); null before initSDK. */
	public static synchronized Platform getPlatform(Context context, String name) {
		if (users == 0) {
			return null;
		}
		Platform p = PLATFORMS.get(name);
		if (p == null) {
			p = new Platform(name);
			PLATFORMS.put(name, p);
		}
		return p;
	}
}
