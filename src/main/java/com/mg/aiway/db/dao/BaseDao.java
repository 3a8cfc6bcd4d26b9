/*
 * Generic Room DAO base whose insert, update and delete each run asynchronously through a
 * ListenableFuture; insert's future yields the new row ID.
 */
package com.mg.aiway.db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import com.google.common.util.concurrent.ListenableFuture;

public interface BaseDao<T> {
    // 若选择了OnConflictStrategy.REPLACE，那么它会检查该表中已有的字段，并且用新记录替换旧记录
    // 若选择了OnConflictStrategy.IGNORE，那么它不会插入新纪录到数据表中
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    ListenableFuture<Long> insert(T t);

    /**
     * Update and delete futures yield the count of rows matched by primary key.
     */
    @Update
    ListenableFuture<Integer> update(T t);

    @Delete
    ListenableFuture<Integer> delete(T t);

}
