/*
 * Room DAO for the FavoriteRecords table that reads rows as RecordEntity (recordID, timeStamp,
 * record) through LiveData, which Room re-emits whenever the table changes. Deletes run
 * asynchronously through a ListenableFuture. Every paged or limited read sorts newest first by
 * timeStamp, so page boundaries depend on that ordering staying stable.
 */
package com.mg.aiway.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.google.common.util.concurrent.ListenableFuture;
import com.mg.aiway.db.model.RecordEntity;
import com.mg.aiway.network.bean.FavoriteRecords;

import java.util.List;

@Dao
public interface FavoriteRecordsDao extends BaseDao<FavoriteRecords> {
    /**
     * Unsorted, so rows come back in whatever order SQLite scans them.
     */
    @Query("select recordID, timeStamp, record from FavoriteRecords")
    LiveData<List<RecordEntity>> getAllRecords();

    /**
     * SQLite's "limit a, b" form skips a rows, then returns b; for example, start 20 and
     * queryQuantity 10 return the 21st to 30th newest.
     */
    @Query("select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<RecordEntity>> getRecordsPage(long start, long queryQuantity);

    @Query("select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit :queryQuantity")
    LiveData<List<RecordEntity>> getRecentRecords(long queryQuantity);

    /**
     * The future yields how many rows were removed, 0 on an empty table.
     */
    @Query("delete from FavoriteRecords")
    ListenableFuture<Integer> deleteAll();

    @Query("delete from FavoriteRecords where recordID = :recordID")
    ListenableFuture<Integer> deleteRecordById(long recordID);

    /**
     * Same rows as getRecordsPage, but the arguments are ordered count first, then skip, so
     * swapping them changes the page.
     */
    @Query("select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit :queryQuantity offset :start")
    LiveData<List<RecordEntity>> getRecordsPageWithOffset(long queryQuantity, long start);

    /**
     * The newest favourites; the argument is the number of rows.
     */
    @Query("select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit :queryQuantity")
    LiveData<List<RecordEntity>> queryByType(long queryQuantity);

    /**
     * start is the number of rows skipped (the count already shown), then queryQuantity rows.
     */
    @Query("select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<RecordEntity>> queryByTypeFrom(long start, long queryQuantity);

    /**
     * Runs the same statement as deleteRecordById.
     */
    @Query("delete from FavoriteRecords where recordID = :recordID")
    ListenableFuture<Integer> deleteById(long recordID);
}
