/*
 * Copies the bundled city database asset to a folder on external storage and opens the copy with
 * SQLiteDatabase. Every call rewrites the file from the asset before opening it. Any failure
 * yields null instead of an exception.
 */
package com.bririlin.city;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CityDatabase {

	/**
	 * Resolved once, when the class loads, from the external storage root.
	 */
	private static final String dbDir = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/jianzhidaren";

	/**
	 * Copies the bundled city database to external storage and opens it.
	 *
	 * @return null or SQLiteDatabase instance
	 */
	public static SQLiteDatabase openCityDatabase(Context context) {
		SQLiteDatabase database = null;
		try {
			String dbfile = dbDir + "/" + "qm_cities.db";
			File file = new File(dbDir);
			if (!file.exists()) {
				// mkdir creates only this last folder level and its result is not checked. If
				// creation fails, the FileOutputStream below throws and null is returned.
				file.mkdir();
			}
			InputStream stream = context.getAssets().open("qm_cities.db");
			FileOutputStream fstream = new FileOutputStream(dbfile);
			byte[] buffer = new byte[8192];
			int count = 0;
			// Copies in 8192-byte chunks until read returns -1 at end of stream. The target file
			// is truncated first, so an existing copy is overwritten.
			while ((count = stream.read(buffer)) > 0) {
				fstream.write(buffer, 0, count);	
			}
			fstream.close();
			stream.close();
			// A null cursor factory uses the default Cursor type. Reaching this line means the
			// copy finished.
			database = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
		} catch (Exception e) {
		}
		return database;
	}
}
