/*
 * Reads and writes invitation messages in the table that DbOpenHelper creates. saveMessage inserts
 * a row and writes its id back into the message. updateMessage changes the columns of the row with
 * a given id, which NewFriendsMsgAdapter uses for the status. getMessagesList rebuilds the
 * messages newest first by id, and deleteMessage removes every row from one sender. Status is
 * stored as the enum's ordinal in both directions.
 */
package com.easemob.chatuidemo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.easemob.chatuidemo.domain.InviteMessage;
import com.easemob.chatuidemo.domain.InviteMessage.InviteMesageStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Friend requests and group invitations received, newest first.
 */
public class InviteMessgeDao {
	static final String TABLE_NAME = "new_friends_msgs";
	static final String COLUMN_NAME_ID = "id";
	static final String COLUMN_NAME_FROM = "username";
	static final String COLUMN_NAME_GROUP_ID = "groupid";
	static final String COLUMN_NAME_GROUP_Name = "groupname";
	static final String COLUMN_NAME_TIME = "time";
	static final String COLUMN_NAME_REASON = "reason";
	/**
	 * Public so NewFriendsMsgAdapter can build the ContentValues it passes to updateMessage.
	 */
	public static final String COLUMN_NAME_STATUS = "status";

	private DbOpenHelper dbHelper;

	public InviteMessgeDao(Context context) {
		dbHelper = DbOpenHelper.getInstance(context);
	}

	/**
	 * Stores the message and gives it the id of its row.
	 */
	public Integer saveMessage(InviteMessage message) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(COLUMN_NAME_FROM, message.getFrom());
		values.put(COLUMN_NAME_GROUP_ID, message.getGroupId());
		values.put(COLUMN_NAME_GROUP_Name, message.getGroupName());
		values.put(COLUMN_NAME_REASON, message.getReason());
		values.put(COLUMN_NAME_TIME, message.getTime());
		values.put(COLUMN_NAME_STATUS, message.getStatus().ordinal());
		// insert returns -1 when the row can't be written, and the message then gets -1 as its id.
		long id = db.insert(TABLE_NAME, null, values);
		// The long row id is narrowed to int here.
		message.setId((int) id);
		return (int) id;
	}

	public void updateMessage(int msgId, ContentValues values) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.update(TABLE_NAME, values, COLUMN_NAME_ID + " = ?", new String[] { String.valueOf(msgId) });
	}

	public List<InviteMessage> getMessagesList() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		List<InviteMessage> msgs = new ArrayList<InviteMessage>();
		Cursor cursor = db.query(TABLE_NAME, new String[] { COLUMN_NAME_ID, COLUMN_NAME_FROM,
				COLUMN_NAME_GROUP_ID, COLUMN_NAME_GROUP_Name, COLUMN_NAME_REASON, COLUMN_NAME_TIME,
				COLUMN_NAME_STATUS }, null, null, null, null, COLUMN_NAME_ID + " DESC");
		try {
			while (cursor.moveToNext()) {
				InviteMessage msg = new InviteMessage();
				// The column indexes follow the order of the projection array above: 0 is id and 6
				// is status.
				msg.setId(cursor.getInt(0));
				msg.setFrom(cursor.getString(1));
				msg.setGroupId(cursor.getString(2));
				msg.setGroupName(cursor.getString(3));
				msg.setReason(cursor.getString(4));
				msg.setTime(cursor.getLong(5));
				// The stored ordinal is used as an index into the enum's values, so a value
				// outside that range throws.
				msg.setStatus(InviteMesageStatus.values()[cursor.getInt(6)]);
				msgs.add(msg);
			}
		} finally {
			// The cursor is closed even when building a message throws.
			cursor.close();
		}
		return msgs;
	}

	public void deleteMessage(String from) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Removes every row from that sender, friend requests and group messages alike.
		db.delete(TABLE_NAME, COLUMN_NAME_FROM + " = ?", new String[] { from });
	}
}
