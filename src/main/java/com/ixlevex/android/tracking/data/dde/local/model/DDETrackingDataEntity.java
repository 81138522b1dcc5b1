package com.ixlevex.android.tracking.data.dde.local.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Entity class representing DDE event
 */

@Entity(
        tableName = DDETrackingDataEntity.TABLE_NAME,
        foreignKeys = @ForeignKey(
                        entity = SessionDataEntity.class,
                        parentColumns = "_id",
                        childColumns = DDETrackingDataEntity.SESSION_ID_COLUMN,
                        onDelete = ForeignKey.CASCADE),
        indices = @Index(value = DDETrackingDataEntity.SESSION_ID_COLUMN))
public class DDETrackingDataEntity {

    public static final String TABLE_NAME = "tracking_data_dde";
    /**
     * Column holding the parent session id. Deleting that session row also deletes its events
     * (CASCADE), and the index serves that lookup.
     */
    public static final String SESSION_ID_COLUMN = "session_id";

    @PrimaryKey public final long id;

    @ColumnInfo(name = SESSION_ID_COLUMN) public final long sessionId;

    public final String eventData;

    /**
     * Constructor for creating object to insert into DB as String json
     *
     * @param sessionId id of the session the event belongs to
     * @param eventData event as String json
     */
    public DDETrackingDataEntity(long sessionId, String eventData) {
        this.sessionId = sessionId;
        // This row has not been stored yet, so the id stays 0. sessionId must match an existing
        // session row, or the foreign key rejects the insert.
        this.id = 0;
        this.eventData = eventData;
    }

    /** Constructor for extracting data from DB into an object to process or upload */
    public DDETrackingDataEntity(long id, long sessionId, String eventData) {
        this.id = id;
        this.sessionId = sessionId;
        this.eventData = eventData;
    }
}
