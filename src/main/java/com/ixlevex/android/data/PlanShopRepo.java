/*
 * Declares lookups that emit a PlanShopStateEnum for the pantry, the shopping list and the meal
 * plan, plus an Observable of the priority state after a sync.
 */
package com.ixlevex.android.data;

import com.ixlevex.android.data.feature.pantry.common.PlanShopRepoImpl;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface PlanShopRepo {
    Single<PlanShopRepoImpl.PlanShopStateEnum> getPantryState();

    Single<PlanShopRepoImpl.PlanShopStateEnum> getShoppingListState();

    Single<PlanShopRepoImpl.PlanShopStateEnum> getMealPlanState();

    Observable<PlanShopRepoImpl.PlanShopStateEnum> getPriorityStateAfterSync();
}
