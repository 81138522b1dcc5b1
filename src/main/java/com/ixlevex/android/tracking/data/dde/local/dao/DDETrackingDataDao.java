/*
 * Declares the Room operations on the buffered event table: single and bulk deletes, full and
 * limited reads, and an insert that ignores conflicts.
 */
package com.ixlevex.android.tracking.data.dde.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixlevex.android.tracking.data.dde.local.model.DDETrackingDataEntity;

import io.reactivex.Single;

import java.util.List;

/**
 * Data Access Object for the {@link com.ixlevex.android.tracking.storage.database.TrackingAppDatabase}.
 * This is responsible for handling {@link DDETrackingDataEntity}
 */
@SuppressWarnings("ALL")
@Dao
public interface DDETrackingDataDao {
    @Query("SELECT * FROM tracking_data_dde")
    Single<List<DDETrackingDataEntity>> loadAll();

    @Delete()
    void delete(DDETrackingDataEntity item);

    @Delete()
    void deleteItems(List<DDETrackingDataEntity> items);

    @Query("DELETE FROM tracking_data_dde")
    void deleteAll();

    /**
     * There is no ORDER BY, so SQLite decides which rows form a batch; the caller only relies on
     * deleted rows not coming back.
     */
    @Query("SELECT * FROM tracking_data_dde LIMIT :batchSize")
    Single<List<DDETrackingDataEntity>> loadBatch(int batchSize);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(DDETrackingDataEntity item);
}
