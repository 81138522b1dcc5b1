/*
 * Stores and reads meal plan items in Room's SQLite table meal_plan_item_table and maps each row
 * to and from a MealPlanItemEntity with ten columns. Writes go through one insertion adapter that
 * upserts all columns, four reusable delete statements, and one delete whose IN list is built per
 * call. Reads run SELECT queries and turn cursor rows into entities with the same per-column
 * mapping. Every operation except isRecipeInMealPlan is wrapped in an RxJava Completable, Single
 * or Flowable, so the database is only touched when a subscriber arrives. Each write opens a
 * transaction, marks it successful only after its statement has run, and ends it in a finally
 * block, so an exception rolls that write back.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlevex.android.data.feature.mealplanner.local.db.entity.MealPlanItemEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each method turns one database operation into either a deferred reactive source or a direct
 * blocking call, and all of them share the database handle and the statement objects created once
 * in the constructor.
 */
public final class MealPlanItemDao_Impl implements MealPlanItemDao {
  /**
   * Database every query and statement runs against; its beginTransaction,
   * setTransactionSuccessful and endTransaction calls bracket each write below.
   */
  private final RoomDatabase __db;

  /**
   * Binds an entity's ten fields to the upsert statement; both single and list inserts share this
   * adapter, so the column mapping lives in one place.
   */
  private final EntityInsertionAdapter<MealPlanItemEntity> __insertionAdapterOfMealPlanItemEntity;

