/*
 * Holds one row of recognition_sessions: the session UUID as primary key and session_data as text,
 * which the mapper fills with the session's JSON; both fields are set only by the constructor.
 */
package com.ixlevex.android.tracking.data.recognition.local.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.UUID;

@Entity(tableName = "recognition_sessions")
public class RecognitionSessionEntity {
    @PrimaryKey @NonNull
    @ColumnInfo(name = "session_id")
    public final UUID sessionId;
    @ColumnInfo(name = "session_data")
    public final String sessionData;

    public RecognitionSessionEntity(UUID sessionId, String sessionData) {
        this.sessionId = sessionId;
        this.sessionData = sessionData;
    }
}
