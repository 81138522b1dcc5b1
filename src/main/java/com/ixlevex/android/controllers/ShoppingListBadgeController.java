/*
 * Static helpers that set the visibility and colour of badge views. updateShoppingPantryBadge
 * loads the post-sync priority colour on the IO scheduler and delivers it on the main thread,
 * turning any error or an empty result into NONE. setBadge hides the view for NONE and otherwise
 * applies the matching background. updateShoppingListBadge reads the unchecked item count on the
 * calling thread and shows a teal badge when the count is above zero.
 */
package com.ixlevex.android.controllers;

import android.view.View;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.feature.pantry.common.CommonShoppingPantryRepoImpl;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShoppingListBadgeController {

    private static final String TAG = ShoppingListBadgeController.class.getSimpleName();

    public static Single<CommonShoppingPantryRepoImpl.BadgeColor> updateShoppingPantryBadge() {
        return IxlevexApp.getRepoProvider().provideCommonShoppingPantryRepo()
                .getPriorityBadgeAfterSync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem(CommonShoppingPantryRepoImpl.BadgeColor.NONE)
                .first(CommonShoppingPantryRepoImpl.BadgeColor.NONE);
    }

    public static void setBadge(View badge, CommonShoppingPantryRepoImpl.BadgeColor badgeColor) {
        if (badgeColor == CommonShoppingPantryRepoImpl.BadgeColor.NONE) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setVisibility(View.VISIBLE);
            badge.setBackgroundResource(mapBadgeEnumToDrawable(badgeColor));
        }
    }

    public static void updateShoppingListBadge(View shoppingBadge) {
        int itemCount =  IxlevexApp.getRepoProvider().provideShoppingItemsRepo().getShoppingListUncheckedItemsCount();
        if (itemCount > 0) {
            shoppingBadge.setVisibility(View.VISIBLE);
            shoppingBadge.setBackgroundResource(R.drawable.bg_teal_badge);
        } else {
            shoppingBadge.setVisibility(View.GONE);
        }
    }

    private static int mapBadgeEnumToDrawable(CommonShoppingPantryRepoImpl.BadgeColor badgeColor) {
        switch (badgeColor) {
            case RED:
                return R.drawable.bg_red_badge;
            case YELLOW:
                return R.drawable.bg_yellow_badge;
            // Every colour other than RED and YELLOW gets teal; setBadge never passes NONE here.
            default:
                return R.drawable.bg_teal_badge;
        }
    }

}
