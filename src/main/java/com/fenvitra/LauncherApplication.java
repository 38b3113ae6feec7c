/*
 * Creates both tables the first time launcher.db is opened and leaves upgrades empty at version 1.
 * The writable handle is kept in a static field for the life of the process. Android runs
 * Application.onCreate before any activity or receiver of the app, so the entities can use the
 * handle from those callbacks.
 */
package com.fenvitra;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the launcher's database once for the whole process, so the entities' static queries
 * (SelectedAppInfoNew.getAll(), RecentAppInfoNew.getAll()) can reach it from any screen.
 */
public class LauncherApplication extends Application {
    public static SQLiteDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        // getWritableDatabase opens or creates the file on the main thread. It runs the onCreate
        // below only when the database is new.
        database = new SQLiteOpenHelper(this, "launcher.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // AUTOINCREMENT ids never repeat, even after deletes, so ordering by id always
                // matches save order.
                db.execSQL("CREATE TABLE selected_apps (id INTEGER PRIMARY KEY AUTOINCREMENT, appname TEXT,"
                        + " idd TEXT, phone_no TEXT, pname TEXT, name TEXT, version_name TEXT,"
                        + " version_code INTEGER, icon INTEGER, color INTEGER)");
                db.execSQL("CREATE TABLE recent_apps (id INTEGER PRIMARY KEY AUTOINCREMENT, pname TEXT,"
                        + " appname TEXT, name TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }
}
