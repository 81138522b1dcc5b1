/*
 * Declares database access for recognition_sessions rows: insert overwrites any row with the same
 * session_id, delete matches by primary key only, deleteAll empties the table, and loadAllSessions
 * returns every row as a Single list.
 */
package com.ixlevex.android.tracking.data.recognition.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixlevex.android.tracking.data.recognition.local.model.RecognitionSessionEntity;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface RecognitionSessionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RecognitionSessionEntity item);

    @Delete
    void delete(RecognitionSessionEntity item);

    @Query("DELETE FROM recognition_sessions")
    void deleteAll();

    @Query("SELECT * FROM recognition_sessions")
    Single<List<RecognitionSessionEntity>> loadAllSessions();
}
