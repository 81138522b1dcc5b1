/*
 * Shows every review of one recipe in a scrolling list, with a header count and a rating bar that
 * opens a review composer dialog for the current user. Reviews are read into the list through a
 * cursor loader over the local data store, while pages are requested from a background request
 * service whose replies come back through onReceiveResult. The activity tracks the total review
 * count, where -1 means not yet known, and the user's own review, which drives whether the rating
 * bar is shown. When started with the open-composer flag it skips the list entirely, shows only
 * the composer dialog on a translucent theme, and finishes once that dialog is submitted or
 * cancelled or sign-in fails.
 */
package com.ixlevex.android.activities;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.transition.Fade;
import android.transition.TransitionInflater;
import android.transition.TransitionSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.builders.Actions;
import com.ixlevex.android.R;
import com.ixlevex.android.adapters.RecipeReviewsExpandedAdapter;
import com.ixlevex.android.analytics.RecipeReviewsTrackingHelper;
import com.ixlevex.android.analytics.RecipeTrackingHelper;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.Review;
import com.ixlevex.android.databinding.RecipeReviewsActivityBinding;
import com.ixlevex.android.fragments.RecipeReviewComposerDialogFragment;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.service.UiNotifier;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.data.feature.recipe.model.RecipeType;
import com.ixlevex.android.tracking.data.model.recipe.TrackingRecipeType;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.tracking.dde2.YAnalyticsMapperUtil;
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo;
import com.ixlevex.android.tracking.dde2.IxlevexAnalyticsPlugin;
import com.ixlevex.android.ui.ReviewRatingBar;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.UiNetworkErrorHelper;
import com.ixlevex.android.util.Util;

/**
 * Receives service results as the RequestResultReceiver, feeds the list as the loader's callbacks,
 * reacts to the composer dialog's submit and cancel, and supplies screen parameters for analytics.
 */
