/*
 * Shows one recipe's detail screen: a header image or video, a sticky scroll view of module
 * headers and contents, a collections drawer dragged in from the right and, on tablets, a side
 * list. onCreate builds the view models, and bind observes their LiveData; each new recipe value
 * reaches setRecipe, which refreshes the handlers, rebuilds the sticky adapter through
 * displayRecipe and picks a YouTube, Ixlevex-video or plain layout in onRecipeVideo. The scroll
 * helper and the header, drawer, footer and bubble handlers are created lazily by getters, and
 * code reaches them through those getters. Pausing and resuming the Ixlevex video go through the
 * freeze and unfreeze helpers, which consult isIxlevexVideoMinimized. Results of background
 * requests arrive in onReceiveResult keyed by a type code, and each result ends with a pending
 * scroll restore.
 */
package com.ixlevex.android.activities;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.app.SharedElementCallback;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.adapters.RecipeDetailsStickyScrollViewAdapter;
import com.ixlevex.android.analytics.BubblesTrackingHelper;
import com.ixlevex.android.analytics.CollectionsTrackingHelper;
import com.ixlevex.android.analytics.DDETrackingUtils;
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.analytics.RecipeReviewsTrackingHelper;
import com.ixlevex.android.analytics.ShoppingListTrackingHelper;
import com.ixlevex.android.analytics.recipe.BranchAnalyticsHelper;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.analytics.recipe.VideoAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.controllers.PlanShopBadgeController;
import com.ixlevex.android.data.feature.auth.AuthenticationController;
import com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState;
import com.ixlevex.android.data.feature.makemode.model.Action;
import com.ixlevex.android.data.feature.makemode.model.StepGroup;
import com.ixlevex.android.data.feature.makemode.model.StepVariant;
import com.ixlevex.android.data.feature.recipe.model.Brand;
import com.ixlevex.android.data.feature.recipe.model.GuidedVariation;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.RecipeIngredientsData;
import com.ixlevex.android.data.feature.recipe.model.RecipeType;
import com.ixlevex.android.data.feature.recipe.model.Review;
import com.ixlevex.android.data.feature.recipe.model.ReviewSummary;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.data.util.StringUtils;
import com.ixlevex.android.databinding.RecipeActivityBinding;
import com.ixlevex.android.databinding.RecipeMealPlanInteractionLayoutBinding;
import com.ixlevex.android.feature.basketful.dialog.BasketfulDialogFragment;
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab;
import com.ixlevex.android.feature.collection.navigator.CollectionNavigator;
import com.ixlevex.android.feature.pro.listener.OnProRecipeClickedListener;
import com.ixlevex.android.feature.pro.model.ProPaywallActionEvent;
import com.ixlevex.android.feature.pro.model.ProUnlockRequestEvent;
import com.ixlevex.android.feature.pro.navigator.ProNavigator;
import com.ixlevex.android.feature.profile.activity.OtherSourcesProfileActivity;
import com.ixlevex.android.feature.recipe.ConnectedBubbleHandler;
import com.ixlevex.android.feature.recipe.GuidedVideoFooterHandler;
import com.ixlevex.android.feature.recipe.RecipeCollectionsDrawerHandler;
import com.ixlevex.android.feature.recipe.RecipeDetailsData;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.recipe.RecipeDetailsViewModel;
import com.ixlevex.android.feature.recipe.RecipeHeaderHandler;
import com.ixlevex.android.feature.recipe.RecipeMealPlannerViewModel;
import com.ixlevex.android.feature.recipe.RecipeScrollHelper;
import com.ixlevex.android.feature.recipe.RecipeSideListFragment;
import com.ixlevex.android.feature.recipe.activity.RecipesMoreActivity;
import com.ixlevex.android.feature.recipe.behaviour.RecipeImageBehaviour;
import com.ixlevex.android.feature.recipe.behaviour.RecipeScrollViewBehaviour;
import com.ixlevex.android.feature.recipe.behaviour.RightShadowBehaviour;
import com.ixlevex.android.feature.recipe.directionsteps.navigator.RecipeFragmentNavigator;
import com.ixlevex.android.feature.recipe.directionsteps.viewmodel.DirectionItemsViewModel;
import com.ixlevex.android.feature.recipe.model.MoreRecipesType;
import com.ixlevex.android.feature.recipe.model.NutritionViewModel;
import com.ixlevex.android.feature.recipe.model.RecipeCollectionViewModel;
import com.ixlevex.android.feature.recipe.model.RecipeVideoViewModel;
import com.ixlevex.android.feature.recipe.model.RelatedRecipesViewModel;
import com.ixlevex.android.feature.recipe.model.factory.RecipeMealPlannerVMFactory;
import com.ixlevex.android.feature.recipe.model.factory.RecipeViewModelFactory;
import com.ixlevex.android.feature.recipe.navigator.RecipeNavigator;
import com.ixlevex.android.feature.recipe.share.RecipeShareData;
import com.ixlevex.android.feature.recipeslist.exception.CollectionNameException;
import com.ixlevex.android.feature.share.ShareNavigator;
import com.ixlevex.android.feature.share.ShareType;
import com.ixlevex.android.feature.social.SocialAuthActivityInterface;
import com.ixlevex.android.feature.video.model.VideoPlayerViewState;
import com.ixlevex.android.feature.video.model.VideoUIModel;
import com.ixlevex.android.fragments.RecipeReviewComposerDialogFragment;
import com.ixlevex.android.fragments.YouTubeFragment;
import com.ixlevex.android.model.BrandCompact;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.UiNotifier;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.MakeModeEvent;
import com.ixlevex.android.tracking.data.model.TrackingData;
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData;
import com.ixlevex.android.tracking.data.model.recipe.TrackingRecipeType;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.tracking.dde2.YAnalyticsMapperUtil;
import com.ixlevex.android.ui.WebviewFallback;
import com.ixlevex.android.util.BackPressHandler;
import com.ixlevex.android.util.ImageUtils;
import com.ixlevex.android.util.NavigateUtil;
import com.ixlevex.android.util.SimpleOrientationListener;
import com.ixlevex.android.util.UiNetworkErrorHelper;
import com.ixlevex.android.util.Util;
import com.ixlevex.android.util.notification.NotificationRecipeUtils;
import com.ixlevex.android.util.recipe.RecipeHelper;
import com.ixlevex.android.view.HelpBubbleView;
import com.ixlevex.android.view.VideoPlayerView;
import com.ixlevex.android.view.binding.ViewBinding;
import com.ixlevex.android.view.error.AlertNavigator;
import com.ixlevex.android.view.error.NetworkErrorNavigator;
import com.ixlevex.android.view.error.dialog.DialogDismissListener;
import com.ixlevex.android.view.listener.OnSingleClickListener;
import com.ixlevex.ingredientrecognition.util.BenchmarkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * The activity passes itself as the listener for the sticky adapter, the YouTube fragment, the
 * review composer, the Basketful dialog, the pro and dialog callbacks and the webview fallback, so
 * these callbacks all land on the methods below.
 */
