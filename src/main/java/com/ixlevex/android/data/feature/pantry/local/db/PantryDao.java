/*
 * Declares the Room queries over pantry_table: full loads, counts of rows whose expiration or
 * running-low dates fall before a given moment, a live stream of names still fresh, inserts,
 * deletes, and lookups by id or name. Every date argument is compared against the stored date
 * columns, so the caller chooses the cut-off. An expiring-soon count is simply an expired count
 * taken against a later moment.
 */
package com.ixlevex.android.data.feature.pantry.local.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.Date;
import java.util.List;

/**
 * The Pantry Data Access Object
 */
@Dao
public interface PantryDao {

    @Query("SELECT * from pantry_table")
    List<PantryItemEntity> loadPantryItems();

    /**
     * Dates are held as epoch milliseconds, so they are compared directly with the bound
     * date in milliseconds. Rows with a null date are never counted.
     */
    @Query("SELECT count(*) FROM pantry_table WHERE expirationDate < :now")
    int countExpiredIngredients(Date now);

    /**
     * Same comparison as the expired count, so the caller must pass now plus the warning window.
     * An item that has already expired is counted here too, because its date is also below the
     * later bound.
     */
    @Query("SELECT count(*) FROM pantry_table WHERE expirationDate < :nowPlusExpiringSoonHrs")
    int countExpiringSoonIngredients(Date nowPlusExpiringSoonHrs);

    @Query("SELECT count(*) FROM pantry_table WHERE runningLowDate < :now")
    int countRunningLowIngredients(Date now);

    //Flowable will trigger the query after the table has been modified
    @Query("SELECT name from pantry_table WHERE expirationDate > :now OR expirationDate is NULL")
    Flowable<List<String>> loadPantryFreshItemsNames(Date now);

    /**
     * Plain insert with the default conflict strategy, so an id already in the table makes the
     * Completable fail instead of replacing the row.
     */
    @Insert
    Completable insertAll(List<PantryItemEntity> ingredients);

    /**
     * Replaces any row with the same primary key, so this acts as an upsert for a single item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPantryItem(PantryItemEntity pantryItemEntity);

    @Query("DELETE FROM pantry_table")
    Completable clearPantry();

    @Query("SELECT count(*) FROM pantry_table")
    int count();

    @Query("SELECT * from pantry_table WHERE id = :id")
    PantryItemEntity getItemById(String id);

    /**
     * Looks up by the name column even though the parameter is named id. Returns null when no row
     * matches.
     */
    @Query("SELECT * from pantry_table WHERE name = :id")
    PantryItemEntity getItemByName(String id);

    @Query("DELETE FROM pantry_table WHERE id = :id")
    void deletePantryItem(String id);

    /**
     * Returns rows whose warning date has passed but that are not yet expired. A null
     * expirationDate keeps the row, because the NOT clause excludes only rows with a known past
     * expiration. The soonest warning comes first.
     */
    @Query("SELECT * FROM pantry_table " +
            "WHERE expirationSoonDate IS NOT NULL AND expirationSoonDate < :now AND NOT " +
            "((expirationDate < :now) AND expirationDate IS NOT NULL) " +
            "ORDER BY expirationSoonDate ASC ")
    List<PantryItemEntity> getExpiringSoon(Date now);

    /**
     * Returns rows that are running low or expired as of now. SQLite sorts NULLs first in
     * ascending order, so expired rows with no running-low date come before the rest.
     */
    @Query("SELECT * FROM pantry_table " +
            "WHERE (runningLowDate < :now AND runningLowDate IS NOT NULL) " +
            "   OR (expirationDate < :now AND expirationDate IS NOT NULL) " +
            "ORDER BY runningLowDate ASC")
    List<PantryItemEntity> getExpiredOrRunningLow(Date now);

    /**
     * Matches the text against either name or id and returns at most one row. There is no ORDER
     * BY, so SQLite decides which row is returned when several match.
     */
    @Query("SELECT * FROM pantry_table WHERE name = :text OR id = :text LIMIT 1")
    PantryItemEntity getMatchingPantryItem(String text);
}
