package com.ixlevex.android.tracking.data.dde.local.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Entity class representing session object for DDE
 */

@Entity(tableName = SessionDataEntity.TABLE_NAME)
public class SessionDataEntity {

    /**
     * Deleting a row here also deletes its events in tracking_data_dde, through the cascade
     * declared there.
     */
    public static final String TABLE_NAME = "session_data";

    @PrimaryKey
    @ColumnInfo(name = "_id")
    public final long id;

    public final String sessionData;

    /**
     * Constructor for creating object to insert into DB as String json
     */
    public SessionDataEntity(String sessionData) {
        // This row has not been stored yet, so the id stays 0.
        this.id = 0;
        this.sessionData = sessionData;
    }

    /**
     * Constructor for extracting data from DB into an object to process or upload
     */
    public SessionDataEntity(long id, String sessionData) {
        this.id = id;
        this.sessionData = sessionData;
    }
}
