/*
 * Room DAO implementation for stored oven-cook recommendations, which queries look up by meat, cut
 * and appliance. Inserts run in a transaction through a shared insertion adapter that replaces
 * conflicting rows. The two reads bind their three arguments when the method is called, but run
 * the query only when the returned Single is subscribed. Both reads turn a missing row into an
 * EmptyResultSetException error rather than a null value. Each pooled query statement goes back to
 * Room when its callable is finalised.
 */
package com.ixlevex.android.data.feature.thermometer.local.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlevex.android.data.feature.thermometer.local.db.entity.OvenCookRecommendationEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class OvenCookRecommendationDao_Impl extends OvenCookRecommendationDao {
  private final RoomDatabase __db;
  /**
   * Built once in the constructor and reused for every insert, so Room can keep its compiled
   * statement.
   */
  private final EntityInsertionAdapter<OvenCookRecommendationEntity> __insertionAdapterOfOvenCookRecommendationEntity;

  public OvenCookRecommendationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOvenCookRecommendationEntity = new EntityInsertionAdapter<OvenCookRecommendationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a unique or primary-key constraint is removed and
        // this one is written in its place, so re-saving a row with an existing key overwrites it
        // instead of failing.
        return "INSERT OR REPLACE INTO `oven_cook_recommendation` (`meat`,`cut`,`appliance`,`tip`,`recommendedMode`,`recommendedTemperatureF`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OvenCookRecommendationEntity value) {
        // Placeholder positions 1 to 6 follow the column order in the query above; each string
        // that is absent is bound as NULL.
        if (value.getMeat() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMeat());
        }
        if (value.getCut() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCut());
        }
        if (value.getAppliance() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppliance());
        }
        if (value.getTip() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTip());
        }
        if (value.getRecommendedMode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRecommendedMode());
        }
        stmt.bindLong(6, value.getRecommendedTemperatureF());
      }
    };
  }

  @Override
  public Completable createRecommendation(final OvenCookRecommendationEntity... ovenCookRecommendationEntity) {
    // Nothing is written until the Completable is subscribed. All entities passed in are inserted
    // in one transaction, so if any insert throws, none are kept and the Completable fails.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOvenCookRecommendationEntity.insert(ovenCookRecommendationEntity);
          // Marking success before endTransaction is what commits the inserts; without this call
          // they are rolled back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<OvenCookRecommendationEntity> readRecommendation(final String meat, final String cut,
      final String appliance) {
    final String _sql = "SELECT * FROM oven_cook_recommendation WHERE meat = ? AND cut = ? AND appliance = ?";
    // Borrowed from Room's statement pool with room for three arguments. It is returned in
    // finalize below, not after the query, so the Single can be subscribed again with the same
    // bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument is bound as NULL. Because meat = NULL is never true in SQL, such a lookup
    // finds no row and ends in EmptyResultSetException.
    if (meat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, meat);
    }
    _argIndex = 2;
    if (cut == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cut);
    }
    _argIndex = 3;
    if (appliance == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appliance);
    }
    return RxRoom.createSingle(new Callable<OvenCookRecommendationEntity>() {
      @Override
      public OvenCookRecommendationEntity call() throws Exception {
        final Cursor __cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping does not depend on the table's column order,
          // and it throws if a column is missing.
          final int _cursorIndexOfMeat = CursorUtil.getColumnIndexOrThrow(__cursor, "meat");
          final int _cursorIndexOfCut = CursorUtil.getColumnIndexOrThrow(__cursor, "cut");
          final int _cursorIndexOfAppliance = CursorUtil.getColumnIndexOrThrow(__cursor, "appliance");
          final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(__cursor, "tip");
          final int _cursorIndexOfRecommendedMode = CursorUtil.getColumnIndexOrThrow(__cursor, "recommendedMode");
          final int _cursorIndexOfRecommendedTemperatureF = CursorUtil.getColumnIndexOrThrow(__cursor, "recommendedTemperatureF");
          final OvenCookRecommendationEntity _result;
          // Only the first row is read; if several rows match the three keys, the rest are
          // ignored.
          if(__cursor.moveToFirst()) {
            final String _tmpMeat;
            if (__cursor.isNull(_cursorIndexOfMeat)) {
              _tmpMeat = null;
            } else {
              _tmpMeat = __cursor.getString(_cursorIndexOfMeat);
            }
            final String _tmpCut;
            if (__cursor.isNull(_cursorIndexOfCut)) {
              _tmpCut = null;
            } else {
              _tmpCut = __cursor.getString(_cursorIndexOfCut);
            }
            final String _tmpAppliance;
            if (__cursor.isNull(_cursorIndexOfAppliance)) {
              _tmpAppliance = null;
            } else {
              _tmpAppliance = __cursor.getString(_cursorIndexOfAppliance);
            }
            final String _tmpTip;
            if (__cursor.isNull(_cursorIndexOfTip)) {
              _tmpTip = null;
            } else {
              _tmpTip = __cursor.getString(_cursorIndexOfTip);
            }
            final String _tmpRecommendedMode;
            if (__cursor.isNull(_cursorIndexOfRecommendedMode)) {
              _tmpRecommendedMode = null;
            } else {
              _tmpRecommendedMode = __cursor.getString(_cursorIndexOfRecommendedMode);
            }
            final int _tmpRecommendedTemperatureF;
            // The temperature is read without a null check, so a stored NULL comes back as 0.
            _tmpRecommendedTemperatureF = __cursor.getInt(_cursorIndexOfRecommendedTemperatureF);
            _result = new OvenCookRecommendationEntity(_tmpMeat,_tmpCut,_tmpAppliance,_tmpTip,_tmpRecommendedMode,_tmpRecommendedTemperatureF);
          } else {
            _result = null;
          }
          // An empty cursor becomes an error on the Single instead of a null value, since a Single
          // cannot emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          __cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the borrowed statement back to the pool only when this callable is garbage
        // collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Boolean> readRecommendationExists(final String meat, final String cut,
      final String appliance) {
    // EXISTS always yields exactly one row holding 1 or 0, so this Single emits true or false. For
    // example, no match gives 0, which becomes false, and null arguments never match, so they also
    // give false.
    final String _sql = "SELECT EXISTS(SELECT * FROM oven_cook_recommendation WHERE meat = ? AND cut = ? AND appliance = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (meat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, meat);
    }
    _argIndex = 2;
    if (cut == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cut);
    }
    _argIndex = 3;
    if (appliance == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appliance);
    }
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor __cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (__cursor.moveToFirst()) {
            final Integer _tmp;
            if (__cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = __cursor.getInt(0);
            }
            if (_tmp != null) {
              _result = _tmp != 0;
            } else {
              _result = null;
            }
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          __cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list, since every column here is a plain string or number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