  /**
   * Shared statements cache a compiled SQL statement, are handed out by acquire and must be handed
   * back by release so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMadeItems;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMealPlan;

  public MealPlanItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a new row that collides with an existing row on a unique or primary
    // key replaces that row instead of failing the write.
    this.__insertionAdapterOfMealPlanItemEntity = new EntityInsertionAdapter<MealPlanItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `meal_plan_item_table` (`mealPlanItemId`,`recipeId`,`recipeServingSize`,`mealPlanId`,`isMade`,`isInShopping`,`isScheduled`,`itemType`,`createTime`,`modifiedTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MealPlanItemEntity value) {
        // Nullable text fields bind SQL NULL when the getter returns null, because bindString does
        // not accept a null value.
        if (value.getMealPlanItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMealPlanItemId());
        }
        if (value.getRecipeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRecipeId());
        }
        // Serving size is a primitive int, so it is bound directly with no null branch.
        stmt.bindLong(3, value.getRecipeServingSize());
        if (value.getMealPlanId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMealPlanId());
        }
        // Booleans are stored as integers, 1 for true and 0 for false; for example an entity with
        // isMade true binds 1 at position 5, and the readers below turn it back into true by
        // testing for non-zero.
        final int _tmp;
        _tmp = value.isMade() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isInShopping() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isScheduled() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        if (value.getItemType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getItemType());
        }
        // Both timestamps are primitive longs, bound unchanged into positions 9 and 10;
        // getItemsUpdates sorts on the second of them.
        stmt.bindLong(9, value.getCreateTime());
        stmt.bindLong(10, value.getModifiedTime());
      }
    };
    // Removes one item by its mealPlanItemId; the single placeholder is bound in delete.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from meal_plan_item_table where mealPlanItemId = ?";
        return _query;
      }
    };
    // Takes no arguments and clears the whole table; deleteAll reports how many rows it removed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from meal_plan_item_table";
        return _query;
      }
    };
    // Removes only rows of the given plan whose isMade flag is 1; unmade items of that plan and
    // items of other plans stay.
    this.__preparedStmtOfDeleteMadeItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from meal_plan_item_table where isMade = 1 and mealPlanId = ? ";
        return _query;
      }
    };
    // Removes every item of one plan whatever its made, shopping or scheduled flags.
    this.__preparedStmtOfDeleteMealPlan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from meal_plan_item_table where mealPlanId = ? ";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final MealPlanItemEntity item) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Upserts through the adapter, so an item that collides on a key replaces the stored row
          // rather than making the Completable fail.
          __insertionAdapterOfMealPlanItemEntity.insert(item);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertAll(final List<MealPlanItemEntity> mealPlanItems) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMealPlanItemEntity.insert(mealPlanItems);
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
        // The statement is acquired and bound before the transaction opens, and is released in
        // finally only after endTransaction, so it goes back to the cache even when execution
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null id binds NULL, and the SQL comparison mealPlanItemId = NULL is never true, so a
        // null id deletes nothing.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // The row count this returns is dropped here; deleteAll is the only delete that passes
          // it on.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAll() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the count of rows the statement changed, which is boxed
          // into the Single's Integer value.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteMadeItems(final String mealPlanId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMadeItems.acquire();
        int _argIndex = 1;
        if (mealPlanId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, mealPlanId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteMadeItems.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteMealPlan(final String mealPlanId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMealPlan.acquire();
        int _argIndex = 1;
        if (mealPlanId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, mealPlanId);
        }
        __db.beginTransaction();
        try {
          // The affected row count is not reported; callers cannot tell from this Completable
          // whether the plan had any items.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteMealPlan.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<MealPlanItemEntity>> getItemsForRecipeId(final String recipeId) {
    final String _sql = "SELECT * from meal_plan_item_table WHERE recipeId = ? ORDER BY isMade";
    // The query is taken from Room's pool and bound now, outside the callable, so each
    // subscription to the returned Single reruns the same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (recipeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recipeId);
    }
    // createSingle defers the callable until subscription; an empty result still produces an empty
    // list, not an error.
    return RxRoom.createSingle(new Callable<List<MealPlanItemEntity>>() {
      @Override
      public List<MealPlanItemEntity> call() throws Exception {
        // The query runs on the subscriber's thread, and rows are read through a cursor that must
        // be closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the row loop; getColumnIndexOrThrow
          // throws if a column is missing, so a schema mismatch surfaces as an error instead of
          // misread data.
          final int _cursorIndexOfMealPlanItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mealPlanItemId");
          final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
          final int _cursorIndexOfRecipeServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeServingSize");
          final int _cursorIndexOfMealPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "mealPlanId");
          final int _cursorIndexOfIsMade = CursorUtil.getColumnIndexOrThrow(_cursor, "isMade");
          final int _cursorIndexOfIsInShopping = CursorUtil.getColumnIndexOrThrow(_cursor, "isInShopping");
          final int _cursorIndexOfIsScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "isScheduled");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
          // The list is presized to the cursor's row count, so filling it does not make it grow.
          final List<MealPlanItemEntity> _result = new ArrayList<MealPlanItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MealPlanItemEntity _item;
            final String _tmpMealPlanItemId;
            // Each nullable text column is tested with isNull first, so a stored SQL NULL becomes
            // a Java null field on the entity.
            if (_cursor.isNull(_cursorIndexOfMealPlanItemId)) {
              _tmpMealPlanItemId = null;
            } else {
              _tmpMealPlanItemId = _cursor.getString(_cursorIndexOfMealPlanItemId);
            }
            final String _tmpRecipeId;
            if (_cursor.isNull(_cursorIndexOfRecipeId)) {
              _tmpRecipeId = null;
            } else {
              _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
            }
            final int _tmpRecipeServingSize;
            _tmpRecipeServingSize = _cursor.getInt(_cursorIndexOfRecipeServingSize);
            final String _tmpMealPlanId;
            if (_cursor.isNull(_cursorIndexOfMealPlanId)) {
              _tmpMealPlanId = null;
            } else {
              _tmpMealPlanId = _cursor.getString(_cursorIndexOfMealPlanId);
            }
            final boolean _tmpIsMade;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMade);
            // Any non-zero stored value reads as true; for example a stored 1 gives true and 0
            // gives false, matching what the adapter writes.
            _tmpIsMade = _tmp != 0;
            final boolean _tmpIsInShopping;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsInShopping);
            _tmpIsInShopping = _tmp_1 != 0;
            final boolean _tmpIsScheduled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsScheduled);
            _tmpIsScheduled = _tmp_2 != 0;
            final String _tmpItemType;
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _tmpItemType = null;
            } else {
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            // Constructor arguments follow the same field order as the insert binding; reordering
            // either side silently swaps values of the same type, such as the two timestamps.
            _item = new MealPlanItemEntity(_tmpMealPlanItemId,_tmpRecipeId,_tmpRecipeServingSize,_tmpMealPlanId,_tmpIsMade,_tmpIsInShopping,_tmpIsScheduled,_tmpItemType,_tmpCreateTime,_tmpModifiedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when a column lookup or row mapping
          // throws.
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is garbage-collected, not after each
      // run, because the same Single may be subscribed again and would need its bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<MealPlanItemEntity>> getItems(final String mealPlanId) {
    final String _sql = "SELECT * from meal_plan_item_table WHERE mealPlanId = ? ORDER BY isMade";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mealPlanId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mealPlanId);
    }
    return RxRoom.createSingle(new Callable<List<MealPlanItemEntity>>() {
      @Override
      public List<MealPlanItemEntity> call() throws Exception {
        // Row mapping matches getItemsForRecipeId exactly; only the filter column differs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMealPlanItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mealPlanItemId");
          final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
          final int _cursorIndexOfRecipeServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeServingSize");
          final int _cursorIndexOfMealPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "mealPlanId");
          final int _cursorIndexOfIsMade = CursorUtil.getColumnIndexOrThrow(_cursor, "isMade");
          final int _cursorIndexOfIsInShopping = CursorUtil.getColumnIndexOrThrow(_cursor, "isInShopping");
          final int _cursorIndexOfIsScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "isScheduled");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
          final List<MealPlanItemEntity> _result = new ArrayList<MealPlanItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MealPlanItemEntity _item;
            final String _tmpMealPlanItemId;
            if (_cursor.isNull(_cursorIndexOfMealPlanItemId)) {
              _tmpMealPlanItemId = null;
            } else {
              _tmpMealPlanItemId = _cursor.getString(_cursorIndexOfMealPlanItemId);
            }
            final String _tmpRecipeId;
            if (_cursor.isNull(_cursorIndexOfRecipeId)) {
              _tmpRecipeId = null;
            } else {
              _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
            }
            final int _tmpRecipeServingSize;
            _tmpRecipeServingSize = _cursor.getInt(_cursorIndexOfRecipeServingSize);
            final String _tmpMealPlanId;
            if (_cursor.isNull(_cursorIndexOfMealPlanId)) {
              _tmpMealPlanId = null;
            } else {
              _tmpMealPlanId = _cursor.getString(_cursorIndexOfMealPlanId);
            }
            final boolean _tmpIsMade;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMade);
            _tmpIsMade = _tmp != 0;
            final boolean _tmpIsInShopping;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsInShopping);
            _tmpIsInShopping = _tmp_1 != 0;
            final boolean _tmpIsScheduled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsScheduled);
            _tmpIsScheduled = _tmp_2 != 0;
            final String _tmpItemType;
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _tmpItemType = null;
            } else {
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _item = new MealPlanItemEntity(_tmpMealPlanItemId,_tmpRecipeId,_tmpRecipeServingSize,_tmpMealPlanId,_tmpIsMade,_tmpIsInShopping,_tmpIsScheduled,_tmpItemType,_tmpCreateTime,_tmpModifiedTime);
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
  public Flowable<List<MealPlanItemEntity>> getItemsUpdates() {
    // Each column is selected and aliased by name, so the cursor's column names match the lookups
    // below; rows sort by isMade, then by modifiedTime ascending, so for example (0, t5), (1, t1),
    // (0, t2) come out as (0, t2), (0, t5), (1, t1).
    final String _sql = "SELECT `meal_plan_item_table`.`mealPlanItemId` AS `mealPlanItemId`, `meal_plan_item_table`.`recipeId` AS `recipeId`, `meal_plan_item_table`.`recipeServingSize` AS `recipeServingSize`, `meal_plan_item_table`.`mealPlanId` AS `mealPlanId`, `meal_plan_item_table`.`isMade` AS `isMade`, `meal_plan_item_table`.`isInShopping` AS `isInShopping`, `meal_plan_item_table`.`isScheduled` AS `isScheduled`, `meal_plan_item_table`.`itemType` AS `itemType`, `meal_plan_item_table`.`createTime` AS `createTime`, `meal_plan_item_table`.`modifiedTime` AS `modifiedTime` from meal_plan_item_table ORDER BY isMade, modifiedTime ASC";
    // Zero arguments are bound because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array lists the tables whose changes retrigger the query; the false argument
    // runs each query outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"meal_plan_item_table"}, new Callable<List<MealPlanItemEntity>>() {
      @Override
      public List<MealPlanItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMealPlanItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mealPlanItemId");
          final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
          final int _cursorIndexOfRecipeServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeServingSize");
          final int _cursorIndexOfMealPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "mealPlanId");
          final int _cursorIndexOfIsMade = CursorUtil.getColumnIndexOrThrow(_cursor, "isMade");
          final int _cursorIndexOfIsInShopping = CursorUtil.getColumnIndexOrThrow(_cursor, "isInShopping");
          final int _cursorIndexOfIsScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "isScheduled");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
          // Each emission is a new list built from a fresh cursor, so lists already handed to
          // subscribers are not changed by later emissions.
          final List<MealPlanItemEntity> _result = new ArrayList<MealPlanItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MealPlanItemEntity _item;
            final String _tmpMealPlanItemId;
            if (_cursor.isNull(_cursorIndexOfMealPlanItemId)) {
              _tmpMealPlanItemId = null;
            } else {
              _tmpMealPlanItemId = _cursor.getString(_cursorIndexOfMealPlanItemId);
            }
            final String _tmpRecipeId;
            if (_cursor.isNull(_cursorIndexOfRecipeId)) {
              _tmpRecipeId = null;
            } else {
              _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
            }
            final int _tmpRecipeServingSize;
            _tmpRecipeServingSize = _cursor.getInt(_cursorIndexOfRecipeServingSize);
            final String _tmpMealPlanId;
            if (_cursor.isNull(_cursorIndexOfMealPlanId)) {
              _tmpMealPlanId = null;
            } else {
              _tmpMealPlanId = _cursor.getString(_cursorIndexOfMealPlanId);
            }
            final boolean _tmpIsMade;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMade);
            _tmpIsMade = _tmp != 0;
            final boolean _tmpIsInShopping;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsInShopping);
            _tmpIsInShopping = _tmp_1 != 0;
            final boolean _tmpIsScheduled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsScheduled);
            _tmpIsScheduled = _tmp_2 != 0;
            final String _tmpItemType;
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _tmpItemType = null;
            } else {
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _item = new MealPlanItemEntity(_tmpMealPlanItemId,_tmpRecipeId,_tmpRecipeServingSize,_tmpMealPlanId,_tmpIsMade,_tmpIsInShopping,_tmpIsScheduled,_tmpItemType,_tmpCreateTime,_tmpModifiedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement stays acquired for as long as the Flowable object is alive, since
      // every table change reruns it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<MealPlanItemEntity>> getAllItems() {
    final String _sql = "SELECT `meal_plan_item_table`.`mealPlanItemId` AS `mealPlanItemId`, `meal_plan_item_table`.`recipeId` AS `recipeId`, `meal_plan_item_table`.`recipeServingSize` AS `recipeServingSize`, `meal_plan_item_table`.`mealPlanId` AS `mealPlanId`, `meal_plan_item_table`.`isMade` AS `isMade`, `meal_plan_item_table`.`isInShopping` AS `isInShopping`, `meal_plan_item_table`.`isScheduled` AS `isScheduled`, `meal_plan_item_table`.`itemType` AS `itemType`, `meal_plan_item_table`.`createTime` AS `createTime`, `meal_plan_item_table`.`modifiedTime` AS `modifiedTime` from meal_plan_item_table ORDER BY isMade";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<MealPlanItemEntity>>() {
      @Override
      public List<MealPlanItemEntity> call() throws Exception {
        // An empty table produces an empty list, not an error.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMealPlanItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mealPlanItemId");
          final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
          final int _cursorIndexOfRecipeServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeServingSize");
          final int _cursorIndexOfMealPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "mealPlanId");
          final int _cursorIndexOfIsMade = CursorUtil.getColumnIndexOrThrow(_cursor, "isMade");
          final int _cursorIndexOfIsInShopping = CursorUtil.getColumnIndexOrThrow(_cursor, "isInShopping");
          final int _cursorIndexOfIsScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "isScheduled");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
          final List<MealPlanItemEntity> _result = new ArrayList<MealPlanItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MealPlanItemEntity _item;
            final String _tmpMealPlanItemId;
            if (_cursor.isNull(_cursorIndexOfMealPlanItemId)) {
              _tmpMealPlanItemId = null;
            } else {
              _tmpMealPlanItemId = _cursor.getString(_cursorIndexOfMealPlanItemId);
            }
            final String _tmpRecipeId;
            if (_cursor.isNull(_cursorIndexOfRecipeId)) {
              _tmpRecipeId = null;
            } else {
              _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
            }
            final int _tmpRecipeServingSize;
            _tmpRecipeServingSize = _cursor.getInt(_cursorIndexOfRecipeServingSize);
            final String _tmpMealPlanId;
            if (_cursor.isNull(_cursorIndexOfMealPlanId)) {
              _tmpMealPlanId = null;
            } else {
              _tmpMealPlanId = _cursor.getString(_cursorIndexOfMealPlanId);
            }
            final boolean _tmpIsMade;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMade);
            _tmpIsMade = _tmp != 0;
            final boolean _tmpIsInShopping;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsInShopping);
            _tmpIsInShopping = _tmp_1 != 0;
            final boolean _tmpIsScheduled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsScheduled);
            _tmpIsScheduled = _tmp_2 != 0;
            final String _tmpItemType;
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _tmpItemType = null;
            } else {
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _item = new MealPlanItemEntity(_tmpMealPlanItemId,_tmpRecipeId,_tmpRecipeServingSize,_tmpMealPlanId,_tmpIsMade,_tmpIsInShopping,_tmpIsScheduled,_tmpItemType,_tmpCreateTime,_tmpModifiedTime);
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
  public Single<List<MealPlanItemEntity>> getItemsForShopping(final boolean inShopping) {
    final String _sql = "SELECT * from meal_plan_item_table where isInShopping = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The boolean argument is bound as 1 or 0 to match how the adapter stores it; for example true
    // selects rows with isInShopping = 1.
    _tmp = inShopping ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createSingle(new Callable<List<MealPlanItemEntity>>() {
      @Override
      public List<MealPlanItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMealPlanItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mealPlanItemId");
          final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
          final int _cursorIndexOfRecipeServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeServingSize");
          final int _cursorIndexOfMealPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "mealPlanId");
          final int _cursorIndexOfIsMade = CursorUtil.getColumnIndexOrThrow(_cursor, "isMade");
          final int _cursorIndexOfIsInShopping = CursorUtil.getColumnIndexOrThrow(_cursor, "isInShopping");
          final int _cursorIndexOfIsScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "isScheduled");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
          final List<MealPlanItemEntity> _result = new ArrayList<MealPlanItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MealPlanItemEntity _item;
            final String _tmpMealPlanItemId;
            if (_cursor.isNull(_cursorIndexOfMealPlanItemId)) {
              _tmpMealPlanItemId = null;
            } else {
              _tmpMealPlanItemId = _cursor.getString(_cursorIndexOfMealPlanItemId);
            }
            final String _tmpRecipeId;
            if (_cursor.isNull(_cursorIndexOfRecipeId)) {
              _tmpRecipeId = null;
            } else {
              _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
            }
            final int _tmpRecipeServingSize;
            _tmpRecipeServingSize = _cursor.getInt(_cursorIndexOfRecipeServingSize);
            final String _tmpMealPlanId;
            if (_cursor.isNull(_cursorIndexOfMealPlanId)) {
              _tmpMealPlanId = null;
            } else {
              _tmpMealPlanId = _cursor.getString(_cursorIndexOfMealPlanId);
            }
            final boolean _tmpIsMade;
            // These temporaries carry the suffixes _1 to _3 because _tmp already holds the bound
            // shopping flag in the enclosing method.
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMade);
            _tmpIsMade = _tmp_1 != 0;
            final boolean _tmpIsInShopping;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsInShopping);
            _tmpIsInShopping = _tmp_2 != 0;
            final boolean _tmpIsScheduled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsScheduled);
            _tmpIsScheduled = _tmp_3 != 0;
            final String _tmpItemType;
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _tmpItemType = null;
            } else {
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _item = new MealPlanItemEntity(_tmpMealPlanItemId,_tmpRecipeId,_tmpRecipeServingSize,_tmpMealPlanId,_tmpIsMade,_tmpIsInShopping,_tmpIsScheduled,_tmpItemType,_tmpCreateTime,_tmpModifiedTime);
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
  public Single<List<MealPlanItemEntity>> getItemsByMade(final String mealPlanId,
      final boolean isMade) {
    final String _sql = "SELECT * from meal_plan_item_table WHERE mealPlanId = ? AND isMade = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mealPlanId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mealPlanId);
    }
    // The index is set explicitly to 2 for the second placeholder; placeholder positions count
    // from 1.
    _argIndex = 2;
    final int _tmp;
    // Converts the flag to the 1/0 form used in storage, so comparing it with isMade in SQL works
    // without a cast.
    _tmp = isMade ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createSingle(new Callable<List<MealPlanItemEntity>>() {
      @Override
      public List<MealPlanItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMealPlanItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mealPlanItemId");
          final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
          final int _cursorIndexOfRecipeServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeServingSize");
          final int _cursorIndexOfMealPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "mealPlanId");
          final int _cursorIndexOfIsMade = CursorUtil.getColumnIndexOrThrow(_cursor, "isMade");
          final int _cursorIndexOfIsInShopping = CursorUtil.getColumnIndexOrThrow(_cursor, "isInShopping");
          final int _cursorIndexOfIsScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "isScheduled");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
          final List<MealPlanItemEntity> _result = new ArrayList<MealPlanItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MealPlanItemEntity _item;
            final String _tmpMealPlanItemId;
            if (_cursor.isNull(_cursorIndexOfMealPlanItemId)) {
              _tmpMealPlanItemId = null;
            } else {
              _tmpMealPlanItemId = _cursor.getString(_cursorIndexOfMealPlanItemId);
            }
            final String _tmpRecipeId;
            if (_cursor.isNull(_cursorIndexOfRecipeId)) {
              _tmpRecipeId = null;
            } else {
              _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
            }
            final int _tmpRecipeServingSize;
            _tmpRecipeServingSize = _cursor.getInt(_cursorIndexOfRecipeServingSize);
            final String _tmpMealPlanId;
            if (_cursor.isNull(_cursorIndexOfMealPlanId)) {
              _tmpMealPlanId = null;
            } else {
              _tmpMealPlanId = _cursor.getString(_cursorIndexOfMealPlanId);
            }
            final boolean _tmpIsMade;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMade);
            _tmpIsMade = _tmp_1 != 0;
            final boolean _tmpIsInShopping;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsInShopping);
            _tmpIsInShopping = _tmp_2 != 0;
            final boolean _tmpIsScheduled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsScheduled);
            _tmpIsScheduled = _tmp_3 != 0;
            final String _tmpItemType;
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _tmpItemType = null;
            } else {
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _item = new MealPlanItemEntity(_tmpMealPlanItemId,_tmpRecipeId,_tmpRecipeServingSize,_tmpMealPlanId,_tmpIsMade,_tmpIsInShopping,_tmpIsScheduled,_tmpItemType,_tmpCreateTime,_tmpModifiedTime);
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
  public Single<MealPlanItemEntity> getItem(final String id) {
    // LIMIT 1 caps the cursor at one row, so at most one entity is built.
    final String _sql = "SELECT * from meal_plan_item_table where mealPlanItemId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<MealPlanItemEntity>() {
      @Override
      public MealPlanItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMealPlanItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mealPlanItemId");
          final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
          final int _cursorIndexOfRecipeServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeServingSize");
          final int _cursorIndexOfMealPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "mealPlanId");
          final int _cursorIndexOfIsMade = CursorUtil.getColumnIndexOrThrow(_cursor, "isMade");
          final int _cursorIndexOfIsInShopping = CursorUtil.getColumnIndexOrThrow(_cursor, "isInShopping");
          final int _cursorIndexOfIsScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "isScheduled");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
          final MealPlanItemEntity _result;
          // moveToFirst returns false on an empty cursor, which leaves _result null and triggers
          // the exception below.
          if(_cursor.moveToFirst()) {
            final String _tmpMealPlanItemId;
            if (_cursor.isNull(_cursorIndexOfMealPlanItemId)) {
              _tmpMealPlanItemId = null;
            } else {
              _tmpMealPlanItemId = _cursor.getString(_cursorIndexOfMealPlanItemId);
            }
            final String _tmpRecipeId;
            if (_cursor.isNull(_cursorIndexOfRecipeId)) {
              _tmpRecipeId = null;
            } else {
              _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
            }
            final int _tmpRecipeServingSize;
            _tmpRecipeServingSize = _cursor.getInt(_cursorIndexOfRecipeServingSize);
            final String _tmpMealPlanId;
            if (_cursor.isNull(_cursorIndexOfMealPlanId)) {
              _tmpMealPlanId = null;
            } else {
              _tmpMealPlanId = _cursor.getString(_cursorIndexOfMealPlanId);
            }
            final boolean _tmpIsMade;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMade);
            _tmpIsMade = _tmp != 0;
            final boolean _tmpIsInShopping;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsInShopping);
            _tmpIsInShopping = _tmp_1 != 0;
            final boolean _tmpIsScheduled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsScheduled);
            _tmpIsScheduled = _tmp_2 != 0;
            final String _tmpItemType;
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _tmpItemType = null;
            } else {
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _result = new MealPlanItemEntity(_tmpMealPlanItemId,_tmpRecipeId,_tmpRecipeServingSize,_tmpMealPlanId,_tmpIsMade,_tmpIsInShopping,_tmpIsScheduled,_tmpItemType,_tmpCreateTime,_tmpModifiedTime);
          } else {
            _result = null;
          }
          // The error message includes the SQL text, so a subscriber's onError shows which lookup
          // found nothing.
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

  @Override
  public Single<MealPlanItemEntity> getItemByRecipeId(final String recipeId) {
    final String _sql = "SELECT * from meal_plan_item_table where recipeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (recipeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recipeId);
    }
    return RxRoom.createSingle(new Callable<MealPlanItemEntity>() {
      @Override
      public MealPlanItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMealPlanItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mealPlanItemId");
          final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
          final int _cursorIndexOfRecipeServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeServingSize");
          final int _cursorIndexOfMealPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "mealPlanId");
          final int _cursorIndexOfIsMade = CursorUtil.getColumnIndexOrThrow(_cursor, "isMade");
          final int _cursorIndexOfIsInShopping = CursorUtil.getColumnIndexOrThrow(_cursor, "isInShopping");
          final int _cursorIndexOfIsScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "isScheduled");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
          final MealPlanItemEntity _result;
          // Only the first row is read even if the cursor holds more; an empty cursor leads to
          // EmptyResultSetException, as in getItem.
          if(_cursor.moveToFirst()) {
            final String _tmpMealPlanItemId;
            if (_cursor.isNull(_cursorIndexOfMealPlanItemId)) {
              _tmpMealPlanItemId = null;
            } else {
              _tmpMealPlanItemId = _cursor.getString(_cursorIndexOfMealPlanItemId);
            }
            final String _tmpRecipeId;
            if (_cursor.isNull(_cursorIndexOfRecipeId)) {
              _tmpRecipeId = null;
            } else {
              _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
            }
            final int _tmpRecipeServingSize;
            _tmpRecipeServingSize = _cursor.getInt(_cursorIndexOfRecipeServingSize);
            final String _tmpMealPlanId;
            if (_cursor.isNull(_cursorIndexOfMealPlanId)) {
              _tmpMealPlanId = null;
            } else {
              _tmpMealPlanId = _cursor.getString(_cursorIndexOfMealPlanId);
            }
            final boolean _tmpIsMade;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMade);
            _tmpIsMade = _tmp != 0;
            final boolean _tmpIsInShopping;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsInShopping);
            _tmpIsInShopping = _tmp_1 != 0;
            final boolean _tmpIsScheduled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsScheduled);
            _tmpIsScheduled = _tmp_2 != 0;
            final String _tmpItemType;
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _tmpItemType = null;
            } else {
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _result = new MealPlanItemEntity(_tmpMealPlanItemId,_tmpRecipeId,_tmpRecipeServingSize,_tmpMealPlanId,_tmpIsMade,_tmpIsInShopping,_tmpIsScheduled,_tmpItemType,_tmpCreateTime,_tmpModifiedTime);
          } else {
            _result = null;
          }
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

  @Override
  public boolean isRecipeInMealPlan(final String recipeId) {
    // The CASE over EXISTS produces exactly one row holding 1 or 0, which SQLite returns as an
    // integer, so column 0 can be read with getInt.
    final String _sql = "SELECT CASE WHEN EXISTS (SELECT * FROM meal_plan_item_table WHERE recipeId = ?) THEN CAST(1 AS BIT) ELSE CAST(0 AS BIT) END";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (recipeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recipeId);
    }
    // Room check that throws if this blocking query is called while a suspending transaction is
    // running, before any database work is done.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The else branch returns false if the cursor is empty, although the query above yields one
      // row in every case.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement is released right away, because this query runs once and is not
      // reused like the ones held by reactive callables.
      _statement.release();
    }
  }

  @Override
  public Completable deleteItemsByIds(final List<String> mealPlanIds) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The SQL is built inside the callable, at subscription time, so it reflects the list's
        // contents and size when a subscriber arrives rather than when this method was called.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE from meal_plan_item_table where mealPlanItemId in (");
        // A null list throws NullPointerException here, which fromCallable delivers to the
        // subscriber as an error.
        final int _inputSize = mealPlanIds.size();
        // Appends one comma-separated placeholder per element; for example three ids produce "in
        // (?,?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each run, not shared, because the placeholder count changes with the
        // list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds elements at positions 1 to n in list order; a null element binds NULL, which
        // matches no row, and duplicate ids simply match the same row again.
        for (String _item : mealPlanIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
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
   * Returns an empty list because every column maps directly to a String, int, long or boolean, so
   * no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
