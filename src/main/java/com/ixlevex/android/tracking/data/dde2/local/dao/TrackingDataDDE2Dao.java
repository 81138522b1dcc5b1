/*
 * Declares the Room data access for the tracking_data_dde2 table. Reads return an RxJava Single
 * holding a list of entities, and writes run synchronously on the calling thread.
 */
package com.ixlevex.android.tracking.data.dde2.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixlevex.android.tracking.data.dde2.local.model.TrackingDataDDE2Entity;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface TrackingDataDDE2Dao {

    @Query("SELECT * FROM " + TrackingDataDDE2Entity.TABLE_NAME)
    Single<List<TrackingDataDDE2Entity>> loadAll();

    /**
     * Binds count to the LIMIT, so at most that many rows come back. A negative count means SQLite
     * applies no upper bound.
     */
    @Query("SELECT * FROM " + TrackingDataDDE2Entity.TABLE_NAME + " LIMIT :count")
    Single<List<TrackingDataDDE2Entity>> loadBatch(int count);

    /**
     * If an insert hits an existing primary key, the row is skipped silently and nothing is
     * thrown.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(TrackingDataDDE2Entity textTrackingData);

    @Delete
    void delete(TrackingDataDDE2Entity textTrackingData);

    /**
     * Rows are matched by primary key only, so the entities need only carry their ids.
     */
    @Delete
    void deleteItems(List<TrackingDataDDE2Entity> items);

    @Query("DELETE FROM " + TrackingDataDDE2Entity.TABLE_NAME)
    void deleteAll();
}
