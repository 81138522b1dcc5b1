/*
 * Lets home-screen fragments reach their hosting activity. They register themselves as listeners,
 * hand over the grid they currently show for parallax and scroll handling, and query shared UI
 * state such as drawers, overlays, bubbles, the analytics view type and the request result
 * receiver.
 */
package com.ixlevex.android.interfaces;

import android.view.View;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.feature.pro.model.ProCollectionItemViewModel;
import com.ixlevex.android.feature.pro.model.ProRecipeModel;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.ui.LockableGridView;
import com.ixlevex.android.ui.OnSwipeTouchListener;
import com.ixlevex.android.ui.OverlayAndAnimationsState;

public interface HomeActivityInterface {
    public void registerActivityListener(HomeFragmentsInterface activityListener);
    public void unregisterActivityListener(HomeFragmentsInterface activityListener);
    public View getActionBarMainButton();
    public void setCurrentGridView(LockableGridView currentGridView);
    public void setNavigatedToRecipe(boolean b);
    public void setParallaxScrollListener(LockableGridView currentGridView);
    public AnalyticsConstants.ViewType getAnalyticsActiveViewType();
    void hideDarkenBackground();
    void hideMyYumsBubble(boolean animate);
    public RequestResultReceiver getReceiver();
    public OverlayAndAnimationsState getOverlayAndAnimationsState();
    public OnSwipeTouchListener getSwipeDetector();
    void enableManualRefreshFlags();
    void updateShoppingListBadgeInActionBar();
    void refreshDrawerOpenState();
    boolean getNaviDrawerOpen();
    void smoothScrollRecipeCardIfNecessary(View v);
    boolean isCollectionDrawerVisible();
    boolean isWelcomeOverlayDisplayed();

    boolean isNavigationDrawerOpen();

    void handleProContentBlockedDialogDisplayed(ProRecipeModel recipe);

    /**
     * Implementers that don't override this simply ignore the navigation request.
     */
    default void navigateToRecipeListing(ProCollectionItemViewModel proCollectionItemViewModel) {
        // Default no-op. Override this to do custom handling in the Activity.
    }

    /**
     * Defaults to true, so implementers without a shopping-list popup are treated as having it
     * already dismissed.
     */
    default boolean isSLPopupDismissed(){
        return true;
    }
}
