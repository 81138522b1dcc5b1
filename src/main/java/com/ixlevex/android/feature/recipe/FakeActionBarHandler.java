/*
 * Drives the fake action bar on the recipe screen, made up of the back, yum, collection and share
 * buttons. The yum, collection and share buttons are wrapped in ViewHelper objects that supply
 * visibility animations and margin moves. The host's Callback supplies auth checks, drawer
 * toggling, sharing and the collection view model. setRecipe stores the recipe, rebinds the
 * listeners and applies the YouTube video state. Drawer callbacks hide, restore and shift the
 * buttons, and handleYumListener keeps the yum button's animated state in step with yum and
 * collection events.
 */
package com.ixlevex.android.feature.recipe;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.ixlevex.android.R;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.controllers.YumButtonAnimationController;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.feature.recipe.model.PendingYum;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.databinding.ViewRecipeFakeActionbarBinding;
import com.ixlevex.android.feature.recipe.model.RecipeCollectionViewModel;
import com.ixlevex.android.feature.recipe.util.ViewHelper;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.YumEvent;
import com.ixlevex.android.tracking.data.model.YumUnYumBaseEvent;
import com.ixlevex.android.tracking.data.model.recipe.TrackingRecipeType;
import com.ixlevex.android.ui.AnimationRelativeLayout;
import com.ixlevex.android.view.binding.ViewBinding;

public class FakeActionBarHandler {
    private final ViewRecipeFakeActionbarBinding binding;
    private final Callback callback;
    /**
     * Holds the yummed state shown on the yum button, which handleYumListener compares against
     * each event.
     */
    private final YumButtonAnimationController yumButtonAnimationController = new YumButtonAnimationController();
    private final ViewHelper<AnimationRelativeLayout> recipeYumDataHelper;
    private final ViewHelper<ImageView> recipeCollectionsButtonWrapper;
    private final ViewHelper<View> shareButtonWrapper;
    private final Context context;
    private final YumButtonAnimationController.AnimationListener yumAnimationListener;
    private final RecipeCollectionViewModel collectionViewModel;
    private final AppStateProvider stateProvider;
    private final LifecycleOwner lifecycleOwner;
    private Recipe recipe;
    /**
     * True while the current recipe is a YouTube video, which keeps the drawer callbacks from
     * showing or hiding the buttons. setupState uses it to restore them once a non-video recipe
     * arrives.
     */
    private boolean isRecipeSetupForYoutubeVideo;
    /**
     * Kept so bind can remove the previous observer before adding a new one; setRecipe calls bind
     * each time, so observers would pile up otherwise.
     */
    private Observer<Boolean> collectionsObserver;

    public FakeActionBarHandler(
            ViewRecipeFakeActionbarBinding binding,
            Callback callback,
            AppStateProvider stateProvider,
            LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.stateProvider = stateProvider;
        this.binding = binding;

        this.callback = callback;
        context = binding.getRoot().getContext();

        recipeYumDataHelper = new ViewHelper<>(binding.yumData, 300);
        recipeCollectionsButtonWrapper = new ViewHelper<>(binding.collectionActionButton, 300);
        shareButtonWrapper = new ViewHelper<>(binding.shareActionButton, 300);

        // The animation controller animates the yum data container.
        yumButtonAnimationController.setButtonContainer(recipeYumDataHelper.view);

        collectionViewModel = callback.getCollectionsViewModel();

        shareButtonWrapper.view.setOnClickListener(v -> callback.onShareClicked());
        recipeCollectionsButtonWrapper.view.setOnClickListener(v -> {
            // The drawer toggles only when authGuard returns true for this source.
            if (callback.authGuard(12)) {
                callback.handleOpenCloseDrawer();

            }
        });

        yumAnimationListener = new YumAnimationListener();

    }

