/*
 * Implements the DAO on top of one RoomDatabase. The constructor builds reusable statement helpers
 * for insert, per-entity delete and delete-all. Each write method asserts that no suspending
 * transaction is open, then runs its statement inside begin/setSuccessful/end, so a failure rolls
 * the change back. Reads bind their arguments when the method is called but run their query only
 * when the returned Single is subscribed. They map each cursor row to an entity through column
 * indexes looked up by name.
 */
package com.ixlevex.android.tracking.data.dde2.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlevex.android.tracking.data.dde2.local.model.TrackingDataDDE2Entity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class TrackingDataDDE2Dao_Impl implements TrackingDataDDE2Dao {
  /**
   * Database that every statement and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR IGNORE statement for one entity at a time.
   */
  private final EntityInsertionAdapter<TrackingDataDDE2Entity> __insertionAdapterOfTrackingDataDDE2Entity;

  /**
   * Builds and binds a delete-by-primary-key statement for single or multiple entities.
   */
  private final EntityDeletionOrUpdateAdapter<TrackingDataDDE2Entity> __deletionAdapterOfTrackingDataDDE2Entity;

  /**
   * Pooled statement for clearing the table. It is acquired and released around each deleteAll
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TrackingDataDDE2Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackingDataDDE2Entity = new EntityInsertionAdapter<TrackingDataDDE2Entity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid. For example,
        // an entity built with only event data has id 0, is stored as NULL and receives a
        // generated id, while id 7 is stored as 7.
        return "INSERT OR IGNORE INTO `tracking_data_dde2` (`_id`,`event`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackingDataDDE2Entity value) {
        stmt.bindLong(1, value.id);
        // A null event is bound as SQL NULL, because bindString does not take null.
        if (value.eventData == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.eventData);
        }
      }
    };
    this.__deletionAdapterOfTrackingDataDDE2Entity = new EntityDeletionOrUpdateAdapter<TrackingDataDDE2Entity>(__db) {
      @Override
      public String createQuery() {
        // Only the _id column identifies the row, so entities that differ only in event text still
        // delete the same row.
        return "DELETE FROM `tracking_data_dde2` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackingDataDDE2Entity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tracking_data_dde2";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TrackingDataDDE2Entity textTrackingData) {
    // Throws if called from inside a suspending (coroutine) transaction, where these blocking
    // transaction calls would not work correctly.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackingDataDDE2Entity.insert(textTrackingData);
      // Only marking the transaction successful lets endTransaction commit it. If the insert
      // throws, this line is skipped and the finally block rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TrackingDataDDE2Entity textTrackingData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTrackingDataDDE2Entity.handle(textTrackingData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItems(final List<TrackingDataDDE2Entity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletes for the list share this one transaction, so either every row is removed or
      // none is.
      __deletionAdapterOfTrackingDataDDE2Entity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared compiled statement before the transaction. The finally block releases it
    // after endTransaction, so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<TrackingDataDDE2Entity>> loadAll() {
    // Lists the columns explicitly with aliases, unlike loadBatch, which uses SELECT *. Both
    // resolve indexes by name below, so column order does not matter.
    final String _sql = "SELECT `tracking_data_dde2`.`_id` AS `_id`, `tracking_data_dde2`.`event` AS `event` FROM tracking_data_dde2";
    // Acquires a pooled query object with zero bind arguments. It is kept until the callable is
    // finalized, so every subscription reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle defers the query until subscription. Each subscribe reruns it and reads the
    // table as it is at that moment.
    return RxRoom.createSingle(new Callable<List<TrackingDataDDE2Entity>>() {
      @Override
      public List<TrackingDataDDE2Entity> call() throws Exception {
        // Queries without a cancellation signal. The cursor is closed in the finally block even if
        // mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if a column is absent, rather than silently reading index -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfEventData = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          // Sizes the list from the row count up front, so adding rows never needs to grow it.
          final List<TrackingDataDDE2Entity> _result = new ArrayList<TrackingDataDDE2Entity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TrackingDataDDE2Entity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEventData;
            // Checks for NULL first, so a null event column becomes a null eventData instead of
            // whatever getString would give.
            if (_cursor.isNull(_cursorIndexOfEventData)) {
              _tmpEventData = null;
            } else {
              _tmpEventData = _cursor.getString(_cursorIndexOfEventData);
            }
            _item = new TrackingDataDDE2Entity(_tmpId,_tmpEventData);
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
  public Single<List<TrackingDataDDE2Entity>> loadBatch(final int count) {
    final String _sql = "SELECT * FROM tracking_data_dde2 LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single bind slot is index 1, because SQLite bind positions are 1-based.
    _statement.bindLong(_argIndex, count);
    return RxRoom.createSingle(new Callable<List<TrackingDataDDE2Entity>>() {
      @Override
      public List<TrackingDataDDE2Entity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfEventData = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          final List<TrackingDataDDE2Entity> _result = new ArrayList<TrackingDataDDE2Entity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TrackingDataDDE2Entity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEventData;
            if (_cursor.isNull(_cursorIndexOfEventData)) {
              _tmpEventData = null;
            } else {
              _tmpEventData = _cursor.getString(_cursorIndexOfEventData);
            }
            _item = new TrackingDataDDE2Entity(_tmpId,_tmpEventData);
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

  /**
   * Reports that the entity needs no Room type converters, since both of its columns are an int
   * and a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
