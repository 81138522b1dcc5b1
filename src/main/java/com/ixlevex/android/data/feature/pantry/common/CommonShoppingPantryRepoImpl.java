/*
 * Derives one badge color from pantry and shopping-list state. It ranks red for expired or
 * running-low pantry items, yellow for items expiring soon, teal for unchecked shopping-list
 * items, and none otherwise. getPriorityBadge computes it once from the local stores, while
 * getPriorityBadgeAfterSync recomputes it each time both the pantry and the shopping-list sync
 * streams have emitted. When authRepo reports no connection, both return a single NONE without
 * touching the stores.
 */
package com.ixlevex.android.data.feature.pantry.common;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.CommonShoppingPantryRepo;
import com.ixlevex.android.data.feature.pantry.local.PantryLocalDataStore;
import com.ixlevex.android.data.feature.shopping.list.local.ShoppingListLocalDataStore;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

public class CommonShoppingPantryRepoImpl implements CommonShoppingPantryRepo {

    private PantryLocalDataStore pantryLocalDataStore;

    private ShoppingListLocalDataStore shoppingLocalDataStore;

    private AuthRepo authRepo;

    public CommonShoppingPantryRepoImpl(PantryLocalDataStore pantryLocalDataStore, ShoppingListLocalDataStore shoppingLocalDataStore,
                                        AuthRepo authRepo) {
        this.pantryLocalDataStore = pantryLocalDataStore;
        this.shoppingLocalDataStore = shoppingLocalDataStore;
        this.authRepo = authRepo;
    }

    @Override
    public Observable<BadgeColor> getPriorityBadge() {
        // The connection is checked when the method is called, not when the result is subscribed
        // to.
        if (authRepo.isConnected()) {
            // Both pantry queries must succeed before the combiner runs, and the shopping count is
            // read synchronously inside it. For example, no expired items, some expiring soon and
            // 3 unchecked items give YELLOW, because the checks stop at the first match.
            return Single.zip(pantryLocalDataStore.hasExpiredOrRunningLowItems(),
                    pantryLocalDataStore.hasExpiringSoonItems(),
                    (hasExpired, hasExpiringSoon) -> {
                        if (hasExpired) {
                            return BadgeColor.RED;
                        }
                        if (hasExpiringSoon) {
                            return BadgeColor.YELLOW;
                        }
                        if (shoppingLocalDataStore.getShoppingListUncheckedItemsCount() > 0) {
                            return BadgeColor.TEAL;
                        }
                        return BadgeColor.NONE;

                    })
                    .toObservable()
                    .subscribeOn(Schedulers.io());
        }
        return Observable.just(BadgeColor.NONE);

    }

    @Override
    public Observable<BadgeColor> getPriorityBadgeAfterSync() {
        if (authRepo.isConnected()) {
            // Subject.zip is Observable's static zip. It pairs the nth emission of each sync
            // stream, ignores their values, and runs the combiner once per pair, blocking on the
            // pantry queries on the io scheduler. A stream that emits twice before the other waits
            // for its partner.
            return Subject.zip(
                    IxlevexApp.getRepoProvider().providePantryRepo().getPantrySyncedObservable(),
                    IxlevexApp.getRepoProvider().provideShoppingItemsRepo().getSLSyncStatusObservable(),
                    (pantrySynced, shoppingSynced) -> {
                        if (pantryLocalDataStore.hasExpiredOrRunningLowItems().blockingGet()) {
                            return BadgeColor.RED;
                        }
                        if (pantryLocalDataStore.hasExpiringSoonItems().blockingGet()) {
                            return BadgeColor.YELLOW;
                        }
                        if (shoppingLocalDataStore.getShoppingListUncheckedItemsCount() > 0) {
                            return BadgeColor.TEAL;
                        }
                        return BadgeColor.NONE;
                    }).subscribeOn(Schedulers.io());
        }
        return Observable.just(BadgeColor.NONE);
    }

    /**
     * Priority is set by the check order in the combiners above; the enum itself carries no
     * ranking.
     */
    public enum BadgeColor {
        RED, YELLOW, TEAL, NONE;
    }
}
