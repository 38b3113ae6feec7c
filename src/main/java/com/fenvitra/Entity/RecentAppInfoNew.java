package com.fenvitra.Entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.fenvitra.LauncherApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * An app launched from one of the launcher's lists, stored in the recent_apps table. Each package
 * has one row, moved to the front whenever it is launched again.
 */
public class RecentAppInfoNew {
    private static final String TABLE = "recent_apps";
    // The recent row shows this many apps.
    private static final String SHOWN = "4";

    public String pname;
    public String appname;
    public String name;

    public void save() {
        ContentValues values = new ContentValues();
        values.put("pname", pname);
        values.put("appname", appname);
        values.put("name", name);
        // Deleting first keeps one row per package, and the insert gets a new, higher
        // AUTOINCREMENT id, so it sorts first.
        LauncherApplication.database.delete(TABLE, "pname = ?", new String[]{pname});
        LauncherApplication.database.insert(TABLE, null, values);
    }

    /**
     * The newest launches first, at most as many as the recent row shows.
     */
    public static List<RecentAppInfoNew> getAll() {
        List<RecentAppInfoNew> list = new ArrayList<RecentAppInfoNew>();
        // Sorting by id DESC puts the newest first, and the limit cuts the list at four. Older
        // rows stay in the table.
        Cursor cursor = LauncherApplication.database.query(TABLE, null, null, null, null, null, "id DESC", SHOWN);
        while (cursor.moveToNext()) {
            RecentAppInfoNew app = new RecentAppInfoNew();
            app.pname = cursor.getString(cursor.getColumnIndex("pname"));
            app.appname = cursor.getString(cursor.getColumnIndex("appname"));
            app.name = cursor.getString(cursor.getColumnIndex("name"));
            list.add(app);
        }
        cursor.close();
        return list;
    }
}
