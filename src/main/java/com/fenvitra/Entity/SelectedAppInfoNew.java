/*
 * Maps a home slot to a selected_apps row through the process-wide database in
 * LauncherApplication, which must be open before any call. save inserts on first use and
 * afterwards updates by id, and delete removes by id. getAll and getByPkgName read through one
 * query helper ordered by id, so a slot's index is its rank among the row ids. Objects read back
 * carry their id, so saving one again rewrites the same row.
 */
package com.fenvitra.Entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.fenvitra.LauncherApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * One slot of the home grid, stored in the selected_apps table. The grid shows the rows in the
 * order they were first saved; saving a row again overwrites it in place and keeps its slot.
 */
public class SelectedAppInfoNew {
    private static final String TABLE = "selected_apps";

    // Row id, 0 until the first save.
    private long id;
    public String appname;
    public String Idd;
    public String PhoneNo;
    public String pname;
    public String name;
    public String versionName;
    public int versionCode;
    public int icon;
    public int color;

    public void save() {
        ContentValues values = new ContentValues();
        values.put("appname", appname);
        values.put("idd", Idd);
        values.put("phone_no", PhoneNo);
        values.put("pname", pname);
        values.put("name", name);
        values.put("version_name", versionName);
        values.put("version_code", versionCode);
        values.put("icon", icon);
        values.put("color", color);
        // A new object has id 0, so it is inserted. The returned row id is kept, so later saves
        // update that row instead of adding another.
        if (id == 0) {
            id = LauncherApplication.database.insert(TABLE, null, values);
        } else {
            LauncherApplication.database.update(TABLE, values, "id = ?", new String[]{String.valueOf(id)});
        }
    }

    /**
     * On an object that was never saved, id is 0. Under AUTOINCREMENT no row has id 0, so nothing
     * is deleted.
     */
    public void delete() {
        LauncherApplication.database.delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }

    public static List<SelectedAppInfoNew> getAll() {
        return query(null, null);
    }

    /**
     * Returns one entry for each slot holding the package. The list is empty when the package is
     * on no slot.
     */
    public static List<SelectedAppInfoNew> getByPkgName(String pkg) {
        return query("pname = ?", new String[]{pkg});
    }

    private static List<SelectedAppInfoNew> query(String selection, String[] args) {
        List<SelectedAppInfoNew> list = new ArrayList<SelectedAppInfoNew>();
        // Ordering by id keeps slots in save order, so deleting one shifts all later slots down by
        // one. For example, deleting slot 0 of 12 makes the old slot 1 the new slot 0 and leaves
        // 11 slots.
        Cursor cursor = LauncherApplication.database.query(TABLE, null, selection, args, null, null, "id");
        while (cursor.moveToNext()) {
            SelectedAppInfoNew app = new SelectedAppInfoNew();
            // The id is read back so that save on a loaded object updates its row instead of
            // inserting a duplicate.
            app.id = cursor.getLong(cursor.getColumnIndex("id"));
            app.appname = cursor.getString(cursor.getColumnIndex("appname"));
            app.Idd = cursor.getString(cursor.getColumnIndex("idd"));
            app.PhoneNo = cursor.getString(cursor.getColumnIndex("phone_no"));
            app.pname = cursor.getString(cursor.getColumnIndex("pname"));
            app.name = cursor.getString(cursor.getColumnIndex("name"));
            app.versionName = cursor.getString(cursor.getColumnIndex("version_name"));
            app.versionCode = cursor.getInt(cursor.getColumnIndex("version_code"));
            app.icon = cursor.getInt(cursor.getColumnIndex("icon"));
            app.color = cursor.getInt(cursor.getColumnIndex("color"));
            list.add(app);
        }
        cursor.close();
        return list;
    }
}
