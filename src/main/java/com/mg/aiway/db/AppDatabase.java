/*
 * Holds one process-wide Room database in the file app.db, with FavoriteRecords and HistoryRecords
 * tables at schema version 2, and hands out its two DAOs through static getters. initialize must
 * run first; until then instance is null and both getters throw NullPointerException.
 */
package com.mg.aiway.db;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.mg.aiway.db.dao.FavoriteRecordsDao;
import com.mg.aiway.db.dao.HistoryRecordsDao2;
import com.mg.aiway.db.dao.HistoryRecordsMigration;
import com.mg.aiway.network.bean.FavoriteRecords;
import com.mg.aiway.network.bean.HistoryRecords;

@Database(entities = {FavoriteRecords.class, HistoryRecords.class},version = 2,exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    abstract FavoriteRecordsDao favoriteDao();
    abstract HistoryRecordsDao2 historyDao();

    // Each call to initialize replaces this with a newly built database.
    private static AppDatabase instance;

    public static synchronized void initialize(Application application) {
        instance = Room.databaseBuilder(application,AppDatabase.class,"app.db")
                .addMigrations(new HistoryRecordsMigration())
                .build();
    }

    public static FavoriteRecordsDao getFavoriteDao() {
        return instance.favoriteDao();
    }

    public static HistoryRecordsDao2 getHistoryDao() {
        return instance.historyDao();
    }
}
