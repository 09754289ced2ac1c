package com.dorvivia.carson;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the area table (id, name, parent_id, deep: 1 province, 2 city, 3 district) of the city
 * database that ships as the asset qm_cities.db, copied to the app's database folder once.
 */
public class AreaDbHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "qm_cities.db";
	private final Context context;

	public AreaDbHelper(Context context) {
		super(context, DATABASE_NAME, null, 1);
		this.context = context;
	}

	/** Copies the bundled database into place unless a copy is already there. */
	public void createDatabase() throws IOException {
		File file = context.getDatabasePath(DATABASE_NAME);
		if (file.exists()) {
			return;
		}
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

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
