/*
 * Reads and writes thermometer cook options in the thermometer_cook_option table for the
 * ThermometerCookOptionDao interface. Inserts go through one insertion adapter, which binds each
 * CookOptionEntity to an INSERT OR REPLACE statement and turns its cut types, doneness list and
 * ETA parameters into JSON text through a shared ThermometerConverters. The two loads read rows
 * back and rebuild entities through the same converters. Each method returns an RxJava Completable
 * or Single whose database work runs only when it is subscribed, and runs again on every new
 * subscription.
 */
package com.ixlevex.android.data.feature.thermometer.local.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlevex.android.data.feature.thermometer.converter.ThermometerConverters;
import com.ixlevex.android.data.feature.thermometer.local.db.entity.CookOptionEntity;
import com.ixlevex.android.data.feature.thermometer.local.db.entity.CutTypeEntity;
import com.ixlevex.android.data.feature.thermometer.local.db.entity.DonenessEntity;
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ETAParametersEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for thermometer cook options. Cut types, doneness levels and ETA parameters are stored
 * as JSON text through ThermometerConverters.
 */
@SuppressWarnings("unchecked")
public final class ThermometerCookOptionDao_Impl implements ThermometerCookOptionDao {
  /**
   * This is the database every statement runs against, and insertCookOptions and
   * deleteAllCookOptions open their transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * The adapter is built once in the constructor and reused for every insert. It compiles the
   * INSERT OR REPLACE query and binds one entity per row.
   */
  private final EntityInsertionAdapter<CookOptionEntity> __insertionAdapterOfCookOptionEntity;

  /**
   * This single instance converts the list and object columns to JSON text on write and back on
   * read, for both inserts and loads.
   */
  private final ThermometerConverters __thermometerConverters = new ThermometerConverters();

