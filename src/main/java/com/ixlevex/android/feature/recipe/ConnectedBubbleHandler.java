/*
 * Shows or hides a help bubble popup, anchored to a view on the recipe screen, that points users
 * to connected recipes. The anchor view, pause and drawer flags, sticky scroll state, feature
 * access level and current popup are all held as fields. Each change to them ends in
 * updateConnectedBubbleVisibility, which either dismisses the popup or creates one when every
 * condition holds. Feature access is loaded asynchronously from the constructor, so no bubble can
 * appear before that value arrives. The host feeds lifecycle and layout events through onResume,
 * onPause, updateView, updateRecipe, updateVerticalState and setDrawerOpen.
 */
package com.ixlevex.android.feature.recipe;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.analytics.BubblesTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.FeatureRepo;
import com.ixlevex.android.data.HelpBubbleRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel;
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.view.HelpBubbleView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

public class ConnectedBubbleHandler {

    private final RecipeActivity activity;
    private Recipe recipe;

    private boolean isDrawerOpen = false;
    private boolean isPaused = false;
    /**
     * Non-null while a bubble is shown and reset to null by the dismiss listener, so a new popup
     * is created only after the previous one is gone.
     */
    private PopupWindow mConnectedBubblePopupWindow;
    private View anchorView;
    /**
     * Last state from updateVerticalState; OPEN forces any shown bubble to be dismissed on the
     * next visibility check.
     */
    private RecipeScrollHelper.StickyScrollViewState verticalState;

    /**
     * Stays null until feature access loads, and null counts as unavailable.
     */
    private AccessLevel connectedAppliancesFeature = null;
    private final GuidedVideoFooterHandler guidedVideoFooterHandler;

    private final HelpBubbleRepo helpBubbleRepo;
    private final FeatureRepo featureRepo;


    public ConnectedBubbleHandler(RecipeActivity activity,
                                  GuidedVideoFooterHandler guidedVideoFooterHandler,
                                  Recipe recipe) {
        this.activity = activity;
        this.recipe = recipe;
        this.guidedVideoFooterHandler = guidedVideoFooterHandler;
        helpBubbleRepo = DataInjector.getRepoProvider().provideHelpBubbleRepo();
        featureRepo = DataInjector.getRepoProvider().provideFeatureRepo();

        checkConnectedAppliancesFeature();

    }

