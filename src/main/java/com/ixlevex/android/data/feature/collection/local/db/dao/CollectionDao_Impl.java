/*
 * Stores collection rows in the local SQLite "collections" table through Room and maps them to and
 * from CollectionEntity objects. Every write runs inside a database transaction. Single-row
 * statements are taken from a SharedSQLiteStatement, bound, executed and released in finally,
 * while bulk or whole inserts go through one insertion adapter. recipeImages is kept as a JSON
 * text column, converted by the same BasicsConverter on write and on read. Most methods run on the
 * caller's thread, but the two count updates and getAllCollections return RxJava types that do
 * their work only when subscribed.
 */
package com.ixlevex.android.data.feature.collection.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlevex.android.data.feature.collection.model.CollectionEntity;
import com.ixlevex.android.data.local.db.converter.BasicsConverter;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CollectionDao_Impl implements CollectionDao {
  /**
   * The one database that every statement, query and transaction here runs against.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a row that clashes on a unique or primary key is deleted and
   * written again in full rather than causing an error.
   */
  private final EntityInsertionAdapter<CollectionEntity> __insertionAdapterOfCollectionEntity;

  /**
   * A single instance serves both bind() and the cursor readers, so the JSON written for
   * recipeImages is read back by the same conversion.
   */
  private final BasicsConverter __basicsConverter = new BasicsConverter();

  /**
   * Each shared statement lets callers reuse one compiled statement. Every acquire() must be
   * paired with a release(), or later callers cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCollectionName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCollection;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCollections;

  private final SharedSQLiteStatement __preparedStmtOfIncrementRecipesCount;

  private final SharedSQLiteStatement __preparedStmtOfDecrementRecipesCount;

  public CollectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCollectionEntity = new EntityInsertionAdapter<CollectionEntity>(__db) {
      @Override
      public String createQuery() {
        // The 13 placeholders follow this column order, and bind() below must fill indexes 1 to 13
        // in the same order. Adding a column means changing both.
        return "INSERT OR REPLACE INTO `collections` (`collectionUrl`,`collectionName`,`lastModified`,`lastCreated`,`collectionDescription`,`collectionCount`,`collectionCoverImageUrl`,`isOwnCollection`,`userName`,`ownerName`,`ownerPicture`,`isProCollection`,`recipeImages`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectionEntity value) {
        // Nullable strings are bound as SQL NULL rather than as an empty string, and the readers
        // turn NULL back into null.
        if (value.getCollectionUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCollectionUrl());
        }
        if (value.getCollectionName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCollectionName());
        }
        // These long and int fields are primitives, so they are bound directly with no null check.
        stmt.bindLong(3, value.getLastModified());
        stmt.bindLong(4, value.getLastCreated());
        if (value.getCollectionDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCollectionDescription());
        }
        stmt.bindLong(6, value.getCollectionCount());
        if (value.getCollectionCoverImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCollectionCoverImageUrl());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. The readers treat any non-zero value as true.
        _tmp = value.isOwnCollection() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getUserName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserName());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOwnerName());
        }
        if (value.getOwnerPicture() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOwnerPicture());
        }
        final int _tmp_1;
        _tmp_1 = value.isProCollection() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        // recipeImages becomes one JSON string. If the converter returns null, the column is
        // stored as NULL.
        final String _tmp_2 = __basicsConverter.stringListToJson(value.getRecipeImages());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfUpdateCollectionName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding order is new name, new URL, new description, then the old URL in WHERE. The same
        // call can therefore change a row's key, so rows are found by the new URL afterwards.
        final String _query = "UPDATE collections SET collectionName = ?, collectionUrl= ?, collectionDescription= ? WHERE collectionUrl = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCollection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM collections WHERE collectionUrl = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCollections = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM collections";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementRecipesCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The count is changed inside SQL itself, so no read-then-write is needed. A URL that
        // matches no row changes nothing and raises no error.
        final String _query = "UPDATE collections SET collectionCount = collectionCount + 1 WHERE collectionUrl = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDecrementRecipesCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE collections SET collectionCount = collectionCount - 1 WHERE collectionUrl = ?";
        return _query;
      }
    };
  }

  @Override
  public void updateCollections(final List<CollectionEntity> collections) {
    // Room throws here if this is called from inside a suspending transaction, before any work
    // starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. If any row fails, the exception skips
      // setTransactionSuccessful and endTransaction rolls back every row in the batch.
      __insertionAdapterOfCollectionEntity.insert(collections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addCollection(final CollectionEntity collectionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollectionEntity.insert(collectionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The parameter order differs from the bind order: collectionUrl, though first, fills
   * placeholder 4 (the WHERE), while collectionName, newCollectionUrl and description fill 1 to 3.
   */
  @Override
  public void updateCollectionName(String collectionUrl, String collectionName, String newCollectionUrl,
      String description) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCollectionName.acquire();
    int _argIndex = 1;
    if (collectionName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, collectionName);
    }
    _argIndex = 2;
    if (newCollectionUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newCollectionUrl);
    }
    _argIndex = 3;
    if (description == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, description);
    }
    _argIndex = 4;
    if (collectionUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, collectionUrl);
    }
    // Binding is done before the transaction opens. Only the execute step has to succeed for the
    // commit to happen.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement even when the update throws, so the next caller
      // can acquire it.
      __preparedStmtOfUpdateCollectionName.release(_stmt);
    }
  }

  /**
   * A null URL is bound as NULL, and in SQL "collectionUrl = NULL" is never true, so no row is
   * deleted in that case.
   */
  @Override
  public void deleteCollection(final String collectionUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCollection.acquire();
    int _argIndex = 1;
    if (collectionUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, collectionUrl);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCollection.release(_stmt);
    }
  }

  /**
   * Removes every row in one statement and one transaction. It does not check how many rows there
   * were, so an empty table is not an error.
   */
  @Override
  public void deleteAllCollections() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCollections.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCollections.release(_stmt);
    }
  }

  /**
   * Nothing runs when this is called. The statement is acquired, bound and run each time the
   * Completable is subscribed, on the subscriber's scheduler, and any SQL failure reaches onError.
   */
  @Override
  public Completable incrementRecipesCount(final String collectionURL) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementRecipesCount.acquire();
        int _argIndex = 1;
        if (collectionURL == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, collectionURL);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // The Callable has to return Void, so null is the only value it can return. The finally
          // block still ends the transaction and releases the statement.
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfIncrementRecipesCount.release(_stmt);
        }
      }
    });
  }

  /**
   * This works like incrementRecipesCount but subtracts 1, again deferred until each subscription.
   */
  @Override
  public Completable decrementRecipesCount(final String collectionURL) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDecrementRecipesCount.acquire();
        int _argIndex = 1;
        if (collectionURL == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, collectionURL);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDecrementRecipesCount.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<CollectionEntity>> getAllCollections(final String sort) {
    final String _sql = "SELECT * FROM collections ORDER BY ? ASC";
    // The query object is taken from Room's pool and bound at once. It then stays bound for the
    // life of the Single, so every subscription reruns the same query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sort == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sort);
    }
    return RxRoom.createSingle(new Callable<List<CollectionEntity>>() {
      @Override
      public List<CollectionEntity> call() throws Exception {
        // Each subscription opens a new cursor. Results are read fully into a list, and the cursor
        // is closed in finally before the list is emitted.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop. If a named column is
          // missing, getColumnIndexOrThrow throws and the Single fails.
          final int _cursorIndexOfCollectionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionUrl");
          final int _cursorIndexOfCollectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionName");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfLastCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCreated");
          final int _cursorIndexOfCollectionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionDescription");
          final int _cursorIndexOfCollectionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionCount");
          final int _cursorIndexOfCollectionCoverImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionCoverImageUrl");
          final int _cursorIndexOfIsOwnCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwnCollection");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
          final int _cursorIndexOfOwnerPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerPicture");
          final int _cursorIndexOfIsProCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "isProCollection");
          final int _cursorIndexOfRecipeImages = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeImages");
          // The list is sized to the row count. An empty table yields an empty list, not null.
          final List<CollectionEntity> _result = new ArrayList<CollectionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CollectionEntity _item;
            final String _tmpCollectionUrl;
            if (_cursor.isNull(_cursorIndexOfCollectionUrl)) {
              _tmpCollectionUrl = null;
            } else {
              _tmpCollectionUrl = _cursor.getString(_cursorIndexOfCollectionUrl);
            }
            final String _tmpCollectionName;
            if (_cursor.isNull(_cursorIndexOfCollectionName)) {
              _tmpCollectionName = null;
            } else {
              _tmpCollectionName = _cursor.getString(_cursorIndexOfCollectionName);
            }
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final long _tmpLastCreated;
            _tmpLastCreated = _cursor.getLong(_cursorIndexOfLastCreated);
            final String _tmpCollectionDescription;
            if (_cursor.isNull(_cursorIndexOfCollectionDescription)) {
              _tmpCollectionDescription = null;
            } else {
              _tmpCollectionDescription = _cursor.getString(_cursorIndexOfCollectionDescription);
            }
            final int _tmpCollectionCount;
            _tmpCollectionCount = _cursor.getInt(_cursorIndexOfCollectionCount);
            final String _tmpCollectionCoverImageUrl;
            if (_cursor.isNull(_cursorIndexOfCollectionCoverImageUrl)) {
              _tmpCollectionCoverImageUrl = null;
            } else {
              _tmpCollectionCoverImageUrl = _cursor.getString(_cursorIndexOfCollectionCoverImageUrl);
            }
            final boolean _tmpIsOwnCollection;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOwnCollection);
            // Reverses the 1/0 encoding used by bind(): for example, a stored 1 gives true and a
            // stored 0 gives false.
            _tmpIsOwnCollection = _tmp != 0;
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpOwnerName;
            if (_cursor.isNull(_cursorIndexOfOwnerName)) {
              _tmpOwnerName = null;
            } else {
              _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
            }
            final String _tmpOwnerPicture;
            if (_cursor.isNull(_cursorIndexOfOwnerPicture)) {
              _tmpOwnerPicture = null;
            } else {
              _tmpOwnerPicture = _cursor.getString(_cursorIndexOfOwnerPicture);
            }
            final boolean _tmpIsProCollection;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsProCollection);
            _tmpIsProCollection = _tmp_1 != 0;
            final List<String> _tmpRecipeImages;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRecipeImages)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRecipeImages);
            }
            // A NULL column is passed on to the converter as null, and the converter decides what
            // list, if any, that becomes.
            _tmpRecipeImages = __basicsConverter.jsonToStringList(_tmp_2);
            _item = new CollectionEntity(_tmpCollectionUrl,_tmpCollectionName,_tmpLastModified,_tmpLastCreated,_tmpCollectionDescription,_tmpCollectionCount,_tmpCollectionCoverImageUrl,_tmpIsOwnCollection,_tmpUserName,_tmpOwnerName,_tmpOwnerPicture,_tmpIsProCollection,_tmpRecipeImages);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object cannot be released after one run, because later subscriptions reuse it.
      // It is handed back to the pool only when this Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs synchronously on the calling thread with no transaction, and reads at most one row.
   */
  @Override
  public CollectionEntity getCollection(final String collectionURL) {
    final String _sql = "SELECT * FROM collections WHERE collectionUrl = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (collectionURL == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionURL);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCollectionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionUrl");
      final int _cursorIndexOfCollectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionName");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfLastCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCreated");
      final int _cursorIndexOfCollectionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionDescription");
      final int _cursorIndexOfCollectionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionCount");
      final int _cursorIndexOfCollectionCoverImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionCoverImageUrl");
      final int _cursorIndexOfIsOwnCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwnCollection");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
      final int _cursorIndexOfOwnerPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerPicture");
      final int _cursorIndexOfIsProCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "isProCollection");
      final int _cursorIndexOfRecipeImages = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeImages");
      final CollectionEntity _result;
      // If no row matches, or the URL is null so that "= NULL" matches nothing, moveToFirst is
      // false and the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpCollectionUrl;
        if (_cursor.isNull(_cursorIndexOfCollectionUrl)) {
          _tmpCollectionUrl = null;
        } else {
          _tmpCollectionUrl = _cursor.getString(_cursorIndexOfCollectionUrl);
        }
        final String _tmpCollectionName;
        if (_cursor.isNull(_cursorIndexOfCollectionName)) {
          _tmpCollectionName = null;
        } else {
          _tmpCollectionName = _cursor.getString(_cursorIndexOfCollectionName);
        }
        final long _tmpLastModified;
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        final long _tmpLastCreated;
        _tmpLastCreated = _cursor.getLong(_cursorIndexOfLastCreated);
        final String _tmpCollectionDescription;
        if (_cursor.isNull(_cursorIndexOfCollectionDescription)) {
          _tmpCollectionDescription = null;
        } else {
          _tmpCollectionDescription = _cursor.getString(_cursorIndexOfCollectionDescription);
        }
        final int _tmpCollectionCount;
        _tmpCollectionCount = _cursor.getInt(_cursorIndexOfCollectionCount);
        final String _tmpCollectionCoverImageUrl;
        if (_cursor.isNull(_cursorIndexOfCollectionCoverImageUrl)) {
          _tmpCollectionCoverImageUrl = null;
        } else {
          _tmpCollectionCoverImageUrl = _cursor.getString(_cursorIndexOfCollectionCoverImageUrl);
        }
        final boolean _tmpIsOwnCollection;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOwnCollection);
        _tmpIsOwnCollection = _tmp != 0;
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpOwnerName;
        if (_cursor.isNull(_cursorIndexOfOwnerName)) {
          _tmpOwnerName = null;
        } else {
          _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
        }
        final String _tmpOwnerPicture;
        if (_cursor.isNull(_cursorIndexOfOwnerPicture)) {
          _tmpOwnerPicture = null;
        } else {
          _tmpOwnerPicture = _cursor.getString(_cursorIndexOfOwnerPicture);
        }
        final boolean _tmpIsProCollection;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsProCollection);
        _tmpIsProCollection = _tmp_1 != 0;
        final List<String> _tmpRecipeImages;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRecipeImages)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRecipeImages);
        }
        _tmpRecipeImages = __basicsConverter.jsonToStringList(_tmp_2);
        _result = new CollectionEntity(_tmpCollectionUrl,_tmpCollectionName,_tmpLastModified,_tmpLastCreated,_tmpCollectionDescription,_tmpCollectionCount,_tmpCollectionCoverImageUrl,_tmpIsOwnCollection,_tmpUserName,_tmpOwnerName,_tmpOwnerPicture,_tmpIsProCollection,_tmpRecipeImages);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query object goes back to the pool. After release,
      // _statement must not be touched, because the pool may hand it to another query.
      _statement.release();
    }
  }

  /**
   * Returns no converter classes that must be supplied from outside, because this class creates
   * its own BasicsConverter.
   */
  @SuppressWarnings("unchecked")
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
