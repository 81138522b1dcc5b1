/*
 * Implements RecognitionSessionDao on a Room database over four tables: recognition_sessions,
 * recognition_frame, recognition_action and recognition_model_output. The constructor builds one
 * insertion adapter per table, a delete-by-entity adapter for sessions, and three shared DELETE
 * statements. The write methods run each of these inside a beginTransaction,
 * setTransactionSuccessful, endTransaction block, so a thrown exception leaves nothing committed.
 * The load methods read rows from a cursor into entity objects and convert every UUID column
 * through UuidConverter. loadSessions runs the superclass method inside one transaction.
 */
package com.ixlevex.android.data.feature.recognition.local.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class RecognitionSessionDao_Impl extends RecognitionSessionDao {
  /**
   * Database that every adapter and statement below is bound to; it also supplies the transaction
   * calls each method makes.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused on every call; each adapter pairs an INSERT with a
   * bind method that fills its ? placeholders by position, starting at 1.
   */
  private final EntityInsertionAdapter<RecognitionSessionEntity> __insertionAdapterOfRecognitionSessionEntity;

  private final EntityInsertionAdapter<RecognitionFrameEntity> __insertionAdapterOfRecognitionFrameEntity;

  private final EntityInsertionAdapter<RecognitionActionEntity> __insertionAdapterOfRecognitionActionEntity;

  private final EntityInsertionAdapter<RecognitionModelOutputEntity> __insertionAdapterOfRecognitionModelOutputEntity;

  private final EntityDeletionOrUpdateAdapter<RecognitionSessionEntity> __deletionAdapterOfRecognitionSessionEntity;

  /**
   * Shared statements are acquired per call and released in a finally block, so one compiled
   * statement is reused across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSession;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSession;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFrame;

  public RecognitionSessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecognitionSessionEntity = new EntityInsertionAdapter<RecognitionSessionEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT: a row whose session_id primary key already exists makes the statement
        // fail with a constraint error instead of replacing the existing row.
        return "INSERT OR ABORT INTO `recognition_sessions` (`session_id`,`device_type`,`ml_model_version`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecognitionSessionEntity value) {
        final String _tmp;
        // uuidToString replaces a null UUID with a random one and so never returns null, which
        // means the bindNull branch below does not run.
        _tmp = UuidConverter.uuidToString(value.sessionId);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.deviceType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.deviceType);
        }
        if (value.mlModelVersion == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.mlModelVersion);
        }
      }
    };
    this.__insertionAdapterOfRecognitionFrameEntity = new EntityInsertionAdapter<RecognitionFrameEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `recognition_frame` (`image_id`,`session_id`,`client_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecognitionFrameEntity value) {
        final String _tmp;
        _tmp = UuidConverter.uuidToString(value.imageId);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = UuidConverter.uuidToString(value.sessionId);
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        // clientTime is a primitive long, so it is bound directly with no null check.
        stmt.bindLong(3, value.clientTime);
      }
    };
    this.__insertionAdapterOfRecognitionActionEntity = new EntityInsertionAdapter<RecognitionActionEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an actionId of 0 as NULL, so the column is given NULL or a key the
        // database assigns, never a literal 0; any nonzero id such as 7 is inserted as given.
        return "INSERT OR ABORT INTO `recognition_action` (`action_id`,`image_id`,`is_click`,`x`,`y`,`target_type`,`add_ingredient`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecognitionActionEntity value) {
        stmt.bindLong(1, value.actionId);
        final String _tmp;
        _tmp = UuidConverter.uuidToString(value.imageId);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final int _tmp_1;
        // The boolean is stored as the integer 1 or 0, and loadActions reads any nonzero value
        // back as true.
        _tmp_1 = value.isClick ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        stmt.bindDouble(4, value.x);
        stmt.bindDouble(5, value.y);
        if (value.targetType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.targetType);
        }
        if (value.addIngredient == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.addIngredient);
        }
      }
    };
    this.__insertionAdapterOfRecognitionModelOutputEntity = new EntityInsertionAdapter<RecognitionModelOutputEntity>(__db) {
      @Override
      public String createQuery() {
        // The same nullif rule applies here: a modelOutputId of 0 is sent as NULL, and any other
        // value is stored unchanged.
        return "INSERT OR ABORT INTO `recognition_model_output` (`model_output_id`,`image_id`,`label`,`probability`,`x_min`,`x_max`,`y_min`,`y_max`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecognitionModelOutputEntity value) {
        stmt.bindLong(1, value.modelOutputId);
        final String _tmp;
        _tmp = UuidConverter.uuidToString(value.imageId);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.label == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.label);
        }
        // Float fields are widened to double for binding, and loadModelOutputs narrows them back
        // with getFloat.
        stmt.bindDouble(4, value.probability);
        stmt.bindDouble(5, value.xMin);
        stmt.bindDouble(6, value.xMax);
        stmt.bindDouble(7, value.yMin);
        stmt.bindDouble(8, value.yMax);
      }
    };
    this.__deletionAdapterOfRecognitionSessionEntity = new EntityDeletionOrUpdateAdapter<RecognitionSessionEntity>(__db) {
      @Override
      public String createQuery() {
        // The row is matched only by primary key, so every other field of the entity passed in is
        // ignored.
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
    this.__preparedStmtOfDeleteSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This has the same effect as the deletion adapter but takes a raw string, which must
        // equal the stored UUID.toString() text exactly, including case and hyphens.
        final String _query = "DELETE FROM recognition_sessions WHERE session_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes every session row.
        final String _query = "DELETE FROM recognition_sessions";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFrame = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recognition_frame WHERE image_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertRecognitionSession(RecognitionSessionEntity session) {
    // Fails fast if a suspending transaction is open, because this method uses the blocking
    // transaction calls.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the new row's rowid. If the insert conflicts it throws,
      // setTransactionSuccessful is skipped, and endTransaction in finally rolls the transaction
      // back.
      long _result = __insertionAdapterOfRecognitionSessionEntity.insertAndReturnId(session);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertRecognitionFrame(RecognitionFrameEntity frame) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRecognitionFrameEntity.insertAndReturnId(frame);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertRecognitionAction(RecognitionActionEntity action) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRecognitionActionEntity.insertAndReturnId(action);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertModelOutputs(List<RecognitionModelOutputEntity> modelOutputs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so if any row fails none of the list is kept; an
      // empty list inserts nothing and still commits.
      __insertionAdapterOfRecognitionModelOutputEntity.insert(modelOutputs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSession(final RecognitionSessionEntity session) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose session_id matches; when no row matches, nothing happens and no
      // error is raised.
      __deletionAdapterOfRecognitionSessionEntity.handle(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecognitionSessionEntity> loadSessions() {
    // Runs the superclass loadSessions inside one transaction, so every query it issues reads the
    // same committed state; the transaction commits only if that call returns normally.
    __db.beginTransaction();
    try {
      List<RecognitionSessionEntity> _result = super.loadSessions();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSession(final String sessionId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins, and release in finally returns it to
    // the shared holder even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSession.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and because "= NULL" is never true in SQL, no row is deleted.
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSession.release(_stmt);
    }
  }

  @Override
  public void deleteAllSession() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSession.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row in recognition_sessions inside one transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSession.release(_stmt);
    }
  }

  @Override
  public void deleteFrame(final String imageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFrame.acquire();
    int _argIndex = 1;
    // A null imageId binds NULL and deletes nothing, for the same reason as in deleteSession.
    if (imageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFrame.release(_stmt);
    }
  }

  @Override
  List<RecognitionSessionEntity> loadAllSessions() {
    // This query runs without a transaction, and the result list is sized up front to the cursor's
    // row count.
    final String _sql = "SELECT * FROM recognition_sessions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfMlModelVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ml_model_version");
      final List<RecognitionSessionEntity> _result = new ArrayList<RecognitionSessionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpDeviceType;
        _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        final String _tmpMlModelVersion;
        _tmpMlModelVersion = _cursor.getString(_cursorIndexOfMlModelVersion);
        // The entity's initializer gives the new object a random sessionId, so the stored id has
        // to be assigned after construction to replace it.
        final RecognitionSessionEntity _item = new RecognitionSessionEntity(_tmpDeviceType,_tmpMlModelVersion);
        final UUID _tmpSessionId;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSessionId);
        // A NULL session_id in the row comes back as a fresh random UUID, not as null.
        _tmpSessionId = UuidConverter.stringToUuid(_tmp);
        _item.sessionId = _tmpSessionId;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  List<RecognitionFrameEntity> loadFrames(final UUID sessionId) {
    final String _sql = "SELECT * FROM recognition_frame WHERE session_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // A null sessionId becomes a random UUID string, which in practice matches no rows, so the
    // returned list is empty.
    _tmp = UuidConverter.uuidToString(sessionId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfClientTime = CursorUtil.getColumnIndexOrThrow(_cursor, "client_time");
      final List<RecognitionFrameEntity> _result = new ArrayList<RecognitionFrameEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UUID _tmpSessionId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSessionId);
        _tmpSessionId = UuidConverter.stringToUuid(_tmp_1);
        // Only session_id is passed to the constructor; imageId and clientTime are set on the
        // instance afterwards.
        final RecognitionFrameEntity _item = new RecognitionFrameEntity(_tmpSessionId);
        final UUID _tmpImageId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfImageId);
        _tmpImageId = UuidConverter.stringToUuid(_tmp_2);
        _item.imageId = _tmpImageId;
        // client_time is read back as a long, the same width it was bound with at insert.
        _item.clientTime = _cursor.getLong(_cursorIndexOfClientTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  List<RecognitionModelOutputEntity> loadModelOutputs(final UUID imageId) {
    final String _sql = "SELECT * FROM recognition_model_output WHERE image_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = UuidConverter.uuidToString(imageId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfModelOutputId = CursorUtil.getColumnIndexOrThrow(_cursor, "model_output_id");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "probability");
      final int _cursorIndexOfXMin = CursorUtil.getColumnIndexOrThrow(_cursor, "x_min");
      final int _cursorIndexOfXMax = CursorUtil.getColumnIndexOrThrow(_cursor, "x_max");
      final int _cursorIndexOfYMin = CursorUtil.getColumnIndexOrThrow(_cursor, "y_min");
      final int _cursorIndexOfYMax = CursorUtil.getColumnIndexOrThrow(_cursor, "y_max");
      final List<RecognitionModelOutputEntity> _result = new ArrayList<RecognitionModelOutputEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UUID _tmpImageId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfImageId);
        _tmpImageId = UuidConverter.stringToUuid(_tmp_1);
        // The image id is passed to the constructor, and every other column is copied into public
        // fields after construction.
        final RecognitionModelOutputEntity _item = new RecognitionModelOutputEntity(_tmpImageId);
        _item.modelOutputId = _cursor.getLong(_cursorIndexOfModelOutputId);
        _item.label = _cursor.getString(_cursorIndexOfLabel);
        // getFloat narrows the stored REAL back to float, reversing the widening that bindDouble
        // did at insert.
        _item.probability = _cursor.getFloat(_cursorIndexOfProbability);
        _item.xMin = _cursor.getFloat(_cursorIndexOfXMin);
        _item.xMax = _cursor.getFloat(_cursorIndexOfXMax);
        _item.yMin = _cursor.getFloat(_cursorIndexOfYMin);
        _item.yMax = _cursor.getFloat(_cursorIndexOfYMax);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  List<RecognitionActionEntity> loadActions(final UUID imageId) {
    final String _sql = "SELECT * FROM recognition_action WHERE image_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = UuidConverter.uuidToString(imageId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_id");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
      final int _cursorIndexOfIsClick = CursorUtil.getColumnIndexOrThrow(_cursor, "is_click");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(_cursor, "target_type");
      final int _cursorIndexOfAddIngredient = CursorUtil.getColumnIndexOrThrow(_cursor, "add_ingredient");
      final List<RecognitionActionEntity> _result = new ArrayList<RecognitionActionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UUID _tmpImageId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfImageId);
        _tmpImageId = UuidConverter.stringToUuid(_tmp_1);
        final RecognitionActionEntity _item = new RecognitionActionEntity(_tmpImageId);
        // action_id holds whatever key the row was stored with, including one the database
        // assigned when the insert sent 0.
        _item.actionId = _cursor.getLong(_cursorIndexOfActionId);
        final boolean _tmpIsClick;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsClick);
        // Any nonzero integer reads as true, so a 1 written at insert comes back as true and a 0
        // comes back as false.
        _tmpIsClick = _tmp_2 != 0;
        _item.isClick = _tmpIsClick;
        _item.x = _cursor.getFloat(_cursorIndexOfX);
        _item.y = _cursor.getFloat(_cursorIndexOfY);
        _item.targetType = _cursor.getString(_cursorIndexOfTargetType);
        _item.addIngredient = _cursor.getString(_cursorIndexOfAddIngredient);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed first and then the query object is released for reuse, and both
      // happen even if mapping a row throws.
      _statement.release();
    }
  }
}
