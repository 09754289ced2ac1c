/*
 * Supplies the prebuilt city database at a fixed absolute path by copying a bundled asset over the
 * file. Call createDatabase before reading: it makes the directory if needed and deletes any old
 * file. It then creates an empty database there and overwrites it byte for byte from the asset of
 * the same name. onCreate and onUpgrade are empty, so the schema and data come entirely from the
 * asset.
 */
package com.dorvivia.carson;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CityDatabaseHelper extends SQLiteOpenHelper {

    /**
     * store databases' path
     */
    public static  String           databasePath   = "/data/data/com.bririlin.jianzhidaren/databases/";
    public static  String           databaseName   = "qm_cities.db";
    /**
     * The asset is looked up under the same name as the database file.
     */
    private static String           assetName      = databaseName;
    private final  Context          context;
    private        SQLiteDatabase   database       = null;

    @Override
    public void onCreate(SQLiteDatabase db) {}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    /**
     * The factory argument is ignored; null is always passed to the superclass.
     */
    public CityDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, null, version);

        this.context = context;
    }
    
    public CityDatabaseHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }
    
    public CityDatabaseHelper(Context context, String name) {
        this(context, name, 1);
    }
    
    public CityDatabaseHelper(Context context) {
        this(context, databasePath + databaseName);
    }
    
    public void createDatabase() throws IOException {
        if (!checkDatabase()) {
            try {
                File file = new File(databasePath);
                
                // if not exists, create it
                if (!file.exists()) {
                    file.mkdirs();
                }

                File file2 = new File(databasePath + databaseName);

                // if exists, delete it
                if (file2.exists()) {
                    file2.delete();
                }

                // create database
                SQLiteDatabase.openOrCreateDatabase(file2, null);
                copyFromAssets();
            } catch (IOException e) {
                // An IOException from the copy is rethrown as an unchecked Error, so this block's
                // failures reach callers as an Error rather than the declared IOException.
                throw new Error("数据库创建失败");
            }
        }
    }

    // always treated as missing, so the database is recreated from assets
    private boolean checkDatabase() {
        return false;
    }

    private void copyFromAssets() throws IOException {
        InputStream  inputStream      = context.getAssets().open(assetName);
        String       name             = databasePath + databaseName;
        OutputStream fileOutputStream = new FileOutputStream(name);
        byte[]       bs               = new byte[1024];

        int read = 0;
        // read returns -1 at end of stream, which ends the loop; each pass writes only the bytes
        // read, so a 2500-byte asset is written as 1024, 1024 and 452.
        while ((read = inputStream.read(bs)) > 0) {
            fileOutputStream.write(bs, 0, read);
        }

        fileOutputStream.flush();
        fileOutputStream.close();
        inputStream.close();
    }

    @Override
    synchronized public void close() {
        // The held database is closed only when set, then the superclass closes the helper's own
        // connection.
        if (database != null) {
            database.close();
        }
        super.close();
    }
}
