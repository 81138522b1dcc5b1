/*
 * Opens the tracking SQLite database through Room at schema version 2, creating four tables on a
 * new file and checking each table's columns and indices against the expected layout after a
 * create or migration. createOpenHelper plugs a RoomOpenHelper delegate into the configured
 * open-helper factory; the delegate creates, drops, validates and notifies the registered
 * callbacks. The DAO getters each build their DAO lazily once and then share it, and
 * clearAllTables empties all four tables in one transaction. The same four table names appear in
 * creation, dropping, validation, invalidation tracking and clearing, so a table change has to be
 * made in every one of these places.
 */
package com.ixlevex.android.tracking.storage.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixlevex.android.tracking.data.dde.local.dao.DDETrackingDataDao;
import com.ixlevex.android.tracking.data.dde.local.dao.DDETrackingDataDao_Impl;
import com.ixlevex.android.tracking.data.dde.local.dao.SessionDataDao;
import com.ixlevex.android.tracking.data.dde.local.dao.SessionDataDao_Impl;
import com.ixlevex.android.tracking.data.dde2.local.dao.TrackingDataDDE2Dao;
import com.ixlevex.android.tracking.data.dde2.local.dao.TrackingDataDDE2Dao_Impl;
import com.ixlevex.android.tracking.data.recognition.local.dao.RecognitionSessionDao;
import com.ixlevex.android.tracking.data.recognition.local.dao.RecognitionSessionDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of TrackingAppDatabase for schema version 2: the three tables MIGRATION_1_2
 * creates plus recognition_sessions. The three tables are created here with the same statements
 * as the migration, so a migrated file and a new file pass the same checks.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackingAppDatabase_Impl extends TrackingAppDatabase {
  // The four DAO fields are volatile for the double-checked lazy creation in their getters, so a
  // thread that reads a non-null value sees a fully built DAO.
  private volatile SessionDataDao _sessionDataDao;

  private volatile DDETrackingDataDao _dDETrackingDataDao;

  private volatile RecognitionSessionDao _recognitionSessionDao;

  private volatile TrackingDataDDE2Dao _trackingDataDDE2Dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) declares schema version 2, and a file at a lower version goes through the
    // migrations configured on the builder before validation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each of the first three tables pairs an AUTOINCREMENT _id with a unique index on its
        // payload column, so storing the same text twice hits the index, and each DAO's insert
        // decides how that conflict is handled.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tracking_data_dde2` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event` TEXT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `dde2_event_index` ON `tracking_data_dde2` (`event`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tracking_data_dde` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_id` INTEGER NOT NULL, `event` TEXT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `event_index` ON `tracking_data_dde` (`event`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_data` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_data` TEXT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `session_data_index` ON `session_data` (`session_data`)");
        // recognition_sessions is keyed by its text session_id instead of an _id, has no extra
        // index, and allows a null session_data.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recognition_sessions` (`session_id` TEXT NOT NULL, `session_data` TEXT, PRIMARY KEY(`session_id`))");
        // Room stores the identity hash in this table and compares it on open with the hash passed
        // to RoomOpenHelper below, to detect a schema that changed without a version change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c1f5e0d9a7b24e86f1d2a4c5b6e7f80')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tracking_data_dde2`");
        _db.execSQL("DROP TABLE IF EXISTS `tracking_data_dde`");
        _db.execSQL("DROP TABLE IF EXISTS `session_data`");
        _db.execSQL("DROP TABLE IF EXISTS `recognition_sessions`");
        // Registered callbacks are told only after all four tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first, so the tracker set up on the next line and later queries use this
        // connection.
        mDatabase = _db;
        // Sets up the tracker's bookkeeping on this connection; without it, observers of the four
        // tables receive no change notifications.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before migrations run; the shadow-table map below is
        // empty, so this schema declares no FTS tables of its own.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table check builds the expected TableInfo and compares it with what TableInfo.read
        // finds in the file. The first mismatch returns a failed result with both layouts in the
        // message, and the tables after it are not checked.
        final HashMap<String, TableInfo.Column> _columnsTrackingDataDde2 = new HashMap<String, TableInfo.Column>(2);
        // The third argument marks NOT NULL, and the fourth is the column's position in the
        // primary key: 1 for _id and 0 for a column outside the key.
        _columnsTrackingDataDde2.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingDataDde2.put("event", new TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackingDataDde2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackingDataDde2 = new HashSet<TableInfo.Index>(1);
        // The index name, unique flag and column list must match the CREATE UNIQUE INDEX above
        // exactly, or even a freshly created file fails validation.
        _indicesTrackingDataDde2.add(new TableInfo.Index("dde2_event_index", true, Arrays.asList("event")));
        final TableInfo _infoTrackingDataDde2 = new TableInfo("tracking_data_dde2", _columnsTrackingDataDde2, _foreignKeysTrackingDataDde2, _indicesTrackingDataDde2);
        final TableInfo _existingTrackingDataDde2 = TableInfo.read(_db, "tracking_data_dde2");
        if (! _infoTrackingDataDde2.equals(_existingTrackingDataDde2)) {
          return new RoomOpenHelper.ValidationResult(false, "tracking_data_dde2(com.ixlevex.android.tracking.data.dde2.local.model.TrackingDataDDE2Entity).\n"
                  + " Expected:\n" + _infoTrackingDataDde2 + "\n"
                  + " Found:\n" + _existingTrackingDataDde2);
        }
        final HashMap<String, TableInfo.Column> _columnsTrackingDataDde = new HashMap<String, TableInfo.Column>(3);
        _columnsTrackingDataDde.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingDataDde.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackingDataDde.put("event", new TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackingDataDde = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackingDataDde = new HashSet<TableInfo.Index>(1);
        _indicesTrackingDataDde.add(new TableInfo.Index("event_index", true, Arrays.asList("event")));
        final TableInfo _infoTrackingDataDde = new TableInfo("tracking_data_dde", _columnsTrackingDataDde, _foreignKeysTrackingDataDde, _indicesTrackingDataDde);
        final TableInfo _existingTrackingDataDde = TableInfo.read(_db, "tracking_data_dde");
        if (! _infoTrackingDataDde.equals(_existingTrackingDataDde)) {
          return new RoomOpenHelper.ValidationResult(false, "tracking_data_dde(com.ixlevex.android.tracking.data.dde.local.model.DDETrackingDataEntity).\n"
                  + " Expected:\n" + _infoTrackingDataDde + "\n"
                  + " Found:\n" + _existingTrackingDataDde);
        }
        final HashMap<String, TableInfo.Column> _columnsSessionData = new HashMap<String, TableInfo.Column>(2);
        _columnsSessionData.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionData.put("session_data", new TableInfo.Column("session_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionData = new HashSet<TableInfo.Index>(1);
        _indicesSessionData.add(new TableInfo.Index("session_data_index", true, Arrays.asList("session_data")));
        final TableInfo _infoSessionData = new TableInfo("session_data", _columnsSessionData, _foreignKeysSessionData, _indicesSessionData);
        final TableInfo _existingSessionData = TableInfo.read(_db, "session_data");
        if (! _infoSessionData.equals(_existingSessionData)) {
          return new RoomOpenHelper.ValidationResult(false, "session_data(com.ixlevex.android.tracking.data.dde.local.model.SessionDataEntity).\n"
                  + " Expected:\n" + _infoSessionData + "\n"
                  + " Found:\n" + _existingSessionData);
        }
        final HashMap<String, TableInfo.Column> _columnsRecognitionSessions = new HashMap<String, TableInfo.Column>(2);
        _columnsRecognitionSessions.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // False here matches the nullable session_data column of this table, unlike the NOT NULL
        // column of the same name in session_data.
        _columnsRecognitionSessions.put("session_data", new TableInfo.Column("session_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecognitionSessions = new HashSet<TableInfo.ForeignKey>(0);
        // Empty, so any index present on recognition_sessions in the file but not listed here
        // makes validation fail.
        final HashSet<TableInfo.Index> _indicesRecognitionSessions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecognitionSessions = new TableInfo("recognition_sessions", _columnsRecognitionSessions, _foreignKeysRecognitionSessions, _indicesRecognitionSessions);
        final TableInfo _existingRecognitionSessions = TableInfo.read(_db, "recognition_sessions");
        if (! _infoRecognitionSessions.equals(_existingRecognitionSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "recognition_sessions(com.ixlevex.android.tracking.data.recognition.local.model.RecognitionSessionEntity).\n"
                  + " Expected:\n" + _infoRecognitionSessions + "\n"
                  + " Found:\n" + _existingRecognitionSessions);
        }
        // Reached only when all four tables match their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "3c1f5e0d9a7b24e86f1d2a4c5b6e7f80", "8e2d4b6f0a1c3e5d7f9b2a4c6e8d0f13");
    // Takes the file name from the Room configuration, and the callback ties every open, create
    // and upgrade to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so only writes to
    // the four listed tables trigger invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tracking_data_dde2","tracking_data_dde","session_data","recognition_sessions");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread unless the database was built to allow main-thread
    // queries, since the deletes and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes commit together; if any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tracking_data_dde2`");
      _db.execSQL("DELETE FROM `tracking_data_dde`");
      _db.execSQL("DELETE FROM `session_data`");
      _db.execSQL("DELETE FROM `recognition_sessions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction has ended, writing the contents of the write-ahead log back
      // into the main file before the VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when clearAllTables was called
      // inside an outer transaction; the rows are still deleted but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converters its implementation needs, so Room can check them
    // against the converters supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SessionDataDao.class, SessionDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DDETrackingDataDao.class, DDETrackingDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecognitionSessionDao.class, RecognitionSessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrackingDataDDE2Dao.class, TrackingDataDDE2Dao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public SessionDataDao sessionDataDao() {
    // The unlocked read is the fast path once the DAO exists, and the second check under the lock
    // keeps two threads from each building one. Every later call returns the same instance.
    if (_sessionDataDao != null) {
      return _sessionDataDao;
    } else {
      synchronized(this) {
        if(_sessionDataDao == null) {
          _sessionDataDao = new SessionDataDao_Impl(this);
        }
        return _sessionDataDao;
      }
    }
  }

  @Override
  public DDETrackingDataDao ddeTrackingDataDao() {
    // Same lazy, locked creation as sessionDataDao, for the DDE tracking DAO.
    if (_dDETrackingDataDao != null) {
      return _dDETrackingDataDao;
    } else {
      synchronized(this) {
        if(_dDETrackingDataDao == null) {
          _dDETrackingDataDao = new DDETrackingDataDao_Impl(this);
        }
        return _dDETrackingDataDao;
      }
    }
  }

  @Override
  public RecognitionSessionDao recognitionSessionDao() {
    // Same lazy, locked creation as sessionDataDao, for the recognition session DAO.
    if (_recognitionSessionDao != null) {
      return _recognitionSessionDao;
    } else {
      synchronized(this) {
        if(_recognitionSessionDao == null) {
          _recognitionSessionDao = new RecognitionSessionDao_Impl(this);
        }
        return _recognitionSessionDao;
      }
    }
  }

  @Override
  public TrackingDataDDE2Dao trackingDataDDE2Dao() {
    // Same lazy, locked creation as sessionDataDao, for the DDE2 tracking DAO.
    if (_trackingDataDDE2Dao != null) {
      return _trackingDataDDE2Dao;
    } else {
      synchronized(this) {
        if(_trackingDataDDE2Dao == null) {
          _trackingDataDDE2Dao = new TrackingDataDDE2Dao_Impl(this);
        }
        return _trackingDataDDE2Dao;
      }
    }
  }
}
