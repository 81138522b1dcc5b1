/*
 * Stores and reads oven rows of the thermometer_oven SQLite table through Room, exposing each
 * operation as an RxJava stream. The constructor prepares one full-row insert adapter, one
 * partial-update adapter and four reusable statements, all tied to the same RoomDatabase. The
 * write methods return deferred Completables that bind their arguments and run one statement
 * inside a transaction only when subscribed. The read methods bind their arguments at call time
 * and return an Observable that re-queries whenever the table changes, a Single that reports
 * whether a row exists, or a Maybe for a single column. Null string arguments are bound as SQL
 * NULL, and booleans travel as 1 or 0.
 */
package com.ixlevex.android.data.feature.thermometer.local.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerOvenEntity;
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerOvenShadowEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every query in the class touches only thermometer_oven, and the only state is the database
 * handle plus the statement helpers built once in the constructor and reused by each call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ThermometerOvenDao_Impl extends ThermometerOvenDao {
  // Database that every adapter, statement and query below runs against; it also supplies the
  // transactions for the writes and the change notification that drives the Observable reads.
  private final RoomDatabase __db;

  // Writes a whole ThermometerOvenEntity, all twelve columns, and is used only by
  // createThermometerOven.
  private final EntityInsertionAdapter<ThermometerOvenEntity> __insertionAdapterOfThermometerOvenEntity;

  // Writes only the shadow fields of a ThermometerOvenShadowEntity onto an existing row matched by
  // thingId, and is used only by updateThermometerOvenData.
  private final EntityDeletionOrUpdateAdapter<ThermometerOvenShadowEntity> __updateAdapterOfThermometerOvenShadowEntityAsThermometerOvenEntity;

  // This and the next three fields hold reusable compiled statements; each is acquired before
  // binding and released afterwards so later calls can borrow it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteThermometerOvenForRepeaterId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteThermometerOvenWithThingId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateThermometerOvenConnection;

  private final SharedSQLiteStatement __preparedStmtOfDeleteThermometerOvens;

  public ThermometerOvenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThermometerOvenEntity = new EntityInsertionAdapter<ThermometerOvenEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides with an existing one on a uniqueness constraint
        // replaces it instead of failing, so inserting the same oven twice leaves one row holding
        // the newer values.
        return "INSERT OR REPLACE INTO `thermometer_oven` (`thingId`,`type`,`applianceName`,`name`,`nameType`,`ovenConnected`,`temperature`,`turnOff`,`cookModeType`,`cookModeDisplayName`,`cookModeGerundName`,`repeaterId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThermometerOvenEntity value) {
        if (value.getThingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getThingId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getApplianceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getApplianceName());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getNameType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNameType());
        }
        final int _tmp;
        // Booleans are stored as integers: true is written as 1 and false as 0, which the read
        // methods turn back with a != 0 test.
        _tmp = value.getOvenConnected() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // Temperature is a primitive int, so it is bound without a null check and widens to long
        // for bindLong.
        stmt.bindLong(7, value.getTemperature());
        final int _tmp_1;
        _tmp_1 = value.getTurnOff() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getCookModeType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCookModeType());
        }
        if (value.getCookModeDisplayName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCookModeDisplayName());
        }
        if (value.getCookModeGerundName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCookModeGerundName());
        }
        if (value.getRepeaterId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRepeaterId());
        }
      }
    };
    this.__updateAdapterOfThermometerOvenShadowEntityAsThermometerOvenEntity = new EntityDeletionOrUpdateAdapter<ThermometerOvenShadowEntity>(__db) {
      @Override
      public String createQuery() {
        // Only thingId, temperature and the three cook-mode columns are overwritten; type,
        // applianceName, name, nameType, ovenConnected, turnOff and repeaterId keep their stored
        // values. OR ABORT makes a constraint violation fail the statement and back out its
        // changes instead of replacing rows.
        return "UPDATE OR ABORT `thermometer_oven` SET `thingId` = ?,`temperature` = ?,`cookModeType` = ?,`cookModeDisplayName` = ?,`cookModeGerundName` = ? WHERE `thingId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThermometerOvenShadowEntity value) {
        // thingId is bound twice, at the first placeholder as the new value and at the sixth in
        // the WHERE clause, so the key is rewritten with itself; a null thingId matches no row
        // because NULL = NULL is not true in SQL.
        if (value.getThingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getThingId());
        }
        stmt.bindLong(2, value.getTemperature());
        if (value.getCookModeType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCookModeType());
        }
        if (value.getCookModeDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCookModeDisplayName());
        }
        if (value.getCookModeGerundName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCookModeGerundName());
        }
        if (value.getThingId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThingId());
        }
      }
    };
    this.__preparedStmtOfDeleteThermometerOvenForRepeaterId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every oven row tied to the repeaterId bound at placeholder 1 on each call.
        final String _query = "DELETE from thermometer_oven WHERE repeaterId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteThermometerOvenWithThingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only the rows whose thingId equals the bound value.
        final String _query = "DELETE from thermometer_oven WHERE thingId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateThermometerOvenConnection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the connection flag; placeholder 1 takes the flag as 1 or 0 and placeholder
        // 2 the thingId.
        final String _query = "UPDATE thermometer_oven SET ovenConnected = ? WHERE thingId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteThermometerOvens = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no placeholders, so the same statement clears the whole table each time without any
        // binding.
        final String _query = "DELETE FROM thermometer_oven";
        return _query;
      }
    };
  }

  @Override
  public Completable createThermometerOven(final ThermometerOvenEntity thermometerOvenEntity) {
    // Nothing runs until the Completable is subscribed, and each subscription inserts again. If
    // insert throws, setTransactionSuccessful is skipped, endTransaction in the finally rolls the
    // transaction back, and the exception reaches the subscriber as onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfThermometerOvenEntity.insert(thermometerOvenEntity);
          // Marking success must come after the write and before endTransaction; without it
          // endTransaction discards the insert.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateThermometerOvenData(
      final ThermometerOvenShadowEntity thermometerOvenShadowEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this one entity and returns the number of rows changed,
          // which is dropped here; an entity whose thingId matches no row completes normally with
          // nothing changed.
          __updateAdapterOfThermometerOvenShadowEntityAsThermometerOvenEntity.handle(thermometerOvenShadowEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteThermometerOvenForRepeaterId(final String repeaterId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired inside call, so each subscription borrows it for its
        // own run, and rebinding placeholder 1 overwrites whatever an earlier run bound.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteThermometerOvenForRepeaterId.acquire();
        // A null repeaterId is bound as NULL, and since repeaterId = NULL is never true in SQL,
        // the delete then removes nothing.
        if (repeaterId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, repeaterId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Releasing in finally hands the statement back even when the delete throws, so the next
          // acquire can reuse it.
          __preparedStmtOfDeleteThermometerOvenForRepeaterId.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteThermometerOvenWithThingId(final String thingId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteThermometerOvenWithThingId.acquire();
        // Same pattern keyed on thingId; a null thingId deletes nothing.
        if (thingId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, thingId);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows, which is not passed on, so
          // zero matches still completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteThermometerOvenWithThingId.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateThermometerOvenConnection(final String thingId,
      final boolean isConnected) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateThermometerOvenConnection.acquire();
        final int _tmp;
        // For example, isConnected true binds 1 and false binds 0, matching how the insert adapter
        // stores ovenConnected.
        _tmp = isConnected ? 1 : 0;
        _stmt.bindLong(1, _tmp);
        if (thingId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, thingId);
        }
        __db.beginTransaction();
        try {
          // Only ovenConnected on matching rows changes; if no row has this thingId the
          // Completable still completes without error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateThermometerOvenConnection.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteThermometerOvens() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // No arguments are bound, so the statement runs exactly as acquired.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteThermometerOvens.acquire();
        __db.beginTransaction();
        try {
          // Removes every row while the table itself stays in place.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteThermometerOvens.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<ThermometerOvenEntity>> readThermometerOven(final String repeaterId) {
    // LIMIT 1 caps the result, so the emitted list holds zero or one entity even when several rows
    // share the repeaterId; with no ORDER BY, which row comes back is not fixed.
    final String _sql = "SELECT * FROM thermometer_oven WHERE repeaterId = ? LIMIT 1";
    // The query is bound once here, when the method is called, and those same arguments are reused
    // for every re-query the Observable performs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (repeaterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, repeaterId);
    }
    // The Observable runs the callable on subscription and again whenever thermometer_oven is
    // reported as changed, emitting a fresh list each time; false means the read is not wrapped in
    // a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"thermometer_oven"}, new Callable<List<ThermometerOvenEntity>>() {
      @Override
      public List<ThermometerOvenEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping does not depend on the column order of
          // SELECT *; a missing column makes getColumnIndexOrThrow throw and the Observable fail.
          final int _cursorIndexOfThingId = CursorUtil.getColumnIndexOrThrow(_cursor, "thingId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfApplianceName = CursorUtil.getColumnIndexOrThrow(_cursor, "applianceName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameType = CursorUtil.getColumnIndexOrThrow(_cursor, "nameType");
          final int _cursorIndexOfOvenConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "ovenConnected");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfTurnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "turnOff");
          final int _cursorIndexOfCookModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "cookModeType");
          final int _cursorIndexOfCookModeDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "cookModeDisplayName");
          final int _cursorIndexOfCookModeGerundName = CursorUtil.getColumnIndexOrThrow(_cursor, "cookModeGerundName");
          final int _cursorIndexOfRepeaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterId");
          // Capacity is sized from the cursor's row count, which is 0 or 1 for this query.
          final List<ThermometerOvenEntity> _result = new ArrayList<ThermometerOvenEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ThermometerOvenEntity _item;
            final String _tmpThingId;
            // Each nullable text column is checked with isNull first, so a SQL NULL maps
            // explicitly to a Java null.
            if (_cursor.isNull(_cursorIndexOfThingId)) {
              _tmpThingId = null;
            } else {
              _tmpThingId = _cursor.getString(_cursorIndexOfThingId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpApplianceName;
            if (_cursor.isNull(_cursorIndexOfApplianceName)) {
              _tmpApplianceName = null;
            } else {
              _tmpApplianceName = _cursor.getString(_cursorIndexOfApplianceName);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNameType;
            if (_cursor.isNull(_cursorIndexOfNameType)) {
              _tmpNameType = null;
            } else {
              _tmpNameType = _cursor.getString(_cursorIndexOfNameType);
            }
            final boolean _tmpOvenConnected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOvenConnected);
            // Any nonzero stored value reads as true; for example 1 gives true and 0 gives false.
            _tmpOvenConnected = _tmp != 0;
            final int _tmpTemperature;
            _tmpTemperature = _cursor.getInt(_cursorIndexOfTemperature);
            final boolean _tmpTurnOff;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTurnOff);
            _tmpTurnOff = _tmp_1 != 0;
            final String _tmpCookModeType;
            if (_cursor.isNull(_cursorIndexOfCookModeType)) {
              _tmpCookModeType = null;
            } else {
              _tmpCookModeType = _cursor.getString(_cursorIndexOfCookModeType);
            }
            final String _tmpCookModeDisplayName;
            if (_cursor.isNull(_cursorIndexOfCookModeDisplayName)) {
              _tmpCookModeDisplayName = null;
            } else {
              _tmpCookModeDisplayName = _cursor.getString(_cursorIndexOfCookModeDisplayName);
            }
            final String _tmpCookModeGerundName;
            if (_cursor.isNull(_cursorIndexOfCookModeGerundName)) {
              _tmpCookModeGerundName = null;
            } else {
              _tmpCookModeGerundName = _cursor.getString(_cursorIndexOfCookModeGerundName);
            }
            final String _tmpRepeaterId;
            if (_cursor.isNull(_cursorIndexOfRepeaterId)) {
              _tmpRepeaterId = null;
            } else {
              _tmpRepeaterId = _cursor.getString(_cursorIndexOfRepeaterId);
            }
            // Arguments follow the same twelve-column order that the insert adapter writes.
            _item = new ThermometerOvenEntity(_tmpThingId,_tmpType,_tmpApplianceName,_tmpName,_tmpNameType,_tmpOvenConnected,_tmpTemperature,_tmpTurnOff,_tmpCookModeType,_tmpCookModeDisplayName,_tmpCookModeGerundName,_tmpRepeaterId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is handed back to RoomSQLiteQuery's pool only when this callable is
        // garbage-collected, because the Observable may re-run it any number of times before then.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Boolean> readOvenExists(final String thingId) {
    // EXISTS yields one row holding 1 if some row has this thingId and 0 otherwise; a null thingId
    // yields 0 because thingId = NULL never matches.
    final String _sql = "SELECT EXISTS(SELECT * FROM thermometer_oven WHERE thingId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (thingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, thingId);
    }
    // The Single runs the query on each subscription and emits true or false; unlike the
    // Observable reads it does not watch the table.
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // The empty-cursor and NULL-value branches both leave _result null, which is turned into
          // an EmptyResultSetException below so the Single fails instead of emitting null.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              // For example, a matching row yields 1, so _result is true; no match yields 0 and
              // false.
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          if(_result == null) {
            // An RxJava Single may not emit null, so a missing value is reported as an error
            // carrying the SQL text.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only on garbage collection, so every subscription to the Single can reuse the
        // bound query.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Boolean> readOvenExists(final String thingId, final String repeaterId) {
    // Both conditions must hold on the same row: an oven with this thingId but another repeaterId
    // gives false, and a null in either argument makes its comparison never true, so the result is
    // false.
    final String _sql = "SELECT EXISTS(SELECT * FROM thermometer_oven WHERE thingId = ? AND repeaterId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (thingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, thingId);
    }
    // The second placeholder receives the repeaterId.
    _argIndex = 2;
    if (repeaterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, repeaterId);
    }
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public Maybe<String> readThermometerOvenName(final String repeaterId) {
    // Reads the nameType column, not name, from the first row for this repeaterId; with no ORDER
    // BY, the chosen row is not fixed when several match.
    final String _sql = "SELECT nameType FROM thermometer_oven WHERE repeaterId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (repeaterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, repeaterId);
    }
    // This Maybe does not watch the table and queries once per subscription; returning null from
    // the callable makes Maybe.fromCallable complete empty instead of emitting.
    return Maybe.fromCallable(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // A missing row and a NULL nameType both give null, so the subscriber sees the same
          // empty completion for either case.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only on garbage collection, so repeated subscriptions keep the bound
        // repeaterId.
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<ThermometerOvenEntity>> readThermometerOvens() {
    // Aliases every column to its own name so the name lookups below resolve; there is no WHERE or
    // ORDER BY, so all rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT `thermometer_oven`.`thingId` AS `thingId`, `thermometer_oven`.`type` AS `type`, `thermometer_oven`.`applianceName` AS `applianceName`, `thermometer_oven`.`name` AS `name`, `thermometer_oven`.`nameType` AS `nameType`, `thermometer_oven`.`ovenConnected` AS `ovenConnected`, `thermometer_oven`.`temperature` AS `temperature`, `thermometer_oven`.`turnOff` AS `turnOff`, `thermometer_oven`.`cookModeType` AS `cookModeType`, `thermometer_oven`.`cookModeDisplayName` AS `cookModeDisplayName`, `thermometer_oven`.`cookModeGerundName` AS `cookModeGerundName`, `thermometer_oven`.`repeaterId` AS `repeaterId` FROM thermometer_oven";
    // The query takes zero arguments, so nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the full list on subscription and after each change to thermometer_oven; an empty
    // table emits an empty list rather than nothing.
    return RxRoom.createObservable(__db, false, new String[]{"thermometer_oven"}, new Callable<List<ThermometerOvenEntity>>() {
      @Override
      public List<ThermometerOvenEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfThingId = CursorUtil.getColumnIndexOrThrow(_cursor, "thingId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfApplianceName = CursorUtil.getColumnIndexOrThrow(_cursor, "applianceName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameType = CursorUtil.getColumnIndexOrThrow(_cursor, "nameType");
          final int _cursorIndexOfOvenConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "ovenConnected");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfTurnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "turnOff");
          final int _cursorIndexOfCookModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "cookModeType");
          final int _cursorIndexOfCookModeDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "cookModeDisplayName");
          final int _cursorIndexOfCookModeGerundName = CursorUtil.getColumnIndexOrThrow(_cursor, "cookModeGerundName");
          final int _cursorIndexOfRepeaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "repeaterId");
          final List<ThermometerOvenEntity> _result = new ArrayList<ThermometerOvenEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ThermometerOvenEntity _item;
            final String _tmpThingId;
            if (_cursor.isNull(_cursorIndexOfThingId)) {
              _tmpThingId = null;
            } else {
              _tmpThingId = _cursor.getString(_cursorIndexOfThingId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpApplianceName;
            if (_cursor.isNull(_cursorIndexOfApplianceName)) {
              _tmpApplianceName = null;
            } else {
              _tmpApplianceName = _cursor.getString(_cursorIndexOfApplianceName);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNameType;
            if (_cursor.isNull(_cursorIndexOfNameType)) {
              _tmpNameType = null;
            } else {
              _tmpNameType = _cursor.getString(_cursorIndexOfNameType);
            }
            final boolean _tmpOvenConnected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOvenConnected);
            _tmpOvenConnected = _tmp != 0;
            final int _tmpTemperature;
            // Temperature is read as a plain int with no null check, mirroring how the insert
            // adapter binds it.
            _tmpTemperature = _cursor.getInt(_cursorIndexOfTemperature);
            final boolean _tmpTurnOff;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTurnOff);
            _tmpTurnOff = _tmp_1 != 0;
            final String _tmpCookModeType;
            if (_cursor.isNull(_cursorIndexOfCookModeType)) {
              _tmpCookModeType = null;
            } else {
              _tmpCookModeType = _cursor.getString(_cursorIndexOfCookModeType);
            }
            final String _tmpCookModeDisplayName;
            if (_cursor.isNull(_cursorIndexOfCookModeDisplayName)) {
              _tmpCookModeDisplayName = null;
            } else {
              _tmpCookModeDisplayName = _cursor.getString(_cursorIndexOfCookModeDisplayName);
            }
            final String _tmpCookModeGerundName;
            if (_cursor.isNull(_cursorIndexOfCookModeGerundName)) {
              _tmpCookModeGerundName = null;
            } else {
              _tmpCookModeGerundName = _cursor.getString(_cursorIndexOfCookModeGerundName);
            }
            final String _tmpRepeaterId;
            if (_cursor.isNull(_cursorIndexOfRepeaterId)) {
              _tmpRepeaterId = null;
            } else {
              _tmpRepeaterId = _cursor.getString(_cursorIndexOfRepeaterId);
            }
            // The entity is built from the same twelve values in the same order as the filtered
            // read above.
            _item = new ThermometerOvenEntity(_tmpThingId,_tmpType,_tmpApplianceName,_tmpName,_tmpNameType,_tmpOvenConnected,_tmpTemperature,_tmpTurnOff,_tmpCookModeType,_tmpCookModeDisplayName,_tmpCookModeGerundName,_tmpRepeaterId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query has no arguments but still goes back to the pool only when this callable is
        // collected.
        _statement.release();
      }
    });
  }

  // The list is empty because every column maps directly to a String, int or boolean, so no type
  // converter takes part in any query here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
