// Stand-in for the Easemob IM SDK's com.easemob.chat.MessageBody (no registry serves that SDK).
package com.easemob.chat;

public abstract class MessageBody {
	/** The body's content as one string: the text of a text body, the action of a command body. */
	abstract String content();
}
