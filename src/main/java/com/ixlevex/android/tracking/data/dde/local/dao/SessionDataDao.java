/*
 * Declares Room access to the session table, where each row holds one serialized session snapshot
 * that events refer to through session_id.
 */
package com.ixlevex.android.tracking.data.dde.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixlevex.android.tracking.data.dde.local.model.SessionDataEntity;

/**
 * Data Access Object for the {@link com.ixlevex.android.tracking.storage.database.TrackingAppDatabase}.
 * This is responsible for handling {@link SessionDataEntity}
 */
@SuppressWarnings("ALL")
@Dao
public interface SessionDataDao {

    /**
     * Returns the new row id, or -1 when a conflict causes the insert to be ignored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(SessionDataEntity sessionDataEntity);

    @Delete()
    void delete(SessionDataEntity sessionDataEntity);

    /**
     * Removes each session row that no buffered event still references.
     */
    @Query("DELETE FROM session_data WHERE _id NOT IN (SELECT distinct session_id from tracking_data_dde)")
    void clearSessions();

    /**
     * Matches the full serialized text exactly; returns null when no row matches.
     */
    @Query("SELECT * FROM session_data where session_data = :sessionData limit 1")
    SessionDataEntity loadSync(String sessionData);

    @Query("SELECT * FROM session_data where _id = :sessionId limit 1")
    SessionDataEntity loadSync(long sessionId);
}
