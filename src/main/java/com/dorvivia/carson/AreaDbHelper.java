package com.dorvivia.carson;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Opens the area table (id, name, parent_id, deep: 1 province, 2 city, 3 district) of the city
 * database that ships as the asset qm_cities.db, copied to the app's database folder once.
 */
public class AreaDbHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "qm_cities.db";
	private final Context context;

	public AreaDbHelper(Context context) {
		// Version 1, and onCreate and onUpgrade do nothing: the tables come with the asset copy.
		super(context, DATABASE_NAME, null, 1);
		this.context = context;
	}

	/** Copies the bundled database into place unless a copy is already there. */
	public void createDatabase() throws IOException {
		File file = context.getDatabasePath(DATABASE_NAME);
		// An existing file is never replaced, so a changed asset is not copied over it.
		if (file.exists()) {
			return;
		}
		// The database folder may not exist before the first database is opened.
		file.getParentFile().mkdirs();
		InputStream in = context.getAssets().open(DATABASE_NAME);
		OutputStream out = new FileOutputStream(file);
		try {
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
		} finally {
			out.close();
			in.close();
		}
	}

	/** The cities (deep 2), "市" left off, with their pinyin initials, in the side bar's order. */
	public List<City> queryCities() {
		List<City> all = new ArrayList<City>();
		try {
			createDatabase();
		} catch (IOException e) {
			e.printStackTrace();
			// A failed copy gives an empty list rather than an exception.
			return all;
		}
		Cursor cursor = getReadableDatabase().rawQuery("select name from area where deep = ?",
				new String[] { "2" });
		while (cursor.moveToNext()) {
			String name = cursor.getString(0);
			if (name.endsWith("市")) {
				// "上海市" becomes "上海".
				name = name.substring(0, name.length() - 1);
			}
			all.add(new City(name, initialOf(name)));
		}
		cursor.close();
		close();
		List<City> cities = new ArrayList<City>();
		// Orders cities by LETTERS, keeping database order within a letter. A city whose initial
		// is not in LETTERS is left out.
		for (String letter : MyLetterListView.LETTERS) {
			for (City city : all) {
				if (letter.equals(city.getLetter())) {
					cities.add(city);
				}
			}
		}
		return cities;
	}

	/** The upper-case pinyin initial of a name's first character, "#" when it has none. */
	static String initialOf(String name) {
		// pinyin4j gives null for a character with no reading, and a character with several
		// readings uses the first. '上' gives "shang4", so "S".
		String[] pinyin = name.length() == 0 ? null : PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
		if (pinyin == null || pinyin.length == 0) {
			return "#";
		}
		return pinyin[0].substring(0, 1).toUpperCase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
