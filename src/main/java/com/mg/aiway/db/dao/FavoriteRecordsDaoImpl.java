/*
 * Stores and reads FavoriteRecords rows through Room. Each write (insert, delete, update, delete
 * all, delete by id) returns a ListenableFuture whose Callable runs on a Room executor inside its
 * own transaction. That transaction commits only when the statement finishes without throwing.
 * Each read returns LiveData that reruns its query whenever the FavoriteRecords table is
 * invalidated, mapping every cursor row to a RecordEntity. The adapters and shared statements
 * built in the constructor hold the one RoomDatabase and are reused by every call, while each
 * read's RoomSQLiteQuery is held by its own LiveData until that LiveData's Callable is finalized.
 */
package com.mg.aiway.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.guava.GuavaRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.common.util.concurrent.ListenableFuture;
import com.mg.aiway.db.model.RecordEntity;
import com.mg.aiway.network.bean.FavoriteRecords;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteRecordsDaoImpl implements FavoriteRecordsDao {
  private final RoomDatabase database;

  // Binds all three columns of a FavoriteRecords into the INSERT OR REPLACE statement and is used
  // only by insert.
  private final EntityInsertionAdapter<FavoriteRecords> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<FavoriteRecords> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<FavoriteRecords> updateAdapter;

  private final SharedSQLiteStatement deleteStatement;

  private final SharedSQLiteStatement clearStatement;

  public FavoriteRecordsDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<FavoriteRecords>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a recordID of 0 into NULL, so an entity whose id was never set is inserted
        // without a key and the database picks one. OR REPLACE makes a row that collides on a
        // unique key replace the old row instead of aborting.
        return "INSERT OR REPLACE INTO `FavoriteRecords` (`recordID`,`timeStamp`,`record`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FavoriteRecords entity) {
        statement.bindLong(1, entity.recordID);
        statement.bindLong(2, entity.timeStamp);
        // record may be null, so it is bound as SQL NULL rather than passed to bindString.
        if (entity.record == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.record);
        }
      }
    };
    // Deletes by recordID alone; the other fields of the passed entity play no part.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FavoriteRecords>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FavoriteRecords` WHERE `recordID` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FavoriteRecords entity) {
        statement.bindLong(1, entity.recordID);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<FavoriteRecords>(__db) {
      @Override
      public String createQuery() {
        // recordID is both set and matched, so update rewrites timeStamp and record of the row
        // with the same id and cannot move a row to a new id. OR ABORT makes a constraint failure
        // throw instead of being skipped.
        return "UPDATE OR ABORT `FavoriteRecords` SET `recordID` = ?,`timeStamp` = ?,`record` = ? WHERE `recordID` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FavoriteRecords entity) {
        statement.bindLong(1, entity.recordID);
        statement.bindLong(2, entity.timeStamp);
        if (entity.record == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.record);
        }
        // Index 4 fills the WHERE clause and reuses the entity's own recordID.
        statement.bindLong(4, entity.recordID);
      }
    };
    // Deletes the same row as deletionAdapter but is bound from a bare id. The one compiled
    // statement is shared, so each use must acquire it and then release it.
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from FavoriteRecords where recordID = ?";
        return _query;
      }
    };
    this.clearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from FavoriteRecords";
        return _query;
      }
    };
  }

  // No type converters are needed, because each column maps to a long or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public ListenableFuture<Long> insert(final FavoriteRecords favoriteRecords) {
    // The future completes with the row id from insertAndReturnId. An exception skips
    // setTransactionSuccessful, so endTransaction rolls the insert back.
    return GuavaRoom.createListenableFuture(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          final long _result = insertionAdapter.insertAndReturnId(favoriteRecords);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> delete(final FavoriteRecords favoriteRecords) {
    return GuavaRoom.createListenableFuture(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        database.beginTransaction();
        try {
          // handle returns the number of rows removed, which is 0 when no row has that recordID.
          _total += deletionAdapter.handle(favoriteRecords);
          database.setTransactionSuccessful();
          return _total;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> update(final FavoriteRecords favoriteRecords) {
    return GuavaRoom.createListenableFuture(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        database.beginTransaction();
        try {
          // The count is 0 when no row matches the entity's recordID, so a caller can tell a
          // missing row from a change.
          _total += updateAdapter.handle(favoriteRecords);
          database.setTransactionSuccessful();
          return _total;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> deleteAll() {
    return GuavaRoom.createListenableFuture(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction and released in the finally after
        // endTransaction, so it goes back to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
          // Yields the number of rows deleted, which is 0 on an empty table.
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          clearStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> deleteRecordById(final long recordID) {
    return GuavaRoom.createListenableFuture(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        // The id is bound before the transaction begins. The statement is reused, so binding on
        // each call overwrites the previous id.
        _stmt.bindLong(1, recordID);
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          deleteStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public LiveData<List<RecordEntity>> getAllRecords() {
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords";
    // Room pools this query object, and it is kept for the LiveData's lifetime because the
    // Callable reruns it on every invalidation. It returns to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the FavoriteRecords table, and false runs the query outside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[] {"FavoriteRecords"}, false, new Callable<List<RecordEntity>>() {
      @Override
      public List<RecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // getCount sizes the list up front; an empty table yields an empty list, not null.
          final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecordEntity _item;
            _item = new RecordEntity();
            _item.recordId = _cursor.getInt(0);
            _item.timeStamp = _cursor.getLong(1);
            // Column 2 may be NULL, and checking first maps it to a null record explicitly.
            if (_cursor.isNull(2)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(2);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RecordEntity>> getRecordsPage(final long start, final long queryQuantity) {
    // In SQLite's "limit a, b" form the first value is the offset and the second is the count. For
    // example, start 20 and queryQuantity 10 yield the 21st to 30th newest rows.
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ?, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both values are bound once here, so every rerun after an invalidation returns the same
    // window of positions, even as newer rows push older ones into it.
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, queryQuantity);
    return database.getInvalidationTracker().createLiveData(new String[] {"FavoriteRecords"}, false, new Callable<List<RecordEntity>>() {
      @Override
      public List<RecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecordEntity _item;
            _item = new RecordEntity();
            _item.recordId = _cursor.getInt(0);
            _item.timeStamp = _cursor.getLong(1);
            if (_cursor.isNull(2)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(2);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RecordEntity>> getRecentRecords(final long queryQuantity) {
    // Returns the newest queryQuantity rows. SQLite treats a negative limit as no limit, so all
    // rows come back newest first.
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, queryQuantity);
    return database.getInvalidationTracker().createLiveData(new String[] {"FavoriteRecords"}, false, new Callable<List<RecordEntity>>() {
      @Override
      public List<RecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecordEntity _item;
            _item = new RecordEntity();
            _item.recordId = _cursor.getInt(0);
            _item.timeStamp = _cursor.getLong(1);
            if (_cursor.isNull(2)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(2);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RecordEntity>> getRecordsPageWithOffset(final long queryQuantity,
      final long start) {
    // With "limit ? offset ?" the count comes first, so queryQuantity binds to index 1 and start
    // to index 2.
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ? offset ?";
    // For example, queryQuantity 10 and start 20 select the same rows as getRecordsPage(20, 10).
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, queryQuantity);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    return database.getInvalidationTracker().createLiveData(new String[] {"FavoriteRecords"}, false, new Callable<List<RecordEntity>>() {
      @Override
      public List<RecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecordEntity _item;
            _item = new RecordEntity();
            _item.recordId = _cursor.getInt(0);
            _item.timeStamp = _cursor.getLong(1);
            if (_cursor.isNull(2)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(2);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The next three run the same SQL as getRecentRecords, getRecordsPage and deleteRecordById.
  @Override
  public LiveData<List<RecordEntity>> queryByType(final long queryQuantity) {
    return getRecentRecords(queryQuantity);
  }

  @Override
  public LiveData<List<RecordEntity>> queryByTypeFrom(final long start, final long queryQuantity) {
    return getRecordsPage(start, queryQuantity);
  }

  @Override
  public ListenableFuture<Integer> deleteById(final long recordID) {
    return deleteRecordById(recordID);
  }
}
