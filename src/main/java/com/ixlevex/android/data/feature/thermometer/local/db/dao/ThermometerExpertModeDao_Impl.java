/*
 * Stores and reads thermometer expert-mode samples in the thermometer_expert_mode table through
 * Room, returning each write as an RxJava Completable and the per-repeater read as an Observable.
 * All work goes through one RoomDatabase: inserts use a single insertion adapter, and the two
 * deletes reuse prepared statements that are acquired, run inside a transaction, then released.
 * Nothing touches the database until a returned Completable or Observable is subscribed. The read
 * binds its repeater id once and runs the same query again whenever Room reports a change to
 * thermometer_expert_mode or thermometer_table, emitting rows ordered by id.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlevex.android.data.feature.thermometer.local.db.entity.ExpertModeEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for thermometer expert mode samples.
 */
@SuppressWarnings("unchecked")
public final class ThermometerExpertModeDao_Impl extends ThermometerExpertModeDao {
  private final RoomDatabase __db;

  /**
   * Binds positions 1 to 5 in the column order of its INSERT OR REPLACE, so a row that clashes
   * with an existing key or unique column replaces the old row rather than failing.
   */
  private final EntityInsertionAdapter<ExpertModeEntity> __insertionAdapterOfExpertModeEntity;

  /**
   * Compiled once and shared; every acquire must be matched by a release, or later calls cannot
   * reuse the statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveExpertModeDataForDevice;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public ThermometerExpertModeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExpertModeEntity = new EntityInsertionAdapter<ExpertModeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `thermometer_expert_mode` (`id`,`repeaterId`,`computedInternalTemperature`,`computedAmbientTemperature`,`timestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpertModeEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getRepeaterId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRepeaterId());
        }
        // Internal temperature and timestamp are primitives and are bound without a null check,
        // unlike id, repeaterId and ambient temperature.
        stmt.bindLong(3, value.getComputedInternalTemperature());
        if (value.getComputedAmbientTemperature() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getComputedAmbientTemperature());
        }
        stmt.bindDouble(5, value.getTimestamp());
      }
    };
    this.__preparedStmtOfRemoveExpertModeDataForDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM thermometer_expert_mode WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM thermometer_expert_mode";
        return _query;
      }
    };
  }

  @Override
  public Completable insertExpertModeData(final List<ExpertModeEntity> expertModeEntity) {
    // fromCallable defers the insert until subscription, and each new subscription runs it again;
    // a thrown exception becomes the Completable's error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfExpertModeEntity.insert(expertModeEntity);
          // If insert throws, this line is skipped and endTransaction rolls back, so a list is
          // stored in full or not at all.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertExpertModeData(final ExpertModeEntity expertModeEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfExpertModeEntity.insert(expertModeEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable removeExpertModeDataForDevice(final String repeaterId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveExpertModeDataForDevice.acquire();
        int _argIndex = 1;
        // A null id binds SQL NULL, and repeaterId = NULL is never true, so nothing is deleted in
        // that case.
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
          // Released in finally after the transaction ends, so the shared statement goes back even
          // when the delete fails.
          __preparedStmtOfRemoveExpertModeDataForDevice.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable clearTable() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<ExpertModeEntity>> loadExpertModeDataObservable(final String repeaterId) {
    // As with the delete, a null repeaterId matches no rows and yields an empty list.
    final String _sql = "SELECT * FROM thermometer_expert_mode WHERE repeaterId = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (repeaterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, repeaterId);
    }
    // The flag false means the query runs outside a transaction; each change to either named table
    // re-runs the callable and emits a fresh list.
    return RxRoom.createObservable(__db, false, new String[]{"thermometer_expert_mode","thermometer_table"}, new Callable<List<ExpertModeEntity>>() {
      @Override
      public List<ExpertModeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run and throw if a column is absent
          // from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRepeaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterId");
          final int _cursorIndexOfComputedInternalTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "computedInternalTemperature");
          final int _cursorIndexOfComputedAmbientTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "computedAmbientTemperature");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // Sized to the row count so the list does not grow while rows are added.
          final List<ExpertModeEntity> _result = new ArrayList<ExpertModeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExpertModeEntity _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpRepeaterId;
            if (_cursor.isNull(_cursorIndexOfRepeaterId)) {
              _tmpRepeaterId = null;
            } else {
              _tmpRepeaterId = _cursor.getString(_cursorIndexOfRepeaterId);
            }
            final int _tmpComputedInternalTemperature;
            _tmpComputedInternalTemperature = _cursor.getInt(_cursorIndexOfComputedInternalTemperature);
            final Double _tmpComputedAmbientTemperature;
            if (_cursor.isNull(_cursorIndexOfComputedAmbientTemperature)) {
              _tmpComputedAmbientTemperature = null;
            } else {
              _tmpComputedAmbientTemperature = _cursor.getDouble(_cursorIndexOfComputedAmbientTemperature);
            }
            final double _tmpTimestamp;
            _tmpTimestamp = _cursor.getDouble(_cursorIndexOfTimestamp);
            _item = new ExpertModeEntity(_tmpId,_tmpRepeaterId,_tmpComputedInternalTemperature,_tmpComputedAmbientTemperature,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if building an entity throws.
          _cursor.close();
        }
      }

      // The bound query is reused for every re-run, so it goes back to Room's pool only when this
      // callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports no type converters, since every column maps to a plain integer, text or real value.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
