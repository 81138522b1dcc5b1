/*
 * Implements the pending observation DAO directly against a RoomDatabase. An insertion adapter
 * binds each entity field to a prepared INSERT OR REPLACE, and a shared DELETE statement is reused
 * for clearing. Reads map cursor columns back into new entities field by field. Inserts and reads
 * run on the calling thread, while the clear is wrapped in a Completable that does nothing until
 * it is subscribed. Each write runs in its own transaction, begun and ended in try/finally, so a
 * failure rolls it back.
 */
package com.ixlevex.android.data.feature.pantry.local.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PendingPantryItemsDao_Impl implements PendingPantryItemsDao {
  /**
   * Owns the connection and transactions used by every method here.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for each insert; it prepares the statement and calls
   * bind per entity.
   */
  private final EntityInsertionAdapter<PantryPendingEntity> __insertionAdapterOfPantryPendingEntity;

  /**
   * Compiled once and handed out through acquire and release, so repeated clears reuse the
   * statement whenever it is not already in use.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearPendingPantry;

  public PendingPantryItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPantryPendingEntity = new EntityInsertionAdapter<PantryPendingEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new key; any other id
        // replaces the row holding that key. Example: a fresh entity with id 0 inserts a new row,
        // while one read back with id 5 overwrites row 5.
        return "INSERT OR REPLACE INTO `cached_pantry_observations_table` (`id`,`ingredientId`,`ingredientName`,`timestamp`,`observationType`,`expirationDate`,`categoryId`,`recipeUrlName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PantryPendingEntity value) {
        // Positions are 1-based and follow the column order in the INSERT. The int id is always
        // bound, and the null checks below store each absent string as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getIngredientId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIngredientId());
        }
        if (value.getIngredientName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIngredientName());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimestamp());
        }
        if (value.getObservationType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getObservationType());
        }
        if (value.getExpirationDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExpirationDate());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoryId());
        }
        if (value.getRecipeUrlName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRecipeUrlName());
        }
      }
    };
    this.__preparedStmtOfClearPendingPantry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from cached_pantry_observations_table";
        return _query;
      }
    };
  }

  /**
   * Runs synchronously on the caller's thread and asserts that no suspending transaction is open
   * on this database.
   */
  @Override
  public void insertPendingPantryItem(final PantryPendingEntity pantryPendingEntity) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes the single insert atomic. setTransactionSuccessful must run before
    // endTransaction, or the insert is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPantryPendingEntity.insert(pantryPendingEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable clearPendingPantry() {
    // fromCallable defers the work to subscription and runs it on whatever scheduler the
    // subscriber uses. An exception thrown inside becomes onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPendingPantry.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, also on failure, so the shared statement can be
          // handed out again.
          __preparedStmtOfClearPendingPantry.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public List<PantryPendingEntity> getPendingPantryItems() {
    // Every column is listed with an alias so the indexes below can be found by name.
    final String _sql = "SELECT `cached_pantry_observations_table`.`id` AS `id`, `cached_pantry_observations_table`.`ingredientId` AS `ingredientId`, `cached_pantry_observations_table`.`ingredientName` AS `ingredientName`, `cached_pantry_observations_table`.`timestamp` AS `timestamp`, `cached_pantry_observations_table`.`observationType` AS `observationType`, `cached_pantry_observations_table`.`expirationDate` AS `expirationDate`, `cached_pantry_observations_table`.`categoryId` AS `categoryId`, `cached_pantry_observations_table`.`recipeUrlName` AS `recipeUrlName` from cached_pantry_observations_table";
    // Takes no bind arguments; the pooled query object is returned in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly without being copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once before the loop; the lookup throws if a column is
      // missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientId");
      final int _cursorIndexOfIngredientName = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientName");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfObservationType = CursorUtil.getColumnIndexOrThrow(_cursor, "observationType");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfRecipeUrlName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeUrlName");
      // Capacity is set to the row count up front. An empty table yields an empty list, not null.
      final List<PantryPendingEntity> _result = new ArrayList<PantryPendingEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PantryPendingEntity _item;
        _item = new PantryPendingEntity();
        // The int key is read without a null check, because an assigned primary key is always
        // present.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpIngredientId;
        // isNull is checked first so a SQL NULL becomes a null field; the same pattern repeats for
        // every text column.
        if (_cursor.isNull(_cursorIndexOfIngredientId)) {
          _tmpIngredientId = null;
        } else {
          _tmpIngredientId = _cursor.getString(_cursorIndexOfIngredientId);
        }
        _item.setIngredientId(_tmpIngredientId);
        final String _tmpIngredientName;
        if (_cursor.isNull(_cursorIndexOfIngredientName)) {
          _tmpIngredientName = null;
        } else {
          _tmpIngredientName = _cursor.getString(_cursorIndexOfIngredientName);
        }
        _item.setIngredientName(_tmpIngredientName);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpObservationType;
        if (_cursor.isNull(_cursorIndexOfObservationType)) {
          _tmpObservationType = null;
        } else {
          _tmpObservationType = _cursor.getString(_cursorIndexOfObservationType);
        }
        _item.setObservationType(_tmpObservationType);
        final String _tmpExpirationDate;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null;
        } else {
          _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        }
        _item.setExpirationDate(_tmpExpirationDate);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpRecipeUrlName;
        if (_cursor.isNull(_cursorIndexOfRecipeUrlName)) {
          _tmpRecipeUrlName = null;
        } else {
          _tmpRecipeUrlName = _cursor.getString(_cursorIndexOfRecipeUrlName);
        }
        _item.setRecipeUrlName(_tmpRecipeUrlName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally keeps both from leaking when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column is an int or a String, so this entity needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
