// Stand-in for the Easemob IM SDK's com.easemob.chat.EMMessage (no registry serves that SDK):
// a chat message with its body, addressing, state and attributes; parcelable like the SDK's.
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage implements Parcelable {
	/**
	 * Only text and command messages exist in this stub, unlike the Easemob SDK, whose Type also
	 * has image, voice, video, location and file messages.
	 */
	public enum Type {
		TXT, CMD
	}

	public enum ChatType {
		Chat, GroupChat
	}

	public enum Direct {
		SEND, RECEIVE
	}

	public enum Status {
		CREATE, INPROGRESS, SUCCESS, FAIL
	}

	Type type;
	ChatType chatType = ChatType.Chat;
	public Direct direct;
	public Status status = Status.CREATE;
	public boolean isAcked;
	public boolean isDelivered;
	boolean unread;
	String from;
	String to;
	String msgId;
	long msgTime;
	MessageBody body;
	final Map<String, Object> attributes = new HashMap<String, Object>();

	EMMessage(Type type, Direct direct) {
		this.type = type;
		this.direct = direct;
		this.msgId = UUID.randomUUID().toString();
		this.msgTime = System.currentTimeMillis();
	}

	public static EMMessage createSendMessage(Type type) {
		EMMessage msg = new EMMessage(type, Direct.SEND);
		msg.from = EMChatManager.getInstance().getCurrentUser();
		return msg;
	}

	public static EMMessage createReceiveMessage(Type type) {
		EMMessage msg = new EMMessage(type, Direct.RECEIVE);
		msg.to = EMChatManager.getInstance().getCurrentUser();
		msg.unread = true;
		msg.status = Status.SUCCESS;
		return msg;
	}

	/** The copy that lands in a receiver's conversation. */
	EMMessage receivedCopy() {
		EMMessage copy = new EMMessage(type, Direct.RECEIVE);
		copy.chatType = chatType;
		copy.from = from;
		copy.to = to;
		copy.msgId = msgId;
		copy.msgTime = msgTime;
		copy.body = body;
		copy.attributes.putAll(attributes);
		copy.unread = true;
		copy.status = Status.SUCCESS;
		return copy;
	}

	public Type getType() {
		return type;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public void setChatType(ChatType chatType) {
		this.chatType = chatType;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public void setReceipt(String to) {
		this.to = to;
	}

	/** The other side of the conversation: the group for group messages, else the peer. */
	public String getUserName() {
		if (chatType == ChatType.GroupChat) {
			return to;
		}
		return direct == Direct.SEND ? to : from;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public MessageBody getBody() {
		return body;
	}

	public boolean isUnread() {
		return unread;
	}

	public void setUnread(boolean unread) {
		this.unread = unread;
	}

	public void setAttribute(String key, String value) {
		attributes.put(key, value);
	}

	public void setAttribute(String key, int value) {
		attributes.put(key, value);
	}

	public void setAttribute(String key, boolean value) {
		attributes.put(key, value);
	}

	public String getStringAttribute(String key) throws EaseMobException {
		Object v = attributes.get(key);
		if (!(v instanceof String)) {
			throw new EaseMobException(-1, "attribute " + key + " not found");
		}
		return (String) v;
	}

	public String getStringAttribute(String key, String defaultValue) {
		Object v = attributes.get(key);
		return v instanceof String ? (String) v : defaultValue;
	}

	public int getIntAttribute(String key, int defaultValue) {
		Object v = attributes.get(key);
		return v instanceof Integer ? (Integer) v : defaultValue;
	}

	public boolean getBooleanAttribute(String key, boolean defaultValue) {
		Object v = attributes.get(key);
		return v instanceof Boolean ? (Boolean) v : defaultValue;
	}

	@Override
	public String toString() {
		return "msg{from:" + from + ", to:" + to + ", body:" + body + "}";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(type.name());
		out.writeString(chatType.name());
		out.writeString(direct.name());
		out.writeString(status.name());
		out.writeInt((isAcked ? 1 : 0) | (isDelivered ? 2 : 0) | (unread ? 4 : 0));
		out.writeString(from);
		out.writeString(to);
		out.writeString(msgId);
		out.writeLong(msgTime);
		out.writeString(body == null ? null : body.content());
		out.writeMap(attributes);
	}

	public static final Parcelable.Creator<EMMessage> CREATOR = new Parcelable.Creator<EMMessage>() {
		@Override
		public EMMessage createFromParcel(Parcel in) {
			EMMessage msg = new EMMessage(Type.valueOf(in.readString()), Direct.SEND);
			msg.chatType = ChatType.valueOf(in.readString());
			msg.direct = Direct.valueOf(in.readString());
			msg.status = Status.valueOf(in.readString());
			int bits = in.readInt();
			msg.isAcked = (bits & 1) != 0;
			msg.isDelivered = (bits & 2) != 0;
			msg.unread = (bits & 4) != 0;
			msg.from = in.readString();
			msg.to = in.readString();
			msg.msgId = in.readString();
			msg.msgTime = in.readLong();
			String content = in.readString();
			if (content != null) {
				msg.body = msg.type == Type.CMD ? new CmdMessageBody(content) : new TextMessageBody(content);
			}
			in.readMap(msg.attributes, EMMessage.class.getClassLoader());
			return msg;
		}

		@Override
		public EMMessage[] newArray(int size) {
			return new EMMessage[size];
		}
	};
}
