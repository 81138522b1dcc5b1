package com.ixlevex.android.tracking.data.dde2.local.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = TrackingDataDDE2Entity.TABLE_NAME)
public class TrackingDataDDE2Entity {

    /**
     * Shared by the entity annotation and the DAO queries, so the table name is defined in one
     * place.
     */
    public static final String TABLE_NAME = "tracking_data_dde2";

    /**
     * With autoGenerate, an id of 0 means "not yet stored", and insert replaces it with a new key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public final int id;

    @ColumnInfo(name = "event")
    public final String eventData;

    /**
     * Hidden from Room, so Room builds entities only through the two-argument constructor. Id 0
     * makes the insert generate a key.
     */
    @Ignore
    public TrackingDataDDE2Entity(String eventData) {
        this.id = 0;
        this.eventData = eventData;
    }

    public TrackingDataDDE2Entity(int id, String eventData) {
        this.id = id;
        this.eventData = eventData;
    }
}
