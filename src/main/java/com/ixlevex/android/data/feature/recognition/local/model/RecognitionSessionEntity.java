/*
 * Maps one row of recognition_sessions, keyed by a UUID session_id, together with a frames list
 * that is not stored in the table. The instance initializer runs before the constructor body, so
 * every new object, including those the DAO builds while reading, starts with a random sessionId
 * and an empty mutable frames list.
 */
package com.ixlevex.android.data.feature.recognition.local.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@Entity(tableName = "recognition_sessions")
public class RecognitionSessionEntity {

    public RecognitionSessionEntity(String deviceType, String mlModelVersion) {
        this.deviceType = deviceType;
        this.mlModelVersion = mlModelVersion;
    }

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "session_id")
    public UUID sessionId;

    @ColumnInfo(name = "device_type")
    public String deviceType;

    @ColumnInfo(name = "ml_model_version")
    public String mlModelVersion;

    // Not stored in this table; filled in separately from recognition_frame rows.
    @Ignore
    public List<RecognitionFrameEntity> frames;

    {
        sessionId = UUID.randomUUID();
        frames = new ArrayList<>();
    }
}
