/*
 * Implements session table access on a RoomDatabase. Insert and delete use adapters built once in
 * the constructor, and clearSessions reuses a shared compiled statement. Both loadSync overloads
 * query synchronously on the calling thread and return the first matching row or null. Each write
 * runs in its own transaction, which commits only when setTransactionSuccessful is reached.
 */
package com.ixlevex.android.tracking.data.dde.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlevex.android.tracking.data.dde.local.model.SessionDataEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDataDao_Impl implements SessionDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SessionDataEntity> __insertionAdapterOfSessionDataEntity;

  private final EntityDeletionOrUpdateAdapter<SessionDataEntity> __deletionAdapterOfSessionDataEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearSessions;

  public SessionDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionDataEntity = new EntityInsertionAdapter<SessionDataEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif maps an unset id of 0 to NULL rather than storing key 0; OR IGNORE turns a
        // constraint conflict into a skipped row.
        return "INSERT OR IGNORE INTO `session_data` (`_id`,`session_data`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionDataEntity value) {
        // Bind order matches the two placeholders, and a null snapshot string is stored as SQL
        // NULL.
        stmt.bindLong(1, value.id);
        if (value.sessionData == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sessionData);
        }
      }
    };
    this.__deletionAdapterOfSessionDataEntity = new EntityDeletionOrUpdateAdapter<SessionDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by _id only; the session text in the entity is ignored.
        return "DELETE FROM `session_data` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionDataEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfClearSessions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compares against the event table's distinct session ids, so only sessions with no
        // remaining event rows are removed. For example, with events left for sessions 1 and 3,
        // session row 2 is deleted.
        final String _query = "DELETE FROM session_data WHERE _id NOT IN (SELECT distinct session_id from tracking_data_dde)";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SessionDataEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the new rowid, or -1 when OR IGNORE skipped the row;
      // DDELocalStore takes -1 as a cue to look up the existing row.
      long _result = __insertionAdapterOfSessionDataEntity.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SessionDataEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSessionDataEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearSessions() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSessions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, also on failure, so the shared statement is free for
      // the next call.
      __preparedStmtOfClearSessions.release(_stmt);
    }
  }

  @Override
  public SessionDataEntity loadSync(final String sessionData) {
    final String _sql = "SELECT * FROM session_data where session_data = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL never matches, because session_data = NULL is never true in SQL, so a null
    // argument returns null.
    if (sessionData == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionData);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfSessionData = CursorUtil.getColumnIndexOrThrow(_cursor, "session_data");
      final SessionDataEntity _result;
      // Only the first row is read; with limit 1 there is at most one, and an empty result gives
      // null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSessionData;
        if (_cursor.isNull(_cursorIndexOfSessionData)) {
          _tmpSessionData = null;
        } else {
          _tmpSessionData = _cursor.getString(_cursorIndexOfSessionData);
        }
        _result = new SessionDataEntity(_tmpId,_tmpSessionData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Single-based reads, the statement is released at once, since the query has
      // already run.
      _statement.release();
    }
  }

  @Override
  public SessionDataEntity loadSync(final long sessionId) {
    final String _sql = "SELECT * FROM session_data where _id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Lookup by _id, reached through DDELocalStore.loadSession when an upload groups events by
    // session; a missing row gives null, and that session's events are dropped.
    _statement.bindLong(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfSessionData = CursorUtil.getColumnIndexOrThrow(_cursor, "session_data");
      final SessionDataEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSessionData;
        if (_cursor.isNull(_cursorIndexOfSessionData)) {
          _tmpSessionData = null;
        } else {
          _tmpSessionData = _cursor.getString(_cursorIndexOfSessionData);
        }
        _result = new SessionDataEntity(_tmpId,_tmpSessionData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because the columns map directly to long and String.
    return Collections.emptyList();
  }
}
