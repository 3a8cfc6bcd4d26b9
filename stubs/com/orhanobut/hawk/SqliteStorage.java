/**
 * Stand-in for Hawk 1.x (com.orhanobut.hawk.SqliteStorage), whose 1.x API the registry does not serve: keeps Hawk's values in a key/value table of an SQLite database.
 */
package com.orhanobut.hawk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class SqliteStorage extends SQLiteOpenHelper implements Storage {

    private static final String TABLE = "hawk";

    SqliteStorage(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (hawk_key TEXT PRIMARY KEY, hawk_value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public synchronized boolean put(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("hawk_key", key);
        values.put("hawk_value", value);
        return getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    @Override
    public synchronized String get(String key) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"hawk_value"},
                "hawk_key = ?", new String[]{key}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public synchronized boolean remove(String key) {
        getWritableDatabase().delete(TABLE, "hawk_key = ?", new String[]{key});
        return true;
    }

    @Override
    public synchronized boolean contains(String key) {
        return get(key) != null;
    }
}
