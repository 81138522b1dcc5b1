/*
 * Builds one insertion adapter and two reusable delete statements for meal_plan_table in the
 * constructor. It then wraps every operation in a deferred Rx type, so no SQL runs until a caller
 * subscribes. Writes return Completable, and each runs in its own transaction that commits only if
 * the statement finishes without throwing. Reads return a Single from RxRoom. The query is bound
 * when the method is called and rerun on every subscription, and each row is rebuilt column by
 * column into a MealPlanEntity, with SQL NULL kept as null.
 */
package com.ixlevex.android.data.feature.mealplanner.local.db.dao;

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

import com.ixlevex.android.data.feature.mealplanner.local.db.entity.MealPlanEntity;
import com.ixlevex.android.data.feature.pantry.local.db.PantryConverter;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for meal plans. The two Date columns are stored as epoch milliseconds through
 * PantryConverter.
 */
public final class MealPlanDao_Impl implements MealPlanDao {
  /**
   * Database that every adapter, statement, transaction and query in this class is tied to.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR IGNORE, so a row that breaks a table constraint, such as a repeated key, is
   * dropped without error and the stored row stays as it was instead of being overwritten.
   */
  private final EntityInsertionAdapter<MealPlanEntity> __insertionAdapterOfMealPlanEntity;

  /**
   * Compiled once and handed out through acquire and release, so repeated single-plan deletes
   * reuse the same statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Statement that empties the whole table, reused through the same acquire and release cycle.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePlan;

  public MealPlanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMealPlanEntity = new EntityInsertionAdapter<MealPlanEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `meal_plan_table` (`id`,`userId`,`createdTime`,`lastModified`,`title`) VALUES (?,?,?,?,?)";
      }

      // Fills the five placeholders in the column order of createQuery: 1 id, 2 userId, 3
      // createdTime, 4 lastModified, 5 title. Each null field is bound as SQL NULL instead of
      // being passed to bindString.
      @Override
      public void bind(SupportSQLiteStatement stmt, MealPlanEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        final Long _tmp;
        // Dates go through the static converter to a Long; when that yields null, NULL is bound,
        // so the column is left empty rather than set to zero.
        _tmp = PantryConverter.dateToTimestamp(value.getCreatedTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = PantryConverter.dateToTimestamp(value.getLastModified());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM meal_plan_table where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePlan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM meal_plan_table";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final MealPlanEntity item) {
    // fromCallable defers the insert until subscription and runs it on the subscribing thread or
    // scheduler; an exception thrown inside becomes the Completable's error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // setTransactionSuccessful is reached only when the insert returns normally;
        // endTransaction in finally then commits, or rolls back when an exception skipped that
        // call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMealPlanEntity.insert(item);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertAll(final List<MealPlanEntity> mealPlanList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction, so a failure on any row also undoes the
          // rows before it. Rows skipped by the ignore rule do not count as failures.
          __insertionAdapterOfMealPlanEntity.insert(mealPlanList);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The id is bound anew on each run. A null id binds NULL, and since id=NULL is never true
        // in SQL, the delete then removes nothing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, so the statement goes back for reuse only once the
          // delete has committed or rolled back.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deletePlan() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlan.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePlan.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<MealPlanEntity>> getPlans() {
    // Oldest change first; SQLite places rows whose lastModified is NULL before all others in
    // ascending order.
    final String _sql = "SELECT * FROM meal_plan_table ORDER BY lastModified ASC";
    // Acquired with zero arguments when getPlans is called, not when the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<MealPlanEntity>>() {
      @Override
      public List<MealPlanEntity> call() throws Exception {
        // The cursor is closed in the finally block whether the mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws
          // IllegalArgumentException rather than reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // getCount sizes the list up front; an empty table yields an empty list, not an error.
          final List<MealPlanEntity> _result = new ArrayList<MealPlanEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MealPlanEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final Date _tmpCreatedTime;
            final Long _tmp;
            // A NULL timestamp is passed on as a null Long, and the converter decides which Date,
            // if any, results.
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedTime);
            }
            _tmpCreatedTime = PantryConverter.fromTimestamp(_tmp);
            final Date _tmpLastModified;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastModified);
            }
            _tmpLastModified = PantryConverter.fromTimestamp(_tmp_1);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item = new MealPlanEntity(_tmpId,_tmpUserId,_tmpCreatedTime,_tmpLastModified,_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement goes back to Room's pool only when this callable is
        // garbage-collected, so every subscription to the same Single reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public Single<MealPlanEntity> getPlanById(final String id) {
    final String _sql = "SELECT * FROM meal_plan_table where id=?";
    // The id is bound here, at call time, so every later subscription queries that same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<MealPlanEntity>() {
      @Override
      public MealPlanEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final MealPlanEntity _result;
          // Only the first matching row is read; any further rows with the same id are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final Date _tmpCreatedTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedTime);
            }
            _tmpCreatedTime = PantryConverter.fromTimestamp(_tmp);
            final Date _tmpLastModified;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastModified);
            }
            _tmpLastModified = PantryConverter.fromTimestamp(_tmp_1);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result = new MealPlanEntity(_tmpId,_tmpUserId,_tmpCreatedTime,_tmpLastModified,_tmpTitle);
          } else {
            _result = null;
          }
          // A missing plan becomes EmptyResultSetException carrying the SQL text, because a Single
          // cannot emit null; subscribers receive it as an error.
          if (_result == null) {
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

  /**
   * Reports no converter classes for the database to supply; the date converter here is called
   * only statically.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