public class RecipeActivity extends BaseActivity implements SocialAuthActivityInterface,
        RecipeDetailsStickyScrollViewAdapter.RecipeStickyListInterface,
        YouTubeFragment.OnInitializedListener, RecipeReviewComposerDialogFragment.OnReviewSubmitListener,
        BasketfulDialogFragment.BasketfulDialogListener, OnProRecipeClickedListener, DialogDismissListener,
        WebviewFallback.CloseCallback {

    /**
     * Tag looked up by isRecipesImageSliderFragmentAdded; while a fragment with this tag is
     * attached, the Ixlevex video counts as minimized.
     */
    public static final String RECIPE_IMAGE_SHOW_FRAGMENT_TAG = "recipe:imageshowDialog";

    /**
     * Cooking position handed to the sticky adapter when no make-it-mode state exists or the
     * recipe uses plain preparation steps.
     */
    private static final int DEFAULT_COOKING_POSITION = -1;

    /**
     * Intent extra key for the RecipeDetailsIntentData parcelable: buildRecipeActivityLaunchIntent
     * writes it and handleIntent reads it back.
     */
    public static final String ARG_PARAMS = "params";
    private static final String YOUTUBE_MAIN_PAGE_BASE_URL = "https://www.youtube.com/watch?v=";
    /**
     * Bundle key for the sticky scroll Y offset, written in onSaveInstanceState and read back in
     * onCreate into savedStickyScrollPosition.
     */
    private static final String STICKY_SCROLL_POSITION = "stickyScrollPosition";
    private static final String TAG = "RecipeActivity";
    /**
     * Source codes compared with the recipe data's local source: DEEPLINK sets openedFromDeeplink
     * and labels the reg-light prompt, and RELATED_RECIPES and MORE_BY_AUTHOR_RECIPES skip the
     * shared-element enter transition in setupEnterAnimation.
     */
    public static final int RECIPE_SOURCE_HOME = 1;
    public static final int RECIPE_SOURCE_SEARCH = 2;
    public static final int RECIPE_SOURCE_MY_YUMS_SEARCH = 3;
    public static final int RECIPE_SOURCE_MY_YUMS_SUGGESTION = 4;
    public static final int RECIPE_SOURCE_COLLECTIONS = 5;
    public static final int RECIPE_SOURCE_DEEPLINK = 6;
    public static final int RECIPE_SOURCE_SHOPPING_LIST_POPULAR_RECIPES = 7;
    public static final int RECIPE_SOURCE_SHOPPING_LIST_RECIPES_TAB = 8;
    public static final int RECIPE_SOURCE_RELATED_RECIPES = 9;
    public static final int RECIPE_SOURCE_MORE_BY_AUTHOR_RECIPES = 10;
    public static final int RECIPE_SOURCE_CATEGORIES_RECIPES = 11;
    public static final int RECIPE_SOURCE_GUIDED_RECIPE_COLLECTION_RECIPES = 12;
    public static final int RECIPE_SOURCE_IR_SEARCH = 14;
    public static final int RECIPE_SOURCE_TAGS_RECIPES = 15;
    public static final int RECIPE_SOURCE_PROMOTED_BRAND_RECIPES = 16;
    public static final int RECIPE_SOURCE_SHOPPING_LIST_RELATED_RECIPES = 17;
    public static final int RECIPE_SOURCE_MEAL_PLANNER_TAB = 18;
    public static final int RECIPE_SOURCE_MEAL_PLANNER_QUICK_ADD = 19;
    public static final int RECIPE_SOURCE_CREATIONS_RECIPES = 20;

    /**
     * Length in milliseconds of the shared-element move transition set up in setupEnterAnimation.
     */
    public static final int DURATION_EXPAND_RECIPE_DETAILS_ANIMATION = 300;

    private RecipeCollectionsDrawerHandler recipeCollectionsDrawerHandler;

    /**
     * Set when showRegLightAuthDialog() cannot show the prompt because no recipe is available or
     * the recipe is behind the paywall; setRecipe then tries the prompt once with the next recipe
     * and clears the flag.
     */
    private boolean mShowRegLightAuthAfterRecipeFetch;

    private LinearLayout mRecipeDetailsStickyScrollContainer;
    private NestedScrollView recipeDetailsStickyScrollView;
    private RecipeDetailsStickyScrollViewAdapter mStickyScrollViewAdapter;
    /**
     * Keeps the orientation listener from starting the fullscreen YouTube activity twice;
     * onActivityResult clears it when that activity returns, whatever its result code.
     */
    private boolean mIsStartedYoutubeFullscreen = false;
    /**
     * Created only by youtubeVideoLayout; onResume enables it on phones, while onPause,
     * regularRecipeLayout and ixlevexVideoLayout disable it.
     */
    private SimpleOrientationListener mOrientationListener;

    /**
     * Callers pass the parcelable as the only extra; handleIntent reads the same key back.
     */
    public static Intent buildRecipeActivityLaunchIntent(Context context, RecipeDetailsIntentData data) {
        Intent intent = new Intent(context, RecipeActivity.class);
        intent.putExtra(ARG_PARAMS, data);
        return intent;
    }

    /**
     * Before the view model exists this returns a new, empty RecipeDetailsData on every call, so
     * values written to it are not kept; once recipeViewModel is set, all reads and writes go to
     * the view model's instance.
     */
    private RecipeDetailsData getRecipeData() {
        if (recipeViewModel == null) {
            return new RecipeDetailsData();
        }
        return recipeViewModel.getRecipeData();
    }

    private RecipeDetailsViewModel recipeViewModel;
    private YouTubeFragment youtubeVideoFragment;
    private View videoPlayerFragmentContainer;
    private VideoPlayerView videoPlayerView;
    private RecipeHeaderHandler headerHandler;
    private ShareNavigator shareNavigator;
    private RecipeHelper recipeHelper;
    private RecipeNavigator recipeNavigator;
    private BroadcastReceiver badgeCounterBroadcastReceiver;
    private BroadcastReceiver scheduleRecipeChangesBroadcastReceiver;
    private View.OnTouchListener recipeImageListener;
    /**
     * Pairs startAppIndexViewAction with stopAppIndexViewAction: start runs once per visible
     * period and stop runs only after a start.
     */
    private boolean appIndexApiViewed = false;
    private RecipeScrollHelper recipeScrollHelper;
    private RecipeSideListFragment recipeSideListFragment;
    private RecipeFragmentNavigator recipeFragmentNavigator;
    private GuidedVideoFooterHandler guidedVideoFooterHandler;
    /**
     * Sticky scroll Y waiting to be restored; zero means nothing is pending, and
     * restoreScrollPositionIfNeeded consumes it once, after which it is reset to zero.
     */
    private int savedStickyScrollPosition;
    private HelpBubbleView mCollectHelpBubble;
    private View actionBarOverlay;
    private ConnectedBubbleHandler connectedBubbleHandler;
    private AlertNavigator alertNavigator;
    private NetworkErrorNavigator networkErrorNavigator;
    private RecipeCollectionViewModel collectionsViewModel;
    private RelatedRecipesViewModel relatedRecipesViewModel;
    private RecipeVideoViewModel videoViewModel;
    private RecipeActivityBinding binding;

    private NutritionViewModel nutritionViewModel;
    private RecipeMealPlannerViewModel recipeMealPlannerViewModel;

    private RecipeMealPlanInteractionLayoutBinding mealPlannerBinding;

    private ProNavigator proNavigator;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Navigators and view models are created before super.onCreate, together with the
        // analytics view type and shouldEnforceLayoutOrientation, so they are in place before the
        // base class runs its own onCreate.
        proNavigator = new ProNavigator(getSupportFragmentManager(), this);
        recipeNavigator = new RecipeNavigator(this, IxlevexApp.getProvider().provideAppState());
        // One factory built from the application, the launch intent and the saved state serves the
        // detail, collections, nutrition, related-recipes and video view models; the meal planner
        // view model uses its own factory.
        RecipeViewModelFactory viewModelFactory = new RecipeViewModelFactory(getApplication(), getIntent(), savedInstanceState);
        recipeViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(RecipeDetailsViewModel.class);
        collectionsViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(RecipeCollectionViewModel.class);
        nutritionViewModel = new ViewModelProvider(this, viewModelFactory).get(NutritionViewModel.class);
        relatedRecipesViewModel = new ViewModelProvider(this, viewModelFactory).get(RelatedRecipesViewModel.class);
        // Orientation enforcement is turned off while the view model reports the YouTube video as
        // fullscreen.
        shouldEnforceLayoutOrientation = !recipeViewModel.isYoutubeVideoFullScreen();

        videoViewModel = new ViewModelProvider(this, viewModelFactory).get(RecipeVideoViewModel.class);
        recipeMealPlannerViewModel = new ViewModelProvider(this,
                new RecipeMealPlannerVMFactory(getApplication())).get(RecipeMealPlannerViewModel.class);

        // Paywall UIs, view models and the recipe navigator follow this activity's lifecycle; only
        // the recipe view model is removed again by hand, in onDestroy.
        getLifecycle().addObserver(collectionsViewModel.getProPaywallUI());
        getLifecycle().addObserver(recipeMealPlannerViewModel);
        getLifecycle().addObserver(recipeViewModel);
        getLifecycle().addObserver(recipeViewModel.proPaywallUI);
        getLifecycle().addObserver(recipeMealPlannerViewModel.getProPaywallUI());
        getLifecycle().addObserver(relatedRecipesViewModel.getProPaywallUI());
        getLifecycle().addObserver(recipeNavigator);
        getLifecycle().addObserver(videoViewModel);

        setAnalyticsActiveViewType(AnalyticsConstants.ViewType.RECIPE);
        super.onCreate(savedInstanceState);

        // Start of the visit; shouldAddNotificationRecipeEvent compares the time spent since then
        // against a tweak value in minutes.
        getRecipeData().setOpenTimestamp(System.currentTimeMillis());

        networkErrorNavigator = new NetworkErrorNavigator(getSupportFragmentManager(), this);
        alertNavigator = new AlertNavigator(this);

        shareNavigator = new ShareNavigator(this, null, ShareType.RECIPE,
                analyticsActiveViewType);
        getLifecycle().addObserver(shareNavigator);

        // The binding is inflated without a parent and becomes the content view, so the
        // findViewById lookups below find its views.
        binding = RecipeActivityBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        // Must follow setContentView because it sets the transition name on the bound header
        // image.
        setupSharedElementTransition();

        recipeFragmentNavigator = new RecipeFragmentNavigator(getSupportFragmentManager());

        // The fullscreen container starts visible only if the fragment manager has restored a
        // fragment into it; otherwise it stays gone until directionLayoutFooterClick shows it.
        ViewBinding.setViewVisibleOrGone(binding.recipeContainerFullscreen,
                getSupportFragmentManager().findFragmentById(R.id.recipe_container_fullscreen) != null);


        recipeDetailsStickyScrollView = (NestedScrollView) findViewById(R.id.recipe_details_sticky_scrollview);
        mRecipeDetailsStickyScrollContainer = (LinearLayout) findViewById(R.id.sticky_scroll_container);

        mealPlannerBinding = RecipeMealPlanInteractionLayoutBinding.inflate(getLayoutInflater());

        // Creates the scroll helper now; later code in this method and the scroll callbacks read
        // the recipeScrollHelper field directly.
        getRecipeScrollHelper();

        RecipeDetailsData recipeData = getRecipeData();

        // A recipe already in the view model at this point sets the inherited
        // alreadyCalledAuthGuard flag.
        if (getRecipe() != null) {
            alreadyCalledAuthGuard = true;
        }

        videoPlayerFragmentContainer = findViewById(R.id.video_fragment_container);
        videoPlayerView = (VideoPlayerView) findViewById(R.id.video_player_view);
        // The restored offset is applied later by displayRecipe or onReceiveResult, once the
        // sticky modules exist to scroll through.
        if (savedInstanceState != null) {
            savedStickyScrollPosition = savedInstanceState.getInt(STICKY_SCROLL_POSITION);
        }

        if (recipeData.getRecipeLocalSource() == RECIPE_SOURCE_DEEPLINK) {
            openedFromDeeplink = true;
        }

        String recipeId = getRecipeId();
        YLog.debug("-----", "------------------------------");
        YLog.debug("Now in recipe with id", recipeId);
        YLog.debug("-----", "------------------------------");

        // Created now so the touch listener and scroll callbacks find the drawer; the handler
        // receives getRecipe() as it is at this moment, which can still be null.
        getRecipeCollectionsDrawerHandler();

        // The listener is kept in a field because getRecipeImageListener hands the same instance
        // to other callers.
        recipeImageListener = createRecipeImageTouchListener();
        binding.recipeHeaderImage.setOnTouchListener(recipeImageListener);

        binding.getDirectionsButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                recipeNavigator.openCustomChromeTab(getRecipe());
            }
        });

        getGuidedVideoFooterHandler(); //initialize guidedVideoFooterHandler
        setupCoordinatorBehaviours();
        actionBarOverlay = findViewById(R.id.actionbar_overlay);
        mCollectHelpBubble = (HelpBubbleView) findViewById(R.id.collect_help_bubble);
        // The bubble's action button dismisses it without the "never show" flag, so
        // shouldShowCollectBubble can still allow it later.
        mCollectHelpBubble.setOnActionClickListener(v -> dismissCollectHelpBubble(false));

        headerHandler = getHeaderHandler();
        setupScrollChangeListener(recipeDetailsStickyScrollView);
        setupEnterAnimation();

        // The right shadow and the side list container exist only on tablets; a fresh tablet start
        // adds the side list through handleIntent, and after recreation the restored fragment is
        // picked up from its container.
        ViewBinding.setViewVisibleOrGone(findViewById(R.id.recipe_card_shadow_right), recipeViewModel.isTablet());
        ViewBinding.setViewVisibleOrGone(findViewById(R.id.recipe_side_list_container), recipeViewModel.isTablet());
        if (recipeViewModel.isTablet()) {
            if (savedInstanceState == null) {
                handleIntent();
            } else {
                recipeSideListFragment = (RecipeSideListFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.recipe_side_list_container);
            }
        }

        // On a fresh start, a helper that reports OPEN is put at half open, with false passed;
        // after recreation the OPEN state is kept.
        if (recipeScrollHelper.getVerticalState() == RecipeScrollHelper.StickyScrollViewState.OPEN) {
            if (savedInstanceState == null) {
                recipeScrollHelper.setVerticalStateHalfOpen(false);
            }
        }

        // Observers are attached last so every view, handler and adapter field they touch already
        // exists; LiveData delivers the current values once the activity is started.
        bind();
    }

    private void setupSharedElementTransition() {
        // Runs only when the caller supplied both the visible rectangle of the source image and a
        // transition name.
        if (getRecipeData().getSharedImageVisibleRect() != null && getRecipeData().getTransitionName() != null){
            Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.shared_element_transition);
            getWindow().setSharedElementEnterTransition(transition);
            binding.recipeHeaderImage.setTransitionName(getRecipeData().getTransitionName());
            // At the start of the transition the matching shared element is clipped to the part of
            // the image that was visible in the list, and the clip is removed at the end so the
            // full image shows; setupEnterAnimation can later replace this enter transition with
            // its own move transition.
            setEnterSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onSharedElementStart(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                    for (int i = 0; i < sharedElementNames.size(); i++) {
                        if (Objects.equals(RecipeActivity.this.getRecipeData().getTransitionName(),sharedElementNames.get(i))){
                            sharedElements.get(i).setClipBounds(RecipeActivity.this.getRecipeData().getSharedImageVisibleRect());
                        }
                    }
                    super.onSharedElementStart(sharedElementNames, sharedElements, sharedElementSnapshots);
                }

                @Override
                public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                    for (int i = 0; i< sharedElementNames.size(); i++){
                        if (Objects.equals(RecipeActivity.this.getRecipeData().getTransitionName(),sharedElementNames.get(i))){
                            sharedElements.get(i).setClipBounds(null);
                        }                    }
                    super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                }
            });
        }

    }

    /**
     * The make-it-mode bar is shown when the recipe has no saved make-it-mode state or its first
     * step is not completed; with no recipe id nothing changes.
     */
    private void handleCookingBar() {
        String recipeId = getRecipeId();
        if (recipeId != null) {
            MakeItModeRecipeState recipeState = makeItModeRepo.get(recipeId);
            cookingBarViewModel.setShouldShowMakeModeBar(
                    recipeState == null || !recipeState.isFirstStepCompleted());
        }
    }

    private void bind() {
        recipeViewModel.getRecipe().observe(this, this::setRecipe);
        // Ingredients always reach the header, and reach the sticky adapter only when one exists;
        // a new adapter gets the current value in setStickyScrollViewAdapter.
        recipeViewModel.getRecipeIngredientsData().observe(this, data -> {
            getHeaderHandler().setIngredients(data.getIngredients());

            if (data != null && mStickyScrollViewAdapter != null) {
              mStickyScrollViewAdapter.updateIngredientsData(data);
            }
        });
        recipeViewModel.closeRecipeDetailsScreen.observe(this, v -> finish());
        // A null review summary gives a header rating of 0; otherwise the average is cut to its
        // integer part, so 4.7 shows as 4.
        recipeViewModel.getReviews().observe(this, reviews -> {

            if (mStickyScrollViewAdapter != null) {
                mStickyScrollViewAdapter.populateReviewsView(reviews, getRecipeData().getThisUserReview());
            }

            final int rating = reviews == null ? 0 : reviews.getAverageRating().intValue();
            getHeaderHandler().setRating(rating);
        });


        recipeViewModel.getOnNetworkIssues().observe(this, bundle -> {
            if (bundle != null) {
                UiNetworkErrorHelper.handleNetworkResult(this, bundle);
            }
        });
        recipeViewModel.getShowArticleRecipeRequest().observe(this, recipe -> {
            recipeNavigator.showArticleRecipe(recipe);
        });

        recipeViewModel.getShowURBRecipeRequest().observe(this, recipe -> {
            if (recipe != null) {
                recipeNavigator.openCustomChromeTab(recipe.getDirectionsUrl(), recipe);
            }
        });

        recipeViewModel.getShowGenericCtaRecipeRequest().observe(this, recipe -> {
            recipeNavigator.showGeneriCtaRecipe(recipe);
        });

        // Collection-name errors appear as a plain alert with their message; every other
        // collections error goes to the network error navigator.
        collectionsViewModel.getError().observe(this, e -> {
            if (e instanceof CollectionNameException) {
                alertNavigator.showAlert(e.getMessage(), null);
            } else {
                networkErrorNavigator.showErrorFor(e);
            }
        });

        collectionsViewModel.getConfirmUnYum().observe(this, v -> {
            if (collectionsViewModel.getCollectionDrawerUI() != null) {
                new CollectionNavigator(this).showConfirmUnYum(collectionsViewModel.getCollectionDrawerUI());
            }
        });

        // Meal-plan changes are relayed in both directions: a change reported by the collections
        // view model goes to the meal planner, and the observer further down sends the meal
        // planner's changes back.
        collectionsViewModel.getOnRecipeInMealPlanUpdated().observe(this, (isEmpty) -> {
            recipeMealPlannerViewModel.onRecipeInMealPlanUpdated(isEmpty);
        });

        // The header's fake action bar is updated first, told whether the drawer is closed.
        collectionsViewModel.getYummedEvent().observe(this, yumEvent -> {
            headerHandler.fakeActionBarHandler.handleYumListener(yumEvent, getRecipeCollectionsDrawerHandler().isDrawerClosed());

            // Added to collections: the collect bubble is dismissed for good. Yummed without a
            // collection: the yum is recorded by recipe hash code, and the bubble shows only if
            // the view model allows it for that hash and the drawer is closed. Un-yummed: the
            // bubble is dismissed without the "never show" flag.
            if (yumEvent.isYummed()) {
                if (yumEvent.isAddedToCollections()) {
                    dismissCollectHelpBubble(true);
                } else {
                    final Recipe recipe = getRecipe();
                    if (recipe != null) {
                        recipeViewModel.setUserDidYummed(recipe.hashCode());
                        if (recipeViewModel.shouldShowCollectBubble(recipe.hashCode()) && !isDrawerOpen()) {
                            mCollectHelpBubble.setVisibility(View.VISIBLE);
                            actionBarOverlay.setVisibility(View.INVISIBLE);
                            recipeViewModel.setCollectBubbleDisplayed(recipe.hashCode());
                            // Tracking
                            BubblesTrackingHelper.trackBubbleShow("collect", getRecipe());
                        } else {
                            hideCollectBubble();
                        }
                    }
                }
            } else {
                dismissCollectHelpBubble(false);
            }
            // Every yum event is tracked, whichever branch ran above.
            CollectionsTrackingHelper.handleYumEvent(yumEvent, null, getRecipe(), this, getAnalyticsActiveViewType());
        });

        recipeViewModel.authSuccessEvent.observe(this, this::onAuthSuccessEvent);
        recipeViewModel.basketfulFeatureState.observe(this, this::onBasketfulFeatureState);
        recipeViewModel.error.observe(this, e -> networkErrorNavigator.showErrorFor(e));
        // Opens the meal planner as a standalone tab with two extras that name the planner view.
        recipeMealPlannerViewModel.getOpenMealPlanner().observe(this, (v) -> {
            NavigateUtil.openStandaloneTabActivity(BottomNavTab.USER_INGREDIENTS, this, new ArrayMap<String, Serializable>() {{
                put("ViewToOpen", "planner_view");
                put("isStandaloneTab", true);
            }});
        });

        recipeMealPlannerViewModel.getOnRecipeInMealPlanUpdated().observe(this, (isEmpty) -> {
            collectionsViewModel.onRecipeInMealPlanUpdated(isEmpty);
        });

        recipeMealPlannerViewModel.getError().observe(this, networkErrorNavigator::showErrorFor);

        // The view model emits a dialog builder; it is built against the support fragment manager
        // and shown right away.
        recipeMealPlannerViewModel.getShowScheduling().observe(this,
                (builder) -> builder.build(getSupportFragmentManager()).show());

        recipeMealPlannerViewModel.getRequestPermission().observe(this, this::checkReadWriteCalendarPermissionGranted);

        // While the scheduling dialog is up the Ixlevex video is paused; when it closes, resume
        // passes true so the minimized check, which counts the scheduler fragment, does not block
        // it.
        recipeMealPlannerViewModel.getOnScheduleDialogVisibilityChange().observe(this, (isShown) -> {
           if (isShown) {
               freezeIxlevexVideo();
           } else {
               unfreezeIxlevexVideo(true);
           }
        });

        mealPlannerBinding.setViewModel(recipeMealPlannerViewModel);
        recipeMealPlannerViewModel.getUnlockProEvent().observe(this, this::onUnlockProEvent);
        recipeMealPlannerViewModel.getOnRecipeReview().observe(this, (b) -> {
            onReviewRecipe();
        });

        recipeMealPlannerViewModel.getRequestLogin().observe(this, (b) -> {
            authGuard(AUTH_GENERAL);
        });

        // Unlock requests from all five view models share onUnlockProEvent, so each one pauses the
        // video and shows the same paywall alert.
        relatedRecipesViewModel.getUnlockProEvent().observe(this, this::onUnlockProEvent);
        nutritionViewModel.getUnlockProEvent().observe(this, this::onUnlockProEvent);

        recipeViewModel.getUnlockProEvent().observe(this, this::onUnlockProEvent);
        collectionsViewModel.getUnlockProEvent().observe(this, this::onUnlockProEvent);

        nutritionViewModel.getShowNutrition().observe(this, (b) -> {
            recipeNavigator.showNutritionDetails(getRecipe());
        });

        collectionsViewModel.getOnUserSubscribedToPro().observe(this, (v) -> {
            proNavigator.dismissProUpsellDialogFragment();
        });

        // Cancelling the pro flow closes the screen only when the recipe is behind the paywall;
        // otherwise the user stays on the recipe.
        collectionsViewModel.getOnUserCancelledProFlow().observe(this, (v) -> {
            if (recipeViewModel.isRecipeBehindPaywall()) {
                finish();
            }
        });

        relatedRecipesViewModel.getShowRelatedRecipe().observe(this, (ui) -> {
            recipeNavigator.showRelatedRecipe(ui);
        });
        relatedRecipesViewModel.getViewMoreFromAuthorRecipe().observe(this, recipe -> {
            recipeNavigator.showAuthorProfile(recipe);
        });
        relatedRecipesViewModel.getViewMoreRelatedRecipe().observe(this, recipe -> {
            recipeNavigator.showMoreRelatedSelected(recipe);
        });
    }

    /**
     * Before any adapter exists the state is not stored here; displayRecipe reads
     * basketfulFeatureState directly when it builds the adapter.
     */
    private void onBasketfulFeatureState(boolean enabled) {
        if (mStickyScrollViewAdapter != null) {
            mStickyScrollViewAdapter.updateBasketfulFeatureState(enabled);
        }
    }

    /**
     * The video is paused before the paywall appears, and the current analytics view type is
     * written into the event's tracking data so the paywall reports this screen.
     */
    private void onUnlockProEvent(ProUnlockRequestEvent proUnlock) {
        freezeIxlevexVideo();
        proUnlock.getTrackingData().viewType = getAnalyticsActiveViewType();
        proNavigator.showProPaywallAlert(proUnlock.getAreSubscriptionsAvailable(), proUnlock.getTrackingData());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes before handleIntent, which reads getIntent().
        setIntent(intent);
        handleIntent();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // A missing intent or extra gives null data, which is still passed to the view model's
        // init.
        RecipeDetailsIntentData data = intent == null
                ? null
                : (RecipeDetailsIntentData) intent.getParcelableExtra(ARG_PARAMS);
        recipeViewModel.init(null, data);
        // Each call replaces the side list fragment with a new one, which is why onCreate looks up
        // the restored one after recreation instead of calling this.
        if (recipeViewModel.isTablet()) {
            recipeSideListFragment = RecipeSideListFragment.newInstance(data);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.recipe_side_list_container, recipeSideListFragment).commit();
        }
    }

    /**
     * Coordinator behaviours are attached in code: the header image and the directions button must
     * be in the layout, while the sticky scroll view and the right shadow are null-checked because
     * the shadow is found by findViewById.
     */
    private void setupCoordinatorBehaviours() {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) binding.recipeHeaderImage.getLayoutParams();
        lp.setBehavior(new RecipeImageBehaviour());
        binding.recipeHeaderImage.setLayoutParams(lp);

        if (recipeDetailsStickyScrollView != null) {
            CoordinatorLayout.LayoutParams scrollViewLp = (CoordinatorLayout.LayoutParams) recipeDetailsStickyScrollView.getLayoutParams();
            scrollViewLp.setBehavior(new RecipeScrollViewBehaviour());
            recipeDetailsStickyScrollView.setLayoutParams(scrollViewLp);
        }

        CoordinatorLayout.LayoutParams directionsLayoutParams = (CoordinatorLayout.LayoutParams) binding.getDirectionsButton.getLayoutParams();
        directionsLayoutParams.setBehavior(new RecipeScrollHelper.BottomViewBehavior());
        binding.getDirectionsButton.setLayoutParams(directionsLayoutParams);

        View rightShadow = findViewById(R.id.recipe_card_shadow_right);
        if (rightShadow != null) {
            CoordinatorLayout.LayoutParams shadowLp = (CoordinatorLayout.LayoutParams) rightShadow.getLayoutParams();
            shadowLp.setBehavior(new RightShadowBehaviour());
            rightShadow.setLayoutParams(shadowLp);
        }
    }

    private void setupEnterAnimation() {
        Recipe recipe = getRecipe();

        // Tablets, a recipe not loaded yet, and articles get plain slide animations and set up the
        // video at once; other recipes get the move and fade transitions, unless they came from
        // related or more-by-author lists, in which case this method sets up nothing.
        if (recipeViewModel.isTablet() || recipe == null || recipe.getItemType() == RecipeType.Article) {
            overridePendingTransition(R.anim.recipe_activity_enter, R.anim.recipe_activity_enter_back);
            setupVideo();
        } else {
            final int recipeLocalSource = getRecipeData().getRecipeLocalSource();
            if (recipeLocalSource != RECIPE_SOURCE_RELATED_RECIPES &&
                    recipeLocalSource != RECIPE_SOURCE_MORE_BY_AUTHOR_RECIPES) {
                TransitionSet enterTrans = (TransitionSet) TransitionInflater.from(this)
                        .inflateTransition(android.R.transition.move);
                enterTrans.setDuration(DURATION_EXPAND_RECIPE_DETAILS_ANIMATION);
                enterTrans.setOrdering(TransitionSet.ORDERING_TOGETHER);
                getWindow().setSharedElementEnterTransition(enterTrans);
                getWindow().setSharedElementExitTransition(enterTrans);
                getWindow().setEnterTransition(new Fade());

                getWindow().getEnterTransition().addListener(new Transition.TransitionListener() {
                    @Override
                    public void onTransitionStart(Transition transition) {
                        // At transition start the bars are made fully transparent so
                        // showStartAnimation can fade them in; the name holder stays visible for
                        // regular video recipes.
                        findViewById(R.id.fake_actionbar).setAlpha(0f);
                        if(!isRegularVideoRecipe()){
                            findViewById(R.id.recipe_holder_layout).setAlpha(0f);
                        }
                        binding.recipeOverlay.setAlpha(0);
                        binding.collapsingToolbarParent.setAlpha(0f);
                    }

                    @Override
                    public void onTransitionEnd(Transition transition) {
                        // The video is set up only at the end of showStartAnimation, so on this
                        // path it starts after both the window transition and the fade.
                        showStartAnimation();
                    }

                    @Override
                    public void onTransitionCancel(Transition transition) {

                    }

                    @Override
                    public void onTransitionPause(Transition transition) {

                    }

                    @Override
                    public void onTransitionResume(Transition transition) {

                    }
                });
            }

        }
    }

    private void setupScrollChangeListener(@Nonnull NestedScrollView recipeDetailsStickyScrollView) {
        // Every scroll of the sticky view rechecks whether the connected bubble should be visible.
        recipeDetailsStickyScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (view, scrollX, scrollY, oldScrollX, oldScrollY) ->
                        getConnectedBubbleHandler().updateConnectedBubbleVisibility());

    }




    private View.OnTouchListener createRecipeImageTouchListener() {

        return new View.OnTouchListener() {
            private final GestureDetector gestureDetector =
                    new GestureDetector(RecipeActivity.this, new ImageGestureListener());

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With (a && b) || c precedence, touches are taken when the recipe is not a guided
                // or pro video, or when the drawer is closed; for a guided or pro video with the
                // drawer open, false lets the event go to other views.
                if (!isGuidedVideoRecipe() && !isProVideoRecipe() || getRecipeCollectionsDrawerHandler().isDrawerClosed()) {
                    gestureDetector.onTouchEvent(event);
                    return true;
                } else {
                    return false;
                }
            }

            class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // Only logged-in users can yum by double tap, and only when the drawer UI
                    // exists; the return value reports the tap as handled only for logged-in
                    // users.
                    boolean isLoggedIn = isAuthenticated();
                    if (isLoggedIn && collectionsViewModel.getCollectionDrawerUI() != null) {
                        collectionsViewModel.getCollectionDrawerUI().onYumSelected(false);
                    }
                    return isLoggedIn;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // Plain recipes toggle the scroll state. Guided or pro video recipes do
                    // nothing unless the sticky view is CLOSE, in which case it is opened in the
                    // guided video state; for example, a guided recipe at CLOSE goes to
                    // setVerticalStateGuidedVideoOpen(true, false).
                    if ((!isGuidedVideoRecipe() && !isProVideoRecipe()) || recipeScrollHelper.getVerticalState() != RecipeScrollHelper.StickyScrollViewState.CLOSE) {
                        if (!isGuidedVideoRecipe() && !isProVideoRecipe()) {
                            /*Change the state of the scroll view or do nothing if we are in guided video recipe
                              because we have a separate behavior for it.
                            */
                            getRecipeScrollHelper().changeState();
                        }
                    } else {
                        getRecipeScrollHelper().setVerticalStateGuidedVideoOpen(true, false);
                    }
                    return true;
                }
            }
        };
    }

    private RecipeScrollHelper getRecipeScrollHelper() {
        if (recipeScrollHelper == null) {
            // Built on demand because onCreate, the callbacks and several getters may ask for it
            // first; the collapsing toolbar parent and the sticky scroll view it wraps must
            // already be inflated.
            recipeScrollHelper = new RecipeScrollHelper(
                    binding.collapsingToolbarParent,
                    (NestedScrollView) findViewById(R.id.recipe_details_sticky_scrollview),
                    createScrollCallback());
            // Right drag opens the collections drawer and is enabled only for authenticated users;
            // onResume and onAuthSuccessEvent set it again.
            recipeScrollHelper.setRightDragEnabled(isAuthenticated());
        }
        return recipeScrollHelper;
    }

    private RecipeScrollHelper.Callback createScrollCallback() {
        return new RecipeScrollHelper.Callback() {
            @Override
            public void onHorizontalDrag(int distanceX, float distancePercent) {
                // While the drawer is dragged: the drawer and header follow the distance, the side
                // list is told how far it moved, the collect bubble hides, and a phone regular
                // video is paused.
                getRecipeCollectionsDrawerHandler().onDrag(distanceX);
                hideCollectBubble();
                if (recipeSideListFragment != null) {
                    recipeSideListFragment.onDrawerOpened(distanceX);
                }
                getHeaderHandler().onDrawerMoved(distanceX);
                freezePhoneRegularVideo();
            }

            @Override
            public void onVerticalDrag(int distanceY, float distancePercent, RecipeScrollHelper.StickyScrollViewState state) {
                getConnectedBubbleHandler().updateConnectedBubbleVisibility();
                getHeaderHandler().onStickyScrollMoved(distancePercent, state);
            }

            @Override
            public void onLeftToRightSwipe(RecipeScrollHelper.StickyScrollViewState currentState) {
                // A left-to-right swipe leaves the screen except in the half-open state, where it
                // is ignored.
                if (currentState != RecipeScrollHelper.StickyScrollViewState.HALF_OPEN) {
                    onBackPressed();
                }
            }

            @Override
            public void onHorizontalScrollClosed() {

                // On phones a regular video recipe has its header moved back into the sticky
                // scroll view when the drawer closes, undoing the move made when it opened.
                if (isRegularVideoRecipe() && !recipeViewModel.isTablet()) {
                    moveRecipeHeaderIntoStickyScrollView();
                }
                unfreezePhoneRegularVideo();
                getHeaderHandler().onDrawerClosed();
                getRecipeCollectionsDrawerHandler().onDrawerClosed();
                getConnectedBubbleHandler().setDrawerOpen(false);
                getConnectedBubbleHandler().updateConnectedBubbleVisibility();

                // The collect bubble can come back once the drawer is closed.
                final Recipe recipe = getRecipe();
                if (recipe != null) {
                    updateHelpBubble(recipe);
                }
            }

            @Override
            public void onHorizontalScrollFullyOpened() {
                // With the drawer fully open the phone video pauses and both bubbles are hidden;
                // the connected bubble is hidden without being marked dismissed.
                freezePhoneRegularVideo();
                getHeaderHandler().onDrawerOpened();
                hideCollectBubble();
                dismissConnectedBubble(false);
                getConnectedBubbleHandler().setDrawerOpen(true);
                getRecipeCollectionsDrawerHandler().onDrawerOpened();
            }

            @Override
            public void onVerticalStateChanged(RecipeScrollHelper.StickyScrollViewState newState) {
                getConnectedBubbleHandler().updateVerticalState(newState);
                // At CLOSE, a guided or pro video recipe counts as minimized in
                // isIxlevexVideoMinimized. The override flag is needed here, because without it
                // freezeIxlevexVideo would skip the pause.
                if (newState == RecipeScrollHelper.StickyScrollViewState.CLOSE) {
                    freezeIxlevexVideo(true);
                } else if (newState == RecipeScrollHelper.StickyScrollViewState.HALF_OPEN) {
                    unfreezeIxlevexVideo();
                }
            }

        };
    }

    private void hideCollectBubble() {
        // Calling this again on a hidden bubble changes nothing; otherwise the action bar overlay
        // becomes visible again along with hiding the bubble.
        if (mCollectHelpBubble.getVisibility() != View.GONE) {
            mCollectHelpBubble.setVisibility(View.GONE);
            actionBarOverlay.setVisibility(View.VISIBLE);
        }
    }

    private RecipeCollectionsDrawerHandler getRecipeCollectionsDrawerHandler() {
        if (recipeCollectionsDrawerHandler == null) {
            // The drawer reports its range back to the scroll helper so the right drag distance
            // matches the drawer.
            recipeCollectionsDrawerHandler = new RecipeCollectionsDrawerHandler(
                    range -> {
                        getRecipeScrollHelper().setRightDragRange(range);
                    },
                    getRecipe(),
                    findViewById(R.id.recipe_collections_container)
            );
        }
        return recipeCollectionsDrawerHandler;
    }

    private RecipeHeaderHandler getHeaderHandler() {
        if (headerHandler == null) {
            // Also called by onCreate itself; the handler callbacks run through
            // createHeaderCallback.
            headerHandler = new RecipeHeaderHandler(binding, createHeaderCallback(), this);
        }
        return headerHandler;
    }

    private RecipeHeaderHandler.Callback createHeaderCallback() {
        return new RecipeHeaderHandler.Callback() {
            @Override
            public void onIngredientsClicked() {
                scrollToModule("ingredients");
            }

            @Override
            public void onNutritionClicked() {
                scrollToModule("nutrition");
            }

            @Override
            public void onDirectionsClicked() {
                final Recipe recipe = getRecipe();
                if (recipe != null) {
                    // Guided recipes and recipes with preparation steps have an in-page steps
                    // module to scroll to; other recipes open their external directions page in a
                    // custom tab.
                    if (recipe.isGuided() || recipe.hasPreparationSteps()) {
                        scrollToModule("steps");
                    } else {
                        recipeNavigator.openCustomChromeTab(getRecipe());
                    }
                }
            }

            @Override
            public void onRatingClicked() {
                scrollToModule("reviews");
            }

            @Override
            public void onPromotedClicked() {
                onPromotedImageClicked();
            }

            @Override
            public void onSourceClicked() {
                // The profile screen gets the profile name and recipe id from the view model as
                // extras.
                final Intent intent = new Intent(RecipeActivity.this,
                        OtherSourcesProfileActivity.class);
                intent.putExtra("extra_recipe_profile_name",
                        recipeViewModel.getProfileName());
                intent.putExtra("extra_recipe_id",
                        recipeViewModel.getRecipeId());
                startActivity(intent);
            }

            @Override
            public void onShareClicked() {
                // Any open drawer edit mode is closed before the share chooser appears; without a
                // recipe nothing is shared.
                if (collectionsViewModel.getCollectionDrawerUI() != null) {
                    collectionsViewModel.getCollectionDrawerUI().closeEditMode();
                }
                final Recipe recipe = getRecipe();
                if (shareNavigator != null && recipe != null) {
                    shareNavigator.showShareRecipeChooser(createRecipeShareData());
                }
            }

            @Override
            public void handleOpenCloseDrawer() {
                // On phones with a regular video the header is moved before the drawer toggles: if
                // the drawer is open it is closing, so the header goes into the sticky view, and
                // if closed it is opening, so the header goes back to the collapsing toolbar.
                if (isRegularVideoRecipe() && !recipeViewModel.isTablet()) {
                    if (isDrawerOpen()) {
                        moveRecipeHeaderIntoStickyScrollView();
                    } else {
                        moveRecipeHeaderIntoDefaultParent();
                    }
                }

                getRecipeScrollHelper().changeHorizontalState();
            }

            @Override
            public void performBackActionButton() {
                RecipeActivity.this.performBackActionButton();
            }

            @Override
            public boolean authGuard(int authType) {
                RecipeActivity activity = RecipeActivity.this;
                return activity.authGuard(authType);
            }

            @Override
            public RecipeCollectionViewModel getCollectionsViewModel() {
                return collectionsViewModel;
            }

            @Override
            public LifecycleOwner getLifecycleOwner() {
                return RecipeActivity.this;
            }
        };
    }

    private void onPromotedImageClicked() {
        final Recipe recipe = getRecipe();
        // Only promoted recipes with a brand act on the click: the ad click is tracked with the
        // screen name in lower case, then the brand's recipes open, passed as the BrandCompact
        // string.
        if (recipe != null) {
            final Brand brand = recipe.getBrand();
            if (brand != null) {
                TrackingData trackingData = new TrackingData();
                trackingData.setScreen(getAnalyticsActiveViewType().toString().toLowerCase());
                DDETrackingUtils.handleAdTrackingEvent(this, trackingData, "ad-click-109-brand-logo-click", recipe);

                final BrandCompact brandCompact = new BrandCompact();
                brandCompact.setBrandName(brand.getDisplayName());
                brandCompact.setAuthorId(brand.getId());
                startActivity(RecipesMoreActivity.getIntentForRecipesViewMore(this, MoreRecipesType.MODE_PROMOTED_BRAND,
                        brandCompact.toString()));
            }
        }
    }

    private ConnectedBubbleHandler getConnectedBubbleHandler() {
        if (connectedBubbleHandler == null) {
            // The footer handler is created first because the bubble handler is built around it;
            // like the other handlers it receives the recipe present at creation time, and
            // setRecipe later passes newer recipes through updateRecipe.
            final GuidedVideoFooterHandler footerHandler = getGuidedVideoFooterHandler();
            connectedBubbleHandler = new ConnectedBubbleHandler(this, footerHandler, getRecipe());
        }
        return connectedBubbleHandler;
    }

    private GuidedVideoFooterHandler getGuidedVideoFooterHandler() {
        if (guidedVideoFooterHandler == null) {
            // The footer's make-it-mode button calls enterInMakeMode.
            guidedVideoFooterHandler = new GuidedVideoFooterHandler(findViewById(R.id.all_recipe_content),
                    this::enterInMakeMode, getRecipe());
        }
        return guidedVideoFooterHandler;
    }

    @Override
    public void handleProContentBlockedDialogDisplayed(ProPaywallActionEvent event) {
        // Blocked-content dialog events go to the collections view model's paywall UI;
        // onAuthSuccessEvent sends one here as well.
        collectionsViewModel.getProPaywallUI().onPaywallActionSelected(event);
    }

    /**
     * These type checks are false while no recipe is loaded.
     */
    private boolean isRegularVideoRecipe() {
        Recipe recipe = getRecipe();
        return recipe != null && recipe.isRegularVideoRecipe();
    }

    private boolean isGuidedVideoRecipe() {
        Recipe recipe = getRecipe();
        return recipe != null && recipe.isGuidedVideoRecipe();
    }

    private boolean isProVideoRecipe() {
        Recipe recipe = getRecipe();
        return recipe != null && recipe.isProVideoRecipe();
    }

    private boolean isYoutubeVideoRecipe() {
        Recipe recipe = getRecipe();
        return recipe != null && recipe.isYoutubeVideoRecipe();
    }

    private boolean isIxlevexVideoRecipe() {
        // Unlike the checks above, this one reads the video view model's UI state instead of the
        // recipe, so it is false until the video view model has a model.
        VideoUIModel videoModel = videoViewModel != null ? videoViewModel.getVideoUIState() : null;
        return videoModel != null && videoModel.isIxlevexVideo();
    }

    private boolean isSchedulerFragmentAdded() {
        return isFragmentAdded("taScheduleDateTimeDialogFragment");
    }

    private boolean isDirectionsFragmentAdded() {
        return isFragmentAdded("RecipeDirectionsDetailMainFragment");
    }

    private boolean isReviewComposerFragmentAdded() {
        return isFragmentAdded("recipe:reviewComposerFragment");
    }

    private boolean isAuthRegLightFragmentAdded() {
        return isFragmentAdded("authRegLightPopup");
    }

    private boolean isWebviewFallbackFragmentAdded() {
        return isFragmentAdded("com.ixlevex.android.fragments.WebviewFallbackFragment.TAG");
    }

    /**
     * A tagged fragment counts only while it is added and not detached; a fragment kept detached
     * in the manager does not count.
     */
    private boolean isFragmentAdded(String tag) {
        Fragment scheduleFragment = getFragment(tag);
        return scheduleFragment != null && scheduleFragment.isAdded() && !scheduleFragment.isDetached();
    }

    private Fragment getFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    private boolean isRecipesImageSliderFragmentAdded() {
        return isFragmentAdded(RECIPE_IMAGE_SHOW_FRAGMENT_TAG);
    }

    /**
     * The Ixlevex video counts as minimized while any of these overlays is attached, or while a
     * guided or pro video recipe has its sticky scroll view closed. Play and unfreeze calls skip a
     * minimized video unless told to ignore this.
     */
    public boolean isIxlevexVideoMinimized() {
        boolean isScrolledOutGuidedVideoRecipe =
                ((isGuidedVideoRecipe() || isProVideoRecipe()) && getRecipeScrollHelper().getVerticalState() == RecipeScrollHelper.StickyScrollViewState.CLOSE);
        boolean isIxlevexVideoMinimized = isSchedulerFragmentAdded()
                || isDirectionsFragmentAdded() || isReviewComposerFragmentAdded()
                || isRecipesImageSliderFragmentAdded() || isAuthRegLightFragmentAdded()
                || isWebviewFallbackFragmentAdded() || isScrolledOutGuidedVideoRecipe;
        YLog.error(TAG,"isIxlevexVideoMinimized== "+ isIxlevexVideoMinimized
        + " isRegularVideoRecipe && isDrawerOpen=" + (isRegularVideoRecipe() && isDrawerOpen())
                + " isSchedulerFragmentAdded=" + isSchedulerFragmentAdded()
                +" isDirectionsFragmentAdded=" + isDirectionsFragmentAdded()
        + " isReviewComposerFragmentAdded=" + isReviewComposerFragmentAdded()
                + " isRecipesImageSliderFragmentAdded=" + isRecipesImageSliderFragmentAdded()
        +" isAuthRegLightFragmentAdded="+ isAuthRegLightFragmentAdded()
                +" isWebviewFallbackFragmentAdded=" + isWebviewFallbackFragmentAdded()
       +" isScrolledOutGuidedVideoRecipe ="+ isScrolledOutGuidedVideoRecipe);

       return isIxlevexVideoMinimized;
    }

    private void scrollToModule(String moduleID) {
        // At least two children are required, so this does nothing until the adapter has placed
        // modules; on phones it is also skipped while the drawer is open.
        if (mRecipeDetailsStickyScrollContainer != null &&
                mRecipeDetailsStickyScrollContainer.getChildCount() >= 2) {
            if (!getRecipeScrollHelper().isRightSideOpened() || recipeViewModel.isTablet()) {
                final View headerView = mStickyScrollViewAdapter != null ?
                        mStickyScrollViewAdapter.getHeaderView(moduleID) : null;
                if (headerView == null) return;

                // The scroll is posted so the header's top is read after layout; for example, a
                // reviews header at top 1200 leads to smoothScrollTo(1200).
                headerView.post(() -> getRecipeScrollHelper().smoothScrollTo(headerView.getTop()));
            }
        }
    }

    /**
     * Fades the bars in over 100 ms, two of them starting 50 ms late, on hardware layers that are
     * dropped at the end. The video is set up only after the fade, so it starts on visible views.
     * The name holder is not faded for Ixlevex video recipes.
     */
    private void showStartAnimation() {
        final View fakeActionbar = findViewById(R.id.fake_actionbar);
        final View recipeNameYumHolder = findViewById(R.id.recipe_holder_layout);
        final ObjectAnimator scrollSequence = ObjectAnimator.ofFloat(fakeActionbar, View.ALPHA, 0f, 1f);
        final ObjectAnimator recipeNameYum;
        if(!isIxlevexVideoRecipe()) {
            recipeNameYum = ObjectAnimator.ofFloat(recipeNameYumHolder, View.ALPHA, 0f, 1f);
            recipeNameYum.setStartDelay(50);
        } else{
            recipeNameYum = null;
        }

        final ObjectAnimator scrollSequencePercentage = ObjectAnimator.ofFloat(binding.recipeOverlay, View.ALPHA, 0, 1);
        final ObjectAnimator sequence2 = ObjectAnimator.ofFloat(binding.collapsingToolbarParent, View.ALPHA, 0, 1);
        sequence2.setStartDelay(50);

        // All four views get hardware layers, including the name holder when it is not animated,
        // and the end listener drops all four back to none.
        fakeActionbar.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        recipeNameYumHolder.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        binding.recipeOverlay.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        binding.collapsingToolbarParent.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(100);
        animatorSet.setInterpolator(new LinearInterpolator());
        if(!isIxlevexVideoRecipe()) {
            animatorSet.playTogether(scrollSequence, recipeNameYum, scrollSequencePercentage, sequence2);
        } else{
            animatorSet.playTogether(scrollSequence,  scrollSequencePercentage, sequence2);
        }
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.recipeOverlay.setLayerType(View.LAYER_TYPE_NONE, null);
                binding.collapsingToolbarParent.setLayerType(View.LAYER_TYPE_NONE, null);

                fakeActionbar.setLayerType(View.LAYER_TYPE_NONE, null);
                recipeNameYumHolder.setLayerType(View.LAYER_TYPE_NONE, null);
                setupVideo();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();

    }

    private void setupYoutubeVideoFragment() {
        final Recipe recipe = getRecipe();
        if (!isFinishing() && recipe != null) {
            // The fragment is taken from the field, else found by tag in the platform fragment
            // manager, and only then created and added; the tag lives in that manager, not in the
            // support manager used by isFragmentAdded.
            if (youtubeVideoFragment == null) {
                youtubeVideoFragment = (YouTubeFragment) getFragmentManager().findFragmentByTag("Youtube player support fragment tag");
                if (youtubeVideoFragment == null) {
                    youtubeVideoFragment = YouTubeFragment.newInstance(recipe.getExternalId(), recipeViewModel.isTablet(), recipe.getTrackingid());
                    getFragmentManager()
                            .beginTransaction()
                            .add(R.id.video_fragment_container, youtubeVideoFragment, "Youtube player support fragment tag")
                            .commitAllowingStateLoss();

                }
            }
            // Video id and listeners are set again even on an existing fragment, so it follows the
            // current recipe.
            youtubeVideoFragment.setVideoId(recipe.getExternalId());
            youtubeVideoFragment.setPlaybackEventListener(getPlaybackListener());
            youtubeVideoFragment.setOnInitializedListener(this);
        }
    }

    private void setupVideoPlayerView() {
        final Recipe recipe = getRecipe();
        // Nothing happens until the player view has a video model; the view is then shown, but it
        // plays only if playback has not ended, the video is not minimized or paused by the user,
        // and autoplay is allowed.
        if (!isFinishing() && recipe != null && videoPlayerView != null &&
                videoPlayerView.getVideoModel() != null) {
            videoPlayerView.setVisibility(View.VISIBLE);
            VideoPlayerViewState videoState = videoViewModel.getVideoState();
            if (videoState != null && !videoState.isVideoPlaybackEnded() &&
                    !isIxlevexVideoMinimized() && ! videoState.isVideoPaused()
            && videoViewModel.shouldAutoplayVideo()) {
                videoPlayerView.play();
            }
        }
    }

    private void setupVideo() {
        if (getRecipe() == null) {
            return;
        }

        // Plain recipes have no video to set up.
        if (isYoutubeVideoRecipe()) {
            setupYoutubeVideoFragment();
        } else if (isIxlevexVideoRecipe()) {
            setupVideoPlayerView();
        }
    }

    private void showReviewComposerFragment() {
        final RecipeDetailsData recipeData = getRecipeData();
        showReviewComposerFragment(getRecipe(), recipeData.getThisUserReview());
    }

    private void showReviewComposerFragment(final Recipe recipe, final Review thisOwnReview) {

        if (isFinishing()) {
            return;
        }

        freezeIxlevexVideo();

        // An existing composer dialog is reused, and its arguments are replaced each time so it
        // shows the given recipe and review.
        RecipeReviewComposerDialogFragment dialogFragment = RecipeReviewComposerDialogFragment.getReviewComposerDialog(this);
        if (dialogFragment == null) {
            dialogFragment = RecipeReviewComposerDialogFragment.newInstance();
        }
        dialogFragment.setArguments(recipe, thisOwnReview, true);

        if (!dialogFragment.isVisible()) {
            dialogFragment.showReviewComposerDialog(this);
        }
    }

    private void updateRecipeGuidedViews() {

        if (getRecipe() == null) {
            return;
        }

        getGuidedVideoFooterHandler().updateRecipeViews();

        if (mRecipeDetailsStickyScrollContainer != null) {
            // Bottom padding: 0 for YouTube recipes, the scroll padding when the footer is
            // visible, and the guided footer size otherwise.
            mRecipeDetailsStickyScrollContainer.setPadding(0, 0, 0,
                    isYoutubeVideoRecipe() ? 0 :
                            getGuidedVideoFooterHandler().isVisible() ?
                                    getResources().getDimensionPixelOffset(R.dimen.recipe_details_scroll_bottom_padding) :
                                    getResources().getDimensionPixelOffset(R.dimen.guided_videos_footer_size));
        }
    }

    private void updateDirectionsButtonVisibility() {
        final Recipe recipe = getRecipe();
        // When the recipe has preparation steps the directions show in the page and the button is
        // gone; YouTube recipes are skipped because youtubeVideoLayout hides the button.
        if (recipe != null && !isYoutubeVideoRecipe()) {
            binding.getDirectionsButton.setVisibility(recipe.hasPreparationSteps() ? View.GONE :
                    View.VISIBLE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        final Recipe recipe = getRecipe();

        // For URB recipes, displayRecipe opened the directions in a custom tab, so coming back to
        // this screen goes back; other recipes are displayed again because onStop cleared the
        // sticky adapter.
        if (recipe != null && recipe.isURBRecipe()) {
            onBackPressed();
        } else {
            displayRecipe();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Results of requests started with mReceiver come back to onReceiveResult while the
        // activity is started.
        mReceiver.setReceiver(this);
    }

    private void appIndexApiViewStart() {
        // Reached only from displayRecipe after its null check, so the recipe is present here.
        if (!appIndexApiViewed) {
            Recipe recipe = getRecipe();
            startAppIndexViewAction(recipe.getFirebaseName(), recipe.getFirebaseWebUrl());
            appIndexApiViewed = true;
        }
    }

    private void appIndexApiViewStop() {
        if (appIndexApiViewed) {
            appIndexApiViewed = false;
            stopAppIndexViewAction();
        }
    }

    @Override
    public void onStop() {
        // When the user navigated forward from this recipe, the app index view stays started.
        if (!recipeNavigator.getDidNavigateForward()) {
            appIndexApiViewStop();
        }

        shouldAddNotificationRecipeEvent();
        DDETracking.handleRecipeExitedEvent();
        super.onStop();
        // Clearing the adapter empties the sticky container; onRestart rebuilds it through
        // displayRecipe.
        setStickyScrollViewAdapter(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        handleCookingBar();

        if (getRecipe() != null) updateMakeItModeButton(getRecipe());
        if (getRecipeScrollHelper() != null) {
            getRecipeScrollHelper().setRightDragEnabled(isAuthenticated());
        }

        // When an auth flow launched from this screen is still running, the flag is cleared and
        // the connected bubble is not resumed.
        if (recipeViewModel.isAuthLaunched() && authHelper.isAuthInProgress()) {
            recipeViewModel.setAuthLaunched(false);
        } else {
            ConnectedBubbleHandler connectedBubbleHandler = getConnectedBubbleHandler();
            View view = mRecipeDetailsStickyScrollContainer == null
                    ? null
                    : mRecipeDetailsStickyScrollContainer.findViewById(R.id.directions_connected_fork);
            connectedBubbleHandler.onResume(view);
        }

        BenchmarkUtil.startTime("recipe_active_time");
        final Recipe recipe = getRecipe();
        // Returning here from a forward navigation with no recipe closes the screen; otherwise the
        // forward flag is reset for the next visit.
        if (recipeNavigator.getDidNavigateForward() && (recipe == null)) {
            finish();
            return;
        }
        recipeNavigator.setDidNavigateForward(false);
        // The badge view is refreshed only when the adapter has one, and ingredient data is
        // reloaded only when an adapter exists.
        if (mStickyScrollViewAdapter != null) {
            View badgeView = mStickyScrollViewAdapter.getBadgeView();
            if (badgeView != null)
                PlanShopBadgeController.updateShoppingListBadge(mStickyScrollViewAdapter.getBadgeView());
            recipeViewModel.refreshRecipeIngredients();
        }

        if (!recipeViewModel.isTablet() && mOrientationListener != null) {
            mOrientationListener.enable();
        }

        // Receivers are created once and registered on each resume; onPause unregisters both.
        if (badgeCounterBroadcastReceiver == null) {
            badgeCounterBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int count = intent.getIntExtra("count", 0);
                    // Badge broadcasts with a count of 0 are ignored.
                    if (mStickyScrollViewAdapter != null &&
                            mStickyScrollViewAdapter.getBadgeView() != null && count != 0) {
                        PlanShopBadgeController.updateShoppingListBadge(mStickyScrollViewAdapter.getBadgeView());
                    }
                }
            };
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(
                badgeCounterBroadcastReceiver, new IntentFilter("com.ixlevex.android.BADGE_COUNTER_UPDATE"));

        if (scheduleRecipeChangesBroadcastReceiver == null) {
            scheduleRecipeChangesBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Any schedule notification broadcast reloads the recipe data.
                    recipeViewModel.loadRecipeData();
                }
            };
        }

        LocalBroadcastManager.getInstance(this)
                .registerReceiver(scheduleRecipeChangesBroadcastReceiver,
                        new IntentFilter("scheduleRecipeNotification"));

        updatePreviousOrientation();

        // The player resumes for Ixlevex video recipes, except a regular video on a phone while
        // the drawer is open, which stays frozen.
        if (isIxlevexVideoRecipe() && (!isRegularVideoRecipe() ||
                (recipeViewModel.isTablet() || !isDrawerOpen()))) {
            videoPlayerView.onResume();
         }
    }

    @Override
    public boolean isDirectionsExpanded() {
        return getRecipeData().isDirectionsExpanded();
    }

    @Override
    public void setDirectionsExpanded(boolean directionsExpanded) {
        getRecipeData().setDirectionsExpanded(directionsExpanded);
    }

    @Override
    public boolean isDescriptionExpanded() {
        return getRecipeData().isDescriptionExpanded();
    }

    @Override
    public void setDescriptionExpanded(boolean descriptionExpanded) {
        // The bubble's visibility is rechecked before the flag changes, since expanding the
        // description moves the connected fork view.
        getConnectedBubbleHandler().updateConnectedBubbleVisibility();
        getRecipeData().setDescriptionExpanded(descriptionExpanded);
    }

    @Override
    public void openReviewComposer(final int rating) {
        openReviewComposer(Integer.valueOf(rating), null);
    }

    private void openReviewComposer(final Integer rating, Review review) {

        // If the auth guard does not pass, the composer is not shown and only the reviews are
        // refreshed.
        if (authGuard(AUTH_REVIEW)) {
            final Recipe recipe = getRecipe();
            // A passed-in review is used only when it is the user's own; otherwise the stored
            // review, or a new one. For example, with rating 5 and no stored review, a new Review
            // with rating 5 is shown.
            Review thisUserReview = review != null && review.isOwnReview() ? review : getThisUserReview();

            if (thisUserReview == null) {
                thisUserReview = new Review();
            }
            if (rating != null) {
                thisUserReview.setRating(rating);
            }

            // Marks the forward navigation so onStop keeps the app index view and skips the
            // notification event.
            recipeNavigator.setDidNavigateForward(true);
            showReviewComposerFragment(recipe, thisUserReview);
        } else {
            recipeViewModel.refreshReviews(false);
        }
    }

    @Override
    public void scrollToDirections() {
        scrollToModule("steps");
    }

    private void handleNetworkIssues(Bundle resultData, String logMessage) {
        YLog.error(TAG, logMessage);
        UiNetworkErrorHelper.handleNetworkResult(RecipeActivity.this, resultData);
    }

    public void shouldAddNotificationRecipeEvent() {
        final Recipe recipe = getRecipe();
        final RecipeDetailsData recipeData = getRecipeData();
        long openTimestamp = recipeData.getOpenTimestamp();

        // No event is saved without a recipe, after a forward navigation, after an orientation
        // change, or when the time since opening does not pass the tweak's minimum.
        if (recipe == null || recipeNavigator.getDidNavigateForward() || !isOrientationTheSame() ||
                !NotificationRecipeUtils.checkIfTimeDifferenceIsValid(openTimestamp,
                        MixpanelTweaks.minutesSpentForReviewNotif.get().intValue())) {
            return;
        }

        // Check for review
        AnalyticsConstants.NotificationType type = AnalyticsConstants.NotificationType.MADE_REVIEW;
        Review review = recipeData.getThisUserReview();
        boolean didReview = review != null;

        if (didReview) {
            int threshold = MixpanelTweaks.minRatingMakeAgainNotif.get().intValue();
            if (review.getRating().intValue() >= threshold) {
                type = AnalyticsConstants.NotificationType.MAKE_AGAIN;
            }
        }

        if (recipeViewModel != null) {
            recipeViewModel.saveNotificationRecipeEvent(type);
        }
    }

    private void onMakeModeActivityResult() {

        // When a review was added during make mode, the page scrolls to the reviews.
        if (getRecipeData().getHasUserAddedReview()) {
            scrollToModule("reviews");
        }

        updateMakeItModeButton(getRecipe());
    }

    @Override
    public void onDestroy() {
        // The video player is released and the YouTube fragment removed before super.onDestroy,
        // and the binding is dropped only after it.
        getLifecycle().removeObserver(recipeViewModel);
        shouldAddNotificationRecipeEvent();
        mStickyScrollViewAdapter = null;
        mOrientationListener = null;
        removeVideoPlayerView();
        removeYouTubeVideoFragment();
        super.onDestroy();
        binding = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
        case ActivityRequestCodes.REVIEW_COMPOSER_REQUEST_CODE:
            recipeViewModel.onReviewComposerClosed();
            break;

        case ActivityRequestCodes.MAKE_MODE_ACTIVITY_REQUEST_CODE:
            onMakeModeActivityResult();
            break;

        case ActivityRequestCodes.RECIPE_YOUTUBE_PLAYER:
            // When the fullscreen player returns OK, a new fragment replaces the old one, seeks to
            // the end time unless it is -1, and is paused unless the extra says the video was
            // playing.
            if (resultCode == Activity.RESULT_OK) {
                removeAndReinitializeYouTubeVideoFragment();
                int timeMs = data.getIntExtra("END_TIME_MS", -1);
                if (youtubeVideoFragment != null && timeMs != -1) {
                    youtubeVideoFragment.seekToMillis(timeMs);
                }
                if (!data.getBooleanExtra("KEY_VIDEO_PLAYING", false)) {
                    youtubeVideoFragment.pause();
                }
            }
            mIsStartedYoutubeFullscreen = false;
            break;

        case ActivityRequestCodes.RECIPE_DETAILS:
            if (isYoutubeVideoRecipe()) {
                // Returning from recipe details rebuilds the YouTube fragment.
                removeAndReinitializeVideoFragment();
            }
            break;

        default:
            break;
        }
    }

    private void removeAndReinitializeYouTubeVideoFragment() {
        // The old fragment is removed and a new one added in separate transactions committed with
        // state loss allowed; initialize is called even when no recipe is set.
        removeYouTubeVideoFragment();

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        youtubeVideoFragment = new YouTubeFragment();
        transaction.add(R.id.video_fragment_container, youtubeVideoFragment, "Youtube player support fragment tag");
        transaction.commitAllowingStateLoss();

        Recipe recipe = getRecipe();
        if (recipe != null) {
            youtubeVideoFragment.setVideoId(recipe.getExternalId());
            youtubeVideoFragment.setPlaybackEventListener(getPlaybackListener());
        }
        youtubeVideoFragment.initialize();
    }

    private void updateMakeItModeButton(Recipe recipe) {
        GuidedVideoFooterHandler makeModeButton = getGuidedVideoFooterHandler();
        // On subscribe the button is set from the saved make-it-mode state right away; the
        // thermometer result then sets the recipe with that flag, or with false on error.
        recipeViewModel.isThermometerActive().observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> updateMakeItModeButton())
                .doOnError(throwable -> makeModeButton.setRecipe(recipe,
                        getCurrentRecipeInMakeMode(), false))
                .doOnSuccess(thermometerIsActive -> makeModeButton.setRecipe(recipe,
                        getCurrentRecipeInMakeMode(), thermometerIsActive))
                .subscribe();
    }

    private void updateMakeItModeButton() {
        String recipeId = getRecipeId();
        if (recipeId != null) {
            final MakeItModeRecipeState recipe = makeItModeRepo.get(recipeId);
            // A completed first step shows resume, anything else shows reset; both do nothing
            // until the footer handler exists.
            if (recipe != null && recipe.isFirstStepCompleted()) {
                resumeMakeItModeRecipe();
            } else {
                resetMakeItModeButton();
            }
        }
    }

    private String getCurrentRecipeInMakeMode() {
        return cookingBarViewModel.getCurrentRecipeTitle();
    }

    private void removeYouTubeVideoFragment() {
        // The field is cleared even when no fragment with the tag is found, so
        // setupYoutubeVideoFragment creates a new one next time.
        YouTubeFragment youTubeVideoFragment =
                (YouTubeFragment) getFragmentManager().findFragmentByTag("Youtube player support fragment tag");
        if (youTubeVideoFragment != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.remove(youTubeVideoFragment);
            transaction.commitAllowingStateLoss();
        }
        youtubeVideoFragment = null;
    }

    private void removeAndReinitializeVideoFragment() {
        final Recipe recipe = getRecipe();
        if (recipe == null) {
            return;
        }

        if (isYoutubeVideoRecipe()) {
            removeAndReinitializeYouTubeVideoFragment();
        } else if (isIxlevexVideoRecipe()) {
            removeAndReinitializeVideoPlayerView();
        }

    }

    private void removeVideoPlayerView() {
        // The player is released only when visible, and the view is hidden either way.
        if (videoPlayerView.getVisibility() == View.VISIBLE) {
            videoPlayerView.releasePlayer();
        }
        videoPlayerView.setVisibility(View.GONE);
    }

    private void removeAndReinitializeVideoPlayerView() {
        // A visible player is released first, then shown again with the current video model and
        // refreshed with true.
        if (videoPlayerView.getVisibility() == View.VISIBLE) {
            videoPlayerView.releasePlayer();
        }
        videoPlayerView.setVisibility(View.VISIBLE);
        videoPlayerView.setRecipeVideoModel(videoViewModel.recipeVideoUIModel.getValue());
        videoPlayerView.refresh(true);
    }

    public View.OnTouchListener getRecipeImageListener() {
        return recipeImageListener;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);

        // Every result carries a type code and a status; in the branches below, status 0 continues
        // normally and status 1 is reported through handleNetworkIssues.
        final int type = resultData.getInt("typeResult");
        final int status = resultData.getInt("status");
        final Recipe recipe = getRecipe();
        switch (type){
        case 40:
            // A guided variation from the result is stored on a non-guided recipe as a one-element
            // JSON list, then its actions become ordered steps; the guided views are updated
            // whatever the status.
            if (resultData.getInt("status") == 0) {

                GuidedVariation guidedRecipe =
                        resultData.getParcelable("guided_recipe");

                if (guidedRecipe != null && !recipe.isGuided()) {
                    List<GuidedVariation> guidedRecipes = new ArrayList<>(1);
                    guidedRecipes.add(guidedRecipe);

                    recipe.setGuidedVariations(
                            GsonFactory.getGson().toJsonTree(guidedRecipes,
                                    Recipe.GUIDED_VARIATIONS_TYPE));
                }
                populateRecipeSteps(guidedRecipe);
            }
            updateRecipeGuidedViews();
            break;

        //Update reviews
        case 25:
            recipeViewModel.onReviewsDownloaded(resultData,resultCode);
            break;

        case 26: {
            // An unauthorized result returns at once and so also skips the scroll restore at the
            // end.
            if(resultData.getBoolean("isUnauthorized", false))return;
            final UiNotifier.ReviewActionType operation = (UiNotifier.ReviewActionType)
                    resultData.getSerializable("resultFieldActionType");
            RecipeDetailsData recipeData = getRecipeData();

            if(operation != null )
            switch (operation) {
            case CREATE:
            case UPDATE:
                // Success stores the returned review and, when a summary comes with it, the new
                // average (integer part) and total count.
                if (status == 0) {
                    Review actualResult = resultData.getParcelable("actualresult");
                    recipeData.setThisUserReview(actualResult);
                    if(actualResult != null){
                        ReviewSummary summary = actualResult.getObjectSummary();
                        if(summary != null){
                            recipeViewModel.setAverageRating(summary.getAverageRating().intValue());
                            recipeData.setTotalReviewCount(summary.getTotalCount());
                        }

                    }
                } else if (status == 1) {

                    // On failure the composer is shown again if it is not already active, so the
                    // user can retry.
                    if(!RecipeReviewComposerDialogFragment.isReviewComposerDialogActive(this))
                        showReviewComposerFragment();//show review composer only if it is not already active
                    handleNetworkIssues(resultData, "COLLECTION_CREATE/UPDATE REVIEW FAILED");
                }
                break;
            case DELETE:
                if (status == 0) {

                    YLog.debug(TAG,"DELETE REVIEW SUCCESS");
                    ReviewSummary reviewSummary =
                            resultData.getParcelable("review_summary");
                    if(reviewSummary != null) {
                        recipeViewModel.setAverageRating(reviewSummary.getAverageRating().intValue());
                        recipeData.setTotalReviewCount(reviewSummary.getTotalCount());
                    }

                } else if (status == 1) {
                    // A failed delete is reported only while the composer is not active.
                    if(!RecipeReviewComposerDialogFragment.isReviewComposerDialogActive(this))
                        handleNetworkIssues(resultData, "DELETE REVIEW FAILED");
                }
                break;
            default:
                break;
            }

            // Reviews are refreshed after every non-unauthorized result of this type.
            recipeViewModel.refreshReviews(false);//always refresh
            break;
        }

        case 27:
            if (status == 0) {
                YLog.debug(TAG, "REVIEW ACTION CHANGE HELPFUL/FLAG SUCCESS");
                Review.ActionType reviewTypeAction = (Review.ActionType)
                        resultData.getSerializable("resultFieldActionType");
                String reviewIdApiCall = resultData.getString("review_id");
                int total_review_count = resultData.getInt("total_review_count");
                String userName = resultData.getString("userName");
                UiNotifier.ReviewActionType operation = (UiNotifier.ReviewActionType)
                        resultData.getSerializable("resultFieldActionTypeOperation");

                // Helpful and flag actions are tracked only for creations; the view model is told
                // the action finished on any success.
                if(operation == UiNotifier.ReviewActionType.CREATE){//only track creations
                    switch (reviewTypeAction) {
                    case HELPFUL:
                        DDETracking.handleReviewLike(recipe.getId(), reviewIdApiCall);
                        RecipeReviewsTrackingHelper.trackReviewLike(AnalyticsConstants.ViewType.RECIPE_REVIEWS, recipe, userName, total_review_count);
                        break;
                    case FLAG:
                        DDETracking.handleReviewSpamReport(recipe.getId(), reviewIdApiCall);
                        RecipeReviewsTrackingHelper.trackReviewSpamReport(AnalyticsConstants.ViewType.RECIPE_REVIEWS, recipe, userName, total_review_count);
                        break;
                    default:
                        break;
                }
                }

                recipeViewModel.onReviewActionFinished();

            } else {
                handleNetworkIssues(resultData, "REVIEW ACTION CHANGE HELPFUL/FLAG FAILED");
            }
            break;

        case 33:
            if (status == 0 || status == 1) {
                recipeViewModel.refreshReviews(false);
            }
            break;

        case 34:
        case 35:
            if (status == 1) {
                handleNetworkIssues(resultData, "RECIPE REVIEW IMAGES OPERATION FAILED");
            }

            // Reviews are refreshed whatever the status; only status 1 is reported as a failure.
            recipeViewModel.refreshReviews(false);
            break;
        }
        // A pending saved scroll position is applied after each result, once.
        restoreScrollPositionIfNeeded();
    }

    private void restoreScrollPositionIfNeeded() {
        if (savedStickyScrollPosition != 0) {
            getRecipeScrollHelper().scrollTo(savedStickyScrollPosition);
            savedStickyScrollPosition = 0;//restore scroll position only once
        }
    }

    private void populateRecipeSteps() {
        final Recipe recipe = getRecipe();
        if (recipe == null) {
            return;
        }
        final List<GuidedVariation> guidedRecipesApiResults =
                recipe.getGuidedVariationsList();

        if (guidedRecipesApiResults != null && !guidedRecipesApiResults.isEmpty()) {
            // always 1st recipe
            final GuidedVariation guidedRecipesApiResult = guidedRecipesApiResults.get(0);
            // fetch the guided recipe when it has no actions
            final List<Action> actions = guidedRecipesApiResult.getActions();
            if (actions != null && !actions.isEmpty()) {
                populateRecipeSteps(actions);
            } else {
                RequestIntentService.startActionFetchGuidedRecipes(this, mReceiver, getRecipeId());
            }
        }
    }

    private void populateRecipeSteps(final GuidedVariation guidedRecipesApiResult) {
        if (guidedRecipesApiResult == null) {
            return;
        }
        populateRecipeSteps(guidedRecipesApiResult.getActions());
    }

    private void populateRecipeSteps(final List<Action> actions) {
        if (actions == null || actions.isEmpty()) {
            return;
        }
        final List<StepVariant> steps = new LinkedList<>();
        // Actions, their step groups and their steps are flattened in order, skipping null steps
        // and tagging each with its action's name; two actions with 2 and 3 steps give 5 steps.
        for (Action action : actions) {
            YLog.debug(TAG, "### " + action.getName());
            for (StepGroup sg : action.getStepGroups()) {
                for (StepVariant s : sg.getSteps()) {
                    if (s != null) {
                        s.setActionName(action.getName());
                        steps.add(s);
                        YLog.debug(TAG, "### \t\t - " + s.getDisplayText());
                    }
                }
            }
        }
        getRecipe().setOrderedSteps(steps);

        // The footer's step count and the sticky directions module are refreshed from the new
        // list.
        getGuidedVideoFooterHandler().refreshGuidedStepsNumber();

        updateStickyScrollDirectionsData();
    }

    private void updateStickyScrollDirectionsData() {
        final Recipe recipe = getRecipe();

        if (recipe == null || mStickyScrollViewAdapter == null) return;

        // Non-guided recipes with preparation steps show those steps with no cooking position;
        // otherwise the ordered steps show with the saved cooking position, or -1 when there is no
        // saved state.
        if (!recipe.isGuided() && recipe.hasPreparationSteps()) {
            mStickyScrollViewAdapter.refreshDirectionsData(recipe.getPreparationStepsAsStepVariants(), DEFAULT_COOKING_POSITION);
        } else {
            List<StepVariant> steps = recipe.getOrderedSteps();
            if (steps != null) {
                final MakeItModeRecipeState recipeState = makeItModeRepo.get(getRecipeId());
                int cookingPosition = (recipeState != null) ?
                        recipeState.getCookingPosition() :
                        DEFAULT_COOKING_POSITION;

                mStickyScrollViewAdapter.refreshDirectionsData(steps, cookingPosition);
            }
        }
    }

    private void handleStartAction() {
        final Recipe recipe = getRecipe();
        if (recipe != null) {
            AnalyticsConstants.NotificationAction action = getRecipeData().getNotificationAction();
            if (action != null) {
                AnalyticsConstants.NotificationType type = getRecipeData().getNotificationType();

                boolean shouldClearAction = true;

                switch (action) {
                case ADD_TO_SHOPPING_LIST:
                    // When the adapter cannot schedule yet, the action stays pending; setRecipe
                    // posts handleStartAction again for each new recipe.
                    if (mStickyScrollViewAdapter != null && mStickyScrollViewAdapter.canScheduleRecipeAddToShoppingListAction()) {
                        mStickyScrollViewAdapter.scheduleRecipeAddToShoppingListAction(type);
                    } else {
                        shouldClearAction = false;
                    }
                    break;
                case RESCHEDULE: {
                    recipeMealPlannerViewModel.onEditRecipeScheduleSelected();
                    break;
                }
                default:
                    break;
                }

                // A handled action is counted, tracked and then cleared so it runs once.
                if (shouldClearAction) {
                    recipeViewModel.incrementCountForSchedule("notificationActionsCount");
                    MixpanelAnalyticsHelper.trackRichNotification(recipe, analyticsActiveViewType,
                            AnalyticsConstants.EventType.EventRichNotificationAction, type, action);
                    getRecipeData().setNotificationAction(null); // handle the action only once
                }
            }
        }
    }

    @Override
    public int getRecipeLocalSource() {
        return getRecipeData().getRecipeLocalSource();
    }

    @Override
    public int getTotalReviewCount() {
        return getRecipeData().getTotalReviewCount();
    }

    @Override
    public Review getThisUserReview() {
        return getRecipeData().getThisUserReview();
    }

    @Override
    protected void onPause() {
        YLog.debug(TAG, "onPause()");
        // The active time started in onResume ends here and is tracked as time in content.
        long recipeTotalDuration = BenchmarkUtil.endTime("recipe_active_time");

        final Recipe recipe = getRecipe();
        RecipeAnalyticsHelper.trackTimeInContentEvent(recipe, recipeTotalDuration, getRecipeId(),
                this, getAnalyticsActiveViewType());

        // Remembers that an auth flow was running so onResume skips the bubble resume.
        if (authHelper.isAuthInProgress()) {
            recipeViewModel.setAuthLaunched(true);
        }
        getConnectedBubbleHandler().onPause();
        super.onPause();

        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }

        // Both receivers were registered in onResume, which creates them, so they exist here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(badgeCounterBroadcastReceiver);
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(scheduleRecipeChangesBroadcastReceiver);

        if (isIxlevexVideoRecipe()) {
            videoPlayerView.onPause();
        }


    }

    @Override
    public void onBackPressed() {
        onBackPressed(true);
    }


    public void onBackPressed(boolean closeRecipeScreen) {
        // An open directions fragment takes the back press first.
        if (isDirectionsFragmentAdded()) {
            navigateBackFromDirections();
            return;
        }

        // An image slideshow and a webview fallback are removed when present, and the fallback can
        // consume the press itself before that.
        boolean imageSlideShowRemoved = Util.removedImageSlideShowFragment(this);
        final Recipe recipe = getRecipe();

        Fragment webviewFallbackFragment = getSupportFragmentManager().findFragmentByTag("com.ixlevex.android.fragments.WebviewFallbackFragment.TAG");
        // Let the webview fallback handle the back press first
        if(webviewFallbackFragment instanceof BackPressHandler) {
            if (((BackPressHandler) webviewFallbackFragment).handleBackPress()) {
                return;
            }
        }
        boolean webviewFallbackFragmentRemoved = Util.removedWebviewFallbackFragment(this);

        // The screen is left when nothing was removed, or when the recipe is missing or URB even
        // if the webview fallback was removed; otherwise the video resumes with the minimized
        // check skipped.
        if ((recipe == null || recipe.isURBRecipe() || !webviewFallbackFragmentRemoved)
                && !imageSlideShowRemoved) {
            freezeIxlevexVideo();

            // Without closing, the video player is released but the activity stays.
            if (!closeRecipeScreen) {
                removeVideoPlayerView();
            }

            if (closeRecipeScreen) {
                super.onBackPressed();
                setResult(Activity.RESULT_OK, new Intent());
            }
            // Phones finish after the shared-element transition; tablets finish directly for URB
            // recipes when closing, and otherwise only set the leave animations.
            if (!recipeViewModel.isTablet()) {
                supportFinishAfterTransition();
            } else if (closeRecipeScreen && recipe != null && recipe.isURBRecipe() && recipeViewModel.isTablet()) {
                finish();
            } else {
                overridePendingTransition(R.anim.recipe_activity_leave_back, R.anim.recipe_activity_leave);
            }
        } else {

            if(imageSlideShowRemoved || webviewFallbackFragmentRemoved) {
                unfreezeIxlevexVideo(true);
            }
        }
    }

    private void performBackActionButton() {
        onBackPressed(true);
    }

    private void navigateBackFromDirections() {
        recipeFragmentNavigator.navigateBackFromDirections();
        // The fullscreen container shown by directionLayoutFooterClick is hidden again.
        binding.recipeContainerFullscreen.setVisibility(View.GONE);
    }

    private void displayRecipe() {
        final Recipe recipe = getRecipe();

        if (recipe != null) {
            appIndexApiViewStart();
            recipeNavigator.prepareForChromeCustomTabsForDirections(getRecipe());
            // URB recipes do not build the page: clicking the directions button opens the custom
            // tab, and onRestart goes back on return.
            if (recipe.isURBRecipe()) {
                binding.getDirectionsButton.performClick();
            } else {
                recipe.createNutritionHashtable();

                updateDirectionsButtonVisibility();

                // A new adapter is built on each call, so setStickyScrollViewAdapter replaces
                // every module; a Basketful state not yet known counts as false.
                final RecipeDetailsStickyScrollViewAdapter adapter = new RecipeDetailsStickyScrollViewAdapter(
                        relatedRecipesViewModel,
                        nutritionViewModel,
                        this,
                        recipe.getItemType(),
                        mRecipeDetailsStickyScrollContainer,
                        recipeViewModel.isTablet(),
                        recipeViewModel.basketfulFeatureState.getValue() == null ? false : recipeViewModel.basketfulFeatureState.getValue()
                );
                setStickyScrollViewAdapter(adapter);

                if (isYoutubeVideoRecipe()) {
                    // Before the YouTube fragment exists the header shows the video thumbnail; an
                    // existing fragment only gets its playback listener back.
                    if (youtubeVideoFragment == null) {
                        final String videoThumbnailHighQImageUrl = getYouTubeThumbnailHighQImageUrl(recipe.getExternalId());
                        if (!TextUtils.isEmpty(videoThumbnailHighQImageUrl)) {
                            // The image load is posted and rechecks finishing and destroyed, since
                            // the activity can end before the post runs.
                            binding.recipeHeaderImage.post(() -> {
                                if (!isFinishing() && !isDestroyed())
                                    Glide.with(this).load(videoThumbnailHighQImageUrl).into(binding.recipeHeaderImage);
                            });
                        } else {
                            binding.recipeHeaderImage.
                                    setImageDrawable(ContextCompat.getDrawable(this, R.drawable.no_recipe_image_gradient));
                        }
                    } else {
                        if (youtubeVideoFragment.getPlaybackEventListener() == null) {
                            youtubeVideoFragment.setPlaybackEventListener(getPlaybackListener());
                        }
                    }
                } else if (isIxlevexVideoRecipe()) {
                    // A visible Ixlevex player is refreshed unless the video is minimized.
                    if(videoPlayerView.getVisibility() == View.VISIBLE && !isIxlevexVideoMinimized()) {
                            videoPlayerView.refresh(false);
                    }
                } else {
                    // Plain recipes load an image sized from the full_image_size integer resource,
                    // or show the gradient drawable when the URL is empty or the activity is
                    // ending.
                    final String url = ImageUtils.getImageUrlBasedOnSize(recipe.getResizableImageUrl(), getResources().getInteger(R.integer.full_image_size));
                    if (!TextUtils.isEmpty(url) && !isFinishing() && !isDestroyed()) {
                        binding.recipeHeaderImage.
                                post(() -> {
                                    if (!isFinishing() && !isDestroyed())
                                        Glide.with(this).load(url).into(binding.recipeHeaderImage);
                                });
                    } else {
                        binding.recipeHeaderImage.
                                setImageDrawable(ContextCompat.getDrawable(this, R.drawable.no_recipe_image_gradient));
                    }
                }

                RecipeScrollHelper recipeScrollHelper = getRecipeScrollHelper();
                // A saved scroll position wins; a closed view and YouTube or regular video recipes
                // keep their scroll state; guided videos open in their own state; other recipes go
                // half open.
                if (savedStickyScrollPosition != 0) {
                    restoreScrollPositionIfNeeded();
                } else if (recipeScrollHelper.getVerticalState() == RecipeScrollHelper.StickyScrollViewState.CLOSE
                        || isYoutubeVideoRecipe() || isRegularVideoRecipe()) {
                } else if (isGuidedVideoRecipe()) {
                    recipeScrollHelper.setVerticalStateGuidedVideoOpen(true, true);
                } else {
                    recipeScrollHelper.setVerticalStateHalfOpen(true);
                }
            }
        }
    }

    private YouTubeFragment.PlaybackEventListenerHelper getPlaybackListener() {
        return new YouTubeFragment.PlaybackEventListenerHelper() {

            @Override
            public void onPaused() {
                YLog.debug(TAG, "### RecipeActivity.onPaused");
                DDETracking.handleVideoPlayPaused(false);
                getHeaderHandler().setFakeActionBarVisibility(true);
                final Recipe recipe = getRecipe();
                // A pause is tracked only when the fragment does not already report itself paused;
                // durations are whole seconds, so 95500 ms is tracked as 95.
                if (youtubeVideoFragment != null && recipe != null && !youtubeVideoFragment.isPaused()) {
                    MixpanelAnalyticsHelper.trackVideoPausedEvent(videoViewModel.recipeVideoUIModel.getValue(),
                            youtubeVideoFragment.getTotalVideoDurationMs() / 1000);
                }
            }

            @Override
            public void onPlaying() {
                YLog.debug(TAG, "### RecipeActivity.onPlaying");
                DDETracking.handleVideoPlayPaused(true);
                getHeaderHandler().setFakeActionBarVisibility(false);
                final Recipe recipe = getRecipe();

                if (youtubeVideoFragment != null && recipe != null) {
                    final int totalDuration = youtubeVideoFragment.getTotalVideoDurationMs() / 1000;
                    final int currentTime = youtubeVideoFragment.getCurrentTimeMillis() / 1000;
                    // A known duration with the current time at 0 s is tracked as the start of
                    // playback; any other play is tracked as an unpause.
                    if (totalDuration > 0 && currentTime == 0) {
                        MixpanelAnalyticsHelper.trackVideoPlayTime(recipe, totalDuration, currentTime);
                        DDETracking.handleVideoPlayTime(totalDuration);
                    } else {
                        MixpanelAnalyticsHelper.trackVideoUnpausedEvent(videoViewModel.recipeVideoUIModel.getValue(),
                                youtubeVideoFragment.getTotalVideoDurationMs() / 1000);
                    }
                }
            }

            @Override
            public void onStopped() {
                YLog.debug(TAG, "### RecipeActivity.onStopped");
                DDETracking.handleVideoPlayPaused(false);
                getHeaderHandler().setFakeActionBarVisibility(true);
                final Recipe recipe = getRecipe();
                if (youtubeVideoFragment != null && recipe != null && !youtubeVideoFragment.isPaused()) {

                    if (youtubeVideoFragment.getTotalVideoDurationMs() / 1000 > 0) {
                        MixpanelAnalyticsHelper.trackVideoPausedEvent(videoViewModel.recipeVideoUIModel.getValue(),
                                youtubeVideoFragment.getTotalVideoDurationMs() / 1000);
                    }
                    youtubeVideoFragment.getCurrentTimeMillis();
                    youtubeVideoFragment.getTotalVideoDurationMs();
                }

            }

            @Override
            public void onSeekTo(int newPositionMillis) {
                final Recipe recipe = getRecipe();
                if (youtubeVideoFragment != null && recipe != null) {
                    // A positive scrolled time is tracked as fast forward, and zero or negative as
                    // rewind.
                    final int scrolledDuration = youtubeVideoFragment.getScrolledTimeMs(newPositionMillis);
                    if (scrolledDuration > 0) {
                        MixpanelAnalyticsHelper.trackVideoFastForwardEvent(videoViewModel.recipeVideoUIModel.getValue(),
                                youtubeVideoFragment.getTotalVideoDurationMs() / 1000, scrolledDuration / 1000);
                    } else {
                        MixpanelAnalyticsHelper.trackVideoRewindEvent(videoViewModel.recipeVideoUIModel.getValue(),
                                youtubeVideoFragment.getTotalVideoDurationMs() / 1000, scrolledDuration / 1000);
                    }

                    int videoCompletionCount = 0;
                    if (youtubeVideoFragment.getTotalVideoDurationMs() != 0) {
                        // The completion percentage uses integer division; with a 200000 ms video,
                        // seeking to 150000 gives 75 (third quartile), 199000 gives 99 (still
                        // third quartile), and 0 sends no position event.
                        videoCompletionCount = (newPositionMillis * 100) / youtubeVideoFragment.getTotalVideoDurationMs();
                    }

                    if (videoCompletionCount == 100) {
                        DDETracking.handleVideoPositionEvent(recipeViewModel.isLandscape(), "ad-video-74-complete", recipe.getTrackingid());
                    } else if (videoCompletionCount >= 75) {
                        DDETracking.handleVideoPositionEvent(recipeViewModel.isLandscape(), "ad-video-73-third-quartile", recipe.getTrackingid());
                    } else if (videoCompletionCount >= 50) {
                        DDETracking.handleVideoPositionEvent(recipeViewModel.isLandscape(), "ad-video-72-midppoint", recipe.getTrackingid());
                    } else if (videoCompletionCount >= 25) {
                        DDETracking.handleVideoPositionEvent(recipeViewModel.isLandscape(), "ad-video-71-first-quartile", recipe.getTrackingid());
                    } else if (videoCompletionCount > 0) {
                        DDETracking.handleVideoPositionEvent(recipeViewModel.isLandscape(), "ad-video-70-start", recipe.getTrackingid());
                    }
                }
            }

            @Override
            public void onFullScreenStateChanged(boolean isFullScreen) {
                // Stored in the view model, which onCreate reads to set
                // shouldEnforceLayoutOrientation.
                recipeViewModel.setIsYoutubeVideoFullScreen(isFullScreen);
            }
        };
    }

    public String getYouTubeThumbnailHighQImageUrl(final String videoID) {
        // The video id is added as a path segment, so Uri.Builder encodes it.
        Uri.Builder thumbnailUri = new Uri.Builder();
        thumbnailUri.scheme("https").authority("i1.ytimg.com").appendPath("vi")
                .appendPath(videoID).appendPath("sddefault.jpg");

        return thumbnailUri.build().toString();
    }

    private void resumeVideoPlayOnIxlevexAuthenticationEvent() {
        resumeVideoPlayOnIxlevexAuthenticationEvent(false);
    }

    private void resumeVideoPlayOnIxlevexAuthenticationEvent(boolean ignoreVideoMinimized) {
        // A visible, paused player has its paused flag cleared and is unfrozen; otherwise the
        // video plays only if autoplay is allowed.
        if (isIxlevexVideoRecipe() && videoPlayerView.getVisibility() == View.VISIBLE
        && videoPlayerView.isPaused()) {
            videoPlayerView.clearPausedFlag();
            unfreezeIxlevexVideo(ignoreVideoMinimized);
        } else {
            if (videoViewModel.shouldAutoplayVideo()) {
                playIxlevexVideo();
            }
        }

    }

    private void onAuthSuccessEvent(boolean shouldGetUserProfile) {
        Recipe recipe = getRecipe();
        if (recipe == null) {return;}

        // Authentication success is reported to the paywall UI as an action event with an empty
        // callback.
        handleProContentBlockedDialogDisplayed(new ProPaywallActionEvent(
                        () -> {},
                        recipe.getPaywallAccessType(),
                        new ProAnalyticsData(analyticsActiveViewType)));

        resumeVideoPlayOnIxlevexAuthenticationEvent();
        if (getRecipeScrollHelper() != null) {
            getRecipeScrollHelper().setRightDragEnabled(true);
        }

        // The recipe data is invalidated so it reloads for the signed-in user, and the drawer
        // reloads when a user profile should be fetched.
        recipeViewModel.onRecipeDataInvalidated();
        if (shouldGetUserProfile && collectionsViewModel.getCollectionDrawerUI() != null) {
            collectionsViewModel.getCollectionDrawerUI().reloadDrawerData();
        }
    }

    @Override
    public void onIxlevexAuthenticationFailed(boolean isDidFailLogin) {
        super.onIxlevexAuthenticationFailed(isDidFailLogin);
        resumeVideoPlayOnIxlevexAuthenticationEvent();
    }

    @Override
    public void onAuthenticationCanceled() {
        super.onAuthenticationCanceled();
        // Cancelling auth leaves the screen when there is no recipe or the recipe is behind the
        // paywall.
        if(getRecipe() == null || recipeViewModel.isRecipeBehindPaywall()) {
            onBackPressed();
        }
        // The resume waits 500 ms and skips the minimized check, which counts the reg-light popup
        // fragment.
        videoPlayerView.postDelayed(() -> {
            resumeVideoPlayOnIxlevexAuthenticationEvent(true);
        }, 500);
    }

    @Override
    public void directionLayoutFooterClick() {
        freezeIxlevexVideo();
        final List<String> ingredients = new ArrayList<>();
        final Recipe recipe = getRecipe();
        // Ingredient lines are capitalized in the user's unit system; the recipe is used without a
        // null check, so this path needs a loaded recipe.
        for (IngredientLinesDto ingredient : recipe.getIngredientLines()) {
            ingredients.add(
                    StringUtils.toCapitalized(
                    ingredient.getFullDisplayableIngredientLine(areMeasurementsImperial())));
        }

        final RecipeHelper recipeHelper = getRecipeHelper();

        final DirectionItemsViewModel viewModel = new DirectionItemsViewModel(
                recipe.getName(),
                getString(R.string.directions_text_display_time_label,
                        recipeHelper.getDirectionTime(),
                        recipeHelper.getDirectionTimeLabel(this)),
                recipe.getPreparationSteps(),
                ingredients
        );
        // The fullscreen container is shown before navigating, and navigateBackFromDirections
        // hides it again.
        binding.recipeContainerFullscreen.setVisibility(View.VISIBLE);
        final Review review = getRecipeData().getThisUserReview();
        recipeFragmentNavigator.navigateToNonGuidedRecipeDirections(viewModel, recipe, review);
    }

    private RecipeHelper getRecipeHelper() {
        // setRecipe replaces this helper for each recipe, so the lazy path only runs before the
        // first recipe.
        if (recipeHelper == null) {
            recipeHelper = new RecipeHelper(getRecipe());
        }
        return recipeHelper;
    }

    @Override
    public AuthenticationController getAuthController() {
        return getAuthHelper();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The current scroll Y is also kept in the field, so a later displayRecipe restores it on
        // this instance too.
        savedStickyScrollPosition = recipeDetailsStickyScrollView == null ? 0 : recipeDetailsStickyScrollView.getScrollY();
        super.onSaveInstanceState(outState);
        recipeViewModel.onSaveInstanceState(outState);
        outState.putInt(STICKY_SCROLL_POSITION, savedStickyScrollPosition);
    }

    private boolean isVideoPlayerViewMinimizedAndHidden() {
        // Hidden and minimized means the player is not visible and the video image is not shown
        // either.
        return videoPlayerView.getVisibility() != View.VISIBLE &&
                !videoViewModel.getVideoUIState().isVideoImageVisible().get();
    }

    private void pauseIxlevexVideo() {
        if (!isIxlevexVideoRecipe()) {
            return;
        }

        // Only a visible, non-hidden player that is playing gets a transient pause.
        if (videoPlayerView.getVisibility() == View.VISIBLE &&
                !isVideoPlayerViewMinimizedAndHidden() && videoPlayerView.isPlaying()) {
            videoPlayerView.transientPause();
        }
    }

    private void playIxlevexVideo() {
        playIxlevexVideo(false);
    }

    private void playIxlevexVideo(boolean ignoreVideoMinimized) {
        if (!isIxlevexVideoRecipe()) {
            return;
        }

        // Plays only a visible, non-hidden player, and only when the video is not minimized or the
        // caller skips that check.
        if (videoPlayerView.getVisibility() == View.VISIBLE &&
                !isVideoPlayerViewMinimizedAndHidden()
                && (!isIxlevexVideoMinimized() || ignoreVideoMinimized)) {
            videoPlayerView.showPlayer();
            videoPlayerView.play();
        }
    }

    public void freezeIxlevexVideo() {
        freezeIxlevexVideo(false);
    }

    private void freezeIxlevexVideo(boolean ignoreVideoMinimized) {
        // Applies to regular, guided and pro video recipes; with an overlay such as the composer
        // attached, freeze(false) does nothing, while freeze(true) still pauses a player that is
        // not yet paused.
        if (isRegularVideoRecipe() || isGuidedVideoRecipe() || isProVideoRecipe()) {
            if (!isIxlevexVideoMinimized() ||
                    (ignoreVideoMinimized && !videoPlayerView.isPaused())) {
                pauseIxlevexVideo();
            }
        }
    }

    public void unfreezeIxlevexVideo() {
        final VideoUIModel videoModel = videoViewModel.recipeVideoUIModel.getValue();
        // Without a tracked first play, or when the player is not paused, nothing resumes.
        if (videoModel != null && videoModel.getVideoState().isFirstPlayTracked()
                && videoPlayerView.isPaused()) {
            unfreezeIxlevexVideo(false);
        }
    }

    /**
     * Resumes only a video whose first play was tracked and which is now paused, so it never
     * starts a video that has not played yet. The override skips the minimized check for callers
     * that may run while an overlay counted by isIxlevexVideoMinimized is still attached.
     */
    private void unfreezeIxlevexVideo(boolean ignoreVideoMinimized) {
        final VideoUIModel videoModel = videoViewModel.recipeVideoUIModel.getValue();
        if (videoModel != null && (isRegularVideoRecipe() || isGuidedVideoRecipe() || isProVideoRecipe()) &&
                (!isIxlevexVideoMinimized() || ignoreVideoMinimized)
                && videoModel.getVideoState().isFirstPlayTracked() && videoPlayerView.isPaused()) {
            playIxlevexVideo(ignoreVideoMinimized);
        }
    }

    private void freezePhoneRegularVideo() {
        if (isRegularVideoRecipe() && !recipeViewModel.isTablet()) {
            freezeIxlevexVideo();
            // Visible controls are remembered in the view model and hidden, so
            // unfreezePhoneRegularVideo can show them again.
            if (videoPlayerView.areVideoControlsVisible()) {
                recipeViewModel.setVideoControlsVisible(true);
                videoPlayerView.stopVideoControlsAnimation();
                videoPlayerView.hideVideoControls();
            }
        }
    }

    private void unfreezePhoneRegularVideo() {
        if (isRegularVideoRecipe() && !recipeViewModel.isTablet()) {
            // The controls come back only if they were visible when the video froze, and the flag
            // is then cleared.
            if (recipeViewModel.areVideoControlsVisible()) {
                videoPlayerView.showVideoControls(false);
                recipeViewModel.setVideoControlsVisible(false);
            }
            unfreezeIxlevexVideo();
        }
    }

    public boolean isDrawerOpen() {
        return getRecipeScrollHelper().isRightSideOpened();
    }

    public void closeDrawer() {
        // Closes the drawer through the scroll helper's horizontal close.
        getRecipeScrollHelper().closeHozintally();
    }

    private void regularRecipeLayout() {
        boolean isVideoPlaying = false;

        // Remembers whether a video was active before both players are removed, and passes it to
        // the scroll state setters so they can allow for it.
        if (getFragmentManager().findFragmentByTag("Youtube player support fragment tag") != null ||
                videoPlayerView.getVisibility() == View.VISIBLE) {
            isVideoPlaying = true;
        }

        boolean videoActiveLayout = isVideoPlaying;
        removeYouTubeVideoFragment();
        removeVideoPlayerView();
        setupRecipeHeaderForRegularRecipe();
        RecipeScrollHelper scrollHelper = getRecipeScrollHelper();

        // OPEN becomes fully open and any state other than CLOSE becomes half open; CLOSE is left
        // alone.
        if (scrollHelper.getVerticalState() == RecipeScrollHelper.StickyScrollViewState.OPEN) {
            scrollHelper.setVerticalStateFullyOpen(videoActiveLayout);
        } else if (scrollHelper.getVerticalState() != RecipeScrollHelper.StickyScrollViewState.CLOSE) {
            scrollHelper.setVerticalStateHalfOpen(videoActiveLayout);
        }
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    private void createOrientationListenerIfRequired() {
        if (mOrientationListener == null) {
            mOrientationListener = new SimpleOrientationListener(this) {
                @Override
                public void onSimpleOrientationChanged(int newOrientation) {

                    // Fires on orientation value 2 unless the fullscreen activity is already
                    // running; the current time, playing state and tracking data go with it, and
                    // onActivityResult handles its result.
                    if (newOrientation == 2
                            && !mIsStartedYoutubeFullscreen) {
                        mIsStartedYoutubeFullscreen = true;
                        final Intent intent = new Intent(RecipeActivity.this,
                                YoutubeFullScreenActivity.class);
                        final Recipe recipe = getRecipe();
                        if (recipe != null) {
                            intent.putExtra("RECIPE_ID", recipe.getId());
                            intent.putExtra("VIDEO_ID", recipe.getExternalId());
                            intent.putExtra("KEY_VIDEO_TYPE",
                                    VideoAnalyticsHelper.getVideoType(recipe));
                            if (recipe.getTrackingid() != null) {
                                intent.putExtra("KEY_TRACKING_DATA",
                                        recipe.getTrackingid().toString());
                            }
                        }
                        if (youtubeVideoFragment != null) {
                            intent.putExtra("START_TIME_MS",
                                    youtubeVideoFragment.getCurrentTimeMillis());
                            intent.putExtra("KEY_VIDEO_PLAYING",
                                    youtubeVideoFragment.isPlaying());
                            VideoAnalyticsHelper.trackVideoEnterFullScreenEvent(videoViewModel.recipeVideoUIModel.getValue(),
                                    youtubeVideoFragment.getTotalVideoDurationMs() / 1000);
                        }
                        DDETracking.handleVideoFullScreen(true);
                        DDETracking.handleVideoPositionEvent(recipeViewModel.isLandscape(), "ad-video-80-fullscreen", recipe.getTrackingid());
                        startActivityForResult(intent, ActivityRequestCodes.RECIPE_YOUTUBE_PLAYER);
                    }
                }
            };
        }
    }

    private void moveRecipeHeaderIntoStickyScrollView() {
        ViewParent parent = binding.recipeHeaderData.getParent();

        // The header is added at index 0, so it sits above every module; when it is already there
        // only the overlay is hidden.
        if(parent != mRecipeDetailsStickyScrollContainer) {
            if(parent != null) {
                ((ViewManager) parent).removeView(binding.recipeHeaderData);
            }

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            mRecipeDetailsStickyScrollContainer.addView(binding.recipeHeaderData, 0, layoutParams);
        }

        binding.recipeOverlay.setVisibility(View.GONE);

    }

    private void moveRecipeHeaderIntoDefaultParent() {
        ViewParent parent = binding.recipeHeaderData.getParent();

        // The header returns to the bottom of the collapsing toolbar with full width, and the
        // overlay is shown again.
        if(parent != binding.collapsingToolbar) {
            if(parent != null) {
                ((ViewManager) parent).removeView(binding.recipeHeaderData);
            }

            CollapsingToolbarLayout.LayoutParams layoutParams = new CollapsingToolbarLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;

            binding.collapsingToolbar.addView(binding.recipeHeaderData, layoutParams);
        }

        binding.recipeOverlay.setVisibility(View.VISIBLE);
    }

    private void setupRecipeHeaderForFixedVideo() {
        getRecipeScrollHelper().setRecipeVideoType(getRecipe().getVideoType());

        // The YouTube container is shown only for YouTube recipes, the player only for regular
        // video recipes.
        ViewBinding.setViewVisibleOrGone(videoPlayerFragmentContainer, isYoutubeVideoRecipe());
        ViewBinding.setViewVisibleOrGone(videoPlayerView, isRegularVideoRecipe());

        // On phones, a regular video with the drawer open keeps the header in the toolbar;
        // otherwise it moves into the sticky view.
        if(isRegularVideoRecipe() && !recipeViewModel.isTablet() && isDrawerOpen()) {
            moveRecipeHeaderIntoDefaultParent();
        } else {
            moveRecipeHeaderIntoStickyScrollView();
        }
    }

    private void setupRecipeHeaderForScrollableVideo() {
        getRecipeScrollHelper().setRecipeVideoType(getRecipe().getVideoType());

        ViewBinding.setViewVisibleOrGone(videoPlayerFragmentContainer, false);
        ViewBinding.setViewVisibleOrGone(videoPlayerView, true);
        moveRecipeHeaderIntoDefaultParent();
    }

    private void setupRecipeHeaderForRegularRecipe() {
        getRecipeScrollHelper().setRecipeVideoType(getRecipe().getVideoType());

        ViewBinding.setViewVisibleOrGone(videoPlayerFragmentContainer, false);
        ViewBinding.setViewVisibleOrGone(videoPlayerView, false);
        // The fake action bar is made visible for plain recipes.
        ViewBinding.setViewVisibleOrGone(findViewById(R.id.fake_actionbar), true);
        moveRecipeHeaderIntoDefaultParent();
    }

    private void youtubeVideoLayout() {
        // The Ixlevex player is released first so only the YouTube fragment plays, and the
        // directions button is hidden for YouTube recipes.
        removeVideoPlayerView();
        setupVideo();
        setupRecipeHeaderForFixedVideo();
        binding.getDirectionsButton.setVisibility(View.GONE);

        createOrientationListenerIfRequired();
        if (!recipeViewModel.isTablet()) {
            mOrientationListener.enable();
        }
    }

    private void ixlevexVideoLayout() {
        removeYouTubeVideoFragment();

        // The player is set up again unless it is already visible and playing.
        if(videoPlayerView.getVisibility() != View.VISIBLE || !videoPlayerView.isPlaying()) {
            setupVideoPlayerView();
        }

        if (isRegularVideoRecipe()) {
            setupRecipeHeaderForFixedVideo();
        } else if(isGuidedVideoRecipe() || isProVideoRecipe()) {
            setupRecipeHeaderForScrollableVideo();
        }

        if (isGuidedVideoRecipe() || isProVideoRecipe()) {
            // Tells the scroll helper whether a video sits behind the sticky view.
            boolean isBehindView = getFragmentManager().findFragmentByTag("Youtube player support fragment tag") != null
                    || videoPlayerView.getVisibility() == View.VISIBLE;

            getRecipeScrollHelper().setVerticalStateGuidedVideoOpen(isBehindView, false);

            if (videoViewModel.shouldAutoplayVideo()) {
                // When the video is minimized the play is retried after 100 ms; playIxlevexVideo
                // rechecks the minimized state then, so it plays only if the overlay is gone.
                if (isIxlevexVideoMinimized()) {
                    binding.collapsingToolbarParent.postDelayed(this::playIxlevexVideo, 100);
                } else {
                    playIxlevexVideo();
                }
            }
        }
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    @Override
    public Recipe getRecipe() {
        // Null until the view model exists and has a recipe value.
        return  recipeViewModel == null ? null : recipeViewModel.getRecipe().getValue();
    }

    @Override
    public View getMealPlannerModule() {
        return mealPlannerBinding != null ? mealPlannerBinding.getRoot() : null;
    }

    /**
     * Responds to recipe updates.
     */
    private void setRecipe(Recipe recipe) {
        // The helper and the bubble handler are updated even for a null recipe; every other step
        // needs a recipe.
        recipeHelper = new RecipeHelper(recipe);
        getConnectedBubbleHandler().updateRecipe(recipe);
        if (recipe != null) {
            recipeMealPlannerViewModel.applyRecipe(recipe);
            nutritionViewModel.setRecipe(recipe);
            relatedRecipesViewModel.applyRecipe(recipe, getRecipeData());
            getRecipeScrollHelper().setRecipeVideoType(recipe.getVideoType());
            // Each new recipe starts at the top of the sticky view.
            getRecipeScrollHelper().scrollTo(0);
            BranchAnalyticsHelper.trackBranchRecipeEvent(recipe);
            if (mShowRegLightAuthAfterRecipeFetch && recipe != null) {
                showRegLightAuthDialog(recipe);
                mShowRegLightAuthAfterRecipeFetch = false;
            }

            updateDirectionsButtonVisibility();
            updateMakeItModeButton(recipe);
            updateRecipeGuidedViews();
            collectionsViewModel.applyRecipe(recipe);
            binding.setCollectionsViewModel(collectionsViewModel.getCollectionDrawerUI());
            recipe.createNutritionHashtable();
            getHeaderHandler().setRecipe(recipe);

            // The binding is bound to the video view model only when the model changed or none is
            // bound yet; YouTube recipes clear it and release the Ixlevex player.
            boolean changed = videoViewModel.setVideoModelFor(recipe);

            if (isYoutubeVideoRecipe()) {
                removeVideoPlayerView();
                binding.setVideoViewModel(null);
            } else if (changed || binding.getVideoViewModel() == null) {
                binding.setVideoViewModel(videoViewModel);
                binding.executePendingBindings();
            }

            // displayRecipe builds the modules before onRecipeVideo picks the layout, since the
            // layout methods move the header into the new module list.
            displayRecipe();
            onRecipeVideo();

            // The page view is tracked only until the view model reports it as tracked.
            if (!recipeViewModel.isPageViewTracked()) {
                RecipeAnalyticsHelper.trackRecipePageView(getAnalyticsActiveViewType(), recipe, this);
            }

            updateHelpBubble(recipe);

            // handle the pending notification action after a delay
            binding.getRoot().postDelayed(this::handleStartAction, 1000);

            showReviewComposerIfNeeded();

            handleCookingBar();
        }
    }

    private void onRecipeVideo() {
        if (isYoutubeVideoRecipe()) {
            youtubeVideoLayout();
        } else if (isIxlevexVideoRecipe()) {
            ixlevexVideoLayout();
        } else {
            regularRecipeLayout();
        }
    }

    private void showReviewComposerIfNeeded() {
        RecipeDetailsData data = getRecipeData();
        Boolean shouldReCreateReviewComposer = data.getShouldOpenReviewComposer();
        // A null value does nothing; false scrolls to the reviews; true also opens the composer;
        // the value is then reset to null so this happens once.
        if (shouldReCreateReviewComposer != null) {
            // scrolls to reviews section
            scrollToModule("reviews");
            if (shouldReCreateReviewComposer) {// open review composer screen
                showReviewComposerFragment();
            }
            data.setShouldOpenReviewComposer(null);
        }
    }

    private void updateHelpBubble(Recipe recipe) {
        // The bubble is keyed by the recipe's hash code, and showing it is recorded so the view
        // model can limit repeats.
        if (recipeViewModel.shouldShowCollectBubble(recipe.hashCode())) {
            mCollectHelpBubble.setVisibility(View.VISIBLE);
            actionBarOverlay.setVisibility(View.INVISIBLE);
            recipeViewModel.setCollectBubbleDisplayed(recipe.hashCode());
            // Tracking
            BubblesTrackingHelper.trackBubbleShow("collect", getRecipe());
        } else {
            hideCollectBubble();
        }
    }

    @Override
    public boolean areMeasurementsImperial() {
        return accountRepo.getAccountSettings().isMeasurementsImperial();
    }

    @Override
    public FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void promotedImageClick() {
        onPromotedImageClicked();
    }

    public void setStickyScrollViewAdapter(RecipeDetailsStickyScrollViewAdapter adapter) {
        // The container is emptied first, so a null adapter leaves it empty; video recipes then
        // get their header placed before any module is added.
        mStickyScrollViewAdapter = adapter;
        mRecipeDetailsStickyScrollContainer.removeAllViews();
        if (adapter != null) {
            if (!isRegularVideoRecipe() && !isYoutubeVideoRecipe()) {
                if (isGuidedVideoRecipe() || isProVideoRecipe()) {
                    setupRecipeHeaderForScrollableVideo();
                }
            } else {
                setupRecipeHeaderForFixedVideo();
            }

            // The new adapter gets the current reviews and ingredient data, since the observers
            // only push later changes.
            adapter.populateReviewsView(recipeViewModel.getReviews().getValue(),
                    getRecipeData().getThisUserReview());

            RecipeIngredientsData recipeIngredientsData =
                    recipeViewModel.getRecipeIngredientsData().getValue();
            if (recipeIngredientsData != null) {
                adapter.updateIngredientsData(recipeIngredientsData);
            }

            updateStickyScrollDirectionsData();
            adapter.clearTrackedModules();

            mRecipeDetailsStickyScrollContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Remove this listener after the first layout
                            mRecipeDetailsStickyScrollContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });

            int numViews = adapter.getCount();
            for (int i = 0; i < numViews; i++) {
                String moduleId = adapter.getModuleForPosition(i);
                View headerView = adapter.getHeaderView(i);
                View contentView = adapter.getContentView(i);
                if (contentView != null) {
                    // Modules with no content view are skipped together with their header; headers
                    // get the "sticky" tag and every view gets its module id.
                    if (headerView != null) {
                        headerView.setTag("sticky");
                        headerView.setTag(R.id.module_id, moduleId);
                        // Views still attached to a parent are detached first, since a view added
                        // to a second parent throws.
                        if (headerView.getParent() != null) {
                            ((ViewGroup) headerView.getParent()).removeView(headerView);
                        }
                        mRecipeDetailsStickyScrollContainer.addView(headerView);
                    }
                    contentView.setTag(R.id.module_id, moduleId);
                    if (contentView.getParent() != null) {
                        ((ViewGroup) contentView.getParent()).removeView(contentView);
                    }
                    mRecipeDetailsStickyScrollContainer.addView(contentView);
                }
            }
            View connectedForkView =
                    mRecipeDetailsStickyScrollContainer.findViewById(R.id.directions_connected_fork);
            // The bubble handler gets the fork view of the new modules, or null when the
            // directions module has none.
            RecipeActivity.this.getConnectedBubbleHandler().updateView(connectedForkView);
        }
    }

    @Override
    public void onInitializationSuccess() {
        final Recipe recipe = getRecipe();
        if (recipe == null) {
            return;
        }

        // The fragment is shown only for YouTube recipes, and its page view is tracked with the
        // source display name as both name fields.
        if (isYoutubeVideoRecipe()) {
            getFragmentManager().beginTransaction().show(youtubeVideoFragment).commitAllowingStateLoss();
            VideoAnalyticsHelper.trackVideoPageViewEvent(recipe, youtubeVideoFragment.getTotalVideoDurationMs() / 1000,
                    youtubeVideoFragment.getCurrentTimeMillis() / 1000, recipe.getSource().getSourceDisplayName(),
                    recipe.isPromoted(), recipe.getSource().getSourceDisplayName(), this);
        }
    }

    @Override
    public void onNetworkStateChanged(boolean networkAvailable) {
        super.onNetworkStateChanged(networkAvailable);

        if(networkAvailable) {
            Recipe recipe = getRecipe();
            if(recipe != null) {
                // With ingredient lines loaded, the page and video layout are rebuilt; otherwise
                // the whole recipe is fetched again.
                if (recipe.getIngredientLines() != null && !recipe.getIngredientLines().isEmpty()) {
                    displayRecipe();
                    onRecipeVideo();
                } else {
                    recipeViewModel.fetchRecipe();
                }
            }
        }
    }

    @Override
    public void onInitializationFailure(YouTubeInitializationResult youTubeInitializationResult) {
    }

    @Override
    public void showRegLightAuthDialog() {
        final boolean showed = showRegLightAuthDialog(getRecipe());
        // A prompt that could not be shown is deferred until setRecipe sees a recipe.
        mShowRegLightAuthAfterRecipeFetch = !showed;
    }

    private void dismissCollectHelpBubble(boolean isNeverShow) {
        // Dismissal is recorded and tracked even when the bubble was already hidden.
        if (mCollectHelpBubble.getVisibility() == View.VISIBLE) {
            mCollectHelpBubble.setVisibility(View.GONE);
            actionBarOverlay.setVisibility(View.VISIBLE);
        }
        recipeViewModel.setCollectBubbleDismissed(isNeverShow);
        // Tracking
        BubblesTrackingHelper.trackBubbleDismiss("collect", getRecipe());
    }


    private boolean showRegLightAuthDialog(Recipe recipe) {
        if (recipe != null && !recipeViewModel.isRecipeBehindPaywall()) {
            // The recipe name replaces the placeholder in the title, a playing Ixlevex video is
            // paused, and nothing shows when the recipe is behind the paywall.
            String openTitleBig = getString(R.string.reg_light_recipe_open_title_big).replace("%%RECIPE_NAME%%", recipe.getName());
            String source = getRecipeLocalSource() == RECIPE_SOURCE_DEEPLINK ? "Deeplink Login Prompt" : analyticsActiveViewType.toString();
            if (isIxlevexVideoRecipe() && videoPlayerView.getVisibility() == View.VISIBLE && videoPlayerView.isPlaying()) {
                videoPlayerView.pause(false);
            }

            authHelper.showRegLightAuthPopup(AnalyticsConstants.ContextualScreenType.CONTEXTUAL_RECIPE,
                    recipe.getId(), recipe.getName(),
                    openTitleBig,
                    getString(R.string.reg_light_recipe_open_title_big_line2_recipe),
                    getString(R.string.reg_light_default_open_title_small_short),
                    recipe.getResizableImageUrl(),
                    source);
            return true;
        }
        return false;
    }

    public void openReviewComposer(Review reviewToEdit) {
        openReviewComposer(null, reviewToEdit);
    }

    @Override
    public void onSubmit(Review newReview) {
        // A submitted or cancelled composer resumes the video with the minimized check skipped,
        // because the composer fragment may still be attached.
        recipeViewModel.onReviewSubmitted(newReview);
        unfreezeIxlevexVideo(true);
    }

    @Override
    public void onCancel() {
        recipeViewModel.refreshReviews(true);
        unfreezeIxlevexVideo(true);
    }

    public void openMakeMode(final Recipe recipe) {
        final MakeItModeRecipeState  recipeState = makeItModeRepo.get(recipe.getId());
        // A recipe whose first step is done is maximized in its existing make-it-mode session;
        // otherwise a new session opens.
        if (recipeState != null && recipeState.isFirstStepCompleted()) {
            baseNavigator.maximizeMakeItModeRecipe(recipe, recipeState, getAnalyticsActiveViewType());
        } else {
            internalOpenMakeMode();
        }
    }

    private void internalOpenMakeMode() {
        final Recipe recipe = getRecipe();
        final MakeItModeRecipeState recipeState = makeItModeRepo.get(recipe.getId());

        // The open event is tracked as successful before the activity launches; the result returns
        // through onMakeModeActivityResult.
        MakeModeEvent makeModeAnalytics = new MakeModeEvent(AnalyticsConstants.EventType.EventMakeModeOpen, getAnalyticsActiveViewType());
        RecipeAnalyticsHelper.setupMakeModeEvent(recipe, recipeState, makeModeAnalytics);
        makeModeAnalytics.setMakeModeOpenSuccess(true);
        Analytics.trackEvent(makeModeAnalytics);

       NavigateUtil.openActivityForResult(this, MakeModeActivity.class, new ArrayMap<String, Serializable>() {{
            put("param_recipe", recipe.toString());
        }}, ActivityRequestCodes.MAKE_MODE_ACTIVITY_REQUEST_CODE, true);
    }

    public boolean hasRecipe(String id) {
        final String recipeId = getRecipeId();
        // False when no recipe id is known.
        return recipeId != null && recipeId.equals(id);
    }

    public void resumeMakeItModeRecipe() {
        if (guidedVideoFooterHandler != null) {
            guidedVideoFooterHandler.onResumeMakeItModeRecipe(getCurrentRecipeInMakeMode());
            populateRecipeSteps();
        }
    }

    public void resetMakeItModeButton() {
        if (guidedVideoFooterHandler != null) {
            guidedVideoFooterHandler.resetMakeItModeButton(getCurrentRecipeInMakeMode());
            populateRecipeSteps();
        }
    }

    public void enterInMakeMode() {
        openMakeMode(getRecipe());
    }

    @Override
    public void dismissConnectedBubble(boolean setBubbleDismissed) {
        getConnectedBubbleHandler().dismissConnectedBubble(setBubbleDismissed);
    }

    @Override
    public void openRecipeReviewsActivity() {
        openRecipeReviewsActivity(null);
    }

    @Override
    public void scrollToTop() {
        getRecipeScrollHelper().smoothScrollTo(0);
    }

    @Override
    public void refreshRecipeIngredients() {
        recipeViewModel.refreshRecipeIngredients();
    }

    private void openRecipeReviewsActivity(Integer rating) {
        Intent intent = new Intent(this, RecipeReviewsExpandedActivity.class);
        Recipe recipe = getRecipe();
        if (recipe != null) {
            intent.putExtra("recipe_json", recipe.toString());
        }
        final Review reviewCheck = getThisUserReview();
        if (reviewCheck != null) {
            intent.putExtra("this_user_review", reviewCheck);
        }
        intent.putExtra("param_total_review_count", getTotalReviewCount());
        if (rating != null) {
            intent.putExtra("open_review_composer", true);
            intent.putExtra("param_recipe_user_review_rating", rating);
        }

        // Marks the forward navigation so onStop keeps the app index view.
        recipeNavigator.setDidNavigateForward(true);

        View view = mStickyScrollViewAdapter.getHeaderView("reviews");
        String transitionName = view == null ? null : ViewCompat.getTransitionName(view);

        // A plain start is used on tablets, without a reviews header or transition name, with no
        // recipe, or for guided or connected recipes; otherwise the reviews header animates into
        // the new screen.
        if (recipeViewModel.isTablet() || view == null
                || transitionName == null || recipe == null || recipe.getItemType() == RecipeType.GuidedOrConnected) {
            startActivityForResult(intent, ActivityRequestCodes.REVIEW_COMPOSER_REQUEST_CODE);
        } else {
            Bundle bundle = ActivityOptionsCompat.
                    makeSceneTransitionAnimation(this, view,
                            transitionName).toBundle();
            ActivityCompat.startActivityForResult(this, intent,
                    ActivityRequestCodes.REVIEW_COMPOSER_REQUEST_CODE, bundle);
        }
    }

    @Override
    public void launchBasketful() {
        final Recipe recipe = getRecipe();
        if (recipe != null) {
            BasketfulDialogFragment.showBasketfulDialogForRecipe(getSupportFragmentManager());
        }
    }

    @Override
    public void showAlertFragment(DialogFragment dialog, String tag) {
        dismissConnectedBubble(false);
        super.showAlertFragment(dialog, tag);
    }

    public void dismissAlertFragment(String tag) {
        baseNavigator.dismissAlertFragment(tag);
        getConnectedBubbleHandler().updateConnectedBubbleVisibility();
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent event) {
        final Recipe recipe = getRecipe();
        // Content type defaults to "recipe" and is replaced by the mapped type when the recipe has
        // an item type.
        String contentType = "recipe";

        if (recipe != null && recipe.getItemType() != null) {
            TrackingRecipeType recipeType = RecipeAnalyticsHelper.mapRecipeType(recipe.getItemType());
            contentType = YAnalyticsMapperUtil.getInstance().getMappedContentType(recipeType);
        }

        AnalyticsConstants.ViewType viewType = AnalyticsConstants.ViewType.getEnum(event.getSourceView());
        // For video content, expanded related and more-by-author views map to their video variants
        // and all other views map to VIDEO; a null view type is left unchanged.
        if (viewType != null && contentType != null && contentType.equals(RecipeType.Video.toString())) {
            switch (viewType) {
                case RECIPE_RELATED_EXPANDED:
                    viewType = AnalyticsConstants.ViewType.VIDEO_RELATED;
                    break;
                case RECIPE_MORE_BY_AUTHOR_EXPANDED:
                    viewType = AnalyticsConstants.ViewType.VIDEO_MORE_BY_AUTHOR;
                    break;
                default:
                    viewType = AnalyticsConstants.ViewType.VIDEO;
                    break;
            }
        }

        event.setAnalyticsScreenParams(YAnalyticsHelper.getAnalyticsScreenParams(viewType, contentType, getRecipeId()));
    }

    private void onReviewRecipe() {
        // A user who already has a review sees the expanded list; otherwise the composer opens
        // with the adapter's rating, or 0 without an adapter.
        if (getThisUserReview() != null) { // open recipe review expanded
            openRecipeReviewsActivity(null);
        } else {// open with the review composer when the user has no review yet
            openRecipeReviewsActivity(Integer.valueOf(mStickyScrollViewAdapter == null ? 0 : mStickyScrollViewAdapter.getReviewRating()));
        }
    }

    private RecipeShareData createRecipeShareData() {
        final Recipe recipe = getRecipe();

        if (recipe != null) {
            RecipeIngredientsData data = recipeViewModel.getRecipeIngredientsData().getValue();
            ArrayList<String> ingredients = new ArrayList<>();
            if (data != null) {
              List<IngredientLinesDto> items = data.getIngredients();

              // Ingredients are formatted in the user's unit system; without ingredient data the
              // list stays empty.
              if (areMeasurementsImperial()) {
                for (IngredientLinesDto item : items) {
                  ingredients.add(item.getImperialFormattedIngredient());
                }
              } else {
                for (IngredientLinesDto item : items) {
                  ingredients.add(item.getMetricFormattedIngredient());
                }
              }
            }

            return new RecipeShareData(
                    ingredients,
                    recipe.getName(),
                    recipe.getSource().getSourceDisplayName(),
                    getRecipeHelper().getDirectionTime(),
                    Integer.toString(recipe.getNumberOfServings().intValue()),
                    ImageUtils.getImageUrlBasedOnSize(recipe.getResizableImageUrl(), getResources().getInteger(R.integer.full_image_size)),
                    isYoutubeVideoRecipe() ? (YOUTUBE_MAIN_PAGE_BASE_URL + recipe.getExternalId()) : recipe.getRecipeUrl(),
                    recipe.getId(),
                    recipe.getExternalId(),
                    RecipeAnalyticsHelper.mapRecipeType(recipe.getItemType()),
                    recipe.isYoutubeVideoRecipe());
        }

        // With no recipe an empty share data object is returned.
        return new RecipeShareData();
    }

    private String getRecipeId() {
        return getRecipeData().getRecipeId();
    }

    @Override
    public void onBasketfulButtonSelected(String url) {
        final Recipe recipe = getRecipe();
        ShoppingListTrackingHelper.trackShoppingListBuyClickEvent(
                "Basketful", recipe == null ? null : recipe.getContentId());

        WebviewFallback fallbackFragment = new WebviewFallback();
        // The video pauses before the fallback opens, and isIxlevexVideoMinimized counts the
        // fallback as an overlay while it is attached.
        freezeIxlevexVideo();
        fallbackFragment.openUri(this, Uri.parse(url));

    }

    @Override
    public void onDialogDismissed() {
        final Recipe recipe = getRecipe();
        // Dismissing a dialog with no recipe loaded leaves the screen.
        if (recipe == null) {
            onBackPressed();
        }
    }

    @Override
    public void onWebviewFallbackClose() {
        final Recipe recipe = getRecipe();
        // Closing the fallback finishes the screen only after a forward navigation with no recipe
        // loaded.
        if(recipeNavigator.getDidNavigateForward() &&  recipe == null) {
            finish();
        }
    }
}
