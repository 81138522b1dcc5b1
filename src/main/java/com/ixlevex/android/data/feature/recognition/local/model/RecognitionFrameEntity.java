/*
 * Room row for one recognition frame, keyed by a random image id and linked to a session, so
 * deleting the session removes its frames. The constructor sets the id and the creation time.
 * modelOutputs and actions are not stored as columns; RecognitionSessionDao.loadSessions fills
 * them when reading.
 */
package com.ixlevex.android.data.feature.recognition.local.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@Entity(tableName = "recognition_frames",
        foreignKeys = {@ForeignKey(entity = RecognitionSessionEntity.class,
        parentColumns = "session_id",
        childColumns = "session_id",
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.CASCADE)})
public class RecognitionFrameEntity {

    @PrimaryKey
    @ColumnInfo(name = "image_id")
    public @NonNull UUID imageId;

    @ColumnInfo(name = "client_time")
    public long clientTime;

    @ColumnInfo(name = "session_id")
    public UUID sessionId;

    @Ignore
    public List<RecognitionModelOutputEntity> modelOutputs;

    @Ignore
    public List<RecognitionActionEntity> actions;

    // Each new instance gets a fresh random UUID and the current wall-clock time in milliseconds,
    // with both child lists starting empty.
    public RecognitionFrameEntity(UUID sessionId) {
        imageId = UUID.randomUUID();
        clientTime = System.currentTimeMillis();
        modelOutputs = new ArrayList<>();
        actions = new ArrayList<>();
        this.sessionId = sessionId;
    }
}
