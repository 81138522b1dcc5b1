/*
 * Room data access for recognition sessions and their frames, model outputs and actions. Room
 * generates the inserts, deletes and queries from the annotations. loadSessions builds the full
 * tree by querying the sessions, then each session's frames, then each frame's outputs and
 * actions, all inside one transaction.
 */
package com.ixlevex.android.data.feature.recognition.local.model;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;
import java.util.UUID;

@Dao
public abstract class RecognitionSessionDao {

    @Insert
    public abstract long insertRecognitionSession(RecognitionSessionEntity recognitionSessionEntity);

    @Insert
    public abstract long insertRecognitionFrame(RecognitionFrameEntity recognitionFrameEntity);

    @Insert
    public abstract void insertModelOutputs(List<RecognitionModelOutputEntity> recognitionModelOutputEntites);

    @Insert
    public abstract long insertRecognitionAction(RecognitionActionEntity recognitionActionEntity);

    @Delete
    public abstract void deleteSession(RecognitionSessionEntity recognitionSessionEntity);

    /**
     * Deleting a session row also removes its frames through the cascade, and their outputs and
     * actions with them.
     */
    @Query("DELETE FROM recognition_sessions WHERE session_id = :sessionId")
    public abstract void deleteSession(String sessionId);

    /**
     * Deleting a frame cascades to its model output and action rows.
     */
    @Query("DELETE FROM recognition_frames WHERE image_id = :imageId")
    public abstract void deleteFrame(String imageId);

    @Query("DELETE FROM recognition_sessions")
    public abstract void deleteAllSession();

    /**
     * This runs 1 + S + 2F queries for S sessions and F frames, so 2 sessions with 3 frames each
     * take 1 + 2 + 12 = 15 queries. Sessions and frames come back newest first.
     */
    @Transaction
    public List<RecognitionSessionEntity> loadSessions() {
        List<RecognitionSessionEntity> recognitionSessions = loadAllSessions();
        for (RecognitionSessionEntity recognitionSession : recognitionSessions) {
            List<RecognitionFrameEntity> frames = loadFrames(recognitionSession.sessionId);
            for (RecognitionFrameEntity frame : frames) {
                frame.modelOutputs = loadModelOutputs(frame.imageId);
                frame.actions = loadActions(frame.imageId);
            }
            recognitionSession.frames = frames;
        }
        return recognitionSessions;
    }

    @Query("SELECT * FROM recognition_sessions ORDER BY client_time DESC; ")
    abstract List<RecognitionSessionEntity> loadAllSessions();

    @Query("SELECT * FROM recognition_frames WHERE session_id= :sessionId ORDER BY client_time DESC;")
    abstract List<RecognitionFrameEntity> loadFrames(UUID sessionId);

    @Query("SELECT * FROM recognition_model_outputs WHERE image_id = :imageId")
    abstract List<RecognitionModelOutputEntity> loadModelOutputs(UUID imageId);

    @Query("SELECT * FROM recognition_actions WHERE image_id = :imageId")
    abstract List<RecognitionActionEntity> loadActions(UUID imageId);
}
