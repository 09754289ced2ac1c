// Stand-in for the Umeng update SDK's com.umeng.update.l (UmengUpdateListener, obfuscated name; no
// registry serves that SDK). Status 0: an update exists, 1: none, 2: not on Wi-Fi.
package com.umeng.update;

public interface l {
	void a(int updateStatus, p response);
}