    public void bind() {
        binding.backActionButton.setOnClickListener((v) -> {
            callback.performBackActionButton();
        });

        // The yum click and the collection icon observer are wired only when a collection drawer
        // UI exists; otherwise only the back button is bound.
        if (collectionViewModel.getCollectionDrawerUI() != null) {

            recipeYumDataHelper.view.setOnClickListener(view -> {
                // When authGuard refuses, the yum is kept as a pending yum on the drawer UI and an
                // event is tracked with request succeeded false; when it passes, the drawer UI
                // handles the selection.
                if (!callback.authGuard(11)) {
                    if (recipe != null) {
                        PendingYum pendingYum = new PendingYum(recipe, null, false);
                        collectionViewModel.getCollectionDrawerUI().setPendingYum(pendingYum);

                        TrackingRecipeType contentType = RecipeAnalyticsHelper.mapRecipeType(recipe.getItemType());

                        YumEvent yumEvent = new YumEvent(AnalyticsConstants.ViewType.RECIPE);
                        yumEvent.setYumUiType(YumUnYumBaseEvent.YumUiType.Button);
                        yumEvent.setPro(recipe.isProRecipe());
                        yumEvent.setGuided(recipe.isGuided());
                        RecipeAnalyticsHelper.setupYumUnYumBaseEvent(recipe, yumEvent);
                        yumEvent.setRequestSucceeded(false);
                        yumEvent.setContentType(contentType);
                        Analytics.trackEvent(yumEvent);
                    }
                } else {
                    collectionViewModel.getCollectionDrawerUI().onYumButtonSelected();
                }
            });

            if (collectionsObserver != null) {
                collectionViewModel.getCollectionDrawerUI().isInCollections().removeObserver(collectionsObserver);
            }
            // The icon shows membership, orange when the recipe is in collections and default
            // otherwise. YouTube video recipes hide the button whatever the value.
            collectionsObserver = new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (recipe != null && recipe.isYoutubeVideoRecipe()) {
                        // hide collection button for youtube videos
                        recipeCollectionsButtonWrapper.getVisibilityAnimationHandler().setViewInvisibleAnimated();
                    } else if (aBoolean) {
                        recipeCollectionsButtonWrapper.view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_icons_collection_orange));
                    } else {
                        recipeCollectionsButtonWrapper.view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_icons_collection_default));
                    }
                }
            };
            // Tied to lifecycleOwner, so LiveData delivers updates only while the owner is active
            // and drops the observer when it is destroyed.
            collectionViewModel.getCollectionDrawerUI().isInCollections().observe(lifecycleOwner, collectionsObserver);
        }
    }

    /**
     * YUM_UNYUM takes its target from the event, while collection events can only turn yum on and
     * are ignored when not yummed. Nothing happens unless the target differs from the current
     * state. With the drawer closed the change animates; with it open the state is set silently.
     * For example, current true, YUM_UNYUM false and drawer closed run performUnyumAnim.
     */
    public void handleYumListener(com.ixlevex.android.feature.recipeslist.model.YumEvent item, boolean drawerIsClosed) {
        boolean targetYumState = false;
        boolean currentYumState = yumButtonAnimationController.isYummed();
        switch (item.eventType) {
            case YUM_UNYUM:
                targetYumState = item.isYummed();
                break;

            case CREATE_COLLECTION:
            case ADD_REMOVE_TO_COLLECTION:
                if (!item.isYummed()) {
                    return;
                }
                targetYumState = true;
                break;
        }

        if (!targetYumState) {
            if (currentYumState) {
                if (drawerIsClosed) {
                    yumButtonAnimationController.performUnyumAnim(yumAnimationListener);

                } else {
                    yumButtonAnimationController.setYummedState(false);
                }
            }
        } else {
            if (!currentYumState) {
                if (drawerIsClosed) {
                    yumButtonAnimationController.performYumAnim(yumAnimationListener);
                } else {
                    yumButtonAnimationController.setYummedState(true);
                }
            }
        }
    }

    /**
     * Closes any open edit keyboard, then restores the three buttons on phones for non-video
     * recipes.
     */
    public void onDrawerClosed() {
        if (collectionViewModel.getCollectionDrawerUI() != null) {
            collectionViewModel.getCollectionDrawerUI().closeKeyboardIfEditModeActive();
        }

        if (!stateProvider.isTablet() && !isRecipeSetupForYoutubeVideo) {
            recipeYumDataHelper.getVisibilityAnimationHandler().showViewAnimated();
            shareButtonWrapper.getVisibilityAnimationHandler().showViewAnimated();
            recipeCollectionsButtonWrapper.getVisibilityAnimationHandler().showViewAnimated();
        }
    }

    /**
     * Hiding applies only on phones for non-video recipes, but the three buttons shift left by
     * value on every device.
     */
    public void onDrawerMoved(int value) {
        if (!stateProvider.isTablet() && !isRecipeSetupForYoutubeVideo) {
            hideMenuOptions();
        }

        shareButtonWrapper.getMoveHelper().updateMarginTranslateLeft(value);
        recipeCollectionsButtonWrapper.getMoveHelper().updateMarginTranslateLeft(value);
        recipeYumDataHelper.getMoveHelper().updateMarginTranslateLeft(value);
    }

    public void onDrawerOpened() {
        if (!stateProvider.isTablet() && !isRecipeSetupForYoutubeVideo) {
            hideMenuOptions();
        }
    }

    private void hideMenuOptions() {
        recipeYumDataHelper.getVisibilityAnimationHandler().setViewGoneAnimated();
        shareButtonWrapper.getVisibilityAnimationHandler().setViewGoneAnimated();
        recipeCollectionsButtonWrapper.getVisibilityAnimationHandler().setViewGoneAnimated();
    }

    /**
     * The recipe is stored before bind and setupState so the listeners, the observer and the video
     * check all see it.
     */
    public void setRecipe(Recipe recipe) {
        this.recipe = recipe;
        yumButtonAnimationController.setRecipe(recipe);
        bind();
        setupState();
    }

    /**
     * Acts only on transitions: becoming a video hides the buttons, and leaving video mode shows
     * them once. Two non-video recipes in a row, or a null recipe, change nothing.
     */
    private void setupState() {
        if (recipe != null) {
            if (recipe.isYoutubeVideoRecipe()) {
                isRecipeSetupForYoutubeVideo = true;
                // hide collection and yum buttons for youtube videos
                recipeCollectionsButtonWrapper.getVisibilityAnimationHandler().setViewInvisibleAnimated();
                recipeYumDataHelper.getVisibilityAnimationHandler().setViewGone();
            } else if (isRecipeSetupForYoutubeVideo) {
                isRecipeSetupForYoutubeVideo = false;
                recipeCollectionsButtonWrapper.getVisibilityAnimationHandler().showView();
                recipeYumDataHelper.getVisibilityAnimationHandler().showView();
            }
        }
    }

    public void setFakeActionBarVisibility(boolean visible) {
        ViewBinding.setViewVisibleOrGone(binding.fakeActionbar, visible);
    }

    /**
     * Blocks layout requests on the yum container while the animation runs and unblocks them at
     * its end. On KitKat and later, the big circle is drawn on a hardware layer.
     */
    private class YumAnimationListener implements YumButtonAnimationController.AnimationListener {
        @Override
        public void init() {
            recipeYumDataHelper.view.setBlockRequestLayout(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                binding.yumBigCircle.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }

        @Override
        public void onAnimationEnd(Recipe recipe) {
            recipeYumDataHelper.view.setBlockRequestLayout(false);
        }
    }

    /**
     * Implemented by the screen hosting the bar; authGuard receives the source code of the button
     * that was tapped.
     */
    public interface Callback {
        void performBackActionButton();

        boolean authGuard(int source);

        void handleOpenCloseDrawer();

        void onShareClicked();

        RecipeCollectionViewModel getCollectionsViewModel();

        LifecycleOwner getLifecycleOwner();
    }

}
