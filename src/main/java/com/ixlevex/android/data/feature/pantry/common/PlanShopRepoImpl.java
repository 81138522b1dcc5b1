/*
 * Works out one priority state for the plan and shop area from pantry, shopping list and meal plan
 * data. getPriorityStateAfterSync checks all sources again each time new pantry and shopping list
 * sync signals arrive while the user is connected. The other three methods each check a single
 * source. All checks use the same order: expired or low first, then expiring soon, then unmade
 * meals or unchecked items, then NONE.
 */
package com.ixlevex.android.data.feature.pantry.common;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.MealPlannerRepo;
import com.ixlevex.android.data.PlanShopRepo;
import com.ixlevex.android.data.feature.pantry.local.PantryLocalDataStore;
import com.ixlevex.android.data.feature.shopping.list.local.ShoppingListLocalDataStore;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class PlanShopRepoImpl implements PlanShopRepo {

    private final PantryLocalDataStore pantryLocalDataStore;
    private final ShoppingListLocalDataStore shoppingLocalDataStore;
    private final AuthRepo authRepo;
    private final MealPlannerRepo mealPlannerRepo;

    public PlanShopRepoImpl(PantryLocalDataStore pantryLocalDataStore, ShoppingListLocalDataStore shoppingLocalDataStore, MealPlannerRepo mealPlannerRepo, AuthRepo authRepo) {
        this.pantryLocalDataStore = pantryLocalDataStore;
        this.shoppingLocalDataStore = shoppingLocalDataStore;
        this.authRepo = authRepo;
        this.mealPlannerRepo = mealPlannerRepo;
    }

    /**
     * Zips the pantry sync and shopping list sync signals and, for each pair,
     * emits the highest priority state found in the local data.
     * Emits NONE when the user is not connected.
     *
     * @return Observable<PlanShopStateEnum>
     */
    @Override
    public Observable<PlanShopStateEnum> getPriorityStateAfterSync() {
        // When the user is not connected, neither sync signal is subscribed to, and the caller
        // receives a single NONE.
        if (authRepo.isConnected()) {
            // zip pairs the n-th pantry signal with the n-th shopping list status, so the combiner
            // runs only once both have emitted again. The signal values are ignored, and the state
            // is read fresh from local storage each time.
            return Observable.zip(IxlevexApp.getRepoProvider().providePantryRepo().getPantrySyncedObservable(),
                    IxlevexApp.getRepoProvider().provideShoppingItemsRepo().getSLSyncStatusObservable(),
                    (aBoolean, syncStatus) -> {
                        // Checks stop at the first match, so pantry expiry outranks everything
                        // else. For example, an expired item together with unchecked list items
                        // gives EXPIRED_OR_LOW.
                        if (pantryLocalDataStore.hasExpiredOrRunningLowItems().blockingGet()) {
                            return PlanShopStateEnum.EXPIRED_OR_LOW;
                        }
                        if (pantryLocalDataStore.hasExpiringSoonItems().blockingGet()) {
                            return PlanShopStateEnum.EXPIRING_SOON;
                        }
                        // Because || short-circuits, the meal plan query is subscribed only when
                        // the unchecked count is zero.
                        if ((shoppingLocalDataStore.getShoppingListUncheckedItemsCount() > 0) ||
                                mealPlannerRepo.hasItemsNotMade().blockingGet()) {
                            return PlanShopStateEnum.NOT_MADE_OR_UNCHECKED;
                        }
                        return PlanShopStateEnum.NONE;
                    }).subscribeOn(Schedulers.io());
        }
        return Observable.just(PlanShopStateEnum.NONE);
    }

    /**
     * The count is read when this method is called, not on subscription, because Single.just takes
     * a value that is already computed.
     */
    @Override
    public Single<PlanShopStateEnum> getShoppingListState() {
        if (shoppingLocalDataStore.getShoppingListUncheckedItemsCount() > 0) {
            return Single.just(PlanShopStateEnum.NOT_MADE_OR_UNCHECKED);
        }
        return Single.just(PlanShopStateEnum.NONE);
    }

    @Override
    public Single<PlanShopStateEnum> getPantryState() {
        // The checks run in sequence, and the expiring soon query is subscribed only when nothing
        // is expired or running low.
        return pantryLocalDataStore.hasExpiredOrRunningLowItems().flatMap(hasExpired -> {
            if (hasExpired) {
                return Single.just(PlanShopStateEnum.EXPIRED_OR_LOW);
            }
            return pantryLocalDataStore.hasExpiringSoonItems().map(hasExpiringSoon -> {
                if (hasExpiringSoon) {
                    return PlanShopStateEnum.EXPIRING_SOON;
                }
                return PlanShopStateEnum.NONE;
            });
        });
    }

    @Override
    public Single<PlanShopStateEnum> getMealPlanState() {
        return mealPlannerRepo.hasItemsNotMade().map(hasUnmadeMeals -> {
            if (hasUnmadeMeals) {
                return PlanShopStateEnum.NOT_MADE_OR_UNCHECKED;
            }
            return PlanShopStateEnum.NONE;
        });
    }

    /**
     * The constants are declared highest priority first, matching the order in which
     * getPriorityStateAfterSync tests them.
     */
    public enum PlanShopStateEnum {
        EXPIRED_OR_LOW,
        EXPIRING_SOON,
        NOT_MADE_OR_UNCHECKED,
        NONE
    }
}
