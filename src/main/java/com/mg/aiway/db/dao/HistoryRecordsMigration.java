/*
 * Room migration holding one upgrade step; Room calls migrate with the opened database, and an
 * exception thrown there aborts the upgrade.
 */
package com.mg.aiway.db.dao;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// Upgrades the database from version 1 to 2 by creating the HistoryRecords table
public class HistoryRecordsMigration extends Migration {
    public HistoryRecordsMigration() {
        // Room applies this only to databases at version 1 being opened as version 2.
        super(1, 2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // These columns and defaults must match Room's expected HistoryRecords schema, or its
        // post-migration validation fails.
        database.execSQL("CREATE TABLE HistoryRecords (recordID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0,record TEXT,timeStamp INTEGER NOT NULL DEFAULT 0)");
    }
}
