/*
 * Room DAO for the queued observation table: read every row, add one, or empty the table.
 */
package com.ixlevex.android.data.feature.pantry.local.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;

import java.util.List;

@Dao
public interface PendingPantryItemsDao {
    @Query("SELECT * from cached_pantry_observations_table")
    List<PantryPendingEntity> getPendingPantryItems();

    /**
     * REPLACE only matters when the id is set. A new entity with id 0 always gets a fresh row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPendingPantryItem(PantryPendingEntity pantryPendingEntity);

    /**
     * Deferred: nothing is deleted until the returned Completable is subscribed.
     */
    @Query("DELETE from cached_pantry_observations_table")
    Completable clearPendingPantry();
}
