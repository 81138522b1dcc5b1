/*
 * Backs the shopping list screen. It loads sections and items from the shopping items repository,
 * maps them into header, item and expanded-child view models, and publishes one flattened row list
 * plus many observable flags that the layout binds to. On resume it shows local data first. If
 * feature access is not yet known it fetches it, then triggers a repository sync and subscribes to
 * sync status; each status either updates the refresh bar or reloads the list, and pause disposes
 * that subscription. Aisle or recipe mode decides which repository queries run, and the expanded
 * item id survives a reload only while that item is still present. Screen actions leave as integer
 * codes on events or through dedicated event fields, and prompts and the help bubble are
 * recomputed after each data change.
 */
package com.ixlevex.android.feature.shopping.list.vm;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Pair;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixlevex.android.R;
import com.ixlevex.android.analytics.ShoppingListTrackingHelper;
import com.ixlevex.android.analytics.VirtualPantryTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.FeatureRepo;
import com.ixlevex.android.data.HelpBubbleRepo;
import com.ixlevex.android.data.ProSubscriptionRepo;
import com.ixlevex.android.data.RecipeRepo;
import com.ixlevex.android.data.ShoppingItemsRepo;
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel;
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess;
import com.ixlevex.android.data.feature.recognition.model.IngredientItem;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.shopping.list.model.SLSyncStatus;
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingListItem;
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingSection;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.data.remote.exception.ApiException;
import com.ixlevex.android.feature.base.UserConnectionViewModel;
import com.ixlevex.android.feature.pro.model.PaywallVMFeatureDelegate;
import com.ixlevex.android.feature.pro.model.ProPaywallActionEvent;
import com.ixlevex.android.feature.pro.model.ProPaywallUI;
import com.ixlevex.android.feature.pro.model.ProUnlockRequestEvent;
import com.ixlevex.android.feature.shopping.list.ShoppingListShareData;
import com.ixlevex.android.feature.shopping.list.listeners.ExpandableSwipeListViewListener;
import com.ixlevex.android.feature.shopping.list.listeners.HelpBubbleActionListener;
import com.ixlevex.android.feature.shopping.list.listeners.OpenRecipeListener;
import com.ixlevex.android.feature.shopping.list.listeners.PurchasedItemsClearListener;
import com.ixlevex.android.feature.shopping.list.mappers.SectionToHeaderVMMapper;
import com.ixlevex.android.feature.shopping.list.mappers.ShoppingListCompleteDataSetMapper;
import com.ixlevex.android.feature.shopping.list.mappers.ShoppingListVMMapper;
import com.ixlevex.android.feature.shopping.list.menu.ShoppingMenuViewModel;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.ShoppingListEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListManagement;
import com.ixlevex.android.tracking.data.model.pantry.SmartPromptsName;
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData;
import com.ixlevex.android.util.DateUtils;
import com.ixlevex.android.util.StringUtils;
import com.ixlevex.android.util.TimeUtil;
import com.ixlevex.android.util.Util;
import com.ixlevex.android.viewmodel.ISmartPromptViewModel;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class ShoppingListViewModel extends UserConnectionViewModel implements HelpBubbleActionListener,
        LifecycleObserver, OpenRecipeListener, PurchasedItemsClearListener, IUserIngredientsRefreshBarViewModel,
        ISmartPromptViewModel, ShoppingMenuViewModel, ExpandableSwipeListViewListener, PaywallVMFeatureDelegate {

    /**
     * Integer codes set on events by this class or passed in through setEvent. The two
     * package-private values below are arguments for updateInstacartButton instead, where a
     * negative count means the count is read from the repository.
     */
    public static final int OPEN_PANTRY_HELP = 15;
    public static final int OPEN_PANTRY_FEEDBACK = 16;
    static final int FORCE_DB_UPDATE = -1;
    static final int EMPTY_SHOPPING_LIST = 0;
    public static final int CHECKOUT = 1;
    public static final int SWITCH_TO_AISLES = 4;
    public static final int SWITCH_TO_RECIPES = 5;
    public static final int CLEAR_ADAPTER = 9;
    public static final int PANTRY_INGREDIENTS_ADD = 12;
    public static final int PANTRY_READY_SEARCH = 8;
    public static final int CLEAR_PURCHASED_ITEMS = 17;
    public static final int CLOSE_OVERLAY = 18;
    public static final int SHOW_LOGIN = 3;
    /**
     * Public flag that syncSLContent resets to false on each content sync.
     */
    public boolean openPantryAddOnResume;
    /**
     * Holds a View visibility constant: VISIBLE while the unchecked item count is positive, GONE
     * otherwise, as set by updateInstacartButton.
     */
    public final ObservableInt buyButtonVisibility = new ObservableInt();
    /**
     * The two mode flags are kept opposite. isAislesChecked selects the aisle queries and the
     * aisle header mapping in the load path; otherwise the recipe queries run.
     */
    public final ObservableBoolean isAislesChecked = new ObservableBoolean();
    public final ObservableBoolean isRecipeChecked = new ObservableBoolean();
    public final ObservableBoolean showSmartPrompt = new ObservableBoolean();
    public final ObservableField<Integer> smartPromptTitle = new ObservableField<>();
    public final ObservableField<Integer> smartPromptMsg = new ObservableField<>();
    public final ObservableField<String> gotItTag = new ObservableField<>();
    /**
     * True when the last load had no sections or no items. It gates the smart prompts, the swipe
     * bubble, the refresh bar text, login on sync, and email sharing.
     */
    public final ObservableBoolean isShoppingListEmpty = new ObservableBoolean(false);
    public final ObservableBoolean orderFeatureVisibility = new ObservableBoolean(true);
    public final ObservableBoolean isListEnabledObservable = new ObservableBoolean();
    /**
     * Distinct ingredient ids minus purchased items, written only when that difference is
     * positive.
     */
    public final ObservableInt numberOfIngredientsInList = new ObservableInt(0);
    public final ObservableBoolean orderIngredientsBtnVisible = new ObservableBoolean();
    public final ObservableBoolean categoryRecipeBtnsVisible = new ObservableBoolean();
    public final ObservableField<String> infoBarText = new ObservableField<>();
    public final ObservableBoolean isInfoBarTextVisible = new ObservableBoolean();
    /**
     * Color resource for the title badge, or -1 when the repository reports no unchecked items.
     */
    public final MutableLiveData<Integer> shoppingTitleBadgeRes = new MutableLiveData<>();
    public final ObservableBoolean slHelpBubbleVisible = new ObservableBoolean();
    public final ObservableBoolean vpHelpBubbleVisible = new ObservableBoolean();
    /**
     * Flattened rows built by ShoppingListCompleteDataSetMapper from the headers, the items and
     * the children of the expanded item.
     */
    public final MutableLiveData<List<IShoppingListItemViewModel>> shoppingListItems = new MutableLiveData<>();
    /**
     * Posted only after a reload that carries a result, which comes from a sync status; plain
     * reloads pass null and post nothing here.
     */
    public final SingleLiveEvent<ShoppingListSyncResult> shoppingListSyncResult = new SingleLiveEvent<>();
    public final SingleLiveEvent<Pair<Recipe, View>> openRecipe = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> reloadSideList = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> authSuccessEvent = new SingleLiveEvent<>();
    public final ObservableBoolean isRefreshBarVisible = new ObservableBoolean();
    public final ObservableField<String> refreshBarText = new ObservableField<>();
    public final ObservableInt refreshBarIcon = new ObservableInt();
    public final ObservableBoolean syncInProgress = new ObservableBoolean();
    public final ObservableBoolean swipeRefreshAnimate = new ObservableBoolean();
    public final SingleLiveEvent<Boolean> listIsEmptyError = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> openEmailClient = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> clearList = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> dismissMenuBottomSheet = new SingleLiveEvent<>();
    public final SingleLiveEvent<SwipeableItem> itemSwipeOpened = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> itemSwipeClosed = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> onStartOpen = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> viewRecipe = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> editIngredient = new SingleLiveEvent<>();
    public final SingleLiveEvent<Pair<String, Integer>> deleteIngredient = new SingleLiveEvent<>();
    private final AuthRepo authRepo;
    private final ShoppingItemsRepo shoppingItemsRepository;
    private final HelpBubbleRepo helpBubbleRepository;
    private final FeatureRepo featureRepo;
    /**
     * Subscription to sync status. It is replaced on each resume and disposed on pause, and is
     * kept outside disposables so it can be cancelled on its own.
     */
    public Disposable syncDisposable;
    public Disposable relatedRecipesDisposable;
    /**
     * Item models from the last load. expandShoppingItem reads shoppingItemsVms at the same index
     * as this list, so the item mapper must keep the same order.
     */
    private final List<ShoppingListItem> listItems = new ArrayList<>();
    private final List<ShoppingListItemViewModel> shoppingItemsVms = new ArrayList<>();
    /**
     * Rows for the members of the expanded group. They are emptied on expand and on collapse, and
     * rebuilt by setShoppingListData whenever the list is drawn.
     */
    private final List<ShoppingListItemViewModel> childrenVms = new ArrayList<>();
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Header view models. Their expanded state is read back by mapExpandedCategories and passed to
     * the header mapper before this list is rebuilt.
     */
    public List<ShoppingListHeaderViewModel> sectionsVms = new ArrayList<>();
    public final SingleLiveEvent<Integer> events;
    public final ProPaywallUI proPaywallUI;
    public ObservableBoolean isConnected = new ObservableBoolean(false);
    /**
     * Set once the first item has been swiped automatically for the swipe help bubble. It is reset
     * on each content sync and when the bubble is dismissed, and it is passed to the item mappers.
     */
    boolean isSlItemSwipedForBubble = false;
    private final RecipeRepo recipeRepo;
    /**
     * Set when the user checks an item. The check smart prompt is offered only while this is true,
     * and it is cleared when that prompt is dismissed.
     */
    private boolean slInteraction = false;
    /**
     * Null until feature access loads. While null, isFeatureEnabled treats a feature as enabled,
     * because null is not OFF.
     */
    private AccessLevel basketfulFeature = null;
    private AccessLevel editIngredientFeature = null;
    /**
     * Id of the expanded grouped item, or null. It is cleared on a mode switch and when a reload
     * no longer finds the id in listItems.
     */
    private String expandedItemId;
    /**
     * Size of the purchased section from the last load, subtracted in updateOrderButton.
     */
    private int purchasedItems = 0;
    public static final int INFO_BAR_DURATION_SECONDS = 6;
    public static final String TAG = "ShoppingListViewModel";
    private static final String SL_FIRST_USAGE = "sl_first_usage";
    private static final String SL_FIRST_INTERACTION = "sl_first_interaction";
    private AnalyticsConstants.ViewType viewType;

    public ShoppingListViewModel(Application application, AuthRepo authRepo,
            ProSubscriptionRepo proSubscriptionRepo,
            ShoppingItemsRepo shoppingItemsRepository, HelpBubbleRepo helpBubbleRepository,
            FeatureRepo featureRepository, RecipeRepo recipeRepository) {
        super(application, authRepo);
        this.authRepo = authRepo;
        this.shoppingItemsRepository = shoppingItemsRepository;
        this.helpBubbleRepository = helpBubbleRepository;
        proPaywallUI = new ProPaywallUI(disposables, proSubscriptionRepo, featureRepository, authRepo, this);
        featureRepo = featureRepository;
        recipeRepo = recipeRepository;
        // The sentinel -1 makes the button read the unchecked count straight from the repository,
        // since nothing is loaded yet.
        updateInstacartButton(FORCE_DB_UPDATE);
        isAislesChecked.set(true);
        events = new SingleLiveEvent<>();
        // No data is loaded at this point: isShoppingListEmpty is still false and shoppingItemsVms
        // is empty. So only a smart prompt can be chosen here, never the automatic swipe.
        manageSmartPrompts();
        // The saved tab preference overrides the aisles default set above, and the next line keeps
        // the two flags opposite.
        isRecipeChecked.set(shoppingItemsRepository.getToggleRecipeTab());
        isAislesChecked.set(!isRecipeChecked.get());
    }

    /**
     * Runs on ON_RESUME when the owner registers this observer. Local data is shown first. The
     * remote sync starts through doFinally only after feature access resolves, so it still starts
     * if that request fails.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void subscribeSync() {
        loadShoppingListData();
        // Feature access is fetched only while either level is unknown. Once both are set, later
        // resumes go straight to the sync.
        if (basketfulFeature == null || editIngredientFeature == null) {
            disposables.add(
                    featureRepo.getFeaturesAccess().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .doFinally(
                                    this::syncSLContent)
                            .subscribe(featuresAccess -> {
                                basketfulFeature = featuresAccess.getBasketful();
                                editIngredientFeature = featuresAccess.getEditIngredients();
                                // Without the edit feature the screen is forced into recipe mode.
                                // onRecipesSelected then either posts a switch event or, if
                                // already in recipe mode, reloads.
                                if (!isFeatureEnabled(editIngredientFeature)) {
                                    onRecipesSelected();
                                }
                            }, e -> YLog.error(TAG, e.getMessage())));
        } else {
            syncSLContent();
        }
    }

    /**
     * Triggers the repository sync, resets the bubble swipe state and recomputes prompts.
     * clearSyncDisposable runs before the new status subscription, so a second resume never leaves
     * two listeners.
     */
    private void syncSLContent() {
        syncShoppingListContent();
        isSlItemSwipedForBubble = false;
        manageSmartPrompts();
        if (openPantryAddOnResume) {
            openPantryAddOnResume = false;
        }
        clearSyncDisposable();
        syncDisposable = shoppingItemsRepository.getSLSyncStatusObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(slSyncStatus -> {
                    // InProgress only shows the syncing bar. Success and Error both reload local
                    // data, each carrying a result for shoppingListSyncResult.
                    if (slSyncStatus instanceof SLSyncStatus.InProgress) {
                        isRefreshBarVisible.set(true);
                        updateRefreshBarText(true, false);
                    } else if (slSyncStatus instanceof SLSyncStatus.Success) {
                        loadShoppingListData(new ShoppingListSyncResult(true, ""));
                    } else if (slSyncStatus instanceof SLSyncStatus.Error) {
                        final Throwable error = ((SLSyncStatus.Error) slSyncStatus).getThrowable();
                        String errorMessage = null;
                        // Only an HTTP 400 from the API keeps its localized message; any other
                        // error is reported with a null message.
                        if (error instanceof ApiException && ((ApiException) error).getHttpCode() == 400) {
                            errorMessage = error.getLocalizedMessage();
                        }
                        loadShoppingListData(new ShoppingListSyncResult(false, errorMessage));
                    }
                }, e -> YLog.error(TAG, "error syncinc sl - " + e.getMessage()));
    }

    /**
     * Bound to ON_PAUSE. The field keeps the disposed reference, and syncSLContent disposes it
     * again before replacing it, which RxJava allows.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void clearSyncDisposable() {
        if (syncDisposable != null) {
            syncDisposable.dispose();
        }
    }

    @Override
    protected void onCleared() {
        // relatedRecipesDisposable is disposed separately here because it is not held in
        // disposables.
        super.onCleared();
        if (disposables != null) {
            disposables.dispose();
        }
        if (relatedRecipesDisposable != null) {
            relatedRecipesDisposable.dispose();
        }
    }

    public void refreshData() {
        loadShoppingListData();
    }

    /**
     * Rebuilds the rows from the current view models without querying the repository; header
     * clicks and collapse use this path.
     */
    private void refreshShoppingListVms() {
        shoppingListItems.setValue(
                new ShoppingListCompleteDataSetMapper(expandedItemId).apply(sectionsVms, shoppingItemsVms, childrenVms));
        setTitleBadges();
    }

    /**
     * User-driven sync. The syncing bar is shown first when signed in, and the results arrive
     * through the status subscription set up in syncSLContent.
     */
    public void sync() {
        onSyncRefreshUi();
        syncShoppingListContent();
    }

    public void syncShoppingListContent() {
        shoppingItemsRepository.triggerShoppingListSync();
    }

    /**
     * Signed out, the spinner is stopped at once, because no sync progress will be shown.
     */
    private void onSyncRefreshUi() {
        if (authRepo.isConnected()) {
            swipeRefreshAnimate.set(true);
            updateRefreshBarText(true, false);
        } else {
            swipeRefreshAnimate.set(false);
        }
    }

    public void loadShoppingListData() {
        loadShoppingListData(null);
    }

    /**
     * Keeps the expansion only if expandedItemId matches an item from the previous load. For
     * example, once the expanded item is deleted the loop finds no match, the id becomes null, and
     * the list reloads collapsed.
     */
    public void loadShoppingListData(ShoppingListSyncResult result) {
        YLog.debug(TAG, "loadShoppingListData()");
        syncInProgress.set(false);
        for (ShoppingListItem item : listItems) {
            if (TextUtils.equals(item.getShoppingListItemId(), expandedItemId)) {
                loadShoppingListData(result, item);
                return;
            }
        }
        expandedItemId = null;
        loadShoppingListData(result, null);
    }

    /**
     * Closes any overlay after every load, whether it succeeded or failed. The sync result is
     * posted only when one was given.
     */
    private void shouldPostSyncResult(ShoppingListSyncResult result) {
        events.setValue(CLOSE_OVERLAY);
        if (result != null) {
            shoppingListSyncResult.setValue(result);
        }
    }

    /**
     * Four query sets: aisle or recipe mode, each with or without the members of an expanded
     * group. All queries are zipped so the view models are rebuilt once from one snapshot on the
     * main thread. Every branch posts the sync result even on error.
     */
    private void loadShoppingListData(ShoppingListSyncResult result,
            ShoppingListItem expandableGroup) {
        if (isAislesChecked.get()) {
            if (expandableGroup != null) {
                disposables.add(Single.zip(shoppingItemsRepository.getShoppingListItemsForGroup(expandableGroup),
                        shoppingItemsRepository.getShoppingListAisleSections(),
                        shoppingItemsRepository.getShoppingListAisleGroupsUnique(),
                        (s, sections, shoppingListItems) -> new Pair<>(s, new Pair<>(sections, shoppingListItems)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pair -> {
                            // In aisle mode the purchased count comes from the section named
                            // "Purchased Items", or 0 if there is none. For example, sections
                            // Produce of size 3 and Purchased Items of size 2 give 2.
                            purchasedItems = 0;
                            for (ShoppingSection section : pair.second.first) {
                                if ("Purchased Items".equals(section.getName())) {
                                    purchasedItems = section.getSize();
                                    break;
                                }
                            }
                            setShoppingListData(pair.second.first, pair.second.second, pair.first);
                            shouldPostSyncResult(result);
                        }, (e) -> {
                            YLog.error(TAG, e.getMessage());
                            shouldPostSyncResult(result);
                        }));
            } else {
                disposables.add(Single.zip(shoppingItemsRepository.getShoppingListAisleSections(),
                        shoppingItemsRepository.getShoppingListAisleGroupsUnique(), Pair::new)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pair -> {
                            purchasedItems = 0;
                            for (ShoppingSection section : pair.first) {
                                if ("Purchased Items".equals(section.getName())) {
                                    purchasedItems = section.getSize();
                                    break;
                                }
                            }
                            setShoppingListData(pair.first, pair.second, new ArrayList<>());
                            shouldPostSyncResult(result);
                        }, (e) -> {
                            YLog.error(TAG, e.getMessage());
                            shouldPostSyncResult(result);
                        }));

            }
        } else {
            if (expandableGroup != null) {
                disposables.add(Single.zip(shoppingItemsRepository.getShoppingListItemsForGroup(expandableGroup),
                        shoppingItemsRepository.getShoppingListRecipeSections(),
                        shoppingItemsRepository.getShoppingListRecipeGroups(),
                        shoppingItemsRepository.getShoppingPurchasedSection(),
                        (s, sections, shoppingListItems, section) -> {
                            // The fallback section is added inside the zip function, before the
                            // lists reach the main thread.
                            addNotInRecipeSectionIfMissing(sections, shoppingListItems);
                            return new Pair<>(new Pair<>(s, section),
                                    new Pair<>(sections, shoppingListItems));
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pair -> {
                            // Recipe mode reads the purchased count from its own section query
                            // instead of searching section names.
                            purchasedItems = pair.first.second.getSize();
                            setShoppingListData(pair.second.first, pair.second.second, pair.first.first);
                            shouldPostSyncResult(result);
                        }, (e) -> {
                            YLog.error(TAG, e.getMessage());
                            shouldPostSyncResult(result);
                        }));
            } else {
                disposables.add(Single.zip(shoppingItemsRepository.getShoppingListRecipeSections(),
                        shoppingItemsRepository.getShoppingListRecipeGroups(),
                        shoppingItemsRepository.getShoppingPurchasedSection(), (sections, groups, section) -> {
                            // Add non-recipe group to sections and reuse existing mapper
                            addNotInRecipeSectionIfMissing(sections, groups);
                            return new Pair<>(section, new Pair<>(sections, groups));
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pair -> {
                            purchasedItems = pair.first.getSize();
                            setShoppingListData(pair.second.first, pair.second.second, new ArrayList<>());
                            shouldPostSyncResult(result);
                        }, (e) -> {
                            YLog.error(TAG, e.getMessage());
                            shouldPostSyncResult(result);
                        }));
            }

        }
    }

    /**
     * With no recipe sections but some items, the items are shown under one "not in a recipe"
     * section.
     */
    private static void addNotInRecipeSectionIfMissing(List<ShoppingSection> sections, List<?> items) {
        // For example, zero sections and 4 items add one section of size 4; with any section
        // present, or with no items, nothing changes. The sections list is changed in place, so it
        // must be mutable.
        if (sections.isEmpty() && !items.isEmpty()) {
            ShoppingSection section = new ShoppingSection();
            section.setName(ShoppingSection.NOT_IN_A_RECIPE);
            section.setSize(items.size());
            sections.add(section);
        }
    }

    /**
     * Rebuilds every view model from one load. The list is drawn only when both sections and items
     * are non-empty. Otherwise the adapter is cleared, the buy button is hidden, and the empty
     * state is set.
     */
    private void setShoppingListData(List<ShoppingSection> data, List<ShoppingListItem> list,
            List<ShoppingListItem> children) {
        setTitleBadges();
        // Tells observers whether the loaded item list is empty.
        reloadSideList.setValue(list.isEmpty());
        swipeRefreshAnimate.set(false);
        listItems.clear();
        listItems.addAll(list);
        // Must run before sectionsVms is cleared; otherwise every header would lose its open or
        // closed state across the reload.
        Map<String, Boolean> expandedSectionsMap = mapExpandedCategories();
        sectionsVms.clear();
        shoppingItemsVms.clear();
        // Set first from item presence, then refined by updateOrderButton once the list is drawn.
        orderIngredientsBtnVisible.set(
                !list.isEmpty() && isFeatureEnabled(basketfulFeature));
        if (!data.isEmpty() && !list.isEmpty()) {
            updateInstacartButton(FORCE_DB_UPDATE);
            isShoppingListEmpty.set(false);
            categoryRecipeBtnsVisible.set(true);
            // Headers get this view model as a listener and the shared isListEnabledObservable, so
            // all rows follow one enabled state.
            SectionToHeaderVMMapper mapper = new SectionToHeaderVMMapper(getApplication(), isListEnabledObservable,
                    this, expandedSectionsMap);
            if (isAislesChecked.get()) {
                mapper.mapAislesVm(data, sectionsVms);
            } else {
                mapper.mapRecipeVm(data, sectionsVms);
            }
            updateOrderButton(list, purchasedItems);
            new ShoppingListVMMapper(isListEnabledObservable, this, isSlItemSwipedForBubble, isAislesChecked.get(),
                    isFeatureEnabled(editIngredientFeature),
                    getApplication().getResources()).map(list, shoppingItemsVms);
            // Children are mapped only when a group is expanded; the list is emptied just above,
            // so stale children never remain.
            childrenVms.clear();
            if (!children.isEmpty()) {
                new ShoppingListVMMapper(isListEnabledObservable, this, true, isSlItemSwipedForBubble,
                        isAislesChecked.get(), isFeatureEnabled(editIngredientFeature), getApplication().getResources())
                        .map(children, childrenVms);
            }
            // The same flattening as refreshShoppingListVms, applied to the freshly mapped view
            // models.
            List<IShoppingListItemViewModel> items = new ShoppingListCompleteDataSetMapper(expandedItemId).apply(
                    sectionsVms, shoppingItemsVms, childrenVms);
            shoppingListItems.postValue(items);
        } else {
            isShoppingListEmpty.set(true);
            orderFeatureVisibility.set(
                    isFeatureEnabled(basketfulFeature));
            categoryRecipeBtnsVisible.set(false);
            // Passing 0 hides the buy button without asking the repository.
            updateInstacartButton(0);
            // CLEAR_ADAPTER tells the screen to drop its rows, because shoppingListItems is not
            // updated in this branch.
            events.postValue(CLEAR_ADAPTER);
        }
        // Prompts are recomputed after isShoppingListEmpty and shoppingItemsVms change, since both
        // gate them.
        manageSmartPrompts();
        // Passing true saves the current time as the last sync time, but only on the signed-in
        // branch of updateRefreshBarText.
        updateRefreshBarText(false, true);
    }

    /**
     * Counts distinct ingredient ids, so an ingredient listed twice counts once, then subtracts
     * the purchased items. For example, ids a, a, b, c with 1 purchased give 3 - 1 = 2. A result
     * of zero or less hides the button and leaves numberOfIngredientsInList unchanged.
     */
    private void updateOrderButton(List<ShoppingListItem> shoppingListItems, int purchasedItems) {
        List<String> ingredientIds = shoppingListItems.stream().map(ShoppingListItem::getIngredientId).collect(
                Collectors.toList());
        HashSet<String> uniqueIngredientIds = new HashSet<>(ingredientIds);
        int count = uniqueIngredientIds.size() - purchasedItems;
        if (count > 0) {
            numberOfIngredientsInList.set(count);
            orderIngredientsBtnVisible.set(isFeatureEnabled(basketfulFeature));
        } else {
            orderIngredientsBtnVisible.set(false);
        }
    }

    /**
     * Deletes the item and loads it by id, so the tracking event and the info bar have its
     * description. Tracking happens only when the delete reports true, while the info bar is shown
     * for any loaded item, and the Single maps to true. Nothing runs until the caller subscribes;
     * the work runs on io and results arrive on the main thread.
     */
    public Single<Boolean> removeData(String id, Integer count) {
        return shoppingItemsRepository.deleteItem(id, count).zipWith(shoppingItemsRepository.getItem(id),
                (t, item) -> {
                    if (t) {
                        ShoppingListTrackingHelper.trackShoppingListRemoveSingleItemEvent(item, count > 1,
                                isAislesChecked.get() ? ShoppingListEvent.ShoppingListScreenType.AisleSort
                                        : ShoppingListEvent.ShoppingListScreenType.RecipeSort);
                    }
                    return item;
                })
                .doOnSuccess(item -> {
                    infoBarText.set(
                            getApplication().getString(R.string.sl_infobar_remove,
                                    StringUtils.capitalizeWords(item.getDescription())));
                    // The bar hides when the timer ends. The timer is held in disposables, so
                    // clearing the view model also hides the bar through doOnDispose.
                    disposables.add(
                            getInfobarSingle().subscribe((aLong, throwable) -> isInfoBarTextVisible.set(false)));
                })
                .map(item -> true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Maps each header id to its expanded flag; if two headers share an id, the later one's value
     * wins.
     */
    private Map<String, Boolean> mapExpandedCategories() {
        Map<String, Boolean> expandedSectionsMap = new HashMap<>();
        for (ShoppingListHeaderViewModel shoppingListHeaderViewModel : sectionsVms) {
            expandedSectionsMap.put(shoppingListHeaderViewModel.getId(), shoppingListHeaderViewModel.isExpanded());
        }
        return expandedSectionsMap;
    }

    /**
     * Only a real mode change posts SWITCH_TO_AISLES and tracks it. Choosing aisles again just
     * clears the expansion, without a reload.
     */
    public void onAislesSelected() {
        boolean changed = !isAislesChecked.get();
        isAislesChecked.set(true);
        isRecipeChecked.set(false);
        expandedItemId = null;
        if (changed) {
            events.setValue(SWITCH_TO_AISLES);
            trackShoppingListViewOrderChangeEvent(false);
        }
    }

    /**
     * Unlike aisles, choosing recipes while already in recipe mode reloads the list, which
     * subscribeSync reaches when the edit feature is off.
     */
    public void onRecipesSelected() {
        boolean changed = !isRecipeChecked.get();
        isAislesChecked.set(false);
        isRecipeChecked.set(true);
        expandedItemId = null;
        if (changed) {
            events.setValue(SWITCH_TO_RECIPES);
            trackShoppingListViewOrderChangeEvent(true);
        } else {
            loadShoppingListData();
        }
    }

    /**
     * A negative argument reads the count from the repository. For example, -1 with 3 unchecked
     * items shows the button, and 0 hides it.
     */
    void updateInstacartButton(int shoppingListUncheckedItemsCount) {
        if (shoppingListUncheckedItemsCount < 0) {
            shoppingListUncheckedItemsCount = shoppingItemsRepository.getShoppingListUncheckedItemsCount();
        }
        buyButtonVisibility.set(shoppingListUncheckedItemsCount > 0 ? View.VISIBLE : View.GONE);
    }

    public void onCheckOut() {
        events.setValue(CHECKOUT);
    }

    public MutableLiveData<Integer> getEvents() {
        return events;
    }

    /**
     * Records both the screen type, using whatever viewType setViewType last stored (null before
     * any call), and the order-change event.
     */
    void trackShoppingListViewOrderChangeEvent(boolean recipe) {
        ShoppingListTrackingHelper.trackShoppingListScreenType(viewType,
                recipe ? AnalyticsConstants.ShoppingListScreenType.RECIPE_SORT
                        : AnalyticsConstants.ShoppingListScreenType.AISLE_SORT);
        ShoppingListTrackingHelper.trackShoppingListViewOrderChangeEvent(recipe);
    }

    public void setViewType(AnalyticsConstants.ViewType viewType) {
        this.viewType = viewType;
    }

    /**
     * The repository records the dismissal before prompts are recomputed, so the recomputation
     * sees it. Clearing isSlItemSwipedForBubble allows a new automatic swipe if the bubble still
     * applies.
     */
    @Override
    public void onHelpBubbleAction() {
        events.setValue(CLOSE_OVERLAY);
        helpBubbleRepository.setShoppingListSwipeBubbleDismissed();
        slHelpBubbleVisible.set(false);
        vpHelpBubbleVisible.set(false);
        isSlItemSwipedForBubble = false;
        manageSmartPrompts();
    }

    /**
     * Picks at most one prompt, in priority order: first-usage prompt, check prompt, then the
     * swipe bubble. All flags are reset first. For example, with first-usage pending and items
     * present, the first-usage prompt wins even after an item was checked. The bubble branch only
     * swipes the first row automatically.
     */
    private void manageSmartPrompts() {
        showSmartPrompt.set(false);
        slHelpBubbleVisible.set(false);
        vpHelpBubbleVisible.set(false);
        if (shouldDisplaySlFirstUsageSmartPrompt()) {
            showSmartPrompt.set(true);
            smartPromptTitle.set(R.string.sl_smart_prompt_title);
            smartPromptMsg.set(R.string.sl_smart_prompt_content);
            // gotItTag records which prompt is shown, so hideSmartPrompt can tell which one was
            // dismissed.
            gotItTag.set(SL_FIRST_USAGE);
            VirtualPantryTrackingHelper.INSTANCE.trackSmartPromptView(true,
                    SmartPromptsName.ShoppingListFirstUsage);
        } else if (slInteraction && helpBubbleRepository.shouldDisplaySlInteractionSmartPrompt()) {
            showSmartPrompt.set(true);
            smartPromptTitle.set(R.string.sl_check_smart_prompt_title);
            smartPromptMsg.set(R.string.sl_check_smart_prompt_msg);
            gotItTag.set(SL_FIRST_INTERACTION);
            VirtualPantryTrackingHelper.INSTANCE.trackSmartPromptView(true,
                    SmartPromptsName.SLCheckedItem);
        } else if (shouldDisplaySLBubble()) {
            swipeShoppingFirstItem();
        }
    }

    /**
     * Swipes the first row 500 ms later on the main thread. The flag is set before the timer, so
     * further calls do nothing until it is reset; an empty list skips the swipe entirely.
     */
    private void swipeShoppingFirstItem() {
        if (!shoppingItemsVms.isEmpty() && !isSlItemSwipedForBubble) {
            isSlItemSwipedForBubble = true;
            Completable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> shoppingItemsVms.get(0).toggleSwipe());
        }
    }

    /**
     * Pull-to-refresh. It starts the sync and the spinner, and disables list interaction; the
     * status subscription later reloads, and setShoppingListData stops the spinner.
     */
    public void onRefresh() {
        syncShoppingListContent();
        swipeRefreshAnimate.set(true);
        isListEnabledObservable.set(false);
    }

    /**
     * Shown only when the repository still wants the first-usage prompt and the list has items.
     */
    private boolean shouldDisplaySlFirstUsageSmartPrompt() {
        return helpBubbleRepository.shouldDisplaySlSmartPrompt() && !isShoppingListEmpty.get();
    }

    /**
     * The swipe bubble likewise needs items, since it swipes the first one.
     */
    private boolean shouldDisplaySLBubble() {
        return helpBubbleRepository.shouldDisplayShoppingListSwipeBubble() && !isShoppingListEmpty.get();
    }

    /**
     * A null list is ignored; an empty list still triggers one reload.
     */
    public void onIngredientsAdded(List<IngredientItem> addedIngredients) {
        if (addedIngredients != null) {
            addScannedIngredientsToShoppingList(addedIngredients);
        }
    }

    /**
     * Each recognized ingredient becomes a new open item with quantity 1, its category and a fresh
     * id, and the same epoch second is used for its create and modify times. The list reloads once
     * after all items are added.
     */
    private void addScannedIngredientsToShoppingList(List<IngredientItem> addedIngredients) {
        for (IngredientItem ingredient : addedIngredients) {
            ShoppingListItem item = new ShoppingListItem();
            item.setDescription(ingredient.ingredient);
            item.setStatus("open");
            item.setQuantityNumber(1);
            item.setGroceryCategoryId(ingredient.categoryId);
            item.setShoppingListCategory(ingredient.category);
            long timeInSeconds = TimeUtil.getEpochTimeInSeconds();
            item.setCreateTime(timeInSeconds);
            item.setEpochLastModifiedTime(timeInSeconds);
            item.setShoppingListItemId(Util.getNewShoppingListItemId());

            shoppingItemsRepository.addManuallyShoppingListItem(item);
            ShoppingListTrackingHelper.trackShoppingListAddFromIngredientRecognition(item);
        }
        loadShoppingListData();
    }

    /**
     * expandedItemId is set before the load, so the flattening mapper can place the children under
     * this item; the children arrive with that load.
     */
    public void expandItem(String itemId) {
        expandedItemId = itemId;
        childrenVms.clear();
        expandShoppingItem(itemId);
    }

    /**
     * Passing false collapses the view models without redrawing the rows.
     */
    public void collapseItem(boolean shouldRefreshUi) {
        expandedItemId = null;
        childrenVms.clear();
        collapseShoppingItem(shouldRefreshUi);
    }

    /**
     * Marks only the matching item as expanded and loads its group. Items with a count of 1 are
     * skipped, so such an item never expands, although expandedItemId stays set. The view model is
     * found at the item's index in listItems.
     */
    private void expandShoppingItem(String itemId) {
        for (ShoppingListItemViewModel vm : shoppingItemsVms) {
            vm.isExpanded.set(false);
        }
        for (int i = 0; i < listItems.size(); i++) {
            ShoppingListItem listItem = listItems.get(i);
            if (listItem.getCount() == 1) {
                continue;
            }
            if (TextUtils.equals(itemId, listItem.getShoppingListItemId())) {
                shoppingItemsVms.get(i).isExpanded.set(true);
                loadShoppingListData(null, listItem);
            }
        }
    }

    /**
     * Collapsing clears every expanded flag; with shouldRefreshUi true, the rows are rebuilt from
     * memory without a repository query.
     */
    private void collapseShoppingItem(
            boolean shouldRefreshUi) {
        for (ShoppingListItemViewModel vm : shoppingItemsVms) {
            vm.isExpanded.set(false);
        }
        if (shouldRefreshUi) {
            refreshShoppingListVms();
        }
    }

    public void headerClicked() {
        refreshShoppingListVms();
    }

    /**
     * Reads the unchecked count from the repository on each call, so it reflects changes not yet
     * loaded into the view models.
     */
    public void setTitleBadges() {
        if (shoppingItemsRepository.getShoppingListUncheckedItemsCount() > 0) {
            shoppingTitleBadgeRes.setValue(R.color.teal);
        } else {
            shoppingTitleBadgeRes.setValue(-1);
        }
    }

    /**
     * While syncing, it shows the syncing text and icon. Otherwise there are three outcomes:
     * signed out with an empty list hides the bar, signed out with items asks for login, and
     * signed in shows the last sync time and device, saving the current time first when asked. The
     * first line sets visibility from the connection state, and the branches below may override
     * it.
     */
    public void updateRefreshBarText(boolean syncStatus, boolean shouldUpdateTimestamp) {
        isRefreshBarVisible.set(authRepo.isConnected());
        if (syncStatus) {
            refreshBarText.set(getApplication().getString(R.string.shoppinglist_syncing_message));
            refreshBarIcon.set(R.drawable.ic_sl_refresh);
            syncInProgress.set(true);
        } else {
            syncInProgress.set(false);
            if (!authRepo.isConnected() && isShoppingListEmpty.get()) {
                isRefreshBarVisible.set(false);
            } else {
                isRefreshBarVisible.set(true);
                if (!authRepo.isConnected() && !isShoppingListEmpty.get()) {
                    refreshBarText.set(getApplication().getString(R.string.login_to_sync_shopping_list));
                    refreshBarIcon.set(R.drawable.right_arrow);
                } else {
                    if (shouldUpdateTimestamp) {
                        shoppingItemsRepository.saveLastSyncTimestamp();
                    }
                    long lastSyncTimestamp = shoppingItemsRepository.getLastSyncTimestamp();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(lastSyncTimestamp);
                    String formattedFullDate = DateUtils.getFormattedDate(calendar.getTime(), getApplication());
                    refreshBarText.set(getApplication().getString(R.string.last_updated_shopping_list_header_text,
                            formattedFullDate, shoppingItemsRepository.getLastSyncDevice()));
                    refreshBarIcon.set(R.drawable.ic_sl_refresh);
                }
            }
        }
    }

    @Override
    public void changeToRecipe(Recipe recipe, View imageView) {
        // Opening the recipe is wrapped in an action handed to proPaywallUI with the recipe's
        // access type, rather than run directly; a null recipe does nothing.
        Action action = () -> {
            isListEnabledObservable.set(false);
            ShoppingListTrackingHelper.trackOpenRecipe(recipe);
            openRecipe.setValue(new Pair<>(recipe, imageView));
        };
        if (recipe != null) {
            proPaywallUI.onPaywallActionSelected(
                    new ProPaywallActionEvent(action, recipe.getPaywallAccessType(),
                            new ProAnalyticsData(viewType)));
        }
    }

    /**
     * slInteraction is set before the update, so the reload's prompt check can offer the check
     * prompt. The reload and the info bar wait for the repository update to complete.
     */
    public void checkItem(String checked, boolean isRemoveAll, String id,
            String ingredientNamesAggregated) {
        slInteraction = true;
        shoppingItemsRepository.updateShoppingListItemChecked(checked, isRemoveAll, id).doOnComplete(() -> {
            loadShoppingListData();
            onItemChecked(checked, ingredientNamesAggregated);
        }).subscribe();
    }

    /**
     * Only the "completed" status shows the pantry info bar, listing the aggregated names.
     */
    private void onItemChecked(String checked, String ingredientNamesAggregated) {
        if ("completed".equals(checked)) {
            infoBarText.set(
                    getApplication().getString(R.string.pantry_infobar_add,
                            StringUtils.capitalizeWords(ingredientNamesAggregated)));
            disposables.add(
                    getInfobarSingle().subscribe((aLong, throwable) -> isInfoBarTextVisible.set(false)));
        }
    }

    /**
     * Works on the last loaded listItems. A null recipe name matches items without a recipe url
     * name, while any other name matches items with that exact name.
     */
    public void trackRecipeIngredientsRemoved(String recipeName) {
        disposables.add(Observable.fromIterable(listItems)
                .filter(i -> (recipeName == null && TextUtils.isEmpty(i.getRecipeUrlName()))
                        || TextUtils.equals(i.getRecipeUrlName(), recipeName))
                .subscribe(
                        item -> ShoppingListTrackingHelper.trackShoppingListRemoveSingleItemEvent(item, true,
                                ShoppingListEvent.ShoppingListScreenType.RecipeSort),
                        e -> YLog.debug(TAG, e.getMessage())));
    }

    /**
     * Shows the bar at once. The subscriber hides it when the timer ends, and doOnDispose hides it
     * if cancelled. A second call while the bar is visible starts another timer, and whichever
     * ends first hides the bar.
     */
    private Single<Long> getInfobarSingle() {
        isInfoBarTextVisible.set(true);
        return Single.timer(INFO_BAR_DURATION_SECONDS, TimeUnit.SECONDS)
                .doOnDispose(() -> isInfoBarTextVisible.set(false));
    }

    @Override
    public void displayPurchasedItemsClearDialog() {
        events.setValue(CLEAR_PURCHASED_ITEMS);
    }

    /**
     * Clears completed items in the repository, records the event, then reloads from local data.
     */
    public void clearPurchasedItems() {
        shoppingItemsRepository.clearShoppingListCompletedItems();
        ShoppingListTrackingHelper.trackShoppingListDeleteRecipeEvent();
        refreshData();
    }

    public boolean isItemSwipedForBubble() {
        return isSlItemSwipedForBubble;
    }

    /**
     * Closing the overlay counts as dismissing the bubble only after an automatic swipe has
     * happened.
     */
    public void closedOverlay() {
        if (isSlItemSwipedForBubble) {
            onHelpBubbleAction();
        }
    }

    public void setEvent(int value) {
        events.setValue(value);
    }

    @Override
    public ObservableBoolean refreshBarVisible() {
        return isRefreshBarVisible;
    }

    @Override
    public ObservableField<String> refreshBarText() {
        return refreshBarText;
    }

    @Override
    public ObservableInt refreshBarIcon() {
        return refreshBarIcon;
    }

    @Override
    public ObservableBoolean syncInProgress() {
        return syncInProgress;
    }

    /**
     * Signed out with items, it asks for login instead of syncing. In every other case it syncs,
     * including when signed out with an empty list.
     */
    @Override
    public void onSync() {
        if (!authRepo.isConnected() && !isShoppingListEmpty.get()) {
            events.setValue(SHOW_LOGIN);
        } else {
            onSyncRefreshUi();
            syncShoppingListContent();
        }
    }

    @Override
    public ObservableBoolean smartPromptVisible() {
        return showSmartPrompt;
    }

    @Override
    public ObservableField<Integer> smartPromptTitle() {
        return smartPromptTitle;
    }

    @Override
    public ObservableField<Integer> smartPromptMessage() {
        return smartPromptMsg;
    }

    @Override
    public void hideSmartPrompt(View smartPromptView) {
        // Expects the view tag to be one of the gotItTag values; a null tag throws in the String
        // switch. An unknown tag records nothing, but prompts are still recomputed.
        String tag = (String) smartPromptView.getTag();
        switch (tag) {
            case SL_FIRST_USAGE:
                helpBubbleRepository.setSlSmartPromptDismissed();
                VirtualPantryTrackingHelper.INSTANCE.trackSmartPromptClick(true,
                        SmartPromptsName.ShoppingListFirstUsage);
                break;
            case SL_FIRST_INTERACTION:
                helpBubbleRepository.setSlInteractionSmartPromptDismissed();
                VirtualPantryTrackingHelper.INSTANCE.trackSmartPromptClick(true,
                        SmartPromptsName.SLCheckedItem);
                // Cleared so the check prompt is not offered again until the user checks another
                // item.
                slInteraction = false;
        }
        manageSmartPrompts();
    }

    @Override
    public ObservableField<String> gotItTag() {
        return gotItTag;
    }

    @Override
    public boolean isUncheckAllButtonActive() {
        return shoppingItemsRepository.hasCheckedShoppingListItem();
    }

    @Override
    public ObservableBoolean isShoppingListEmpty() {
        return isShoppingListEmpty;
    }

    /**
     * Sharing an empty list posts an error instead of opening email, and the sheet is dismissed in
     * both cases.
     */
    @Override
    public void onEmail() {
        if (isShoppingListEmpty.get()) {
            listIsEmptyError.postValue(true);
        } else {
            openEmailClient.postValue(true);
        }
        dismissMenuBottomSheet.call();
    }

    /**
     * The reload and tracking wait for the repository to finish, while the sheet closes at once.
     */
    @Override
    public void onUncheckAll() {
        disposables.add(shoppingItemsRepository.uncheckAll()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    loadShoppingListData();
                    trackUncheckAllElements();
                }));
        dismissMenuBottomSheet.call();
    }

    /**
     * Nothing runs until the caller subscribes; the work runs on io and the result arrives on the
     * main thread.
     */
    public Single<ShoppingListShareData> getShareData() {
        return shoppingItemsRepository.getShoppingListShareData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void trackUncheckAllElements() {
        ShoppingListManagement sl = new ShoppingListManagement(AnalyticsConstants.ViewType.SHOPPING_LIST);
        sl.setUncheckAll(true);
        Analytics.trackEvent(sl);
    }

    private int getSectionIndex(List<ShoppingSection> sectionsList, String sectionName) {
        for (int i = 0; i < sectionsList.size(); i++) {
            if (sectionName.equals(sectionsList.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onClear() {
        clearList.postValue(true);
        dismissMenuBottomSheet.call();
    }

    @Override
    public SingleLiveEvent<Boolean> onDismissSheet() {
        return dismissMenuBottomSheet;
    }

    @Override
    public void onDismissSheetClicked() {
        dismissMenuBottomSheet.call();
    }

    @Override
    public int animResId() {
        return R.anim.rotate_around_center_point;
    }

    public void saveIngredientsViewModePreference(boolean toggleTabModePreference) {
        shoppingItemsRepository.toggleRecipeTab(toggleTabModePreference);
    }

    public boolean getToggleRecipeTab() {
        return shoppingItemsRepository.getToggleRecipeTab();
    }

    /**
     * Any change in connection state triggers a sync, and authSuccessEvent fires only when the
     * user is recognized.
     */
    @Override
    public void onUserConnectedChanged(boolean isUserRecognized) {
        isConnected.set(isUserRecognized);
        syncShoppingListContent();
        if (isUserRecognized) {
            authSuccessEvent.call();
        }
    }

    @Override
    public void onOpened(SwipeableItem swipeableItem) {
        itemSwipeOpened.postValue(swipeableItem);
    }

    @Override
    public void onClosed() {
        itemSwipeClosed.call();
    }

    @Override
    public void onStartOpen() {
        onStartOpen.call();
    }

    /**
     * Loads the recipe to learn its paywall access type, then hands the navigation action to
     * proPaywallUI; load errors are only logged.
     */
    @Override
    public void viewRecipe(String id) {
        recipeRepo.getRecipe(id).observeOn(AndroidSchedulers.mainThread())
                .subscribe(recipe -> proPaywallUI.onPaywallActionSelected(
                        new ProPaywallActionEvent(() -> viewRecipe.setValue(id),
                                recipe.getPaywallAccessType(),
                                new ProAnalyticsData(viewType))), e -> YLog.error(TAG, "viewRecipe", e)
                );
    }

    @Override
    public void deleteIngredient(String shoppingListItemId, int quantity) {
        deleteIngredient.setValue(new Pair<>(shoppingListItemId, quantity));
    }

    @Override
    public void editIngredient(String shoppingListItemId) {
        editIngredient.setValue(shoppingListItemId);
    }

    /**
     * Only OFF disables a feature, so an access level that has not loaded yet (null) counts as
     * enabled.
     */
    private boolean isFeatureEnabled(AccessLevel accessLevel) {
        return accessLevel != AccessLevel.OFF;
    }

    @Override
    public SingleLiveEvent<ProUnlockRequestEvent> getUnlockProEvent() {
        return proPaywallUI.getUnlockProEvent();
    }

    /**
     * The paywall delegate callbacks below only log in this view model.
     */
    @Override
    public void onUserSubscribedToPro() {
        YLog.debug(TAG, "onUserSubscribedToPro()");
    }

    @Override
    public void onUserCanceledSubscriptionFlow() {
        YLog.debug(TAG, "onUserCanceledSubscription()");
    }

    @Override
    public void onFeatureAccessChanged(FeaturesAccess featuresAccess) {
        YLog.debug(TAG, "onFeatureAccessChanged: " + featuresAccess);
    }
}
