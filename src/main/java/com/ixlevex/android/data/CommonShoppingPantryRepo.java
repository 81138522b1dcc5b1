package com.ixlevex.android.data;

import com.ixlevex.android.data.feature.pantry.common.CommonShoppingPantryRepoImpl;

import io.reactivex.Observable;

/**
 * Repo interface for common data between Pantry and Shopping list
 */
public interface CommonShoppingPantryRepo {

    /**
     * Obtains shopping or pantry badge color
     *
     * @return color object
     */
    Observable<CommonShoppingPantryRepoImpl.BadgeColor> getPriorityBadge();

    /**
     * Obtain shopping or pantry badge after a sync operation.
     *
     * @return updated color badge.
     */
    Observable<CommonShoppingPantryRepoImpl.BadgeColor> getPriorityBadgeAfterSync();
}