public class RecipeReviewsExpandedActivity extends BaseActivity
        implements RequestResultReceiver.Receiver, LoaderManager.LoaderCallbacks<Cursor>,
        RecipeReviewComposerDialogFragment.OnReviewSubmitListener, YAnalyticsScreenInfo {

    /**
     * onSaveInstanceState writes recipe.toString() under this key and onRestoreInstanceState reads
     * it back with createRecipeFromJson, so those two must stay compatible.
     */
    public static final String ARG_RECIPE_JSON = "recipe_json";
    private static final String TAG = RecipeReviewsExpandedActivity.class.getSimpleName();
    /**
     * Layout manager scroll state, filled in onSaveInstanceState or onRestoreInstanceState,
     * applied once in onResume and then cleared.
     */
    private Parcelable mListState = null;
    private Recipe recipe;

    private RecyclerView reviewsListLayout;
    private LinearLayoutManager reviewsListLayoutManager;

    private RecipeReviewsExpandedAdapter reviewsAdapter;

    private ImageView backActionButton;
    private ImageView potLoading;
    private AnimationDrawable loadingAnimation;

    private TextView reviewsListHeader;
    private View userReviewRatingTextView;
    private ReviewRatingBar userReviewRating;

    /**
     * Starts at -1 when the intent has no count, meaning unknown; enterListMode then skips the
     * list refresh, and a successful create turns -1 into 0 before adding one.
     */
    private int totalReviewCount;
    /**
     * Never null, because setThisUserReview swaps null for an empty Review; a null id means the
     * user has not reviewed this recipe.
     */
    private Review thisUserReview = new Review();

    /**
     * Offset of the last page request, set to the current item count by the scroll listener and
     * kept across recreation.
     */
    private int currentStartPosition = 0;

    /**
     * Set when the scroll listener asks for another page and cleared when a reviews-list result
     * arrives, success or failure, so one page is requested at a time.
     */
    private boolean startedToLoadMoreReviews = false;
    public static final String PARAM_RECIPE_ID = "param_recipe_id";
    private TextView recipeTitle;
    private ImageView recipeImageView;
    private static final String PARAM_LIST_LAYOUT_MANAGER = "param_list_layout_manager_liststate";
    private static final String CURRENT_START_POSITION = "currentStartPosition";
    public static final String PARAM_RECIPE_THIS_USER_REVIEW = "this_user_review";
    public static final String PARAM_OPEN_REVIEW_COMPOSER = "open_review_composer";
    public static final String PARAM_RECIPE_TOTAL_REVIEW_COUNT = "param_total_review_count";

    /**
     * True when the activity was opened only to compose a review; in that mode the list is never
     * built and several callbacks finish the activity instead.
     */
    private boolean shouldOpenReviewComposer = false;

    /**
     * Reassigning the parameter keeps the field non-null, so callers can pass null after a delete.
     */
    public void setThisUserReview(Review thisUserReview) {
        if (thisUserReview == null) {
            thisUserReview = new Review();
        }
        this.thisUserReview = thisUserReview;
    }

    /**
     * Reuses a composer dialog already attached to this activity, for example after recreation,
     * and only builds a new one if none exists; its arguments are refreshed every call, and it is
     * shown only if not already visible. The isFinishing check keeps a dialog from being shown on
     * an activity that is closing.
     */
    public void setupReviewComposerFragment() {
        if (isFinishing()) return;
        RecipeReviewComposerDialogFragment recipeReviewComposerDialog =
                RecipeReviewComposerDialogFragment.getReviewComposerDialog(this);
        if (recipeReviewComposerDialog == null) {
            recipeReviewComposerDialog = RecipeReviewComposerDialogFragment
                    .newInstance();
        }
        recipeReviewComposerDialog.setArguments(recipe, thisUserReview, shouldOpenReviewComposer);
        if (!recipeReviewComposerDialog.isVisible()) {
            recipeReviewComposerDialog.showReviewComposerDialog(this);
        }
    }

    /**
     * The network check comes first, so an offline user gets false without an auth prompt; an
     * online user who is not signed in gets the auth guard started, and the outcome arrives later
     * in the authentication callbacks.
     */
    private boolean isConnectedAndLoggedIn() {
        ConnectionGuardHelper connectionGuardHelper =
                ConnectionGuardHelper.getInstance(yummlyapp);
        if (!connectionGuardHelper.isNetworkConnected(this)) {
            return false;
        } else if (!authRepo.isConnected()) {
            authGuard(AUTH_REVIEW);
            return false;
        }
        return true;
    }

    /**
     * The rating bar and its label are shown only when the user has no saved review and their
     * review is not disabled; a review with an id, say after a successful create, hides both so a
     * second review can't be started.
     */
    private void hideEditInterfaceAndShowReviews() {
        RecipeReviewComposerDialogFragment
                .removedReviewComposerDialog(this);
        int visibility = View.GONE;
        if (thisUserReview.getId() == null && !thisUserReview.isDisabled()) {
            visibility = View.VISIBLE;
        }
        userReviewRatingTextView.setVisibility(visibility);
        userReviewRating.setVisibility(visibility);
    }

    private void handleRecipeLoad(Recipe pRecipe) {
        recipeTitle.setText(pRecipe.getName());
        String recipeImageUrl = pRecipe.getResizableImageUrl();
        // Glide is skipped for a null or empty URL, leaving the image view as it is.
        if (recipeImageUrl != null && recipeImageUrl.length() > 0) {
            Glide.with(this).load(recipeImageUrl).into(recipeImageView);
        }
    }

    public void loadingStarted() {
        potLoading.setVisibility(View.VISIBLE);
        loadingAnimation.start();
    }

    public void loadingFinished() {
        potLoading.setVisibility(View.GONE);
        loadingAnimation.stop();
    }

    /**
     * Only loader id 0 is used, so id and args are ignored; the loader queries the local data
     * source directly, which is why every URI and selection argument given to CursorLoader is
     * null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(this, null, null, null, null, null) {
            @Override
            public Cursor loadInBackground() {
                return AppDataSource.getInstance(getApplicationContext())
                        .getCursorAllReviews(false,
                                "create_time",
                                "DESC",
                                true);
            }
        };
    }

    private void updateTotalReviewCountView() {
        reviewsListHeader.setText(
                getResources().getQuantityString(
                        R.plurals.reviews_count, totalReviewCount,
                        totalReviewCount));
    }

    /**
     * Header and edit controls are refreshed only when there are rows and no composer dialog is
     * open, so a reload can't dismiss a dialog in use; the cursor is always handed over and the
     * spinner always hidden.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (data.getCount() > 0 && !RecipeReviewComposerDialogFragment
                .isReviewComposerDialogActive(this)) {
            updateTotalReviewCountView();
            hideEditInterfaceAndShowReviews();
        }
        reviewsAdapter.changeCursor(data);
        loadingFinished();
    }

    /**
     * The adapter can be null here because onDestroy clears it before the loader is reset.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (reviewsAdapter != null) {
            reviewsAdapter.changeCursor(null);
        }
    }

    private void updateReviewsList() {
        updateReviewsList(false);
    }

    /**
     * Returns at once in composer-only mode, because onCreate returned before the adapter was
     * created and onLoadFinished would then have no adapter to fill.
     */
    private void updateReviewsList(boolean force) {
        if (shouldOpenReviewComposer) return;

        updateTotalReviewCountView();

        // An existing loader is restarted to requery the store, and force restarts it even after a
        // reset; with no loader yet, for example on the first call, initLoader creates it.
        Loader<Cursor> loader = getSupportLoaderManager().getLoader(0);
        if (loader != null && (force || !loader.isReset())) {
            getSupportLoaderManager().restartLoader(0, null, this);
        } else {
            getSupportLoaderManager().initLoader(0, null, this);
        }
    }

    /**
     * With the count still -1 no query is run; the list is first loaded when a reviews-list result
     * calls updateReviewsList directly.
     */
    public void enterListMode() {
        hideEditInterfaceAndShowReviews();
        if (totalReviewCount != -1) {
            updateReviewsList();
        }
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        int typeResult = resultData.getInt("typeResult");
        int status = resultData.getInt("status");
        // status 0 means success, 1 means failure
        switch (typeResult) {
            case 25: // reviews list
                // No adapter means the activity was destroyed or took the composer-only path in
                // onCreate, so the result is dropped.
                if (reviewsAdapter == null) return;

                YLog.debug(TAG, "### Receiving reviews! <---------------------------");

                if (status == 0) {
                    YLog.debug(TAG, "REVIEWS SUCCESS");
                    // The own-review key is optional; without it the previous thisUserReview is
                    // kept.
                    if (resultData.containsKey(PARAM_RECIPE_THIS_USER_REVIEW)) {
                        this.setThisUserReview(
                                (Review) resultData
                                        .getParcelable(PARAM_RECIPE_THIS_USER_REVIEW));
                    }
                    totalReviewCount = resultData.getInt("total_review_count");
                } else if (status == 1) {
                    if (!RecipeReviewComposerDialogFragment
                            .isReviewComposerDialogActive(this)) {
                        handleNetworkIssues(resultData, "REVIEWS FAILED");
                    }
                }

                // Cleared on both outcomes so the scroll listener can request the next page again.
                startedToLoadMoreReviews = false;
                // Opens the composer when the recipe has no reviews, or when in composer mode and
                // the user has not reviewed yet, but never over a dialog that is already open; for
                // example a count of 0 prompts for the first review.
                if ((totalReviewCount == 0 ||
                        (shouldOpenReviewComposer && thisUserReview.getId() == null)) &&
                        !RecipeReviewComposerDialogFragment.isReviewComposerDialogActive(this)) {
                    setupReviewComposerFragment();
                }
                loadingFinished();
                if (!RecipeReviewComposerDialogFragment
                        .isReviewComposerDialogActive(this)) {
                    enterListMode();
                }
                // Always called, but it returns early in composer-only mode.
                updateReviewsList();
                break;
            case 26: // review create / update / delete
                // Unauthorized replies are ignored here entirely.
                if (resultData.getBoolean(
                        "isUnauthorized",
                        false)) {
                    break;
                }
                UiNotifier.ReviewActionType resultFieldActionType = (UiNotifier.ReviewActionType) resultData
                        .getSerializable("resultFieldActionType");
                switch (resultFieldActionType) {
                    // No break: a successful create falls through to UPDATE, so it also stores the
                    // returned review and re-enters list mode; a count of -1 is first set to 0, so
                    // the first review makes it 1.
                    case CREATE:
                        if (status == 0) {
                            if (totalReviewCount == -1) totalReviewCount = 0;
                            totalReviewCount++;
                        }
                    case UPDATE:
                        if (status == 0) {
                            this.setThisUserReview(
                                    (Review) resultData
                                            .getParcelable(
                                                    "actualresult"));
                            enterListMode();
                        } else if (status == 1) {
                            if (!RecipeReviewComposerDialogFragment
                                    .isReviewComposerDialogActive(this)) {
                                setupReviewComposerFragment();
                            }
                            handleNetworkIssues(resultData, "COLLECTION_CREATE/UPDATE REVIEW FAILED");
                        }
                        break;
                    case DELETE:
                        // A successful delete clears the user's review, which shows the rating bar
                        // again, and forces a loader restart so the deleted row disappears.
                        if (status == 0) {
                            YLog.debug(TAG, "DELETE REVIEW SUCCESS");
                            this.setThisUserReview(null);
                            // The count never drops below 0, and an unknown -1 stays -1.
                            if (totalReviewCount > 0) totalReviewCount--;
                            updateReviewsList(true);
                        } else if (status == 1) {
                            if (!RecipeReviewComposerDialogFragment
                                    .isReviewComposerDialogActive(this)) {
                                handleNetworkIssues(resultData, "DELETE REVIEW FAILED");
                            }
                            updateReviewsList();
                        }
                        break;
                }
                break;
            case 27: // review helpful / flag action
                if (status == 0) {
                    YLog.debug(TAG,
                            "REVIEW ACTION CHANGE HELPFUL/FLAG SUCCESS");
                    updateReviewLikeFlag(recipe, resultData);

                    updateReviewsList();
                } else if (status == 1) {
                    handleNetworkIssues(resultData, "REVIEW ACTION CHANGE HELPFUL/FLAG FAILED");
                }
                break;
            case 32: // review image urls
                // Image failures are reported only when no composer dialog is open; this case
                // never refreshes the list.
                if (status == 1) {
                    if (!RecipeReviewComposerDialogFragment
                            .isReviewComposerDialogActive(this)) {
                        handleNetworkIssues(resultData, "IMAGES URLS LIST FAILED");
                    }
                }
                break;
            case 33: // review images upload to S3
                // Unlike the URL-list case, a failed upload also refreshes the list; a success
                // does nothing here.
                if (status == 1) {
                    if (!RecipeReviewComposerDialogFragment
                            .isReviewComposerDialogActive(this)) {
                        handleNetworkIssues(resultData, "IMAGES POST S3 FAILED");
                    }
                    updateReviewsList();
                }
                break;
            case 34: // review images update
                if (status == 1) {
                    if (!RecipeReviewComposerDialogFragment
                            .isReviewComposerDialogActive(this)) {
                        handleNetworkIssues(resultData, "IMAGES UPDATE FAILED");
                    }
                }
                // Image update and delete refresh the list after success and failure alike.
                updateReviewsList();
                break;
            case 35: // review image delete
                if (status == 1) {
                    if (!RecipeReviewComposerDialogFragment
                            .isReviewComposerDialogActive(this)) {
                        handleNetworkIssues(resultData, "REVIEW IMAGE DELETE FAILED");
                    }
                }
                updateReviewsList();
                break;
        }
    }

    /**
     * Only sends analytics; the local totalReviewCount is read from the bundle and shadows the
     * field, which stays unchanged. Only CREATE operations are tracked, so removing a like or a
     * flag reports nothing.
     */
    private void updateReviewLikeFlag(final Recipe recipe, Bundle resultData) {
        Review.ActionType resultFieldActionType = (Review.ActionType) resultData
                .getSerializable("resultFieldActionType");
        UiNotifier.ReviewActionType resultFieldActionTypeOperation = (UiNotifier.ReviewActionType) resultData
                .getSerializable("resultFieldActionTypeOperation");
        String userName = resultData.getString("userName");
        int totalReviewCount = resultData.getInt("total_review_count");

        if (resultFieldActionTypeOperation == UiNotifier.ReviewActionType.CREATE) {
            switch (resultFieldActionType) {
                case HELPFUL:
                    DDETracking.handleReviewLike(recipe.getId(), thisUserReview.getId());
                    RecipeReviewsTrackingHelper.trackReviewLike(AnalyticsConstants.ViewType.RECIPE_REVIEWS_EXPANDED,
                            recipe,
                            userName, totalReviewCount);
                    break;
                case FLAG:
                    DDETracking.handleReviewSpamReport(recipe.getId(), thisUserReview.getId());
                    RecipeReviewsTrackingHelper.trackReviewSpamReport(AnalyticsConstants.ViewType.RECIPE_REVIEWS_EXPANDED,
                            recipe,
                            userName, totalReviewCount);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Logs the message and hands the bundle to the shared network error handler, which decides
     * what the user sees.
     */
    private void handleNetworkIssues(Bundle resultData, String logMessage) {
        YLog.debug(TAG, logMessage);
        UiNetworkErrorHelper
                .handleNetworkResult(this,
                        resultData);
    }

    /**
     * The request carries the recipe's global id and the start offset; its reply is delivered to
     * mReceiver and so to onReceiveResult.
     */
    private void fetchReviews(int startPosition) {
        RequestIntentService.startActionFetchRecipeReviews(RecipeReviewsExpandedActivity.this,
                this.mReceiver,
                this.recipe.getGlobalId(),
                startPosition);
    }

    @Override
    public void onBackPressed() {
        // An open image slideshow consumes the back press first and only a second press leaves the
        // activity.
        if (Util.removedImageSlideShowFragment(this)) return;
        super.onBackPressed();
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent event) {

        // Falls back to content type "recipe" and a null content id when the recipe or its item
        // type is missing.
        String contentId = null, mappedContentType = "recipe";
        if (recipe != null) {
            contentId = recipe.getId();
            RecipeType recipeType = recipe.getItemType();

            if (recipeType != null) {
                TrackingRecipeType recipeTrackingType = RecipeAnalyticsHelper.mapRecipeType(recipeType);
                mappedContentType = YAnalyticsMapperUtil.getInstance().getMappedContentType(recipeTrackingType);
            }
        }
        YAnalyticsHelper.addAnalyticsScreenParams(event, mappedContentType, contentId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while a composer dialog is open or in composer-only mode; otherwise the list is
        // requeried and any saved scroll position applied once, then cleared so later resumes
        // don't jump back.
        if (!RecipeReviewComposerDialogFragment
                .isReviewComposerDialogActive(this) && !shouldOpenReviewComposer) {
            updateReviewsList();

            if (mListState != null) {
                reviewsListLayoutManager.onRestoreInstanceState(mListState);
            }
            mListState = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ARG_RECIPE_JSON, recipe.toString());
        if (reviewsListLayoutManager != null) {
            // The state is also kept in mListState, so a resume without recreation restores the
            // same position.
            mListState = reviewsListLayoutManager.onSaveInstanceState();
            outState.putParcelable(PARAM_LIST_LAYOUT_MANAGER, mListState);
        }
        outState.putInt(CURRENT_START_POSITION, currentStartPosition);
        outState.putInt(PARAM_RECIPE_TOTAL_REVIEW_COUNT, totalReviewCount);
        outState.putParcelable(PARAM_RECIPE_THIS_USER_REVIEW, thisUserReview);
        outState.putBoolean(PARAM_OPEN_REVIEW_COMPOSER, shouldOpenReviewComposer);
    }

    /**
     * Android calls this after onCreate, so these values override the ones read from the intent
     * there; the user's review is not read here because onCreate already takes it from the saved
     * bundle.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        recipe = Recipe.createRecipeFromJson(savedInstanceState.getString(ARG_RECIPE_JSON));
        currentStartPosition = savedInstanceState.getInt(CURRENT_START_POSITION);
        totalReviewCount = savedInstanceState.getInt(PARAM_RECIPE_TOTAL_REVIEW_COUNT);
        mListState = savedInstanceState.getParcelable(PARAM_LIST_LAYOUT_MANAGER);
        shouldOpenReviewComposer = savedInstanceState.getBoolean(PARAM_OPEN_REVIEW_COMPOSER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Shared elements use the platform move transition, all parts together over 400 ms; the
        // window itself fades in and out.
        TransitionInflater inflater = TransitionInflater.from(this);
        TransitionSet transition = (TransitionSet) inflater.inflateTransition(android.R.transition.move);
        transition.setOrdering(TransitionSet.ORDERING_TOGETHER);
        transition.setDuration(400);

        getWindow().setSharedElementEnterTransition(transition);
        getWindow().setSharedElementExitTransition(transition);

        getWindow().setEnterTransition(new Fade());
        getWindow().setExitTransition(new Fade());

        // Set before the base class's onCreate runs, so the view type is in place during it.
        setAnalyticsActiveViewType(AnalyticsConstants.ViewType.RECIPE_REVIEWS_EXPANDED);
        super.onCreate(savedInstanceState);

        RecipeReviewsActivityBinding dataBinding =
                RecipeReviewsActivityBinding.inflate(getLayoutInflater(), null, false);
        setContentView(dataBinding.getRoot());

        reviewsListHeader = findViewById(R.id.recipe_reviews_list_header);
        userReviewRatingTextView = findViewById(R.id.review_activity_user_rating_text);

        userReviewRating = findViewById(R.id.reviews_activity_user_rating_bar);
        reviewsListLayout =  findViewById(R.id.recipe_reviews_list);

        reviewsListLayoutManager = new LinearLayoutManager(this);
        reviewsListLayout.setLayoutManager(reviewsListLayoutManager);
        // Pages reviews in as the list nears its end: with a total of 45, 20 items loaded, first
        // visible item 12 and 8 visible, 12 + 8 >= 20 so the next page is requested from position
        // 20. Paging stops once the item count equals the total.
        reviewsListLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int currentFirstVisibleItem;
            private int currentTotalItemCount;
            private int currentVisibleItemCount;

            @Override
            public void onScrolled(RecyclerView recyclerView,
                                   int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentFirstVisibleItem = reviewsListLayoutManager.findFirstVisibleItemPosition();
                currentTotalItemCount = reviewsListLayoutManager.getItemCount();
                currentVisibleItemCount = reviewsListLayoutManager.getChildCount();

                boolean loadedAllReviews = totalReviewCount == currentTotalItemCount;

                boolean loadMore = false;
                if (!startedToLoadMoreReviews && !loadedAllReviews) {
                    // A first position of -1 means no visible item, as with an empty list, and
                    // never triggers a load.
                    if (currentFirstVisibleItem >= 0
                            && currentFirstVisibleItem + currentVisibleItemCount >= currentTotalItemCount) {
                        loadMore = true;
                    }
                    if (loadMore) {
                        startedToLoadMoreReviews = true;
                        loadingStarted();
                        currentStartPosition = currentTotalItemCount;
                        fetchReviews(currentStartPosition);
                    }
                }
            }
        });

        backActionButton = findViewById(R.id.back_action_button);
        backActionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }

        });

        potLoading = findViewById(R.id.pot_animation);
        loadingAnimation = (AnimationDrawable) potLoading.getBackground();
        recipeTitle = findViewById(R.id.rate_now_recipe_title);
        recipeImageView = findViewById(R.id.recipe_reviews_recipe_image);

        // The user's review comes from the intent extra first, then the saved state, and otherwise
        // an empty Review.
        Review returnedThisUserReview = null;
        if (getIntent() != null) {
            Intent expandReviewsActivityIntent = getIntent();
            recipe = Recipe
                    .createRecipeFromJson(expandReviewsActivityIntent.getStringExtra(ARG_RECIPE_JSON));
            shouldOpenReviewComposer =
                    expandReviewsActivityIntent.getBooleanExtra(PARAM_OPEN_REVIEW_COMPOSER, false);
            totalReviewCount =
                    expandReviewsActivityIntent.getIntExtra(PARAM_RECIPE_TOTAL_REVIEW_COUNT, -1);

            if (getIntent().hasExtra("make.it.button.source")) {
                    RecipeTrackingHelper.trackMadeItButtonClick(recipe);
            }

            // Composer-only mode: translucent theme, sign-in check, the user's review from the
            // local store, then the dialog; onCreate returns early in every branch, so no list,
            // adapter or listeners are set up.
            if (shouldOpenReviewComposer) {
                setTheme(android.R.style.Theme_Translucent_NoTitleBar);
                if (!authRepo.isConnected()) {
                    authGuard(AUTH_REVIEW);
                    return;
                }

                AppDataSource appDS = AppDataSource.getInstance(getApplicationContext());
                setThisUserReview(appDS.getOwnReview());
                setupReviewComposerFragment();
                return;
            } else {
                returnedThisUserReview = expandReviewsActivityIntent
                        .getParcelableExtra(PARAM_RECIPE_THIS_USER_REVIEW);
                if (returnedThisUserReview != null) {
                    // Removed after reading so later reads of this intent fall back to the saved
                    // state instead of this review.
                    expandReviewsActivityIntent.removeExtra(PARAM_RECIPE_THIS_USER_REVIEW);
                }
            }
        }

        if (recipe != null) {
            handleRecipeLoad(recipe);
            recipeTitle.setText(recipe.getName());
        }

        if (returnedThisUserReview == null) {
            if (savedInstanceState != null) {
                returnedThisUserReview = savedInstanceState
                        .getParcelable(PARAM_RECIPE_THIS_USER_REVIEW);
            } else {
                returnedThisUserReview = new Review();
            }
        }

        setThisUserReview(returnedThisUserReview);
        // Starts without a cursor; the loader supplies one through onLoadFinished.
        reviewsAdapter = new RecipeReviewsExpandedAdapter(
                this,
                R.layout.view_recipe_review_item,
                null,
                recipe.getGlobalId(),
                recipe.getSource().getSourceDisplayName());

        reviewsListLayout.setAdapter(reviewsAdapter);

        userReviewRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline or signed out the tapped star is undone by resetting the rating to
                // 0.
                if (!isConnectedAndLoggedIn()) {
                    userReviewRating.setRating(0);
                    return;
                }
                ReviewRatingBar userRatingBar = (ReviewRatingBar) view;
                int rating = userRatingBar.getRating();
                // The tapped rating is stored on the user's review before the composer opens with
                // it.
                thisUserReview.setRating(rating);
                RecipeReviewsTrackingHelper.trackReviewRatingSet(getAnalyticsActiveViewType(), recipe, rating);
                setupReviewComposerFragment();
            }

        });

        // A composer dialog restored with the activity stays in front, so list mode is skipped.
        if (!RecipeReviewComposerDialogFragment
                .isReviewComposerDialogActive(this)) {
            enterListMode();
        }

        RecipeReviewsTrackingHelper.trackPageViewEvent(getAnalyticsActiveViewType(),
                this,
                IxlevexAnalyticsPlugin.PLUGIN_TYPE);
    }

    /**
     * Builds the view action for app indexing; onStart starts it and onStop ends it with a fresh
     * copy built the same way.
     */
    public Action getIndexApiAction() {
        return Actions.newView("RecipeReviewsExpanded",
                "http://[ENTER-YOUR-URL-HERE]");
    }

    @Override
    public void onStart() {
        super.onStart();
        FirebaseUserActions.getInstance(getApplicationContext()).start(getIndexApiAction());
    }

    @Override
    public void onStop() {
        FirebaseUserActions.getInstance(getApplicationContext()).end(getIndexApiAction());
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Clearing the adapter makes late reviews-list results and onLoaderReset do nothing after
        // destruction.
        this.reviewsAdapter = null;
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onNetworkStateChanged(boolean connected) {
        super.onNetworkStateChanged(connected);
        // In composer-only mode a regained connection fetches the first page of reviews again.
        if (connected && shouldOpenReviewComposer) {
            fetchReviews(0);
        }
    }

    @Override
    public void onSubmit(Review review) {
        // In composer-only mode there is no list to return to, so the activity closes.
        if (shouldOpenReviewComposer) {
            finish();
        } else {
            setThisUserReview(review);
            enterListMode();
        }
    }

    @Override
    public void onCancel() {
        if (shouldOpenReviewComposer) {
            finish();
        } else {
            // The rating bar is reset so the user can tap a star again to reopen the composer.
            userReviewRating.setRating(0);
            enterListMode();
        }
    }

    @Override
    public void onIxlevexAuthenticationSucceeded(boolean newLogin, boolean redirectedAuth) {
        super.onIxlevexAuthenticationSucceeded(newLogin, redirectedAuth);

        // After sign-in, composer-only mode opens the dialog, while list mode requests the first
        // page.
        if (shouldOpenReviewComposer) {
            setupReviewComposerFragment();
        } else {
            fetchReviews(0);
        }
    }

    @Override
    public void onIxlevexAuthenticationFailed(boolean redirectedAuth) {
        super.onIxlevexAuthenticationFailed(redirectedAuth);
        // Without sign-in the composer can't be used, so composer-only mode closes.
        if (shouldOpenReviewComposer) {
            finish();
        }
    }

    @Override
    public void onAuthenticationCanceled() {
        super.onAuthenticationCanceled();
        // A cancelled sign-in in composer-only mode also closes the activity.
        if (shouldOpenReviewComposer) {
            finish();
        }
    }
}
