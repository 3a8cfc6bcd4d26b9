/*
 * Room DAO for the HistoryRecords table that reads RecordEntity projections in two forms. LiveData
 * reads run on Room's background executor and re-emit on table changes. Plain List reads run on
 * the caller's thread. Paging sorts newest first by timeStamp, and several queries also filter on
 * the type column.
 */
package com.mg.aiway.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import com.google.common.util.concurrent.ListenableFuture;
import com.mg.aiway.db.model.RecordEntity;
import com.mg.aiway.network.bean.HistoryRecords;

import java.util.List;

@Dao
public interface HistoryRecordsDao extends BaseDao<HistoryRecords> {
    @Query("select recordID, timeStamp, record from HistoryRecords")
    LiveData<List<RecordEntity>> getAll();

    /**
     * The "limit start, qnt" form skips start rows, then returns qnt; for example, start 0 and qnt
     * 15 give the 15 newest.
     */
    @Query("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit :start, :qnt")
    LiveData<List<RecordEntity>> getPage(long start, long qnt);

    /**
     * Same arguments and result as getPage, written with LIMIT/OFFSET syntax.
     */
    @Query("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit :qnt offset :start")
    LiveData<List<RecordEntity>> getPageWithOffset(long start, long qnt);

    @Query("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit :qnt")
    LiveData<List<RecordEntity>> getLatest(long qnt);

    /**
     * Blocks the calling thread; Room throws if this runs on the main thread unless main-thread
     * queries are allowed.
     */
    @Query("select recordID, timeStamp, record from HistoryRecords where type = :typeID order by timeStamp desc limit :qnt")
    List<RecordEntity> getLatestByTypeSync(int typeID, long qnt);

    @Query("select recordID, timeStamp, record from HistoryRecords where type = :typeID order by timeStamp desc limit :qnt")
    LiveData<List<RecordEntity>> getLatestByType(int typeID, long qnt);

    @Query("select recordID, timeStamp, record from HistoryRecords where type = :typeID order by timeStamp desc limit :start, :qnt")
    LiveData<List<RecordEntity>> getPageByType(int typeID, long start, long qnt);

    @Query("select recordID, timeStamp, record from HistoryRecords where type = :typeID order by timeStamp desc limit :start, :qnt")
    List<RecordEntity> getPageByTypeSync(int typeID, long start, long qnt);

    /**
     * Room emits null when no row has this recordID.
     */
    @Query("select recordID, timeStamp, record from HistoryRecords where recordID = :recordID")
    LiveData<RecordEntity> getById(long recordID);

    /**
     * The future yields 1 if the row existed and 0 otherwise.
     */
    @Query("delete from HistoryRecords where recordID = :recordID")
    ListenableFuture<Integer> deleteById(long recordID);

    // Synchronous delete; must not be called on the main thread
    @Delete
    Void deleteRecord(HistoryRecords record);
}
