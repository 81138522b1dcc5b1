/*
 * Implements event table access on a RoomDatabase. Writes go through adapters or a shared
 * statement built once in the constructor, and each runs in its own transaction. Reads return
 * RxJava Singles whose statement is bound when the method is called and executed on each
 * subscription. Rows map to entities by the column names _id, session_id and event.
 */
package com.ixlevex.android.tracking.data.dde.local.dao;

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

import com.ixlevex.android.tracking.data.dde.local.model.DDETrackingDataEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DDETrackingDataDao_Impl implements DDETrackingDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DDETrackingDataEntity> __insertionAdapterOfDDETrackingDataEntity;

  private final EntityDeletionOrUpdateAdapter<DDETrackingDataEntity> __deletionAdapterOfDDETrackingDataEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DDETrackingDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDDETrackingDataEntity = new EntityInsertionAdapter<DDETrackingDataEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with an unset id does not store the
        // literal key 0; OR IGNORE skips a row that breaks a constraint instead of throwing.
        return "INSERT OR IGNORE INTO `tracking_data_dde` (`_id`,`session_id`,`event`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DDETrackingDataEntity value) {
        // Bind indexes follow the placeholder order in the query above.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.sessionId);
        // A null event string is stored as SQL NULL, and both read paths map it back to null.
        if (value.eventData == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.eventData);
        }
      }
    };
    this.__deletionAdapterOfDDETrackingDataEntity = new EntityDeletionOrUpdateAdapter<DDETrackingDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on _id alone, so the other fields of the passed entity do not matter.
        return "DELETE FROM `tracking_data_dde` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DDETrackingDataEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Compiled once and reused; acquire and release must be paired, which deleteAll does in its
    // finally block.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tracking_data_dde";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DDETrackingDataEntity item) {
    __db.assertNotSuspendingTransaction();
    // The write commits only if setTransactionSuccessful is reached; if the adapter throws, that
    // call is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDDETrackingDataEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DDETrackingDataEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDDETrackingDataEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItems(final List<DDETrackingDataEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are deleted in one transaction, so a failure partway through leaves every row in
      // place.
      __deletionAdapterOfDDETrackingDataEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the next call can reuse the
      // statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<DDETrackingDataEntity>> loadAll() {
    final String _sql = "SELECT `tracking_data_dde`.`_id` AS `_id`, `tracking_data_dde`.`session_id` AS `session_id`, `tracking_data_dde`.`event` AS `event` FROM tracking_data_dde";
    // The statement is acquired now and released only in the callable's finalize, so it lives as
    // long as the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle runs the callable on each subscription, so resubscribing runs the query
    // again.
    return RxRoom.createSingle(new Callable<List<DDETrackingDataEntity>>() {
      @Override
      public List<DDETrackingDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the loop; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfEventData = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          // The list is sized from the cursor's row count; an empty table gives an empty list, not
          // an error.
          final List<DDETrackingDataEntity> _result = new ArrayList<DDETrackingDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DDETrackingDataEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSessionId;
            _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
            final String _tmpEventData;
            if (_cursor.isNull(_cursorIndexOfEventData)) {
              _tmpEventData = null;
            } else {
              _tmpEventData = _cursor.getString(_cursorIndexOfEventData);
            }
            _item = new DDETrackingDataEntity(_tmpId,_tmpSessionId,_tmpEventData);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally even if mapping throws; the statement is kept, because
          // later subscriptions reuse it.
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
  public Single<List<DDETrackingDataEntity>> loadBatch(final int batchSize) {
    final String _sql = "SELECT * FROM tracking_data_dde LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // batchSize is bound when loadBatch is called, so each call has its own statement. In SQLite,
    // a limit of 0 returns no rows and a negative limit means no limit.
    _statement.bindLong(_argIndex, batchSize);
    return RxRoom.createSingle(new Callable<List<DDETrackingDataEntity>>() {
      @Override
      public List<DDETrackingDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfEventData = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          final List<DDETrackingDataEntity> _result = new ArrayList<DDETrackingDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DDETrackingDataEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSessionId;
            _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
            final String _tmpEventData;
            if (_cursor.isNull(_cursorIndexOfEventData)) {
              _tmpEventData = null;
            } else {
              _tmpEventData = _cursor.getString(_cursorIndexOfEventData);
            }
            _item = new DDETrackingDataEntity(_tmpId,_tmpSessionId,_tmpEventData);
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

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to a long or a String.
    return Collections.emptyList();
  }
}
