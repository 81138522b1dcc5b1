/*
 * Implements the pantry-observation DAO on a Room database. The constructor prepares two
 * statements against cached_pantry_observations_table: an insert-or-replace adapter and a reusable
 * delete-all statement. Inserts and loads run on the calling thread. Clearing is wrapped in a
 * Completable, so no rows are deleted until a subscriber runs it. Each write runs inside a
 * database transaction, and cursors and statements are released in finally blocks so they are
 * returned even when a step throws.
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
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PantryObservationDao_Impl implements PantryObservationDao {
    /**
     * Database that every statement and transaction here runs against.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PantryObservationEntity> __insertionAdapterOfPantryObservationEntity;

    private final SharedSQLiteStatement __preparedStmtOfClearPantryObservationsCache;

    public PantryObservationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter binds each entity into the insert query below. OR REPLACE makes SQLite
        // delete any existing row that clashes with the new one on a unique or primary key before
        // inserting it.
        this.__insertionAdapterOfPantryObservationEntity = new EntityInsertionAdapter<PantryObservationEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity that has not been given an
                // id is inserted without one. A nonzero id is stored as given and replaces any row
                // that conflicts with it.
                return "INSERT OR REPLACE INTO `cache" +
                        "d_pantry_observations_table` (`id`,`ingredientId`,`ingredientName`,`timestamp`,`observationType`,`expirationDate`,`categoryId`,`recipeUrlName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PantryObservationEntity value) {
                // The id is a primitive int, so it is always bound. Placeholder numbers 1 to 8
                // follow the column order in the query.
                stmt.bindLong(1, value.getId());
                // A null string field is bound as SQL NULL instead of being passed to bindString.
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
        // The delete statement is compiled once and shared; each use acquires it and releases it
        // afterwards.
        this.__preparedStmtOfClearPantryObservationsCache = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every cached observation is removed.
                final String _query = "DELETE from cached_pantry_observations_table";
                return _query;
            }
        };
    }

    @Override
    public void insertPantryObservation(PantryObservationEntity pantryObservationEntity) {
        // Room's check that this blocking call is not made while a suspending transaction is in
        // progress.
        __db.assertNotSuspendingTransaction();
        // The insert commits only if setTransactionSuccessful is reached; if the insert throws,
        // endTransaction rolls the work back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfPantryObservationEntity.insert(pantryObservationEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Completable clearPantryObservationsCache() {
        // Nothing runs until the Completable is subscribed to, and it runs on the subscriber's
        // thread. Each new subscription deletes the rows again.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Acquired before the transaction begins and released in the finally block, so the
                // shared statement is returned even when the delete fails.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearPantryObservationsCache.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    // The Void callable returns null, which the Completable treats as plain
                    // completion.
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearPantryObservationsCache.release(_stmt);
                }
            }
        });
    }

    @Override
    public List<PantryObservationEntity> loadPantryObservations() {
        final String _sql = "SELECT `cached_pantry_observations_table`.`id` AS `id`, `cached_pantry_observations_table`.`ingredientId` AS `ingredientId`, `cached_pantry_observations_table`.`ingredientName` AS `ingredientName`, `cached_pantry_observations_table`.`timestamp` AS `timestamp`, `cached_pantry_observations_table`.`observationType` AS `observationType`, `cached_pantry_observations_table`.`expirationDate` AS `expirationDate`, `cached_pantry_observations_table`.`categoryId` AS `categoryId`, `cached_pantry_observations_table`.`recipeUrlName` AS `recipeUrlName` from cached_pantry_observations_table";
        // The query has no placeholders, so it takes 0 bind arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The query runs synchronously on the calling thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the row loop; a missing column
            // throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientId");
            final int _cursorIndexOfIngredientName = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientName");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfObservationType = CursorUtil.getColumnIndexOrThrow(_cursor, "observationType");
            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfRecipeUrlName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeUrlName");
            // The list is sized to the cursor's row count up front.
            final List<PantryObservationEntity> _result = new ArrayList<PantryObservationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PantryObservationEntity _item;
                // Each row becomes a fresh entity filled through its setters, in the same column
                // order the insert uses.
                _item = new PantryObservationEntity();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpIngredientId;
                _tmpIngredientId = _cursor.getString(_cursorIndexOfIngredientId);
                _item.setIngredientId(_tmpIngredientId);
                final String _tmpIngredientName;
                _tmpIngredientName = _cursor.getString(_cursorIndexOfIngredientName);
                _item.setIngredientName(_tmpIngredientName);
                final String _tmpTimestamp;
                _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
                _item.setTimestamp(_tmpTimestamp);
                final String _tmpObservationType;
                _tmpObservationType = _cursor.getString(_cursorIndexOfObservationType);
                _item.setObservationType(_tmpObservationType);
                final String _tmpExpirationDate;
                _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                _item.setExpirationDate(_tmpExpirationDate);
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final String _tmpRecipeUrlName;
                _tmpRecipeUrlName = _cursor.getString(_cursorIndexOfRecipeUrlName);
                _item.setRecipeUrlName(_tmpRecipeUrlName);
                _result.add(_item);
            }
            // An empty table yields an empty list, not null.
            return _result;
        } finally {
            // Closing the cursor and releasing the query here returns both resources on every
            // path, including exceptions thrown while mapping rows.
            _cursor.close();
            _statement.release();
        }
    }
}
