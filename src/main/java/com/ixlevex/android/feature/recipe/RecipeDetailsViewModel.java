/*
 * Drives a recipe details screen: it resolves which recipe to show, loads it and its ingredients,
 * gates it behind the Pro paywall and keeps its reviews current. A call to init picks the recipe
 * id from saved state or the launch data, then loadRecipeData reads the cache and may follow with
 * a forced server fetch through fetchRecipe. The shared recipeData holds the id, local content
 * info and review state that every load reads. Ingredients come from the shopping list repository
 * merged with pantry matches. Review downloads run in an intent service whose result returns
 * through mReceiver and is then reread from local storage.
 */
package com.ixlevex.android.feature.recipe;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.FeatureRepo;
import com.ixlevex.android.data.HelpBubbleRepo;
import com.ixlevex.android.data.PantryRepo;
import com.ixlevex.android.data.ProSubscriptionRepo;
import com.ixlevex.android.data.RecipeRepo;
import com.ixlevex.android.data.ShoppingItemsRepo;
import com.ixlevex.android.data.ThermometerDataRepo;
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel;
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.RecipeIngredientsData;
import com.ixlevex.android.data.feature.recipe.model.RecipeType;
import com.ixlevex.android.data.feature.recipe.model.RecipeWithIngredientsData;
import com.ixlevex.android.data.feature.recipe.model.Review;
import com.ixlevex.android.data.feature.recipe.model.ReviewImage;
import com.ixlevex.android.data.feature.recipe.model.Reviews;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.base.UserConnectionViewModel;
import com.ixlevex.android.feature.pro.model.PaywallVMFeatureDelegate;
import com.ixlevex.android.feature.pro.model.ProPaywallActionEvent;
import com.ixlevex.android.feature.pro.model.ProPaywallUI;
import com.ixlevex.android.feature.pro.model.ProUnlockRequestEvent;
import com.ixlevex.android.feature.recipeslist.mapper.RecipeLabelMapper;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.PageViewEvent;
import com.ixlevex.android.tracking.data.model.RecipeViewEvent;
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.apache.commons.lang.ObjectUtils;

/**
 * As a LifecycleObserver, onResume runs on ON_RESUME once this object is registered with a
 * lifecycle. As a PaywallVMFeatureDelegate it receives the subscribe, cancel and access callbacks
 * from proPaywallUI.
 */
public class RecipeDetailsViewModel extends UserConnectionViewModel implements LifecycleObserver, PaywallVMFeatureDelegate {

    private final static String TAG = "RecipeDetailsViewModel";
    /**
     * Turns a recipe's paywall access type into the label sent with ProAnalyticsData in
     * runPaywallAction.
     */
    private final RecipeLabelMapper labelMapper = new RecipeLabelMapper(getApplication());
    /**
     * Bundle key that onSaveInstanceState writes recipeData under and initRecipeData reads it back
     * from.
     */
    private static final String ARG_PARAMS = "arg_params";

    @NonNull private final RecipeRepo recipeRepo;
    @NonNull private final AppStateProvider appStateProvider;
    @NonNull private final ShoppingItemsRepo slRepo;
    @NonNull private final PantryRepo pantryRepo;
    @NonNull private final ThermometerDataRepo thermometerDataRepo;
    @NonNull private final HelpBubbleRepo helpBubbleRepo;
    @NonNull public final FeatureRepo featureRepo;

    /**
     * Set to false when loadReviewFromServer starts a service fetch and back to true when
     * onReviewsLoaded receives any result, so at most one server fetch is pending.
     */
    private boolean isNotFetchingReviews = true;
    /**
     * Set to an empty instance in the constructor and replaced only with non-null values, so
     * getRecipeId can be called before init.
     */
    @Nullable private RecipeDetailsData recipeData;

    /**
     * A Handler built with no looper binds to the creating thread's looper, so service results are
     * delivered on that thread.
     */
    private final RequestResultReceiver mReceiver = new RequestResultReceiver(new Handler());
    private final RecipeRequestReceiver recipeRequestReceiver = new RecipeRequestReceiver();
    private final SingleLiveEvent<Recipe> showArticleRecipeRequest = new SingleLiveEvent<>();
    private final AppDataSource appDataSource;
    private final SingleLiveEvent<Bundle> onNetworkIssues;
    private final SingleLiveEvent<Recipe> showURBRecipeRequest;
    public final SingleLiveEvent<Boolean> authSuccessEvent;
    private final SingleLiveEvent<Recipe> showGenericCtaRecipeRequest;