    /**
     * Maps the features access to the connected appliances level and delivers it on the main
     * thread, because the handler then touches views and popups. Every emission re-runs the
     * visibility check; an error is only logged, which leaves the level null and the bubble
     * hidden.
     */
    private void checkConnectedAppliancesFeature() {
        featureRepo.getFeaturesAccess()
                .map(FeaturesAccess::getConnectedAppliances)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connectedAppliancesFeature -> {
                    this.connectedAppliancesFeature = connectedAppliancesFeature;
                    updateConnectedBubbleVisibility();
                }, error -> {
                    YLog.error("ConnectedBubbleHandler", error.getMessage());
                });
    }

    /**
     * On activity resume
     */
    public void onResume(View anchorView) {
        isPaused = false;
        this.anchorView = anchorView;
        updateConnectedBubbleVisibility();
    }

    /**
     * Dismisses without marking the bubble as closed by the user, so it can reappear after
     * onResume. isPaused also stops a delayed initialSetupAnchorView from restoring the anchor.
     */
    public void onPause() {
        isPaused = true;
        anchorView = null;
        dismissConnectedBubble(false);
    }

    public void clear() {
        anchorView = null;
        dismissConnectedBubble(false);
    }

    /**
     * A different recipe, by equals, drops the current bubble first so the check starts fresh; the
     * same recipe keeps a shown bubble in place.
     */
    public void updateRecipe(Recipe recipe) {

        if (!Objects.equals(this.recipe, recipe)) {
            clear();
        }

        this.recipe = recipe;
        updateConnectedBubbleVisibility();
    }

    /**
     * A null anchor is cleared at once, which stops new bubbles from being created.
     */
    public void updateView(View anchorView) {
        if (anchorView != null) {
            // Wait for view dimensions to be calculated
            anchorView.postDelayed(() -> initialSetupAnchorView(anchorView), 300);
        } else {
            this.anchorView = null;
            updateConnectedBubbleVisibility();
        }
    }

    /**
     * The pause check matters because onPause can run during the 300 ms delay, and setting the
     * anchor then would show a bubble on a paused screen.
     */
    private void initialSetupAnchorView(View anchorView) {
        if (isPaused) {
            return;
        }
        this.anchorView = anchorView;
        updateConnectedBubbleVisibility();
    }

    /**
     * Shows the connected recipe bubble when the anchor view is visible above the footer,
     * or dismisses it when the anchor is hidden or the sticky view is open.
     */
    public void updateConnectedBubbleVisibility() {
        boolean shouldDismissBubble = false;
        if (mConnectedBubblePopupWindow != null && verticalState == RecipeScrollHelper.StickyScrollViewState.OPEN) {
            shouldDismissBubble = true;
        }

        // Null means there is no anchor, so visibility is unknown and only the sticky state can
        // dismiss.
        Boolean bubbleViewIsVisible = null;
        Resources resources = activity.getResources();

        if (anchorView != null) {
            Rect localVisibleRect = new Rect();
            // getLocalVisibleRect returns false when no part of the anchor is on screen.
            bubbleViewIsVisible = anchorView.getLocalVisibleRect(localVisibleRect);

            if (bubbleViewIsVisible) {
                Rect globalVisibleRect = new Rect();
                anchorView.getGlobalVisibleRect(globalVisibleRect);

                // Estimates where the bubble's bottom would land: anchor bottom plus bubble height
                // plus top padding. For example, bottom 800, height 120 and padding 16 give 936;
                // footer top 1000 with vertical padding 20 gives 1040, and 936 <= 1040 keeps it
                // visible.
                int mappedBottom = globalVisibleRect.bottom + resources.getDimensionPixelSize(R.dimen.help_bubble_height) + resources.getDimensionPixelSize(R.dimen.help_bubble_my_yums_padding_top);
                // Double the vertical padding in order to have right bubble offset
                int bubbleTopCollidePoint = guidedVideoFooterHandler.getVisibleTopPosition() + resources.getDimensionPixelSize(R.dimen.help_bubble_vertical_padding) * 2;
                bubbleViewIsVisible = mappedBottom <= bubbleTopCollidePoint;
            }
        }

        // Dismissal forced by the open sticky view wins; otherwise the measured visibility
        // decides.
        if (!shouldDismissBubble && bubbleViewIsVisible != null) {
            shouldDismissBubble = !bubbleViewIsVisible;
        }

        if (shouldDismissBubble) {
            dismissConnectedBubble(false);
            return;
        }

        // A bubble is created only when none is shown, an anchor and recipe exist, the repo allows
        // it for the recipe's connected flag, the drawer is closed, and the feature level is not
        // OFF.
        if (mConnectedBubblePopupWindow == null && anchorView != null
                && recipe != null
                && helpBubbleRepo.shouldShowConnectedRecipeBubble(recipe.isConnected())
                && !isDrawerOpen
                && isConnectedAppliancesFeatureAvailable()) {

            mConnectedBubblePopupWindow = HelpBubbleView.showInPopupWindowAtLocation(
                    activity, anchorView,
                    resources.getDimensionPixelSize(R.dimen.help_bubble_my_yums_padding_left),
                    resources.getDimensionPixelSize(R.dimen.help_bubble_my_yums_padding_top),
                    HelpBubbleView.Position.TOP_RIGHT,
                    activity.getString(R.string.help_bubble_connect_title),
                    activity.getString(R.string.help_bubble_connect_body),
                    activity.getString(R.string.help_bubble_close_action),
                    (v) -> {
                        // The close action counts as a user dismissal, so it is persisted and
                        // tracked.
                        dismissConnectedBubble(true);
                    }
            );
        }

    }

    private boolean isConnectedAppliancesFeatureAvailable() {
        return connectedAppliancesFeature != null && connectedAppliancesFeature != AccessLevel.OFF;
    }

    /**
     * True means the user closed the bubble: the repo records it and the dismiss is tracked; false
     * only hides it for now. The listener is set before dismiss so the field resets when the popup
     * reports its dismissal.
     */
    public void dismissConnectedBubble(boolean dismissInfiniteBubble) {
        if (dismissInfiniteBubble) {
            helpBubbleRepo.setConnectedRecipeBubbleDismissed();

            BubblesTrackingHelper.trackBubbleDismiss("connected recipe", activity.getRecipe());
        }

        if (mConnectedBubblePopupWindow != null) {
            mConnectedBubblePopupWindow.setOnDismissListener(() -> {
                mConnectedBubblePopupWindow = null;
            });
            mConnectedBubblePopupWindow.dismiss();
        }
    }

    public void updateVerticalState(RecipeScrollHelper.StickyScrollViewState state) {
        this.verticalState = state;
    }

    public void setDrawerOpen(boolean drawerOpen) {
        isDrawerOpen = drawerOpen;
    }
}
