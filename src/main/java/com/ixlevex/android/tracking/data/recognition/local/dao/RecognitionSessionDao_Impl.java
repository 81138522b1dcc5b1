/*
 * Implements the recognition session DAO on a RoomDatabase with prepared SQL statements. The
 * constructor builds three statement holders once: an insert-or-replace adapter, a delete-by-key
 * adapter and a shared DELETE statement. Each write method runs its statement in its own
 * transaction, which commits only if the statement returns without throwing. loadAllSessions
 * instead returns a lazy Single that runs the SELECT when subscribed and maps each cursor row back
 * to an entity.
 */
package com.ixlevex.android.tracking.data.recognition.local.dao;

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

import com.ixlevex.android.tracking.data.recognition.local.model.RecognitionSessionEntity;
import com.ixlevex.android.tracking.storage.converters.UuidConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecognitionSessionDao_Impl implements RecognitionSessionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecognitionSessionEntity> __insertionAdapterOfRecognitionSessionEntity;

  private final EntityDeletionOrUpdateAdapter<RecognitionSessionEntity> __deletionAdapterOfRecognitionSessionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RecognitionSessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds session_id as the UUID's string form and session_data as it is, binding SQL NULL for
    // either when absent; REPLACE means inserting an existing id overwrites its data instead of
    // failing.
    this.__insertionAdapterOfRecognitionSessionEntity = new EntityInsertionAdapter<RecognitionSessionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `recognition_sessions` (`session_id`,`session_data`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecognitionSessionEntity value) {
        final String _tmp;
        _tmp = UuidConverter.uuidToString(value.sessionId);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.sessionData == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sessionData);
        }
      }
    };
    // Only session_id is bound, so sessionData is ignored and an entity built with null data still
    // deletes the row with that id; when no row matches, nothing is deleted.
    this.__deletionAdapterOfRecognitionSessionEntity = new EntityDeletionOrUpdateAdapter<RecognitionSessionEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `recognition_sessions` WHERE `session_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecognitionSessionEntity value) {
        final String _tmp;
        _tmp = UuidConverter.uuidToString(value.sessionId);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    // One compiled DELETE statement is shared across calls; acquire and release in deleteAll must
    // stay paired or the statement is not handed back for reuse.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recognition_sessions";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RecognitionSessionEntity item) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert did not throw; otherwise
    // endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecognitionSessionEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RecognitionSessionEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecognitionSessionEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it is returned even when the delete throws.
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
  public Single<List<RecognitionSessionEntity>> loadAllSessions() {
    final String _sql = "SELECT * FROM recognition_sessions";
    // The query has no bind arguments, hence a count of 0; the pooled query is released only
    // through finalize below, once the callable is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<RecognitionSessionEntity>>() {
      @Override
      public List<RecognitionSessionEntity> call() throws Exception {
        // Each subscription reruns this query, so a Single that is subscribed again later sees the
        // table as it is then, and the cursor is closed in finally even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfSessionData = CursorUtil.getColumnIndexOrThrow(_cursor, "session_data");
          // The list is presized to the row count; an empty table yields an empty list rather than
          // an error.
          final List<RecognitionSessionEntity> _result = new ArrayList<RecognitionSessionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecognitionSessionEntity _item;
            final UUID _tmpSessionId;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSessionId);
            }
            // The text is turned back into a UUID by the same converter class whose uuidToString
            // wrote it, so stored ids round-trip.
            _tmpSessionId = UuidConverter.stringToUuid(_tmp);
            final String _tmpSessionData;
            if (_cursor.isNull(_cursorIndexOfSessionData)) {
              _tmpSessionData = null;
            } else {
              _tmpSessionData = _cursor.getString(_cursorIndexOfSessionData);
            }
            _item = new RecognitionSessionEntity(_tmpSessionId,_tmpSessionData);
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

  // Returns an empty list, so no type converters are reported as required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
