// Stand-in for the Easemob IM SDK's com.easemob.EMConnectionListener (no registry serves that SDK).
package com.easemob;

public interface EMConnectionListener {
	void onConnected();

	void onDisconnected(int error);
}
