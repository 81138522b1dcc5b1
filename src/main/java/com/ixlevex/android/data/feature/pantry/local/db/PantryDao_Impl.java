/*
 * Maps pantry_table rows to PantryItemEntity and back. The constructor builds two insertion
 * adapters that differ only in conflict policy, plus two reusable delete statements. insertAll,
 * clearPantry and loadPantryFreshItemsNames are deferred Rx calls that run on subscription. Every
 * other method blocks on the calling thread and first asserts it is not inside a suspending
 * transaction. The date queries compare stored timestamps with the bound Date using strict
 * less-than or greater-than, so the caller decides what "now" or "soon" means through the Date it
 * passes.
 */
package com.ixlevex.android.data.feature.pantry.local.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlevex.android.data.feature.account.local.db.converters.LocalesAvailableInConverter;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for pantry_table. Dates are bound and read as epoch milliseconds through
 * PantryConverter; matchingIngredientIds goes through LocalesAvailableInConverter.
 */
public final class PantryDao_Impl implements PantryDao {
  /**
   * Database shared by every adapter, statement and query below.
   */
  private final RoomDatabase __db;

  /**
   * Adapter using OR ABORT; only insertAll uses it.
   */
  private final EntityInsertionAdapter<PantryItemEntity> __insertionAdapterOfPantryItemEntity;

  /**
   * One converter instance serves both adapters and every read, turning the matching ingredient id
   * list into a single text column and back again.
   */
  private final LocalesAvailableInConverter __localesAvailableInConverter = new LocalesAvailableInConverter();

  /**
   * Adapter using OR REPLACE; only insertPantryItem uses it.
   */
  private final EntityInsertionAdapter<PantryItemEntity> __insertionAdapterOfPantryItemEntity_1;

