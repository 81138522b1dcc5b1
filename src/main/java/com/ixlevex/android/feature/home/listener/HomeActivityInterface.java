/*
 * Contract the home screen offers its fragments: drawer and overlay state, the shared result
 * receiver, the swipe detector, action bar access, the analytics view type and navigation hooks.
 * Fragments register themselves as HomeFragmentsInterface listeners and have a matching unregister
 * call. Three methods have defaults, so implementers may leave them out: isSLPopupDismissed
 * reports true, while recipe-listing navigation and the grid drawer change do nothing.
 */
package com.ixlevex.android.feature.home.listener;

import android.view.View;

import com.ixlevex.android.feature.pro.model.ProCollectionItemViewModel;
import com.ixlevex.android.feature.pro.model.ProRecipeModel;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.ui.LockableGridView;
import com.ixlevex.android.ui.OnSwipeTouchListener;
import com.ixlevex.android.ui.OverlayAndAnimationsState;

public interface HomeActivityInterface {

    void refreshDrawerOpenState();

    OverlayAndAnimationsState getOverlayAndAnimationsState();

    boolean getNaviDrawerOpen();

    void hideMyYumsBubble(boolean isPromoHomeFlow);

    void hideDarkenBackground();

    boolean isNavigationDrawerOpen();

    boolean isCollectionDrawerVisible();

    default boolean isSLPopupDismissed() {
        return true;
    }

    void registerActivityListener(HomeFragmentsInterface listener);

    void unregisterActivityListener(HomeFragmentsInterface listener);

    void setCurrentGridView(LockableGridView gridView);

    RequestResultReceiver getReceiver();

    void smoothScrollRecipeCardIfNecessary(View listItemView);

    AnalyticsConstants.ViewType getAnalyticsActiveViewType();

    void setNavigatedToRecipe(boolean navigatedToRecipe);

    void updateShoppingListBadgeInActionBar();

    void enableManualRefreshFlags();

    OnSwipeTouchListener getSwipeDetector();

    View getActionBarMainButton();

    default void navigateToRecipeListing(ProCollectionItemViewModel collectionItemViewModel) {}

    default void onHomeFeedGridItemDrawerChange(boolean drawerState){};

    void handleProContentBlockedDialogDisplayed(ProRecipeModel mProRecipeModel);
}
