/*
 * Room column mapping for one stored record: its id, its text (empty by default) and a timestamp.
 */
package com.mg.aiway.db.model;

import androidx.room.ColumnInfo;

public class RecordEntity {
    @ColumnInfo(name = "recordID")
    public int recordId;

    @ColumnInfo(name = "record")
    public String record = "";

    @ColumnInfo(name = "timeStamp")
    public long timeStamp;
}
