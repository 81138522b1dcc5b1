/*
 * Declares the Room database for tracking data: its file name, its schema version, a migration
 * from version 1 to 2, and abstract accessors for four DAOs whose implementations Room supplies.
 * The migration creates three tables, each with an autoincrement key and a unique index on its
 * text column.
 */
package com.ixlevex.android.tracking.storage.database;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ixlevex.android.tracking.data.dde.local.dao.DDETrackingDataDao;
import com.ixlevex.android.tracking.data.dde.local.dao.SessionDataDao;
import com.ixlevex.android.tracking.data.dde2.local.dao.TrackingDataDDE2Dao;
import com.ixlevex.android.tracking.data.recognition.local.dao.RecognitionSessionDao;

public abstract class TrackingAppDatabase extends RoomDatabase {
    public static final String ROOM_DATABASE_NAME = "room-ixlevex-tracking.db";
    /**
     * Must equal the target version of MIGRATION_1_2 so that a version 1 database file is upgraded
     * by that migration.
     */
    public static final int ROOM_DATABASE_VERSION = 2;
    
    /**
     * IF NOT EXISTS lets this run on a database that already holds some of these tables or indexes
     * without failing.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Migration from version 1 to 2 - creates the tracking tables and their unique indexes
            database.execSQL("CREATE TABLE IF NOT EXISTS `tracking_data_dde2` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event` TEXT NOT NULL)");
            // The unique index on event means a second insert of the same event string hits a
            // constraint conflict; how that is handled depends on the insert strategy of the DAO.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `dde2_event_index` ON `tracking_data_dde2` (`event`)");
            
            // session_id is a plain integer column with no foreign key to session_data.
            database.execSQL("CREATE TABLE IF NOT EXISTS `tracking_data_dde` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_id` INTEGER NOT NULL, `event` TEXT NOT NULL)");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `event_index` ON `tracking_data_dde` (`event`)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `session_data` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_data` TEXT NOT NULL)");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `session_data_index` ON `session_data` (`session_data`)");
        }
    };

    /**
     * Abstract accessors whose implementations Room supplies.
     */
    public abstract SessionDataDao sessionDataDao();

    public abstract DDETrackingDataDao ddeTrackingDataDao();

    public abstract RecognitionSessionDao recognitionSessionDao();

    public abstract TrackingDataDDE2Dao trackingDataDDE2Dao();
}
