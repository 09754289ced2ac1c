// Stand-in for the Umeng update SDK's com.umeng.update.p (UpdateResponse, obfuscated name; no registry
// serves that SDK): the newest version on offer and its log.
package com.umeng.update;

public class p {
	public final boolean hasUpdate;
	public final String version;
	public final String updateLog;

	p(boolean hasUpdate, String version, String updateLog) {
		this.hasUpdate = hasUpdate;
		this.version = version;
		this.updateLog = updateLog;
	}
}
