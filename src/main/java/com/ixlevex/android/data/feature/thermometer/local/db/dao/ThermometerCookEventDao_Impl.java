/*
 * Room DAO implementation that stores thermometer cook events, reads them all back in time order
 * as a live stream, and deletes them by repeater or by id. Writes are Completables that run their
 * SQL inside a transaction only when subscribed. The cook event type is stored as text through one
 * ThermometerConverters instance. Both the insert binding and the read mapping use that instance,
 * so the two must agree on the string form. readAllCookEvents emits a fresh list each time Room
 * reports that the cook_event_record table changed.
 */
package com.ixlevex.android.data.feature.thermometer.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlevex.android.data.feature.thermometer.converter.ThermometerConverters;
import com.ixlevex.android.data.feature.thermometer.local.db.entity.CookEventRecordEntity;
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ThermometerCookEventDao_Impl extends ThermometerCookEventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CookEventRecordEntity> __insertionAdapterOfCookEventRecordEntity;

  private final ThermometerConverters __thermometerConverters = new ThermometerConverters();

  /**
   * Compiled once and reused. Each use must pair acquire with release so the statement is handed
   * back for the next caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCookEvents;

  public ThermometerCookEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCookEventRecordEntity = new EntityInsertionAdapter<CookEventRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, which leaves the key for the database to assign.
        // Any other id is inserted as given, and OR ABORT makes a clash fail the insert.
        return "INSERT OR ABORT INTO `cook_event_record` (`id`,`repeater_id`,`probe_id`,`created_timestamp`,`cook_event`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CookEventRecordEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getRepeaterId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRepeaterId());
        }
        if (value.getProbeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProbeId());
        }
        stmt.bindLong(4, value.getCreatedTimeStamp());
        final String _tmp;
        // Position 5 holds the converter's string for the event type; a null result is stored as
        // NULL.
        _tmp = __thermometerConverters.cookingEventTypeToString(value.getCookEvent());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAllCookEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cook_event_record WHERE repeater_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable createCookEvent(final CookEventRecordEntity cookEventRecordEntity) {
    // One insert per transaction; a constraint failure rolls back and surfaces as an error on the
    // Completable.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCookEventRecordEntity.insert(cookEventRecordEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAllCookEvents(final String repeaterId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is bound before the transaction opens. It is released in finally,
        // after the transaction ends, whether or not the delete succeeded.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCookEvents.acquire();
        int _argIndex = 1;
        // Only rows for this repeater are removed. A null repeaterId binds NULL, which matches no
        // row, so nothing is deleted.
        if (repeaterId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllCookEvents.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<CookEventRecordEntity>> readAllCookEvents() {
    final String _sql = "SELECT `cook_event_record`.`id` AS `id`, `cook_event_record`.`repeater_id` AS `repeater_id`, `cook_event_record`.`probe_id` AS `probe_id`, `cook_event_record`.`created_timestamp` AS `created_timestamp`, `cook_event_record`.`cook_event` AS `cook_event` FROM cook_event_record ORDER BY created_timestamp ASC";
    // The query takes no arguments, so the pooled statement is acquired with zero slots. It is
    // reused on every re-query and returned only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the query does not run inside a transaction. Room watches the tables
    // named in the array to decide when to re-run the callable.
    return RxRoom.createObservable(__db, false, new String[]{"cook_event_record"}, new Callable<List<CookEventRecordEntity>>() {
      @Override
      public List<CookEventRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRepeaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "repeater_id");
          final int _cursorIndexOfProbeId = CursorUtil.getColumnIndexOrThrow(_cursor, "probe_id");
          final int _cursorIndexOfCreatedTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "created_timestamp");
          final int _cursorIndexOfCookEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "cook_event");
          // Sized from the row count; an empty table yields an empty list, not an error.
          final List<CookEventRecordEntity> _result = new ArrayList<CookEventRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CookEventRecordEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpRepeaterId;
            if (_cursor.isNull(_cursorIndexOfRepeaterId)) {
              _tmpRepeaterId = null;
            } else {
              _tmpRepeaterId = _cursor.getString(_cursorIndexOfRepeaterId);
            }
            final String _tmpProbeId;
            if (_cursor.isNull(_cursorIndexOfProbeId)) {
              _tmpProbeId = null;
            } else {
              _tmpProbeId = _cursor.getString(_cursorIndexOfProbeId);
            }
            final long _tmpCreatedTimeStamp;
            _tmpCreatedTimeStamp = _cursor.getLong(_cursorIndexOfCreatedTimeStamp);
            final CookingEventType _tmpCookEvent;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCookEvent)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCookEvent);
            }
            // A NULL column reaches the converter as null, and ThermometerConverters decides what
            // that maps to.
            _tmpCookEvent = __thermometerConverters.stringToCookingEventType(_tmp);
            _item = new CookEventRecordEntity(_tmpId,_tmpRepeaterId,_tmpProbeId,_tmpCreatedTimeStamp,_tmpCookEvent);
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
  public Completable deleteCookEvent(final int... id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The SQL is built on each call because the number of placeholders depends on how many ids
        // are given. For example, ids 3 and 7 give WHERE id in (?,?), bound to 3 and then 7.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM cook_event_record WHERE id in (");
        final int _inputSize = id.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (int _item : id) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex ++;
        }
        // All listed ids are deleted in one statement and one transaction, so either every
        // matching row goes or none does.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Returns an empty list, so no converters have to be supplied from outside;
   * ThermometerConverters is created in this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
