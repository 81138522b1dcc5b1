/*
 * Room DAO that treats current_user as holding one user: the updates have no WHERE clause, and
 * both reads take only the first row. insertUser writes a whole UserEntity with INSERT OR REPLACE.
 * Five shared prepared statements delete the rows or update profile, preferences, attributes or
 * the first-sync flag. Policies, attributes, preferences, identities and pro-user data are stored
 * as text made by UserConverter and parsed back by it on read. Every write asserts it is not in a
 * suspending transaction and runs in its own transaction; the Flowable re-reads whenever
 * current_user changes.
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

import com.ixlevex.android.data.feature.account.local.db.converters.UserConverter;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.data.feature.account.remote.mapper.UserPreferencesDto;
import com.ixlevex.android.data.feature.account.remote.model.AttributesDto;
import com.ixlevex.android.data.feature.account.remote.model.IdentitiesDto;
import com.ixlevex.android.data.feature.account.remote.model.ProUserDto;
import com.ixlevex.android.data.feature.account.remote.model.UserPolicyDto;

import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for current_user. The nested DTO columns go through UserConverter as JSON text.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * The database every statement and query runs against; it also owns the transaction that wraps
   * each write.
   */
  private final RoomDatabase __db;

  /**
   * Binds a UserEntity's 19 values into the INSERT built in the constructor, one insert per call.
   */
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  /**
   * One converter instance, reused for every nested column on both write and read.
   */
  private final UserConverter __userConverter = new UserConverter();

  /**
   * A SharedSQLiteStatement compiles its query once and hands the same statement out through
   * acquire. Each user must call release afterwards, which every write method does in its finally
   * block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  /**
   * The UPDATE has no WHERE clause, so it sets the three profile columns on every row in the
   * table.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateProfile;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserPreferences;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAttributes;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFirstSyncDone;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a row that conflicts on a key is replaced instead of making the
    // insert fail. Which columns form the key is set by the entity, not here.
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 19 in bind below. A new column must go
        // into both places at the same position, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `current_user` (`ixlevexId`,`policies`,`attributes`,`userPreferences`,`identities`,`createDate`,`description`,`email`,`firstName`,`profileName`,`ixlevexUsername`,`displayName`,`gender`,`lastName`,`pictureUrl`,`proUser`,`isFirstSyncDone`,`paywallAccessLevel`,`localId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Each nullable String goes through bindNull when it is null, because the platform's
        // bindString throws on a null value.
        if (value.getIxlevexId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIxlevexId());
        }
        final String _tmp;
        // The policy list becomes one text value through UserConverter. A null result is stored as
        // NULL, and both readers pass the text back through the same converter.
        _tmp = __userConverter.nestedPolicyList(value.getPolicies());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __userConverter.nestedAttributesDto(value.getAttributes());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __userConverter.nestedUserPreferencesDto(value.getUserPreferences());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __userConverter.nestedIdentitiesDto(value.getIdentities());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreateDate());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmail());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFirstName());
        }
        if (value.getProfileName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProfileName());
        }
        if (value.getIxlevexUsername() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIxlevexUsername());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDisplayName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGender());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLastName());
        }
        if (value.getPictureUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPictureUrl());
        }
        final String _tmp_4;
        _tmp_4 = __userConverter.nestedProUserDto(value.getProUser());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        final int _tmp_5;
        // Booleans are stored as integers: true binds 1 and false binds 0. The readers treat any
        // non-zero value as true.
        _tmp_5 = value.isFirstSyncDone() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        if (value.getPaywallAccessLevel() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPaywallAccessLevel());
        }
        // localId is bound last, at index 19. On read it is not a constructor argument, so both
        // readers set it afterwards with setLocalId.
        if (value.getLocalId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed, not only the current user's.
        final String _query = "DELETE FROM current_user";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bind index 1 is profileName, 2 is displayName and 3 is description, the order in which
        // updateProfile binds its arguments.
        final String _query = "UPDATE current_user SET profileName =?, displayName =?, description =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserPreferences = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE current_user SET userPreferences =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAttributes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like the other updates, this replaces the attributes text on every row.
        final String _query = "UPDATE current_user SET attributes =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFirstSyncDone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Receives 1 or 0 from updateFirstSyncDone.
        final String _query = "UPDATE current_user SET isFirstSyncDone =?";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(final UserEntity user) {
    // Room's check that this blocking write is not called from inside a suspending transaction; it
    // throws in that case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(user);
      // Marked successful only after insert returns. If insert throws, endTransaction in finally
      // rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  @Override
  public void updateProfile(final String profileName, final String displayName,
      final String description) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfile.acquire();
    // Arguments are bound before the transaction starts. A null clears that column to NULL rather
    // than leaving it unchanged: updateProfile("chef", null, null) sets profileName to "chef" and
    // empties displayName and description on every row.
    int _argIndex = 1;
    if (profileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profileName);
    }
    _argIndex = 2;
    if (displayName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, displayName);
    }
    _argIndex = 3;
    if (description == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, description);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProfile.release(_stmt);
    }
  }

  @Override
  public void updateUserPreferences(final UserPreferencesDto preferences) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserPreferences.acquire();
    int _argIndex = 1;
    final String _tmp;
    // The converter turns the DTO into text. When it returns null, the column is set to NULL.
    _tmp = __userConverter.nestedUserPreferencesDto(preferences);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserPreferences.release(_stmt);
    }
  }

  @Override
  public void updateAttributes(final AttributesDto attributes) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAttributes.acquire();
    int _argIndex = 1;
    final String _tmp;
    // Same path as updateUserPreferences: converter text or NULL, then one UPDATE in its own
    // transaction.
    _tmp = __userConverter.nestedAttributesDto(attributes);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAttributes.release(_stmt);
    }
  }

  @Override
  public void updateFirstSyncDone(final boolean firstSyncDone) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFirstSyncDone.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The boolean is mapped to 1 or 0 here, the same encoding insertUser uses for this column.
    _tmp = firstSyncDone ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFirstSyncDone.release(_stmt);
    }
  }

  @Override
  public Flowable<UserEntity> getFlowableUser() {
    final String _sql = "SELECT * FROM current_user";
    // Acquired once per Flowable and reused by every re-query. It is released only in the
    // Callable's finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the Callable after any write that invalidates current_user; false means the
    // query is not wrapped in a transaction. RxRoom wraps each run in a Maybe, so a run that
    // returns null, as on an empty table, emits nothing.
    return RxRoom.createFlowable(__db, false, new String[]{"current_user"}, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        // The cursor is closed in finally on every run, including when a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order of SELECT * does not matter; a missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfIxlevexId = CursorUtil.getColumnIndexOrThrow(_cursor, "ixlevexId");
          final int _cursorIndexOfPolicies = CursorUtil.getColumnIndexOrThrow(_cursor, "policies");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfUserPreferences = CursorUtil.getColumnIndexOrThrow(_cursor, "userPreferences");
          final int _cursorIndexOfIdentities = CursorUtil.getColumnIndexOrThrow(_cursor, "identities");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
          final int _cursorIndexOfIxlevexUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "ixlevexUsername");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
          final int _cursorIndexOfProUser = CursorUtil.getColumnIndexOrThrow(_cursor, "proUser");
          final int _cursorIndexOfIsFirstSyncDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstSyncDone");
          final int _cursorIndexOfPaywallAccessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "paywallAccessLevel");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final UserEntity _result;
          // Only the first row is read; further rows are ignored, and an empty table gives null.
          if (_cursor.moveToFirst()) {
            final String _tmpIxlevexId;
            if (_cursor.isNull(_cursorIndexOfIxlevexId)) {
              _tmpIxlevexId = null;
            } else {
              _tmpIxlevexId = _cursor.getString(_cursorIndexOfIxlevexId);
            }
            final List<UserPolicyDto> _tmpPolicies;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPolicies)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPolicies);
            }
            // Null column text still goes to the converter, which decides what a missing nested
            // value becomes.
            _tmpPolicies = __userConverter.nestedPolicyList(_tmp);
            final AttributesDto _tmpAttributes;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAttributes);
            }
            _tmpAttributes = __userConverter.nestedAttributesDto(_tmp_1);
            final UserPreferencesDto _tmpUserPreferences;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUserPreferences)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfUserPreferences);
            }
            _tmpUserPreferences = __userConverter.nestedUserPreferencesDto(_tmp_2);
            final IdentitiesDto _tmpIdentities;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIdentities)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfIdentities);
            }
            _tmpIdentities = __userConverter.nestedIdentitiesDto(_tmp_3);
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpProfileName;
            if (_cursor.isNull(_cursorIndexOfProfileName)) {
              _tmpProfileName = null;
            } else {
              _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
            }
            final String _tmpIxlevexUsername;
            if (_cursor.isNull(_cursorIndexOfIxlevexUsername)) {
              _tmpIxlevexUsername = null;
            } else {
              _tmpIxlevexUsername = _cursor.getString(_cursorIndexOfIxlevexUsername);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpPictureUrl;
            if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
              _tmpPictureUrl = null;
            } else {
              _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
            }
            final ProUserDto _tmpProUser;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfProUser)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfProUser);
            }
            _tmpProUser = __userConverter.nestedProUserDto(_tmp_4);
            final boolean _tmpIsFirstSyncDone;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFirstSyncDone);
            // A stored 1 becomes true and 0 becomes false, matching the encoding used by
            // insertUser and updateFirstSyncDone.
            _tmpIsFirstSyncDone = _tmp_5 != 0;
            final String _tmpPaywallAccessLevel;
            if (_cursor.isNull(_cursorIndexOfPaywallAccessLevel)) {
              _tmpPaywallAccessLevel = null;
            } else {
              _tmpPaywallAccessLevel = _cursor.getString(_cursorIndexOfPaywallAccessLevel);
            }
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            // The constructor takes the first 18 columns in table order; localId is not among them
            // and is set on the next line.
            _result = new UserEntity(_tmpIxlevexId,_tmpPolicies,_tmpAttributes,_tmpUserPreferences,_tmpIdentities,_tmpCreateDate,_tmpDescription,_tmpEmail,_tmpFirstName,_tmpProfileName,_tmpIxlevexUsername,_tmpDisplayName,_tmpGender,_tmpLastName,_tmpPictureUrl,_tmpProUser,_tmpIsFirstSyncDone,_tmpPaywallAccessLevel);
            _result.setLocalId(_tmpLocalId);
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
        // The shared RoomSQLiteQuery goes back to Room only when the Callable is
        // garbage-collected, so it lives as long as the Flowable does.
        _statement.release();
      }
    });
  }

  @Override
  public UserEntity getUser() {
    final String _sql = "SELECT * FROM current_user";
    // Here the query serves a single read, so it is released in finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the Flowable path, this read blocks the calling thread, so it gets the same
    // suspending-transaction check as the writes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
        final int _cursorIndexOfIxlevexId = CursorUtil.getColumnIndexOrThrow(_cursor, "ixlevexId");
        final int _cursorIndexOfPolicies = CursorUtil.getColumnIndexOrThrow(_cursor, "policies");
        final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
        final int _cursorIndexOfUserPreferences = CursorUtil.getColumnIndexOrThrow(_cursor, "userPreferences");
        final int _cursorIndexOfIdentities = CursorUtil.getColumnIndexOrThrow(_cursor, "identities");
        final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
        final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
        final int _cursorIndexOfIxlevexUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "ixlevexUsername");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
        final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
        final int _cursorIndexOfProUser = CursorUtil.getColumnIndexOrThrow(_cursor, "proUser");
        final int _cursorIndexOfIsFirstSyncDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstSyncDone");
        final int _cursorIndexOfPaywallAccessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "paywallAccessLevel");
        final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final UserEntity _result;
      // Same mapping as getFlowableUser: the first row only, the nested columns through
      // UserConverter, and localId set after construction.
      if (_cursor.moveToFirst()) {
          final String _tmpIxlevexId;
          if (_cursor.isNull(_cursorIndexOfIxlevexId)) {
            _tmpIxlevexId = null;
          } else {
            _tmpIxlevexId = _cursor.getString(_cursorIndexOfIxlevexId);
          }
          final List<UserPolicyDto> _tmpPolicies;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfPolicies)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPolicies);
          }
          _tmpPolicies = __userConverter.nestedPolicyList(_tmp);
          final AttributesDto _tmpAttributes;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfAttributes)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfAttributes);
          }
          _tmpAttributes = __userConverter.nestedAttributesDto(_tmp_1);
          final UserPreferencesDto _tmpUserPreferences;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfUserPreferences)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfUserPreferences);
          }
          _tmpUserPreferences = __userConverter.nestedUserPreferencesDto(_tmp_2);
          final IdentitiesDto _tmpIdentities;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfIdentities)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfIdentities);
          }
          _tmpIdentities = __userConverter.nestedIdentitiesDto(_tmp_3);
          final String _tmpCreateDate;
          if (_cursor.isNull(_cursorIndexOfCreateDate)) {
            _tmpCreateDate = null;
          } else {
            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          final String _tmpProfileName;
          if (_cursor.isNull(_cursorIndexOfProfileName)) {
            _tmpProfileName = null;
          } else {
            _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
          }
          final String _tmpIxlevexUsername;
          if (_cursor.isNull(_cursorIndexOfIxlevexUsername)) {
            _tmpIxlevexUsername = null;
          } else {
            _tmpIxlevexUsername = _cursor.getString(_cursorIndexOfIxlevexUsername);
          }
          final String _tmpDisplayName;
          if (_cursor.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          }
          final String _tmpGender;
          if (_cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
          }
          final String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          final String _tmpPictureUrl;
          if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
            _tmpPictureUrl = null;
          } else {
            _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
          }
          final ProUserDto _tmpProUser;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfProUser)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfProUser);
          }
          _tmpProUser = __userConverter.nestedProUserDto(_tmp_4);
          final boolean _tmpIsFirstSyncDone;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsFirstSyncDone);
          _tmpIsFirstSyncDone = _tmp_5 != 0;
          final String _tmpPaywallAccessLevel;
          if (_cursor.isNull(_cursorIndexOfPaywallAccessLevel)) {
            _tmpPaywallAccessLevel = null;
          } else {
            _tmpPaywallAccessLevel = _cursor.getString(_cursorIndexOfPaywallAccessLevel);
          }
          final String _tmpLocalId;
          if (_cursor.isNull(_cursorIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
          }
          _result = new UserEntity(_tmpIxlevexId,_tmpPolicies,_tmpAttributes,_tmpUserPreferences,_tmpIdentities,_tmpCreateDate,_tmpDescription,_tmpEmail,_tmpFirstName,_tmpProfileName,_tmpIxlevexUsername,_tmpDisplayName,_tmpGender,_tmpLastName,_tmpPictureUrl,_tmpProUser,_tmpIsFirstSyncDone,_tmpPaywallAccessLevel);
          _result.setLocalId(_tmpLocalId);
      } else {
        _result = null;
      }
      // Null when current_user has no row, so callers must handle a missing user.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO needs no converters supplied from outside; UserConverter is created in a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