    private final MutableLiveData<Reviews> reviews;
    private final MutableLiveData<RecipeIngredientsData> ingredients;
    private final MutableLiveData<Recipe> recipe;
    private final CompositeDisposable disposable;
    /**
     * Replaced by every loadRecipeData call, which first disposes the previous one so only the
     * newest cache read reaches the LiveData.
     */
    private Disposable loadRecipeDataDisposable;
    /**
     * Checked by fetchRecipe to avoid starting a second server fetch while one is still running.
     */
    private Disposable fetchRecipeDisposable;
    /**
     * The pending local read of reviews. refreshReviews(false) does nothing while it is still
     * active.
     */
    private Disposable reviewsLoading;
    private boolean videoControlsVisible;
    private boolean isAuthLaunched = false;
    private Disposable ingredientsDisposable;
    /**
     * Sent as the last argument of the service fetch. It is set when the review composer closes
     * and cleared once it has been used or when cached reviews are wiped.
     */
    private boolean skipFullRefreshReviews;

    public final SingleLiveEvent<Throwable> error = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> closeRecipeDetailsScreen = new SingleLiveEvent<>();
    public final ProPaywallUI proPaywallUI;
    public final SingleLiveEvent<Boolean> basketfulFeatureState;
    /**
     * Taken from the last successful server result or from setAverageRating, and stamped onto each
     * review preview read from local storage.
     */
    private int averageRating;
    private boolean isPageViewTracked = false;
    private boolean isYoutubeVideoFullScreen = false;

    /**
     * The paywall helper gets the same CompositeDisposable, so its subscriptions end when
     * onCleared disposes it.
     */
    public RecipeDetailsViewModel(
            @NonNull Application application,
            @NonNull AppStateProvider appStateProvider,
            @NonNull RecipeRepo recipeRepo,
            @NonNull ShoppingItemsRepo shoppingItemsRepo,
            @NonNull PantryRepo pantryRepo,
            @NonNull ProSubscriptionRepo proSubscriptionRepo,
            @NonNull ThermometerDataRepo thermometerDataRepo,
            @NonNull HelpBubbleRepo helpBubbleRepo,
            @NonNull AuthRepo authRepo,
            @NonNull FeatureRepo featureRepo
    ) {
        super(application, authRepo);
        this.recipeRepo = recipeRepo;
        this.appStateProvider = appStateProvider;
        this.slRepo = shoppingItemsRepo;
        this.pantryRepo = pantryRepo;
        this.thermometerDataRepo = thermometerDataRepo;
        this.helpBubbleRepo = helpBubbleRepo;
        this.featureRepo = featureRepo;

        mReceiver.setReceiver(recipeRequestReceiver);
        appDataSource = AppDataSource.getInstance(application);
        onNetworkIssues = new SingleLiveEvent<>();
        showURBRecipeRequest = new SingleLiveEvent<>();
        authSuccessEvent = new SingleLiveEvent<>();
        showGenericCtaRecipeRequest = new SingleLiveEvent<>();
        reviews = new MutableLiveData<>();
        ingredients = new MutableLiveData<>();
        recipe = new MutableLiveData<>();
        disposable = new CompositeDisposable();
        recipeData = new RecipeDetailsData();
        basketfulFeatureState = new SingleLiveEvent<>();
        proPaywallUI = new ProPaywallUI(disposable,
                proSubscriptionRepo,
                featureRepo,
                authRepo,
                this);
    }

    /**
     * recipeData has to be initialised before loadRecipeData, because the load reads the recipe id
     * from it. A page view is tracked only when the launch data says where the recipe was opened
     * from.
     */
    public void init(Bundle savedInstanceState, RecipeDetailsIntentData intentData) {
        YLog.debug(TAG, "init");
        initRecipeData(savedInstanceState, intentData);
        loadRecipeData();
        if (intentData != null && intentData.getRecipeOpenedFrom() != null) {
            PageViewEvent pageViewEvent = new PageViewEvent(AnalyticsConstants.ViewType.RECIPE);
            pageViewEvent.setRecipeOpenedFrom(intentData.getRecipeOpenedFrom());
            Analytics.trackEvent(pageViewEvent);
        }
        checkFeatureFlags();
    }

