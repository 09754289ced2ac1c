// Stand-in for the Easemob IM SDK's com.easemob.chat.CmdMessageBody (no registry serves that SDK):
// the body of a pass-through (command) message.
package com.easemob.chat;

public class CmdMessageBody extends MessageBody {
	public String action;

	public CmdMessageBody(String action) {
		this.action = action;
	}

	@Override
	String content() {
		return action;
	}

	@Override
	public String toString() {
		return "cmd:\"" + action + "\"";
	}
}