  /**
   * Reusable statement that deletes every row.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearPantry;

  /**
   * Reusable single-row delete keyed by id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePantryItem;

  /**
   * Only builds the adapters and statements; no SQL runs until a method below is called.
   */
  public PantryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPantryItemEntity = new EntityInsertionAdapter<PantryItemEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a row that breaks a constraint, such as a repeated key, throws and aborts that
        // statement, leaving the stored rows untouched.
        return "INSERT OR ABORT INTO `pantry_table` (`id`,`name`,`expirationDate`,`expirationSoonDate`,`runningLowDate`,`categoryId`,`categoryName`,`matchingIngredientIds`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Binds the eight placeholders in createQuery's column order; a null field, or a converter
      // returning null, becomes SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, PantryItemEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final Long _tmp;
        // All three dates are converted the same way. An item with no expiration date is stored as
        // NULL, which none of the expiry queries below count as expired.
        _tmp = PantryConverter.dateToTimestamp(value.getExpirationDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = PantryConverter.dateToTimestamp(value.getExpirationSoonDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = PantryConverter.dateToTimestamp(value.getRunningLowDate());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoryName());
        }
        final String _tmp_3;
        // The id list is flattened into one string by the converter; a null result binds NULL.
        _tmp_3 = __localesAvailableInConverter.toString(value.getMatchingIngredientIds());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
      }
    };
    this.__insertionAdapterOfPantryItemEntity_1 = new EntityInsertionAdapter<PantryItemEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: when the new row conflicts with a stored one, the stored row is deleted and
        // this one written in its place, so every column is overwritten, with nulls included.
        return "INSERT OR REPLACE INTO `pantry_table` (`id`,`name`,`expirationDate`,`expirationSoonDate`,`runningLowDate`,`categoryId`,`categoryName`,`matchingIngredientIds`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Binding identical to the ABORT adapter; both must stay in step with each other and with
      // the column list in createQuery.
      @Override
      public void bind(SupportSQLiteStatement stmt, PantryItemEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final Long _tmp;
        _tmp = PantryConverter.dateToTimestamp(value.getExpirationDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = PantryConverter.dateToTimestamp(value.getExpirationSoonDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = PantryConverter.dateToTimestamp(value.getRunningLowDate());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoryName());
        }
        final String _tmp_3;
        _tmp_3 = __localesAvailableInConverter.toString(value.getMatchingIngredientIds());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfClearPantry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pantry_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePantryItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pantry_table WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Nothing is written until the Completable is subscribed; the work then runs on the subscribing
   * thread.
   */
  @Override
  public Completable insertAll(final List<PantryItemEntity> ingredients) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows go into one transaction. The first conflicting row throws and the transaction
          // rolls back, so none of the batch is kept and the Completable errors.
          __insertionAdapterOfPantryItemEntity.insert(ingredients);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void insertPantryItem(final PantryItemEntity pantryItemEntity) {
    // Room check that throws when this blocking call is made inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs synchronously on the caller's thread and upserts a single item within its own
      // transaction.
      __insertionAdapterOfPantryItemEntity_1.insert(pantryItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deferred like insertAll: the table is emptied only once the Completable is subscribed.
   */
  @Override
  public Completable clearPantry() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired before the transaction and released in finally after it ends, whether the
        // delete succeeds or fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPantry.acquire();
        __db.beginTransaction();
        try {
          // Deletes every row of this table and touches no other table.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearPantry.release(_stmt);
        }
      }
    });
  }

  @Override
  public void deletePantryItem(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePantryItem.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL never matches, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded; deleting an id that is not stored is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePantryItem.release(_stmt);
    }
  }

  @Override
  public List<PantryItemEntity> loadPantryItems() {
    // Has no ORDER BY, so the rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * from pantry_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    __db.assertNotSuspendingTransaction();
    // The cursor and the pooled statement are both freed in the finally block below, even when
    // mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfExpirationSoonDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationSoonDate");
      final int _cursorIndexOfRunningLowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "runningLowDate");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfMatchingIngredientIds = CursorUtil.getColumnIndexOrThrow(_cursor, "matchingIngredientIds");
      // Sized from the row count; an empty table gives an empty list.
      final List<PantryItemEntity> _result = new ArrayList<PantryItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PantryItemEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Date _tmpExpirationDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfExpirationDate);
        }
        _tmpExpirationDate = PantryConverter.fromTimestamp(_tmp);
        final Date _tmpExpirationSoonDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExpirationSoonDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfExpirationSoonDate);
        }
        _tmpExpirationSoonDate = PantryConverter.fromTimestamp(_tmp_1);
        final Date _tmpRunningLowDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRunningLowDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfRunningLowDate);
        }
        _tmpRunningLowDate = PantryConverter.fromTimestamp(_tmp_2);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final List<String> _tmpMatchingIngredientIds;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMatchingIngredientIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMatchingIngredientIds);
        }
        // The stored string is turned back into the id list; what a NULL column becomes is left to
        // the converter.
        _tmpMatchingIngredientIds = __localesAvailableInConverter.toLocalesAvailableIn(_tmp_3);
        // The entity is built from its id alone, then each of the other seven columns is applied
        // through its setter.
        _item = new PantryItemEntity(_tmpId);
        _item.setName(_tmpName);
        _item.setExpirationDate(_tmpExpirationDate);
        _item.setExpirationSoonDate(_tmpExpirationSoonDate);
        _item.setRunningLowDate(_tmpRunningLowDate);
        _item.setCategoryId(_tmpCategoryId);
        _item.setCategoryName(_tmpCategoryName);
        _item.setMatchingIngredientIds(_tmpMatchingIngredientIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both cursor and statement are freed here because this is a one-shot read; the Flowable
      // read below has to wait for finalize instead.
      _statement.release();
    }
  }

  @Override
  public int countExpiredIngredients(final Date now) {
    // Uses strict less-than, and NULL compares as unknown: with now at 1000, rows expiring at 999,
    // 1000 and NULL give a count of 1.
    final String _sql = "SELECT count(*) FROM pantry_table WHERE expirationDate < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp;
    // A null Date binds NULL; every comparison with it is then unknown, so the count is 0.
    _tmp = PantryConverter.dateToTimestamp(now);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) without GROUP BY returns exactly one row, and its single column is read by
      // position 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countExpiringSoonIngredients(final Date nowPlusExpiringSoonHrs) {
    // Same query as countExpiredIngredients, with a later bound supplied by the caller. For a
    // bound of now plus 48 hours it counts every item expiring before then, already expired ones
    // included.
    final String _sql = "SELECT count(*) FROM pantry_table WHERE expirationDate < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = PantryConverter.dateToTimestamp(nowPlusExpiringSoonHrs);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countRunningLowIngredients(final Date now) {
    // Compares runningLowDate instead of the expiry, so rows with NULL there never count.
    final String _sql = "SELECT count(*) FROM pantry_table WHERE runningLowDate < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = PantryConverter.dateToTimestamp(now);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<String>> loadPantryFreshItemsNames(final Date now) {
    // Fresh means expiring strictly after now, or having no expiry date. An item whose
    // expirationDate equals now is neither fresh here nor counted by countExpiredIngredients.
    final String _sql = "SELECT name from pantry_table WHERE expirationDate > ? OR expirationDate is NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp;
    // now is bound once, when the method is called, and later emissions keep comparing against
    // that moment; items expiring afterwards stay listed until a new Flowable is made.
    _tmp = PantryConverter.dateToTimestamp(now);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // RxRoom reruns the query and emits a new list whenever pantry_table is written through this
    // database; the false flag keeps the query outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"pantry_table"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A NULL name is kept as a null entry, so the emitted list can hold nulls.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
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
        // The bound statement goes back to Room's pool only once this callable is
        // garbage-collected, since every emission reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public int count() {
    // Total number of rows, whatever their dates.
    final String _sql = "SELECT count(*) FROM pantry_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PantryItemEntity getItemById(final String id) {
    // Returns null, rather than throwing, when no row has this id.
    final String _sql = "SELECT * from pantry_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Same thread check as the other blocking reads, made before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfExpirationSoonDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationSoonDate");
      final int _cursorIndexOfRunningLowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "runningLowDate");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfMatchingIngredientIds = CursorUtil.getColumnIndexOrThrow(_cursor, "matchingIngredientIds");
      final PantryItemEntity _result;
      // moveToFirst is false on an empty cursor, which leads to the null result below.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Date _tmpExpirationDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfExpirationDate);
        }
        _tmpExpirationDate = PantryConverter.fromTimestamp(_tmp);
        final Date _tmpExpirationSoonDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExpirationSoonDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfExpirationSoonDate);
        }
        _tmpExpirationSoonDate = PantryConverter.fromTimestamp(_tmp_1);
        final Date _tmpRunningLowDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRunningLowDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfRunningLowDate);
        }
        _tmpRunningLowDate = PantryConverter.fromTimestamp(_tmp_2);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final List<String> _tmpMatchingIngredientIds;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMatchingIngredientIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMatchingIngredientIds);
        }
        // The id list for the single row is rebuilt by the shared converter.
        _tmpMatchingIngredientIds = __localesAvailableInConverter.toLocalesAvailableIn(_tmp_3);
        _result = new PantryItemEntity(_tmpId);
        _result.setName(_tmpName);
        _result.setExpirationDate(_tmpExpirationDate);
        _result.setExpirationSoonDate(_tmpExpirationSoonDate);
        _result.setRunningLowDate(_tmpRunningLowDate);
        _result.setCategoryId(_tmpCategoryId);
        _result.setCategoryName(_tmpCategoryName);
        _result.setMatchingIngredientIds(_tmpMatchingIngredientIds);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PantryItemEntity getItemByName(final String id) {
    // The parameter named id is matched against name; a null value binds NULL and matches nothing.
    final String _sql = "SELECT * from pantry_table WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfExpirationSoonDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationSoonDate");
      final int _cursorIndexOfRunningLowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "runningLowDate");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfMatchingIngredientIds = CursorUtil.getColumnIndexOrThrow(_cursor, "matchingIngredientIds");
      final PantryItemEntity _result;
      // When several rows share the name only the first is read, and with no ORDER BY, SQLite
      // decides which row comes first.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Date _tmpExpirationDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfExpirationDate);
        }
        _tmpExpirationDate = PantryConverter.fromTimestamp(_tmp);
        final Date _tmpExpirationSoonDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExpirationSoonDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfExpirationSoonDate);
        }
        _tmpExpirationSoonDate = PantryConverter.fromTimestamp(_tmp_1);
        final Date _tmpRunningLowDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRunningLowDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfRunningLowDate);
        }
        _tmpRunningLowDate = PantryConverter.fromTimestamp(_tmp_2);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final List<String> _tmpMatchingIngredientIds;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMatchingIngredientIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMatchingIngredientIds);
        }
        _tmpMatchingIngredientIds = __localesAvailableInConverter.toLocalesAvailableIn(_tmp_3);
        _result = new PantryItemEntity(_tmpId);
        _result.setName(_tmpName);
        _result.setExpirationDate(_tmpExpirationDate);
        _result.setExpirationSoonDate(_tmpExpirationSoonDate);
        _result.setRunningLowDate(_tmpRunningLowDate);
        _result.setCategoryId(_tmpCategoryId);
        _result.setCategoryName(_tmpCategoryName);
        _result.setMatchingIngredientIds(_tmpMatchingIngredientIds);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PantryItemEntity> getExpiringSoon(final Date now) {
    // Keeps items whose warning date has passed but whose expiry has not. A NULL expirationDate
    // makes the inner AND false, so NOT keeps the row. With now at 100: soon 90 with expiry 120 is
    // kept, soon 80 with expiry 95 is dropped as expired, and soon 50 with no expiry is kept. The
    // output is ordered 50, then 90.
    final String _sql = "SELECT * FROM pantry_table WHERE expirationSoonDate IS NOT NULL AND expirationSoonDate < ? AND NOT ((expirationDate < ?) AND expirationDate IS NOT NULL) ORDER BY expirationSoonDate ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = PantryConverter.dateToTimestamp(now);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // The second placeholder takes the same now, converted again; both must hold equal values for
    // the filter to describe a single moment.
    _argIndex = 2;
    final Long _tmp_1;
    _tmp_1 = PantryConverter.dateToTimestamp(now);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfExpirationSoonDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationSoonDate");
      final int _cursorIndexOfRunningLowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "runningLowDate");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfMatchingIngredientIds = CursorUtil.getColumnIndexOrThrow(_cursor, "matchingIngredientIds");
      // Sized by the number of matches; none gives an empty list.
      final List<PantryItemEntity> _result = new ArrayList<PantryItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PantryItemEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Date _tmpExpirationDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfExpirationDate);
        }
        _tmpExpirationDate = PantryConverter.fromTimestamp(_tmp_2);
        final Date _tmpExpirationSoonDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfExpirationSoonDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfExpirationSoonDate);
        }
        _tmpExpirationSoonDate = PantryConverter.fromTimestamp(_tmp_3);
        final Date _tmpRunningLowDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRunningLowDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfRunningLowDate);
        }
        _tmpRunningLowDate = PantryConverter.fromTimestamp(_tmp_4);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final List<String> _tmpMatchingIngredientIds;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMatchingIngredientIds)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfMatchingIngredientIds);
        }
        // The id list is restored from its stored string for each kept row.
        _tmpMatchingIngredientIds = __localesAvailableInConverter.toLocalesAvailableIn(_tmp_5);
        _item = new PantryItemEntity(_tmpId);
        _item.setName(_tmpName);
        _item.setExpirationDate(_tmpExpirationDate);
        _item.setExpirationSoonDate(_tmpExpirationSoonDate);
        _item.setRunningLowDate(_tmpRunningLowDate);
        _item.setCategoryId(_tmpCategoryId);
        _item.setCategoryName(_tmpCategoryName);
        _item.setMatchingIngredientIds(_tmpMatchingIngredientIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PantryItemEntity> getExpiredOrRunningLow(final Date now) {
    // Either test is enough, and a NULL date fails its own test. Ascending order puts expired
    // items that have no running-low date first, because SQLite sorts NULL before values. With now
    // at 100, a running-low date of 40, an item expired at 70 with no running-low date, and a
    // running-low date of 90 come out as NULL, 40, 90.
    final String _sql = "SELECT * FROM pantry_table WHERE (runningLowDate < ? AND runningLowDate IS NOT NULL)    OR (expirationDate < ? AND expirationDate IS NOT NULL) ORDER BY runningLowDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = PantryConverter.dateToTimestamp(now);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // Both placeholders take the same now.
    _argIndex = 2;
    final Long _tmp_1;
    _tmp_1 = PantryConverter.dateToTimestamp(now);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfExpirationSoonDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationSoonDate");
      final int _cursorIndexOfRunningLowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "runningLowDate");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfMatchingIngredientIds = CursorUtil.getColumnIndexOrThrow(_cursor, "matchingIngredientIds");
      // An item that is both expired and running low appears only once, since each row is tested
      // once.
      final List<PantryItemEntity> _result = new ArrayList<PantryItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PantryItemEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Date _tmpExpirationDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfExpirationDate);
        }
        _tmpExpirationDate = PantryConverter.fromTimestamp(_tmp_2);
        final Date _tmpExpirationSoonDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfExpirationSoonDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfExpirationSoonDate);
        }
        _tmpExpirationSoonDate = PantryConverter.fromTimestamp(_tmp_3);
        final Date _tmpRunningLowDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRunningLowDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfRunningLowDate);
        }
        _tmpRunningLowDate = PantryConverter.fromTimestamp(_tmp_4);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final List<String> _tmpMatchingIngredientIds;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMatchingIngredientIds)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfMatchingIngredientIds);
        }
        _tmpMatchingIngredientIds = __localesAvailableInConverter.toLocalesAvailableIn(_tmp_5);
        _item = new PantryItemEntity(_tmpId);
        _item.setName(_tmpName);
        _item.setExpirationDate(_tmpExpirationDate);
        _item.setExpirationSoonDate(_tmpExpirationSoonDate);
        _item.setRunningLowDate(_tmpRunningLowDate);
        _item.setCategoryId(_tmpCategoryId);
        _item.setCategoryName(_tmpCategoryName);
        _item.setMatchingIngredientIds(_tmpMatchingIngredientIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PantryItemEntity getMatchingPantryItem(final String text) {
    // The same text is tried against both name and id, and LIMIT 1 stops at the first hit. If one
    // row matches by name and another by id, SQLite decides which one is returned.
    final String _sql = "SELECT * FROM pantry_table WHERE name = ? OR id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex = 2;
    // Bound a second time because each ? is its own placeholder; a null text binds NULL to both
    // and matches nothing.
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfExpirationSoonDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationSoonDate");
      final int _cursorIndexOfRunningLowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "runningLowDate");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfMatchingIngredientIds = CursorUtil.getColumnIndexOrThrow(_cursor, "matchingIngredientIds");
      final PantryItemEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Date _tmpExpirationDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfExpirationDate);
        }
        _tmpExpirationDate = PantryConverter.fromTimestamp(_tmp);
        final Date _tmpExpirationSoonDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExpirationSoonDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfExpirationSoonDate);
        }
        _tmpExpirationSoonDate = PantryConverter.fromTimestamp(_tmp_1);
        final Date _tmpRunningLowDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRunningLowDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfRunningLowDate);
        }
        _tmpRunningLowDate = PantryConverter.fromTimestamp(_tmp_2);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final List<String> _tmpMatchingIngredientIds;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMatchingIngredientIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMatchingIngredientIds);
        }
        _tmpMatchingIngredientIds = __localesAvailableInConverter.toLocalesAvailableIn(_tmp_3);
        _result = new PantryItemEntity(_tmpId);
        _result.setName(_tmpName);
        _result.setExpirationDate(_tmpExpirationDate);
        _result.setExpirationSoonDate(_tmpExpirationSoonDate);
        _result.setRunningLowDate(_tmpRunningLowDate);
        _result.setCategoryId(_tmpCategoryId);
        _result.setCategoryName(_tmpCategoryName);
        _result.setMatchingIngredientIds(_tmpMatchingIngredientIds);
      } else {
        // No matching row yields null, as in the other single-item lookups.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converter classes for the database to supply; both converters are created or called
   * directly in this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