  /**
   * This is a reusable compiled DELETE statement; each use must pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCookOptions;

  public ThermometerCookOptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCookOptionEntity = new EntityInsertionAdapter<CookOptionEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a key overwrite the existing row, so inserting an
        // entity with id 7 again replaces row 7. nullif(?, 0) turns an id of 0 into NULL, which
        // lets the database assign a fresh key when id is the integer primary key.
        return "INSERT OR REPLACE INTO `thermometer_cook_option` (`name`,`sortOrder`,`resizableBasePhoto`,`restingDeltaF`,`cutTypes`,`doneness`,`etaParameters`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CookOptionEntity value) {
        // Nullable strings are bound as NULL explicitly, because bindString does not accept null.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        // sortOrder and restingDeltaF are primitives on the entity, so they are bound directly
        // with no null check.
        stmt.bindLong(2, value.getSortOrder());
        if (value.getResizableBasePhoto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResizableBasePhoto());
        }
        stmt.bindLong(4, value.getRestingDeltaF());
        final String _tmp;
        // The converter's JSON may be null, and in that case column 5 is stored as NULL; the
        // doneness and ETA columns below follow the same pattern.
        _tmp = __thermometerConverters.toCutTypeEntityListJson(value.getCutTypes());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __thermometerConverters.toDonenessEntityListJson(value.getDoneness());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __thermometerConverters.toETAParametersEntityJson(value.getEtaParameters());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        // The id is bound last, as parameter 8, which is the nullif placeholder in the query.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllCookOptions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM thermometer_cook_option";
        return _query;
      }
    };
  }

  @Override
  public Completable insertCookOptions(final List<CookOptionEntity> cookOptionEntityList) {
    // fromCallable defers the insert until subscription, and a second subscription inserts the
    // whole list again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One transaction wraps the whole list. If any row fails, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of this call. An empty list commits
        // nothing and completes normally.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCookOptionEntity.insert(cookOptionEntityList);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAllCookOptions() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction opens and released in finally, after
        // endTransaction, so it goes back to the shared statement even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCookOptions.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllCookOptions.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<CookOptionEntity>> loadCookOptions() {
    // The rows are ordered by name; in SQLite's ascending order, rows with a NULL name come first.
    final String _sql = "SELECT * FROM thermometer_cook_option ORDER BY name";
    // The query is taken from a pool with zero arguments and is released only by finalize below,
    // so it stays held while the Single can still be subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the callable on each subscription and emits the list, which is empty
    // rather than an error when the table has no rows.
    return RxRoom.createSingle(new Callable<List<CookOptionEntity>>() {
      @Override
      public List<CookOptionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once by name, before the loop, so each row is read by
          // index. getColumnIndexOrThrow fails the Single if a column is missing from the table.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfResizableBasePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "resizableBasePhoto");
          final int _cursorIndexOfRestingDeltaF = CursorUtil.getColumnIndexOrThrow(_cursor, "restingDeltaF");
          final int _cursorIndexOfCutTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "cutTypes");
          final int _cursorIndexOfDoneness = CursorUtil.getColumnIndexOrThrow(_cursor, "doneness");
          final int _cursorIndexOfEtaParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "etaParameters");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is sized to the cursor's row count so it does not grow while rows are added.
          final List<CookOptionEntity> _result = new ArrayList<CookOptionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CookOptionEntity _item;
            final String _tmpName;
            // Text columns are checked with isNull first so that a NULL becomes a null String for
            // the entity.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final String _tmpResizableBasePhoto;
            if (_cursor.isNull(_cursorIndexOfResizableBasePhoto)) {
              _tmpResizableBasePhoto = null;
            } else {
              _tmpResizableBasePhoto = _cursor.getString(_cursorIndexOfResizableBasePhoto);
            }
            final int _tmpRestingDeltaF;
            _tmpRestingDeltaF = _cursor.getInt(_cursorIndexOfRestingDeltaF);
            final List<CutTypeEntity> _tmpCutTypes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCutTypes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCutTypes);
            }
            // The converter receives null when the column is NULL; what it returns in that case is
            // up to ThermometerConverters.
            _tmpCutTypes = __thermometerConverters.toCutTypeEntityList(_tmp);
            final List<DonenessEntity> _tmpDoneness;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDoneness)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDoneness);
            }
            _tmpDoneness = __thermometerConverters.toDonenessEntityList(_tmp_1);
            final ETAParametersEntity _tmpEtaParameters;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEtaParameters)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEtaParameters);
            }
            _tmpEtaParameters = __thermometerConverters.toETAParametersEntity(_tmp_2);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // The constructor takes seven values and no id, so the id read from the row is set
            // afterwards; without setId every loaded entity would keep the constructor's id.
            _item = new CookOptionEntity(_tmpName,_tmpSortOrder,_tmpResizableBasePhoto,_tmpRestingDeltaF,_tmpCutTypes,_tmpDoneness,_tmpEtaParameters);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a conversion that throws does not leak it.
          _cursor.close();
        }
      }

      // The pooled statement is returned to the pool only when this callable is garbage collected,
      // because the same bound statement is reused by every subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<CookOptionEntity> loadCookOptionsByName(final String cookOptionName) {
    // The name is bound once, when the Single is built. Binding null makes the condition name =
    // NULL, which matches no row in SQL and so ends in an EmptyResultSetException.
    final String _sql = "SELECT * FROM thermometer_cook_option WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cookOptionName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cookOptionName);
    }
    return RxRoom.createSingle(new Callable<CookOptionEntity>() {
      @Override
      public CookOptionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfResizableBasePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "resizableBasePhoto");
          final int _cursorIndexOfRestingDeltaF = CursorUtil.getColumnIndexOrThrow(_cursor, "restingDeltaF");
          final int _cursorIndexOfCutTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "cutTypes");
          final int _cursorIndexOfDoneness = CursorUtil.getColumnIndexOrThrow(_cursor, "doneness");
          final int _cursorIndexOfEtaParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "etaParameters");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final CookOptionEntity _result;
          // Only the first row is used. With no ORDER BY, which of several rows sharing a name
          // comes first is not defined.
          if (_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final String _tmpResizableBasePhoto;
            if (_cursor.isNull(_cursorIndexOfResizableBasePhoto)) {
              _tmpResizableBasePhoto = null;
            } else {
              _tmpResizableBasePhoto = _cursor.getString(_cursorIndexOfResizableBasePhoto);
            }
            final int _tmpRestingDeltaF;
            _tmpRestingDeltaF = _cursor.getInt(_cursorIndexOfRestingDeltaF);
            final List<CutTypeEntity> _tmpCutTypes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCutTypes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCutTypes);
            }
            _tmpCutTypes = __thermometerConverters.toCutTypeEntityList(_tmp);
            final List<DonenessEntity> _tmpDoneness;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDoneness)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDoneness);
            }
            _tmpDoneness = __thermometerConverters.toDonenessEntityList(_tmp_1);
            final ETAParametersEntity _tmpEtaParameters;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEtaParameters)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEtaParameters);
            }
            _tmpEtaParameters = __thermometerConverters.toETAParametersEntity(_tmp_2);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new CookOptionEntity(_tmpName,_tmpSortOrder,_tmpResizableBasePhoto,_tmpRestingDeltaF,_tmpCutTypes,_tmpDoneness,_tmpEtaParameters);
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          // An empty result is turned into an EmptyResultSetException, which subscribers receive
          // as an error rather than a null value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in loadCookOptions, the bound statement is released only when the callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * This returns an empty list because the database builder needs to supply no converters;
   * ThermometerConverters is created directly in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
