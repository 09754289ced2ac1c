/*
 * Stores contacts in the table that DbOpenHelper creates, with username as the primary key plus a
 * nick. saveContactList swaps the whole table inside one transaction. saveContact and
 * deleteContact change single rows. getContactList reads every row into a map keyed by username.
 */
package com.easemob.chatuidemo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.easemob.chatuidemo.domain.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contacts kept in the chat database, keyed by their IM user name.
 */
public class UserDao {
	/**
	 * Must match the name the table already has in existing database files.
	 */
	public static final String TABLE_NAME = "uers";
	public static final String COLUMN_NAME_ID = "username";
	public static final String COLUMN_NAME_NICK = "nick";

	private DbOpenHelper dbHelper;

	public UserDao(Context context) {
		dbHelper = DbOpenHelper.getInstance(context);
	}

	/**
	 * Replaces the stored contacts with the given list.
	 */
	public void saveContactList(List<User> contactList) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// The delete and all the inserts form one unit. If a replace throws, endTransaction runs
		// without setTransactionSuccessful, which rolls back and keeps the old contacts.
		db.beginTransaction();
		try {
			// A null where clause deletes every row.
			db.delete(TABLE_NAME, null, null);
			for (User user : contactList) {
				// replace instead of insert, so a username that appears twice keeps the later
				// entry; if two users are both "a", the second one's nick is stored.
				db.replace(TABLE_NAME, null, toValues(user));
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public Map<String, User> getContactList() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Map<String, User> users = new HashMap<String, User>();
		Cursor cursor = db.query(TABLE_NAME, new String[] { COLUMN_NAME_ID, COLUMN_NAME_NICK },
				null, null, null, null, null);
		try {
			while (cursor.moveToNext()) {
				User user = new User();
				user.setUsername(cursor.getString(0));
				user.setNick(cursor.getString(1));
				// username is the primary key, so no two rows can collide in this map.
				users.put(user.getUsername(), user);
			}
		} finally {
			cursor.close();
		}
		return users;
	}

	public void deleteContact(String username) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.delete(TABLE_NAME, COLUMN_NAME_ID + " = ?", new String[] { username });
	}

	public void saveContact(User user) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Adds the contact, or overwrites the nick of one already stored under that username.
		db.replace(TABLE_NAME, null, toValues(user));
	}

	private ContentValues toValues(User user) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_NAME_ID, user.getUsername());
		values.put(COLUMN_NAME_NICK, user.getNick());
		return values;
	}
}
