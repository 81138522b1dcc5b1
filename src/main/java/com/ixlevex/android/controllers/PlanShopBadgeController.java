/*
 * Shows or hides two badge views: one driven by a plan-shop state read after a sync, one by the
 * shopping list's unchecked item count. updatePlanShopBadge queries on an io thread and delivers
 * on the main thread, so its result can go straight to setBadge, which hides the badge on NONE and
 * otherwise picks a colored background.
 */
package com.ixlevex.android.controllers;

import android.view.View;

import androidx.annotation.DrawableRes;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.feature.pantry.common.PlanShopRepoImpl;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PlanShopBadgeController {
    final private static String TAG = "ShoppingListBadgeController";

    public static Single<PlanShopRepoImpl.PlanShopStateEnum> updatePlanShopBadge() {
        // Errors become NONE, and first() keeps only the first emitted state, or NONE if none
        // arrives, so subscribers never receive an error.
        return IxlevexApp.getRepoProvider().providePlanShopRepo().getPriorityStateAfterSync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem(PlanShopRepoImpl.PlanShopStateEnum.NONE)
                .first(PlanShopRepoImpl.PlanShopStateEnum.NONE);
    }

    public static void setBadge(View badge, PlanShopRepoImpl.PlanShopStateEnum planShopState) {
        if (planShopState == PlanShopRepoImpl.PlanShopStateEnum.NONE) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setVisibility(View.VISIBLE);
            badge.setBackgroundResource(mapBadgeEnumToDrawable(planShopState));
        }
    }

    public static void updateShoppingListBadge(View badge) {
        // Read synchronously on the calling thread; a count of zero or less hides the badge.
        int count = IxlevexApp.getRepoProvider().provideShoppingItemsRepo().getShoppingListUncheckedItemsCount();
        if (count > 0) {
            badge.setVisibility(View.VISIBLE);
            badge.setBackgroundResource(R.drawable.bg_teal_badge);
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    @DrawableRes
    private static int mapBadgeEnumToDrawable(PlanShopRepoImpl.PlanShopStateEnum planShopState) {
        switch (planShopState) {
            case EXPIRING_SOON:
                return R.drawable.bg_yellow_badge;
            case EXPIRED_OR_LOW:
                return R.drawable.bg_red_badge;
            // Any other state falls back to teal, the same background as the shopping-list badge.
            default:
                return R.drawable.bg_teal_badge;
        }
    }
}