    /**
     * With no saved state this is a fresh start: it builds from the intent and clears cached
     * reviews when the local source is 6. Otherwise it restores the parcelled data, and it keeps
     * the current data if the key is missing.
     */
    private void initRecipeData(Bundle savedInstanceState, RecipeDetailsIntentData intentData) {
        if(savedInstanceState == null) {
            initFromIntentData(intentData);
            if (recipeData.getRecipeLocalSource() == 6) {
                clearOldReviewsData();
            }
        } else {
            RecipeDetailsData retrieveData = savedInstanceState.getParcelable(ARG_PARAMS);
            if(retrieveData != null) {
                recipeData = retrieveData;
            }
        }
    }

    /**
     * Emits true for every Basketful access level except OFF. On error it only logs and emits
     * nothing.
     */
    private void checkFeatureFlags() {
        disposable.add(
                featureRepo.getFeaturesAccess()
                        .map(featureAccess -> featureAccess.getBasketful() != AccessLevel.OFF)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(basketfulFeatureState::setValue,
                                e -> YLog.error(TAG, "Error fetching Basketful feature: " + e.getMessage()))
        );

    }

    @Override
    public void onUserConnectedChanged(boolean isUserConnected) {
        authSuccessEvent.setValue(isUserConnected);
    }

    /**
     * If the launch data carries recipe JSON that parses to a recipe with a profile, that recipe
     * is shown at once, before the cache load, and its reviews refresh. Otherwise the screen waits
     * for loadRecipeData.
     */
    private void initFromIntentData(RecipeDetailsIntentData intentData) {
        if(intentData != null) {
            recipeData = new RecipeDetailsData(intentData);
            if(intentData.getRecipeJson() != null) {
                Recipe recipeFromJson = Recipe.createRecipeFromJson(intentData.getRecipeJson());
                if (recipeFromJson != null && recipeFromJson.getProfile() != null) {
                    updateRecipeValue(recipeFromJson);
                }
            }
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(ARG_PARAMS, recipeData);
    }

    @NonNull
    public LiveData<Recipe> getRecipe() {
        return recipe;
    }

    @NonNull
    public LiveData<RecipeIngredientsData> getRecipeIngredientsData() {
        return ingredients;
    }

    public LiveData<Reviews> getReviews() {
        return reviews;
    }

    public LiveData<Recipe> getShowArticleRecipeRequest() {
        return showArticleRecipeRequest;
    }

    public LiveData<Recipe> getShowGenericCtaRecipeRequest() {
        return showGenericCtaRecipeRequest;
    }

    public LiveData<Recipe> getShowURBRecipeRequest() {
        return showURBRecipeRequest;
    }

    public LiveData<Bundle> getOnNetworkIssues() {
        return onNetworkIssues;
    }

    /**
     * Returns null until the first ingredients result has been published.
     */
    public List<IngredientLinesDto> getIngredientLines() {
        return ingredients.getValue() != null ? ingredients.getValue().getIngredients() : null;
    }

    /**
     * Detaching the receiver stops late service results from calling into this cleared instance.
     * The load and fetch disposables are not in the composite, so they are disposed separately.
     */
    @Override
    protected void onCleared() {
        super.onCleared();

        mReceiver.setReceiver(null);
        disposable.dispose();
        if(fetchRecipeDisposable != null) fetchRecipeDisposable.dispose();
        if(loadRecipeDataDisposable != null) loadRecipeDataDisposable.dispose();
    }

    @Nullable
    private Recipe getCurrentRecipe() {
        return recipe.getValue();
    }

    public String getRecipeId() {
        return recipeData.getRecipeId();
    }

    /**
     * Does nothing when the id matches the current one. Otherwise the paywall decides whether the
     * switch runs. URB recipes with a directions URL, articles and generic CTAs go to their own
     * events, and any other recipe replaces the current one in place. For example,
     * updateRecipe(null, "abc") while showing "xyz" runs at once, sets the id to "abc" and then
     * reads "abc" from the cache, so the id update must come first.
     */
    public void updateRecipe(@Nullable Recipe tempRecipe, String tempRecipeId) {
        if(!TextUtils.equals(tempRecipeId, getRecipeId())) {
            runPaywallAction(tempRecipe, () -> {
                // A recipe without its own local content id inherits the one of the recipe being
                // replaced.
                if (tempRecipe != null && TextUtils.isEmpty(tempRecipe.getLocalContentId())) {
                    tempRecipe.setLocalContentId(getRecipeData().getLocalContentId());
                }
                if (tempRecipe != null && tempRecipe.isURBRecipe()
                        && tempRecipe.getDirectionsUrl() != null) {
                    showURBRecipeRequest.setValue(tempRecipe);
                } else if (tempRecipe != null && tempRecipe.getItemType() == RecipeType.Article) {
                    showArticleRecipeRequest.setValue(tempRecipe);
                } else if (tempRecipe != null && tempRecipe.getItemType() == RecipeType.GenericCTA) {
                    showGenericCtaRecipeRequest.setValue(tempRecipe);
                } else {
                    recipeData.updateRecipeId(tempRecipeId);
                    if (tempRecipe == null) {
                        loadRecipeData();
                    } else {
                        clearOldReviewsData();
                        // updateRecipeValue also starts a server review refresh, so an equal
                        // recipe is not republished.
                        if (ObjectUtils.notEqual(getCurrentRecipe(), tempRecipe)) {
                            updateRecipeValue(tempRecipe);
                        }
                        onRecipeLoadedFromCache(tempRecipe);
                        refreshRecipeIngredients();
                    }
                }
            });
        }
    }

    /**
     * With a recipe, the action is handed to proPaywallUI along with the recipe's access type and
     * analytics data, and that object decides whether it runs. Without a recipe it runs at once on
     * the caller's thread. Action.run declares Exception, hence the catch.
     */
    private void runPaywallAction(@Nullable Recipe tempRecipe, Action action) {
        if (tempRecipe != null) {
            proPaywallUI.onPaywallActionSelected(new ProPaywallActionEvent(
                    action,
                    tempRecipe.getPaywallAccessType(),
                    new ProAnalyticsData(AnalyticsConstants.ViewType.RECIPE, labelMapper.apply(tempRecipe.getPaywallAccessType()))));
        } else {
            try {
                action.run();
            } catch (Exception e) {
                // this should never happen, all code fed in this function throws no errors.
                YLog.error(TAG, "this action does not throw, why are we here?", e);
            }
        }
    }

    /**
     * Keeps recipeData's id in step with the published recipe, and a null recipe keeps the old id.
     * Each non-null recipe triggers a server review download.
     */
    private void updateRecipeValue(@Nullable Recipe recipe) {
        this.recipe.setValue(recipe);
        recipeData.updateRecipeId(recipe == null?getRecipeId():recipe.getId());
        if(recipe != null) {
            refreshReviews(true);
        }
    }

    /**
     * Writes the event on the io scheduler and does not wait for it. The source name is null when
     * the recipe has no source.
     */
    public void saveNotificationRecipeEvent(@NonNull AnalyticsConstants.NotificationType type) {
        Recipe currentRecipe = getCurrentRecipe();
        if (currentRecipe != null) {
            Completable.fromAction(() -> {
                String sourceDisplayName = currentRecipe.getSource() != null ?
                        currentRecipe.getSource().getSourceDisplayName() :
                        null;

                appDataSource.insertNotificationRecipeEvent(currentRecipe.getId(),
                        currentRecipe.getName(), sourceDisplayName,
                        currentRecipe.getResizableImageUrl(), type);
            })
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    /**
     * Pro recipes that are not guided are never shown from cache and go straight to a server
     * fetch, and articles go to the article event. For any other recipe, the recipe and
     * ingredients are published only when they changed, and then the cache follow-up runs. Errors
     * are posted to error.
     */
    public void loadRecipeData() {
        if(loadRecipeDataDisposable != null && !loadRecipeDataDisposable.isDisposed()) {
            loadRecipeDataDisposable.dispose();
        }

        // fetch from cache
        Single<RecipeWithIngredientsData> recipeObservable = getRefreshRecipe(false);

        loadRecipeDataDisposable = recipeObservable.subscribe(recipeWithIngredientsData -> {
            if(recipeWithIngredientsData.getRecipe().isProRecipe() && !recipeWithIngredientsData.getRecipe().isGuided()) {
                fetchRecipe();
            } else if(recipeWithIngredientsData.getRecipe().getItemType() == RecipeType.Article) {
                showArticleRecipeRequest.setValue(recipeWithIngredientsData.getRecipe());
            } else {
                if (ObjectUtils.notEqual(getCurrentRecipe(), recipeWithIngredientsData.getRecipe())) {
                    updateRecipeValue(recipeWithIngredientsData.getRecipe());
                }
                if (ObjectUtils.notEqual(ingredients.getValue(), recipeWithIngredientsData.getIngredients())) {
                    ingredients.setValue(recipeWithIngredientsData.getIngredients());
                }
                onRecipeLoadedFromCache(recipeWithIngredientsData.getRecipe());
            }
        }, error::setValue);
    }

    /**
     * Each call tracks a list view. A server fetch follows when there is no recipe, when the local
     * source is 8, or for a Pro recipe that is not guided. Otherwise the recipe goes through the
     * paywall with an empty action, so only the paywall's own handling takes effect.
     */
    private void onRecipeLoadedFromCache(Recipe recipe) {
        if (recipe != null) {
            trackListRecipeViewEvent(recipe);
            if (recipeData.getRecipeLocalSource() == 8
                    || recipe.isProRecipe() && !recipe.isGuided()) {
                fetchRecipe();
            } else {
                runPaywallAction(recipe, () -> { });
            }
        } else {
            fetchRecipe();
        }
    }

    /**
     * An RxJava 2 Single subscriber reports disposed once it has delivered success or error, so
     * this only skips calls made while a fetch is still in flight.
     */
    public void fetchRecipe() {
        if(fetchRecipeDisposable != null && !fetchRecipeDisposable.isDisposed()) {
            return;
        }

        // force online data
        Single<RecipeWithIngredientsData> recipeObservable = getRefreshRecipe(true);
        fetchRecipeDisposable = recipeObservable.subscribe(this::onRecipeReceived, error::setValue);
    }

    /**
     * Tagged with the collection recipes list view type and the recipe name.
     */
    private void trackListRecipeViewEvent(Recipe aRecipe) {
        RecipeViewEvent recipeViewEvent = new RecipeViewEvent(AnalyticsConstants.ViewType.COLLECTION_RECIPES_LIST);
        recipeViewEvent.setRecipeName(aRecipe.getName());
        Analytics.trackEvent(recipeViewEvent);
    }

    /**
     * Deletes the cached reviews on the io scheduler, then resets the review state on the main
     * thread: no user review, count -1, no added review, and the skip flag cleared.
     */
    private void clearOldReviewsData() {
        Disposable disposableTemp = Completable.fromAction(() -> appDataSource.deleteAllContent("cached_reviews"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    RecipeDetailsData recipeDetailsData = getRecipeData();
                    recipeDetailsData.setThisUserReview(null);
                    skipFullRefreshReviews = false;
                    recipeDetailsData.setTotalReviewCount(-1);
                    recipeDetailsData.setHasUserAddedReview(false);
                });
        disposable.add(disposableTemp);
    }

    /**
     * False reads the cache and true forces online data. The id and local area are read when this
     * is called. The ingredients are loaded for the recipe that was returned, and an empty local
     * content id is filled in from recipeData. Results arrive on the main thread.
     */
    @SuppressLint("RxLeakedSubscription")
    private Single<RecipeWithIngredientsData> getRefreshRecipe(boolean updateFromServer) {
        return recipeRepo.getRecipe(getRecipeId(),
                getRecipeData().getLocalContentId(), getRecipeData().getLocalSourceArea(), updateFromServer)
                .flatMap(recipe -> loadRecipeAndMatchingPantryIngredients(recipe).map(
                        recipeIngredientsData -> {
                            if (TextUtils.isEmpty(recipe.getLocalContentId())) {
                                recipe.setLocalContentId(getRecipeData().getLocalContentId());
                            }
                            return new RecipeWithIngredientsData(recipe, recipeIngredientsData);
                        }))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * When the shopping list query returns no items, the recipe's own ingredient lines are used
     * instead, and each is marked "closed". For example, 3 lines with no shopping entries give 3
     * closed items. This relies on the returned list being mutable. The final list is then matched
     * against the pantry.
     */
    private Single<RecipeIngredientsData> loadRecipeAndMatchingPantryIngredients(Recipe recipe) {
        return slRepo.getRecipeIngredientsWithShoppingListStatus(recipe.getId(),
                recipe.getLocalContentId(), recipe.getLocalSourceArea())
                .flatMap(items -> {
                        if(items.isEmpty()) {
                            List<IngredientLinesDto> ils = recipe.getIngredientLines();
                            if(ils != null) {
                                for(IngredientLinesDto il : ils) {
                                    // Cloning keeps the status change off the objects held by the
                                    // recipe itself.
                                    il = il.clone();
                                    il.setStatus("closed");
                                    items.add(il);
                                }
                            }
                        }
                        return pantryRepo.getExistingIngredientsInPantry(items)
                                .map(existing -> new RecipeIngredientsData(items, existing));
                    }
                );
    }

    /**
     * Expects a current recipe, because the loader dereferences it straight away. Any previous
     * load is cancelled first. On error the data is null, which updateIngredients ignores. A
     * result that arrives after the recipe has been cleared is dropped.
     */
    public void refreshRecipeIngredients() {
        if (ingredientsDisposable != null) {
            ingredientsDisposable.dispose();
        }

        ingredientsDisposable = loadRecipeAndMatchingPantryIngredients(getCurrentRecipe())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((recipeIngredientsData, throwable) -> {
            if (getCurrentRecipe() != null) updateIngredients(recipeIngredientsData);
        });
        disposable.add(ingredientsDisposable);
    }

    /**
     * Forces fresh recipe data from the server and a full review download.
     */
    public void onRecipeDataInvalidated() {
        fetchRecipe();
        refreshReviews(true);
    }

    @NonNull
    public RecipeDetailsData getRecipeData() {
        return recipeData;
    }

    /**
     * Sends a result obtained elsewhere through the same handling as the receiver. resultCode is
     * treated as the status there.
     */
    public void onReviewsDownloaded(Bundle resultData, int resultCode) {
        recipeRequestReceiver.onReviewsLoaded(resultData, resultCode);
    }

    /**
     * Rereads only the local reviews. The skip flag takes effect on the next server fetch.
     */
    public void onReviewComposerClosed() {
        skipFullRefreshReviews = true;
        refreshReviews(false);
    }

    /**
     * Records the user's review before the local reread, so it is in place when updateReviewsValue
     * runs.
     */
    public void onReviewSubmitted(Review review) {
        getRecipeData().setThisUserReview(review);
        onReviewComposerClosed();
    }

    /**
     * Clears the skip flag so that the next server download is a full one.
     */
    public void onReviewActionFinished() {
        skipFullRefreshReviews = false;
        refreshReviews(true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        refreshReviews(true);
    }

    /**
     * A server refresh always goes ahead and cancels any pending local read. A local refresh goes
     * ahead only when no local read is pending. For example, calling refreshReviews(false) twice
     * quickly starts one read. The local path reads the preview newest first by create_time and
     * adds averageRating. On error it publishes null.
     */
    public void refreshReviews(boolean downloadFromServer) {
        if (downloadFromServer ||
                reviewsLoading == null ||
                reviewsLoading.isDisposed()) {
            // if a previous loading request is still in process,
            // cancel it because we want the MOST RECENT data
            if (reviewsLoading != null && !reviewsLoading.isDisposed()) {
                reviewsLoading.dispose();
            }

            if (downloadFromServer) {
                loadReviewFromServer();
            } else {

                reviewsLoading = Single.fromCallable(() -> appDataSource.getRecipeReviewsPreview("create_time", "DESC"))
                        .map(r -> {
                            r.setAverageRating(averageRating);
                            return r;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((reviews, throwable) -> {
                            updateReviewsValue(reviews);
                        });
                disposable.add(reviewsLoading);
            }
        }
    }

    /**
     * Only the first review in the list is checked. It counts as the user's review if it is their
     * own and not disabled. For example, a list whose first entry belongs to someone else clears
     * thisUserReview even if a later entry is the user's own. Null reviews also clear it.
     */
    private void updateReviewsValue(Reviews reviews) {
        final List<Review> listReviews = reviews == null ? null : reviews.getReviews();
        Review thisUserReview = null;
        if (listReviews != null && !listReviews.isEmpty()) {
            thisUserReview = listReviews.get(0);
            if (!thisUserReview.isOwnReview() || thisUserReview.isDisabled()) thisUserReview = null;
        }
        getRecipeData().setThisUserReview(thisUserReview);
        this.reviews.setValue(reviews);
    }

    /**
     * Needs the current recipe's global id and no fetch already pending. Otherwise nothing starts
     * and the skip flag is kept. The last argument is true when the skip flag is set or the user's
     * review still has images being uploaded, and the flag is consumed once the fetch starts.
     */
    private void loadReviewFromServer() {
        if (isNotFetchingReviews) {
            String recipeGlobalId = getCurrentRecipe() == null ? null : getCurrentRecipe().getGlobalId();
            if (recipeGlobalId != null) {
                isNotFetchingReviews = false;
                RequestIntentService.startActionFetchRecipeReviews(getApplication(), mReceiver, recipeGlobalId, 0, skipFullRefreshReviews || isUploadingReview());
                skipFullRefreshReviews = false;
            }
        }
    }

    /**
     * True as soon as any image in the user's review is not yet uploaded. With no review or no
     * images it is false.
     */
    private boolean isUploadingReview() {
        final Review thisUserReview = getRecipeData().getThisUserReview();
        if (thisUserReview != null && thisUserReview.hasImages()) {
            for (ReviewImage r : thisUserReview.getImages()) {
                if (!r.isUploaded()) return true;
            }
        }
        return false;
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so a bundle without these keys reads as type 0
     * and is ignored.
     */
    private class RecipeRequestReceiver implements RequestResultReceiver.Receiver {
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            int type = resultData.getInt("typeResult");
            int status = resultData.getInt("status");

            // 25: result of the recipe reviews fetch
            if (type == 25) {
                onReviewsLoaded(resultData, status);
            }
        }

        /**
         * The pending flag is cleared first, even when the result is skipped. A result is accepted
         * when its global id matches the current recipe's, or when either id is null. On success
         * the user's review, the total count and the average rating are stored before the local
         * reread. On failure the whole bundle goes to onNetworkIssues.
         */
        private void onReviewsLoaded(Bundle resultData, int status) {
            isNotFetchingReviews = true;
            YLog.debug(TAG, "### Receiving reviews! <---------------------------");
            Recipe recipe = getCurrentRecipe();
            String reqRecipeGlobalId = resultData.getString("com.ixlevex.android.service.extra.EXTRA_RECIPE_GLOBAL_ID");

            if (reqRecipeGlobalId == null || recipe == null || reqRecipeGlobalId.equals(recipe.getGlobalId())) {
                // 0: success status
                if (status == 0) {
                    YLog.debug(TAG, "RECIPE REVIEWS SUCCESS");
                    recipeData.setThisUserReview((Review) resultData.getParcelable("this_user_review"));
                    recipeData.setTotalReviewCount(resultData.getInt("total_review_count"));
                    averageRating = resultData.getInt("average_rating");
                    YLog.debug(TAG, "### Updating reviews list view..." + recipeData.getTotalReviewCount());
                    refreshReviews(false);
                } else {
                    YLog.error(TAG, "RECIPE REVIEWS FAILED");
                    onNetworkIssues.setValue(resultData);
                }
            } else {
                YLog.debug(TAG, "RECIPE REVIEWS SKIPPED");
            }
        }
    }

    /**
     * Ignores null results, empty ingredient lists and results equal to the ones already
     * published, so observers only see real changes.
     */
    private void updateIngredients(RecipeIngredientsData recipeIngredientsData) {
        if (recipeIngredientsData != null &&
                !recipeIngredientsData.getIngredients().isEmpty() &&
                !recipeIngredientsData.equals(ingredients.getValue())) {
            ingredients.setValue(recipeIngredientsData);
        }
    }

    /**
     * Only the subscribe thread is set. The caller chooses where to observe.
     */
    public Single<Boolean> isThermometerActive() {
        return thermometerDataRepo.isThermometerActive()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Server results also pass through the paywall. Unlike the cache path, the recipe is always
     * published here, which also triggers a review download. Ingredients are published only if
     * they are non-empty and changed.
     */
    private void onRecipeReceived(RecipeWithIngredientsData recipeWithIngredientsData) {
        Recipe recipe = recipeWithIngredientsData.getRecipe();
        runPaywallAction(recipe, () -> {
            if (recipe.isURBRecipe() && recipe.getDirectionsUrl() != null) {
                showURBRecipeRequest.setValue(recipe);
            } else if (recipe.getItemType() == RecipeType.Article) {
                showArticleRecipeRequest.setValue(recipe);
            } else {
                updateRecipeValue(recipe);
                updateIngredients(recipeWithIngredientsData.getIngredients());
            }
        });
    }

    public boolean areVideoControlsVisible() {
        return videoControlsVisible;
    }

    public void setVideoControlsVisible(boolean value) {
        videoControlsVisible = value;
    }

    public boolean isAuthLaunched() {
        return isAuthLaunched;
    }

    public void setAuthLaunched(boolean authLaunched) {
        isAuthLaunched = authLaunched;
    }

    public void setAverageRating(int averageRating) {
        this.averageRating = averageRating;
    }

    /**
     * Test-and-set: the first call returns false and marks the view as tracked, and every later
     * call returns true.
     */
    public boolean isPageViewTracked() {
        boolean isPageViewTracked = this.isPageViewTracked;
        if (!isPageViewTracked) {
            this.isPageViewTracked = true;
        }
        return isPageViewTracked;
    }

    public String getProfileName() {
        return recipe.getValue() != null && recipe.getValue().getProfile() != null ? recipe.getValue().getProfile().getProfileName() : null;
    }

    public void setUserDidYummed(int collectId) {
        helpBubbleRepo.setUserDidYummed(collectId);
    }

    public boolean shouldShowCollectBubble(int collectId) {
        return helpBubbleRepo.shouldShowCollectBubble(collectId);
    }

    public void setCollectBubbleDisplayed(int collectId) {
        helpBubbleRepo.setCollectBubbleDisplayed(collectId);
    }

    public void setCollectBubbleDismissed(boolean dismissed) {
        helpBubbleRepo.setCollectBubbleDismissed(dismissed);
    }

    public void incrementCountForSchedule(@NonNull String schedule) {
        helpBubbleRepo.incrementCountForSchedule(schedule);
    }

    public boolean isLandscape() {
        return appStateProvider.isLandscape();
    }

    public boolean isTablet() {
        return appStateProvider.isTablet();
    }

    public boolean isYoutubeVideoFullScreen() {
        return isYoutubeVideoFullScreen;
    }

    public void setIsYoutubeVideoFullScreen(boolean isYoutubeVideoFullScreen) {
        this.isYoutubeVideoFullScreen = isYoutubeVideoFullScreen;
    }

    @Override
    public SingleLiveEvent<ProUnlockRequestEvent> getUnlockProEvent() {
        return proPaywallUI.getUnlockProEvent();
    }

    /**
     * Fetches again from the server so that the unlocked recipe content is loaded.
     */
    @Override
    public void onUserSubscribedToPro() {
        YLog.debug(TAG, "onUserSubscribedToPro()");
        fetchRecipe();
    }

    /**
     * Closes the screen when there is nothing to show or the recipe is still locked after the user
     * backs out.
     */
    @Override
    public void onUserCanceledSubscriptionFlow() {
        YLog.debug(TAG, "onUserCanceledSubscriptionFlow()");
        if (recipe.getValue() == null || isRecipeBehindPaywall()) {
            closeRecipeDetailsScreen.call();
        }
    }

    @Override
    public void onFeatureAccessChanged(FeaturesAccess featuresAccess) {
        YLog.debug(TAG, "onFeatureAccessChanged: " + featuresAccess);
    }

    /**
     * The access mapper reports whether access is granted for the recipe's paywall type under the
     * current feature access model, and the result is negated. With no recipe this returns false.
     */
    public boolean isRecipeBehindPaywall() {
        final Recipe value = recipe.getValue();
        if (value != null) {
            return !proPaywallUI.getAccessMapper().apply(
                    new ProPaywallActionEvent(value.getPaywallAccessType(), new ProAnalyticsData(AnalyticsConstants.ViewType.RECIPE)),
                    featureRepo.getFeaturesAccessModel());
        }
        return false;
    }
}
