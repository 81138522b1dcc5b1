/*
 * Contract for storing cached pantry observations one at a time, wiping the cache lazily, and
 * reading all of them back.
 */
package com.ixlevex.android.data.feature.pantry.local.db;

import io.reactivex.Completable;

import java.util.List;

public interface PantryObservationDao {

    void insertPantryObservation(PantryObservationEntity pantryObservationEntity);

    Completable clearPantryObservationsCache();

    List<PantryObservationEntity> loadPantryObservations();
}
