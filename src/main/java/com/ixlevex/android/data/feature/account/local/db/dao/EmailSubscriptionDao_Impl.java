/*
 * Implements the email subscription DAO directly on Room's runtime classes. Writes go through a
 * reusable insert adapter and a shared delete statement, each run inside its own database
 * transaction. The read builds a query and wraps it in an RxJava Single that maps each cursor row
 * back to an entity. Column names tie the two directions together: _id maps to the entity's id, id
 * maps to emailTypeId, and locale_available_in is stored as text through
 * LocalesAvailableInConverter.
 */
package com.ixlevex.android.data.feature.account.local.db.dao;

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
import com.ixlevex.android.data.feature.account.local.db.entity.EmailSubscriptionPreferenceEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmailSubscriptionDao_Impl implements EmailSubscriptionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EmailSubscriptionPreferenceEntity> __insertionAdapterOfEmailSubscriptionPreferenceEntity;

  // One converter instance serves both writing the locales field to text and reading it back.
  private final LocalesAvailableInConverter __localesAvailableInConverter = new LocalesAvailableInConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEmailSubscriptions;

  public EmailSubscriptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the six placeholders in column order. Null object fields are bound as SQL NULL, and
    // exclusive is stored as 1 or 0.
    this.__insertionAdapterOfEmailSubscriptionPreferenceEntity = new EntityInsertionAdapter<EmailSubscriptionPreferenceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `email_subscriptions` (`_id`,`id`,`description`,`locale_available_in`,`value_type`,`is_exclusive`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmailSubscriptionPreferenceEntity value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.emailTypeId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.emailTypeId);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        // The locales collection is turned into a single string before binding, and a null result
        // from the converter is stored as NULL.
        final String _tmp = __localesAvailableInConverter.toString(value.localesAvailableIn);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.valueType == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.valueType);
        }
        final int _tmp_1 = value.exclusive ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    // A reusable compiled statement; it must be acquired before each use and released afterwards.
    this.__preparedStmtOfDeleteAllEmailSubscriptions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM email_subscriptions";
        return _query;
      }
    };
  }

  @Override
  public void insertEmailSubscriptionPreference(
      EmailSubscriptionPreferenceEntity emailSubscriptionPreference) {
    // Fails fast when called inside a suspending transaction, then runs the insert in its own
    // transaction, which is committed only if setTransactionSuccessful is reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmailSubscriptionPreferenceEntity.insert(emailSubscriptionPreference);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllEmailSubscriptions() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEmailSubscriptions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in the finally block so the shared statement can be reused even when the delete
      // throws.
      __preparedStmtOfDeleteAllEmailSubscriptions.release(_stmt);
    }
  }

  @Override
  public Single<List<EmailSubscriptionPreferenceEntity>> getListOfEmailSubscriptions() {
    final String _sql = "SELECT * FROM email_subscriptions ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle runs the callable on subscription. The result list is never null, so an
    // empty table emits an empty list rather than an error.
    return RxRoom.createSingle(new Callable<List<EmailSubscriptionPreferenceEntity>>() {
      @Override
      public List<EmailSubscriptionPreferenceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name, so the read does not depend on column order; a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfEmailTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLocalesAvailableIn = CursorUtil.getColumnIndexOrThrow(_cursor, "locale_available_in");
          final int _cursorIndexOfValueType = CursorUtil.getColumnIndexOrThrow(_cursor, "value_type");
          final int _cursorIndexOfExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_exclusive");
          final List<EmailSubscriptionPreferenceEntity> _result = new ArrayList<EmailSubscriptionPreferenceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EmailSubscriptionPreferenceEntity _item;
            _item = new EmailSubscriptionPreferenceEntity();
            // _id is read with a null check because the entity holds it as a boxed Long; the
            // string columns pass null through directly.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            _item.emailTypeId = _cursor.getString(_cursorIndexOfEmailTypeId);
            _item.description = _cursor.getString(_cursorIndexOfDescription);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfLocalesAvailableIn);
            _item.localesAvailableIn = __localesAvailableInConverter.toLocalesAvailableIn(_tmp);
            _item.valueType = _cursor.getString(_cursorIndexOfValueType);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfExclusive);
            // Any non-zero stored value reads back as true, mirroring the 1 or 0 written on
            // insert.
            _item.exclusive = _tmp_1 != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The acquired query is returned to its pool only when this callable is finalized.
        _statement.release();
      }
    });
  }
}
