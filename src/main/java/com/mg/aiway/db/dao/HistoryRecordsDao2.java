/*
 * Declares queries on the HistoryRecords table for Room to implement, on top of the operations
 * inherited from BaseDao. Each query reads the same three columns into RecordEntity, and every
 * paged query orders by timeStamp with the newest first. Room reruns the LiveData methods when the
 * table changes, the ListenableFuture methods complete asynchronously, and the plain List methods
 * block the calling thread. Several methods carry identical SQL and differ only in name or return
 * type.
 */
package com.mg.aiway.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.google.common.util.concurrent.ListenableFuture;
import com.mg.aiway.db.model.RecordEntity;
import com.mg.aiway.network.bean.HistoryRecords;

import java.util.List;

@Dao
public interface HistoryRecordsDao2 extends BaseDao<HistoryRecords> {
    /**
     * "limit :start, :queryQuantity" puts the offset first, so start 0 and queryQuantity 20 give
     * the 20 newest rows.
     */
    @Query("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<RecordEntity>> getPage(long start, long queryQuantity);

    @Query("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit :queryQuantity")
    LiveData<List<RecordEntity>> getLatest(long queryQuantity);

    @Query("delete from HistoryRecords where recordID = :recordID")
    ListenableFuture<Integer> deleteById(long recordID);

    /**
     * Inserts through Room's Insert handling mapped to the HistoryRecords entity. The Void return
     * carries no row id.
     */
    @Insert(entity = HistoryRecords.class)
    Void insertRecord(HistoryRecords historyRecords);

    @Query("select recordID, timeStamp, record from HistoryRecords")
    LiveData<List<RecordEntity>> getAll();

    /**
     * type is only filtered on, not selected. getLatestByTypeSync, queryFirstPage and
     * queryLatestRecords run this same SQL but return a plain List.
     */
    @Query("select recordID, timeStamp, record from HistoryRecords where type = :type order by timeStamp desc limit :queryQuantity")
    LiveData<List<RecordEntity>> getLatestByType(int type, long queryQuantity);

    @Query("select recordID, timeStamp, record from HistoryRecords where type = :type order by timeStamp desc limit :queryQuantity")
    List<RecordEntity> getLatestByTypeSync(int type, long queryQuantity);

    /**
     * Parameters bind by name, so start fills the offset placeholder even though it is declared
     * first. For example, start 20 and queryQuantity 10 give the 21st to 30th newest rows.
     */
    @Query("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit :queryQuantity offset :start")
    LiveData<List<RecordEntity>> getPageWithOffset(long start, long queryQuantity);

    /**
     * findById runs the same SQL. When no row has the id, the LiveData holds null.
     */
    @Query("select recordID, timeStamp, record from HistoryRecords where recordID = :recordID")
    LiveData<RecordEntity> getById(long recordID);

    @Query("select recordID, timeStamp, record from HistoryRecords where type = :type order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<RecordEntity>> getPageByType(int type, long start, long queryQuantity);

    @Query("select recordID, timeStamp, record from HistoryRecords where type = :type order by timeStamp desc limit :start, :queryQuantity")
    List<RecordEntity> getPageByTypeSync(int type, long start, long queryQuantity);

    @Query("select recordID, timeStamp, record from HistoryRecords where recordID = :recordID")
    LiveData<RecordEntity> findById(long recordID);

    /**
     * Runs the same statement as deleteById. The future holds the number of rows deleted, which is
     * 0 for an unknown id.
     */
    @Query("delete from HistoryRecords where recordID = :recordID")
    ListenableFuture<Integer> deleteRecord(long recordID);

    /**
     * Records of one type, newest first: start rows are skipped, then queryQuantity rows. These
     * block the caller, so they run off the main thread.
     */
    @Query("select recordID, timeStamp, record from HistoryRecords where type = :type order by timeStamp desc limit :start, :queryQuantity")
    List<RecordEntity> queryPage(int type, long start, long queryQuantity);

    /**
     * Runs the same SQL as queryPage, queryRecordsAfter and getPageByTypeSync, so the same
     * offset-first rule applies.
     */
    @Query("select recordID, timeStamp, record from HistoryRecords where type = :type order by timeStamp desc limit :start, :queryQuantity")
    List<RecordEntity> queryRecords(int type, long start, long queryQuantity);

    @Query("select recordID, timeStamp, record from HistoryRecords where type = :type order by timeStamp desc limit :start, :queryQuantity")
    List<RecordEntity> queryRecordsAfter(int type, long start, long queryQuantity);

    @Query("select recordID, timeStamp, record from HistoryRecords where type = :type order by timeStamp desc limit :queryQuantity")
    List<RecordEntity> queryFirstPage(int type, long queryQuantity);

    @Query("select recordID, timeStamp, record from HistoryRecords where type = :type order by timeStamp desc limit :queryQuantity")
    List<RecordEntity> queryLatestRecords(int type, long queryQuantity);
}
