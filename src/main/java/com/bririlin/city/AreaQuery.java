/*
 * Builds a district list for one city from a bundled SQLite city table. The first entry is an "all
 * of <city>" label. After it come the level-3 rows whose parent is the first level-2 row matching
 * the city name, leaving out any row named "其他" (other). The two methods share this query logic
 * and differ in how the database is opened: one goes through CityDatabase's copy on external
 * storage, the other through CityDatabaseHelper.
 */
package com.bririlin.city;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorvivia.carson.CityDatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;

public class AreaQuery {

    /**
     * 使用拷贝至SD卡的DB文件查询区县列表
     */
    public static ArrayList<String> queryAreaNames(Context pContext,
            String pName) {
        // CityDatabase returns null on any copy or open failure, and then an empty list is
        // returned with no "all" label.
        SQLiteDatabase database = CityDatabase.openCityDatabase(pContext);
        ArrayList<String> areaNames = new ArrayList<String>();
        if (database == null) {
            return areaNames;
        }

        areaNames = new ArrayList<String>();
        // A trailing "市" (city) is stripped before adding the "全" (all) prefix, e.g. "深圳市" becomes
        // "全深圳", while "深圳" is kept as is and also gives "全深圳". A null pName throws here.
        areaNames.add("全"
                + (pName.endsWith("市") ? pName.substring(0, pName.length() - 1)
                        : pName));

        // The LIKE with % on both sides matches any level-2 name containing pName. With several
        // matches, the first row returned is used, and the query has no ORDER BY.
        Cursor cursor = database.rawQuery(
                "select * from area where name like ? and deep = 2",
                new String[] { "%" + pName + "%" });

        // 0 doubles as "no city found". With no match only the "all" label is returned.
        int parentId = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            parentId = cursor.getInt(cursor.getColumnIndex("id"));
        }

        if (parentId != 0) {
            cursor = database.rawQuery(
                    "select * from area where parent_id =? and deep=3",
                    new String[] { parentId + "" });
            while (cursor.moveToNext()) {
                String xianqu = cursor.getString(cursor.getColumnIndex("name"));
                // Rows named "其他" are skipped, so the list holds only the label plus named
                // districts.
                if (!"其他".equals(xianqu)) {
                    areaNames.add(xianqu);
                }
            }
        }
        return areaNames;
    }

    /**
     * 使用SQLiteOpenHelper加载DB后查询区县列表
     */
    public static ArrayList<String> queryAreaNamesViaHelper(Context pContext,
            String pName) {
        ArrayList<String> areaNames = new ArrayList<String>();
        CityDatabaseHelper dbHelper = new CityDatabaseHelper(pContext);
        try {
            // createDatabase is the call that can throw IOException. It runs before the list gets
            // its label, so on failure the catch below returns the still-empty list.
            dbHelper.createDatabase();
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            if (database == null) {
                return areaNames;
            }

            areaNames = new ArrayList<String>();
            areaNames.add("全"
                    + (pName.endsWith("市") ? pName.substring(0,
                            pName.length() - 1) : pName));

            // Same lookup as queryAreaNames: substring match on level 2, first row's id, then its
            // level-3 children minus "其他".
            Cursor cursor = database.rawQuery(
                    "select * from area where name like ? and deep = 2",
                    new String[] { "%" + pName + "%" });

            int parentId = 0;
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                parentId = cursor.getInt(cursor.getColumnIndex("id"));
            }

            if (parentId != 0) {
                cursor = database.rawQuery(
                        "select * from area where parent_id =? and deep=3",
                        new String[] { parentId + "" });
                while (cursor.moveToNext()) {
                    String xianqu = cursor.getString(cursor
                            .getColumnIndex("name"));
                    if (!"其他".equals(xianqu)) {
                        areaNames.add(xianqu);
                    }
                }
            }
        } catch (IOException e) {
            // The failure is only printed. Callers cannot tell an I/O error from a city with no
            // districts, since both give an empty list.
            e.printStackTrace();
        }

        return areaNames;
    }
}
