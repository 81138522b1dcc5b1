/*
 * ViewModel for a dialog that adds ingredients either to the pantry or to the shopping list, with
 * isShoppingView choosing the branch. init() loads the ingredient-recognition access level, hooks
 * query text changes to a 500 ms debounced suggestion search, and fetches recommendations into a
 * tray with some spares held back. A suggestion pick, a keyboard done or a recommendation click
 * leads to an add; an ingredient with no category is parked in the pending fields until
 * onCategorySubmitted returns with one. After each add, the matching tray entry is swapped for a
 * spare, or a refill is requested. setShoppingView must be called before init, because the first
 * recommendation fetch reads the flag.
 */
package com.ixlevex.android.feature.pantry.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.android.R;
import com.ixlevex.android.analytics.ShoppingListTrackingHelper;
import com.ixlevex.android.analytics.VirtualPantryTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.FeatureRepo;
import com.ixlevex.android.data.PantryRepo;
import com.ixlevex.android.data.SearchRepo;
import com.ixlevex.android.data.ShoppingItemsRepo;
import com.ixlevex.android.data.feature.facilitation.remote.model.GroceryCategoryDto;
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel;
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess;
import com.ixlevex.android.data.feature.pantry.model.IngredientRecommendation;
import com.ixlevex.android.data.feature.recipe.mapper.IngredientRecommendationToIngredientNameMapper;
import com.ixlevex.android.data.feature.recognition.model.IngredientItem;
import com.ixlevex.android.data.feature.search.remote.model.Ingredient;
import com.ixlevex.android.data.feature.search.remote.model.Unit;
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingListItem;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel;
import com.ixlevex.android.feature.pantry.mappers.IngredientToAutoCompleteItemMapper;
import com.ixlevex.android.feature.pantry.mappers.RecommendationItemIngredientsMapper;
import com.ixlevex.android.feature.pantry.mappers.RecommendationToTrayItemVMMapper;
import com.ixlevex.android.feature.shopping.list.listeners.RecommendationClickedListener;
import com.ixlevex.android.fragments.CategoryChooserDialogFragment;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent;
import com.ixlevex.android.tracking.data.model.pantry.VPAddType;
import com.ixlevex.android.tracking.data.model.pantry.VPScreenType;
import com.ixlevex.android.util.StringUtils;
import com.ixlevex.android.util.TimeUtil;
import com.ixlevex.android.util.Util;
import com.ixlevex.android.view.binding.EditTextBinding;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements the recommendation-click, keyboard-done and category-picker callbacks, so the views
 * can hand those events straight to this ViewModel.
 */
public class AddItemDialogViewModel extends AndroidViewModel implements RecommendationClickedListener,
        EditTextBinding.OnDoneListener, CategoryChooserDialogFragment.OnCategorySubmittedListener {

    private static final String TAG = "AddItemDialogViewModel";

    //Limit for recommendations
    public static final Integer RECOMMENDED_PANTRY_INGREDIENTS_LIMIT = 20;
    //Pantry recommendations need to be pre-fetched to avoid triggering refresh every time an item of the tray is removed
    public static final Integer PRE_FETCH_RECOMMENDED_PANTRY_INGREDIENTS_LIMIT = RECOMMENDED_PANTRY_INGREDIENTS_LIMIT + 5;
    /**
     * The shopping tray shows 10 items and the fetch asks for 20, leaving 10 spares; the pantry
     * tray shows 20 of 25, leaving 5.
     */
    private static final Integer RECOMMENDED_SHOPPING_INGREDIENTS_LIMIT = 10;
    //Shopping list recommendations need to be pre-fetched to avoid triggering refresh
    private static final Integer PRE_FETCH_RECOMMENDED_SHOPPING_INGREDIENTS_LIMIT = RECOMMENDED_SHOPPING_INGREDIENTS_LIMIT * 2;
    private final SearchRepo searchRepo;
    private final PantryRepo pantryRepo;
    private final ShoppingItemsRepo shoppingItemsRepo;
    private final FeatureRepo featureRepo;

    /**
     * Every change, including the set("") calls in this class, runs the callback from
     * initQueryTextListener.
     */
    public final ObservableField<String> queryText = new ObservableField<>();
    /**
     * The visibility and icon of the single right-hand button are written only by
     * updateActionButton.
     */
    public final ObservableBoolean isActionButtonVisible = new ObservableBoolean(false);
    public final ObservableInt actionButtonRes = new ObservableInt(R.drawable.actionbar_x);
    public final ObservableBoolean isSearching = new ObservableBoolean(false);
    public final ObservableInt searchHint = new ObservableInt(R.string.add_to_list);

    /**
     * The info bar text is overwritten by each add, remove or scan; showInfoBar hides the bar
     * again after 6 seconds.
     */
    public final ObservableField<String> infoBarText = new ObservableField<>();
    public final ObservableBoolean isInfoBarTextVisible = new ObservableBoolean();

    /**
     * Posted with an empty list when a search returns nothing, so the view can clear its dropdown.
     */
    public final MutableLiveData<List<AutoCompleteIngredientModel>> suggestions = new MutableLiveData<>();
    /**
     * Fired with null after the pantry or the shopping list changes, as a signal for the view to
     * reload.
     */
    public final MutableLiveData<Void> dataChanged = new MutableLiveData<>();
    public final MutableLiveData<Void> hideKeyboard = new MutableLiveData<>();
    /**
     * Carries the name shown in the category picker; the picker's answer comes back through
     * onCategorySubmitted.
     */
    public final SingleLiveEvent<String> showCategoryPicker = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> launchIngredientRecognition = new SingleLiveEvent<>();

    /**
     * Visible recommendation tray; an entry is removed when its ingredient is added and refilled
     * at the same index.
     */
    public final  ObservableList<IngredientItemViewModel> ingredientTrayItems = new ObservableArrayList<>();
    /**
     * Spare tray items; replacements are always taken from the end of this list.
     */
    private final ArrayList<IngredientItemViewModel> preFetchedIngredientTrayItems = new ArrayList<>();
    public final MutableLiveData<Void> closeEvent = new MutableLiveData<>();

    /**
     * Ingredient waiting for the category picker, with the add type to use once a category
     * arrives; null means the picker was opened for free text that the user typed.
     */
    private Ingredient ingredientWithoutCategory;
    private VPAddType vpAddTypeForIngredientWithoutCategory;
    private ShoppingListAddEvent.AddType slAddTypeForIngredientWithoutCategory;
    public Disposable queryPublisherDisposable;
    public Disposable suggestionsDisposable;

    private Disposable infoBarDisposable;

    /**
     * Raw ingredients from the most recent successful search; onSuggestionSelected indexes this
     * list directly with the position picked in the UI.
     */
    private final List<Ingredient> ingredientSuggestions = new ArrayList<>();
    /**
     * Every recommendation fetched so far, used to look up a clicked recommendation by its
     * ingredient id.
     */
    private final List<IngredientRecommendation> ingredientRecommendations = new ArrayList<>();

    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Receives each non-empty query; the debounced subscription in initSuggestionsSubject turns it
     * into searches.
     */
    private final PublishSubject<String> textSuggestionPublish = PublishSubject.create();

    private boolean isShoppingView;
    /**
     * Null until feature access arrives, and null keeps the camera button hidden.
     */
    private AccessLevel irFeature = null;
    /**
     * Tray index of the last removed entry, where both the synchronous replacement and a later
     * async refill are inserted.
     */
    private int selectedIngredientPosition;

    /**
     * True while the query is non-empty; it then makes the action button show the clear icon.
     */
    private boolean showClearBtn = false;

    public AddItemDialogViewModel(Application application, SearchRepo searchRepo,
                                  PantryRepo pantryRepo, ShoppingItemsRepo shoppingItemsRepo, FeatureRepo featureRepo) {
        super(application);
        this.searchRepo = searchRepo;
        this.pantryRepo = pantryRepo;
        this.shoppingItemsRepo = shoppingItemsRepo;
        this.featureRepo = featureRepo;
    }

    /**
     * Wires listeners and starts the feature and recommendation fetches; the searching listener is
     * attached after the query listener, yet both only call updateActionButton.
     */
    public void init() {
        checkIngredientRecognitionFeature();
        initQueryTextListener();
        initSearchingListener();
        initSuggestionsSubject();
        retrieveRecommendations();
    }

    private void checkIngredientRecognitionFeature() {
        // On error the access level stays null, so the camera button stays hidden and the hint is
        // unchanged.
        disposable.add(featureRepo.getFeaturesAccess()
                .map(FeaturesAccess::getIngredientRecognition)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onIngredientRecognitionFeatureReceived,
                        e -> YLog.error(TAG, e.getMessage())));
    }

    private void retrieveRecommendations() {
        // Initial fetch: no search terms and no ingredient to exclude.
        retrieveRecommendations(new ArrayList(), null);
    }

    private void retrieveRecommendations(List<String> ingredientSearchTerms, String ingredientIdToRemove) {
        // Asks for the pre-fetch limit so that spares can be kept beyond what the tray shows.
        Single<List<IngredientRecommendation>> single = isShoppingView ?
                        shoppingItemsRepo.getShoppingRecommendations(ingredientSearchTerms, ingredientIdToRemove, PRE_FETCH_RECOMMENDED_SHOPPING_INGREDIENTS_LIMIT) :
                        pantryRepo.getPantryRecommendations(ingredientSearchTerms, ingredientIdToRemove, true, PRE_FETCH_RECOMMENDED_PANTRY_INGREDIENTS_LIMIT);

        disposable.add(
                single.doOnSuccess(ingredientRecommendationList -> {
                        // Appended and never cleared, so ids from earlier fetches can still be
                        // resolved by getRecommendationFromId.
                        ingredientRecommendations.addAll(ingredientRecommendationList);
                        if (isShoppingView) {
                            ShoppingListTrackingHelper.trackShoppingListIngredientImpression(new IngredientRecommendationToIngredientNameMapper().apply(ingredientRecommendationList));
                        } else {
                            VirtualPantryTrackingHelper.trackIngredientsImpression(new IngredientRecommendationToIngredientNameMapper().apply(ingredientRecommendationList));
                        }
                    })
                    .map(ingredientRecommendationList -> new RecommendationToTrayItemVMMapper().apply(ingredientRecommendationList))
                    .subscribe(trayItemViewModels -> onReceivedRecommendations(trayItemViewModels, isShoppingView),
                        e -> YLog.debug(TAG, "error fetching recommendations"))
        );
    }

    private void initQueryTextListener() {
        queryText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any edit ends the searching state; a new search sets it back to true after the
                // debounce.
                isSearching.set(false);
                showClearBtn = !TextUtils.isEmpty(queryText.get());
                updateActionButton();

                String query = queryText.get();
                // Empty text is not published, so clearing the field starts no search and leaves
                // the last suggestions in ingredientSuggestions.
                if ((query != null) && !"".equals(query)) {
                    textSuggestionPublish.onNext(queryText.get());
                }
            }
        });
    }

    private void initSearchingListener() {
        isSearching.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateActionButton();
            }
        });
    }

    private void initSuggestionsSubject() {
        // Disposing any earlier subscription keeps a repeated call from running two parallel
        // debounce pipelines.
        if (queryPublisherDisposable != null) {
            queryPublisherDisposable.dispose();
        }
        // Only text that stays unchanged for 500 ms goes through: typing "tom" then "toma" inside
        // that window searches "toma" alone, on the main thread.
        queryPublisherDisposable = textSuggestionPublish.debounce(500, TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    // Drops emissions that arrive after the subscription has been disposed, for
                    // example by onCleared.
                    if ((queryPublisherDisposable == null) || (queryPublisherDisposable.isDisposed())) {
                        return;
                    }
                    // Cancels the in-flight search so that results for an older query cannot
                    // arrive after newer ones.
                    if (suggestionsDisposable != null) {
                        suggestionsDisposable.dispose();
                    }

                    // Hides the action button until results or an error arrive.
                    isSearching.set(true);
                    suggestionsDisposable = searchRepo.getIngredientSuggestions(text).doOnSuccess(
                            ingredients -> {
                                // Replaced as a whole on each successful search, so positions
                                // match the latest results only.
                                ingredientSuggestions.clear();
                                ingredientSuggestions.addAll(ingredients);
                            })
                            .map(ingredients -> new IngredientToAutoCompleteItemMapper(shoppingItemsRepo, pantryRepo).apply(ingredients))
                            .subscribe(this::onSuggestionsReceived,
                                    e -> {
                                        // Resets the searching state so the action button comes
                                        // back even when the search fails.
                                        YLog.error(TAG, "getSuggestions", e);
                                        isSearching.set(false);
                                    });
                });
    }

    /**
     * The position indexes ingredientSuggestions directly, so a position past its size throws
     * IndexOutOfBoundsException.
     */
    public void onSuggestionSelected(final int position) {
        hideKeyboard.setValue(null);
        if (isShoppingView) {
            addIngredientToShopping(ingredientSuggestions.get(position), ShoppingListAddEvent.AddType.IngredientSearchAutoComplete);
        } else {
            addToPantry(ingredientSuggestions.get(position), VPAddType.IngredientSearchAutoComplete);
        }
    }

    private void onSuggestionsReceived(List<AutoCompleteIngredientModel> autoCompleteIngredientModels) {
        isSearching.set(false);
        // Null and empty results both become an empty list, so observers never receive null.
        if (autoCompleteIngredientModels != null && autoCompleteIngredientModels.size() > 0) {
            suggestions.postValue(autoCompleteIngredientModels);
        } else {
            suggestions.postValue(new ArrayList<>());
        }
    }

    private void onIngredientRecognitionFeatureReceived(AccessLevel accessLevel) {
        irFeature = accessLevel;
        // Only the OFF level changes the hint, and nothing in this class sets it back.
        if (accessLevel == AccessLevel.OFF) {
            searchHint.set(R.string.add_to_list_no_camera);
        }
        updateActionButton();
    }

    private void updateActionButton(){
        // Priority: searching hides the button; otherwise non-empty text shows the clear icon;
        // otherwise the camera shows only when access is known and not OFF. For example, "egg"
        // typed and not searching gives a visible X.
        if (isSearching.get()) {
            isActionButtonVisible.set(false);
        } else if (showClearBtn) {
            isActionButtonVisible.set(true);
            actionButtonRes.set(R.drawable.actionbar_x);
        } else {
            boolean visible = (irFeature != null && irFeature != AccessLevel.OFF);
            isActionButtonVisible.set(visible);
            actionButtonRes.set(R.drawable.camera_outlined_icon);
        }
    }

    public void backClicked() {
        closeEvent.setValue(null);
    }

    public void rightActionBtnClicked() {
        // The one button serves as both clear and camera, so showClearBtn decides which action
        // runs.
        if (showClearBtn) {
            if (suggestionsDisposable != null) {
                suggestionsDisposable.dispose();
            }
            // Goes through the query callback, which resets showClearBtn and switches the button
            // back to the camera state.
            queryText.set("");
        } else {
            launchIngredientRecognition.call();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The composite holds the repo calls; the three separately tracked disposables are not in
        // it and are disposed one by one.
        disposable.dispose();
        if (infoBarDisposable != null) {
            infoBarDisposable.dispose();
        }
        if (queryPublisherDisposable != null) {
            queryPublisherDisposable.dispose();
        }
        if (suggestionsDisposable != null) {
            suggestionsDisposable.dispose();
        }
    }

    @Override
    public void onRecommendationClicked(final String ingredientId, final String ingredientName, final boolean isAdd,
                                        final String categoryTitle) {
        // isAdd chooses between adding the recommended ingredient and removing it again.
        if (isShoppingView) {
            handleRecommendationForShopping(ingredientId, ingredientName, categoryTitle, isAdd);
        } else {
            handleRecommendationForPantry(ingredientId, ingredientName, categoryTitle, isAdd);
        }
    }

    private void handleRecommendationForPantry(String ingredientId, String ingredientName, String categoryTitle,
                                               boolean isAdd) {
        if (isAdd) {
            // Text is set before the add; when the mapped ingredient has a category, addToPantry
            // sets it again with the capitalized name, replacing this one.
            pantryAddInfoBarText(ingredientName, categoryTitle);
            addRecommendationToPantry(ingredientId);
        } else {
            infoBarText.set(getApplication().getString(R.string.pantry_infobar_remove, ingredientName));
            removeRecommendationFromPantry(ingredientId);
        }
        isInfoBarTextVisible.set(true);
        if (infoBarDisposable != null) {
            infoBarDisposable.dispose();
        }
        showInfoBar();
    }

    public void scannedIngredientsAdded(List<IngredientItem> items) {
        // A null list shows nothing; an empty list still shows the bar with a count of 0 in the
        // plural string.
        if (items != null) {
            if (isShoppingView) {
                infoBarText.set(getApplication().getResources().getQuantityString(R.plurals.sl_infobar_scan_add, items.size(), items.size()));
            } else {
                infoBarText.set(getApplication().getResources().getQuantityString(R.plurals.pantry_infobar_scan_add, items.size(), items.size()));
            }
            showInfoBar();
        }
    }

    private void pantryAddInfoBarText(String ingredientName, String category){
        // An item already in the pantry gets the expiration-date message, since addToPantry
        // refreshes its date rather than adding it twice.
        if(pantryRepo.isInPantry(ingredientName)){
            infoBarText.set(getApplication().getString(R.string.pantry_infobar_expiration_date, ingredientName));
        }else{
            infoBarText.set(getApplication().getString(R.string.infobar_added_to_category, ingredientName, category));
        }
    }

    private void handleRecommendationForShopping(String ingredientId, String ingredientName, String categoryTitle,
                                                 boolean isAdd) {
        if (isAdd) {
            // When the mapped ingredient has a category, addToShopping later replaces this text
            // with its own add message.
            infoBarText.set(getApplication().getString(R.string.infobar_added_to_category, ingredientName, categoryTitle));
            addRecommendationToShoppingList(ingredientId);
        } else {
            infoBarText.set(getApplication().getString(R.string.sl_infobar_remove, ingredientName));
            removeRecommendationFromShoppingList(ingredientId);
        }
        showInfoBar();
    }

    private void addToPantry(Ingredient ingredient, VPAddType virtualPantryAddType) {
        // Without a category, the ingredient and add type are parked and the picker is shown;
        // onCategorySubmitted fills in the category and calls this method again.
        if (TextUtils.isEmpty(ingredient.getCategory())) {
            this.ingredientWithoutCategory = ingredient;
            this.vpAddTypeForIngredientWithoutCategory = virtualPantryAddType;
            showCategoryPicker.setValue(ingredient.getName());
        } else {
            queryText.set("");
            String ingredientName = ingredient.getName();

            final Completable completable;
            // Refresh the expiration date if already in the pantry, otherwise add it
            if (pantryRepo.isInPantry(ingredientName)) {
                completable = pantryRepo.refreshExpirationDate(ingredient)
                    .map(pantryItemModel -> {
                        VirtualPantryTrackingHelper.INSTANCE.trackVirtualPantryRefresh(pantryItemModel, VPScreenType.AddToList, virtualPantryAddType, false);
                        return pantryItemModel;
                    })
                    .ignoreElement();
            } else {
                completable = pantryRepo.addPantryItem(ingredient)
                    .doOnComplete(() -> trackAddToPantry(ingredient, virtualPantryAddType));
            }
            disposable.add(
                    completable
                            .subscribe(() -> {
                                        // postValue is used, which LiveData accepts from any
                                        // thread, because no observeOn is applied to the
                                        // completion.
                                        dataChanged.postValue(null);
                                        // Retrieve the ingredient if it exists and replace it
                                        retrieveIngredient(ingredient.getIngredientId());
                                    },
                                    e -> YLog.error(TAG, "Add to pantry failed", e)
                            )
            );

            // The info bar is shown right away and does not wait for the repo call to finish.
            pantryAddInfoBarText(StringUtils.capitalizeWords(ingredientName), ingredient.getCategory());
            showInfoBar();
            // Clearing the pending fields ends a category-picker round trip.
            ingredientWithoutCategory = null;
            vpAddTypeForIngredientWithoutCategory = null;
        }
    }

    /**
     * Ids of the current tray entries, passed as the search terms when a refill is requested.
     */
    private List<String> getRecommendedIngredients() {
        List<String> recommendedIngredients = new ArrayList<>();
        for(IngredientItemViewModel ingredientItemViewModel : ingredientTrayItems) {
            recommendedIngredients.add(ingredientItemViewModel.ingredientId);
        }
        return recommendedIngredients;
    }

    private void trackAddToPantry(Ingredient ingredient, VPAddType virtualPantryAddType) {
        ArrayList<Ingredient> ingredients = new ArrayList<>();
        ingredients.add(ingredient);
        VirtualPantryTrackingHelper.INSTANCE.trackVirtualPantryAddItem(AnalyticsConstants.ViewType.VIRTUAL_PANTRY, ingredients, virtualPantryAddType);
    }

    private void addIngredientToShopping(Ingredient ingredient, ShoppingListAddEvent.AddType shoppingListAddType) {
        if (TextUtils.isEmpty(ingredient.getCategory())) {
            this.ingredientWithoutCategory = ingredient;
            this.slAddTypeForIngredientWithoutCategory = shoppingListAddType;
            showCategoryPicker.setValue(ingredient.getName());
        } else {
            ShoppingListItem shoppingListItem = new ShoppingListItem();
            shoppingListItem.setDescription(ingredient.getName());
            shoppingListItem.setShoppingListCategory(ingredient.getCategory());
            shoppingListItem.setGroceryCategoryId(ingredient.getCategoryId());
            shoppingListItem.setStatus("open");
            shoppingListItem.setQuantityNumber(1);
            shoppingListItem.setIngredientId(ingredient.getIngredientId());
            
            long time = TimeUtil.getEpochTimeInSeconds();
            shoppingListItem.setCreateTime(time);
            shoppingListItem.setEpochLastModifiedTime(time);
            shoppingListItem.setShoppingListItemId(Util.getNewShoppingListItemId());

            // Tracked before the item is added, so this event is recorded even though the add
            // itself is a plain call.
            ShoppingListTrackingHelper.trackShoppingListAddEventFromSuggestion(ingredient, shoppingListAddType);
            addToShopping(shoppingListItem, true);
            ingredientWithoutCategory = null;
            slAddTypeForIngredientWithoutCategory = null;
        }
    }

    /**
     * The retrieveIngredient flag is false for free-text items, which carry no ingredient id to
     * find in the tray.
     */
    private void addToShopping(ShoppingListItem shoppingListItem, boolean retrieveIngredient) {
        queryText.set("");
        // The repo call is synchronous here, so dataChanged is set immediately; setValue requires
        // the main thread.
        shoppingItemsRepo.addManuallyShoppingListItem(shoppingListItem);
        dataChanged.setValue(null);
        infoBarText.set(getApplication().getString(R.string.sl_infobar_add, StringUtils.capitalizeWords(shoppingListItem.getDescription())));
        showInfoBar();

        if (retrieveIngredient) {
            // Retrieve the ingredient if it exists and replace it
            retrieveIngredient(shoppingListItem.getIngredientId());
        }
    }

    private void addRecommendationToShoppingList(String name) {
        // The parameter holds the ingredient id from onRecommendationClicked; an unknown id makes
        // the click do nothing.
        IngredientRecommendation ingredientRecommendation = getRecommendationFromId(name);
        if (ingredientRecommendation != null) {
            addIngredientToShopping(new RecommendationItemIngredientsMapper().apply(ingredientRecommendation), ShoppingListAddEvent.AddType.Recommendation);
        }
    }

    private IngredientRecommendation getRecommendationFromId(String name){
        // Linear scan returning the first match; TextUtils.equals also treats two null ids as
        // equal.
        for (IngredientRecommendation ingredientRecommendation : ingredientRecommendations) {
            if (TextUtils.equals(ingredientRecommendation.getIngredientId(), name)) {
                return ingredientRecommendation;
            }
        }
        return null;
    }

    private void removeRecommendationFromShoppingList(String name) {
        IngredientRecommendation ingredientRecommendation = getRecommendationFromId(name);
        if (ingredientRecommendation != null) {
            // Removal goes by the recommendation's ingredient term, not its id; the tray entry is
            // left in place.
            shoppingItemsRepo.removeShoppingListItemByName(ingredientRecommendation.getIngredientTerm());
            dataChanged.setValue(null);
        }
    }

    private void addRecommendationToPantry(String name) {
        IngredientRecommendation ingredientRecommendation = getRecommendationFromId(name);
        if (ingredientRecommendation != null) {
            addToPantry(new RecommendationItemIngredientsMapper().apply(ingredientRecommendation), VPAddType.SuggestedIngredientsSelection);
        }
    }

    private void removeRecommendationFromPantry(String name) {
        IngredientRecommendation ingredientRecommendation = getRecommendationFromId(name);
        if (ingredientRecommendation != null) {
            // dataChanged fires only after the removal completes; the tray is not changed.
            disposable.add(
                    pantryRepo.removePantryItemByName(ingredientRecommendation.getIngredientTerm())
                            .subscribe(() ->
                                    dataChanged.postValue(null))
            );
        }
    }

    /**
     * Must be set before init, since the first recommendation fetch and every later branch read
     * it.
     */
    public void setShoppingView(boolean isShoppingView) {
        this.isShoppingView = isShoppingView;
    }

    /**
     * When user presses done on keyboard, search for term in suggestions list to get the ingredient, otherwise the
     * user manually typed the whole item and we need to pass the category.
     */
    @Override
    public void onDoneAction() {
        String query = queryText.get();
        // A null query does nothing; a blank one only hides the keyboard.
        if (query == null) {
            return;
        }

        if (TextUtils.isEmpty(query.trim())) {
            hideKeyboard.setValue(null);
            return;
        }

        boolean isSuggestionFound = false;
        // Default value that is used only when no suggestion matches the query.
        Ingredient selectedIngredient = new Ingredient(null,null, "", query);

        if (!ingredientSuggestions.isEmpty()) {
            for (Ingredient currentIngredient : ingredientSuggestions) {
                // Comparison is trimmed and case-insensitive, so "Milk " matches "milk"; the loop
                // has no break, so the last match wins.
                if (query.trim().toLowerCase().equals(currentIngredient.getName().trim().toLowerCase())) {
                    isSuggestionFound = true;
                    selectedIngredient = currentIngredient;
                }
            }
        }

        if (isSuggestionFound) {
            addItemFromSuggestionsList(selectedIngredient);
        } else {
            // Passing String that user typed
            ingredientWithoutCategory = null;
            showCategoryPicker.setValue(query);
        }
        // Cleared on both paths; the picker already received the typed text as its argument.
        queryText.set("");
        hideKeyboard.setValue(null);
    }

    private void addItemFromSuggestionsList(Ingredient ingredient) {
        if (isShoppingView) {
            addIngredientToShopping(ingredient, ShoppingListAddEvent.AddType.IngredientSearchAutoComplete);
        } else {
            addToPantry(ingredient, VPAddType.IngredientSearchAutoComplete);
        }
    }

    @Override
    public void onCategorySubmitted(String userNameValue, GroceryCategoryDto groceryCategoryDto) {
        // Null means free text from onDoneAction, so a new item is built; otherwise the parked
        // ingredient gets the chosen category.
        if (ingredientWithoutCategory == null) {
            if (isShoppingView) {
                // The first unit from the repo is the default; an empty unit list makes get(0)
                // throw.
                Unit defaultMetric = shoppingItemsRepo.getUnits().get(0);
                ShoppingListItem item = new ShoppingListItem(userNameValue, defaultMetric);
                item.setGroceryCategoryId(groceryCategoryDto.getCategoryId());
                item.setShoppingListCategory(groceryCategoryDto.getCategoryName());
                // False because a free-text item has no ingredient id to replace in the tray.
                addToShopping(item, false);
                ShoppingListTrackingHelper.trackShoppingListAddEvent(ShoppingListAddEvent.AddType.IngredientSearchManual,
                        userNameValue, groceryCategoryDto.getCategoryName(), true);
            } else {
                Ingredient ingredient = new Ingredient(groceryCategoryDto.getCategoryId(), null, groceryCategoryDto.getCategoryName(), userNameValue);
                addToPantry(ingredient, VPAddType.IngredientSearchManual);
            }
        } else {
            // Once the category is set, the add method takes its normal branch and clears the
            // pending fields.
            ingredientWithoutCategory.setCategory(groceryCategoryDto.getCategoryName());
            ingredientWithoutCategory.setCategoryId(groceryCategoryDto.getCategoryId());
            if (isShoppingView) {
                addIngredientToShopping(ingredientWithoutCategory, slAddTypeForIngredientWithoutCategory);
            } else {
                addToPantry(ingredientWithoutCategory, vpAddTypeForIngredientWithoutCategory);
            }
        }
    }

    private void showInfoBar() {
        isInfoBarTextVisible.set(true);
        // Each call restarts the timer, so the bar stays visible for 6 seconds after the latest
        // message.
        if (infoBarDisposable != null) {
            infoBarDisposable.dispose();
        }
        // Single.timer emits on RxJava's computation scheduler by default; the callback hides the
        // bar on success and on error.
        infoBarDisposable = Single.timer(6, TimeUnit.SECONDS).subscribe((item, error) -> isInfoBarTextVisible.set(false));
    }

    /**
     * Returns the index of the first tray entry with this id, or 0 when there is none, including
     * for an empty tray; a null id throws on equals.
     */
    private int getIndexOfIngredient(String ingredientId) {
        for(IngredientItemViewModel ingredientItemViewModel : ingredientTrayItems) {
            if (ingredientId.equals(ingredientItemViewModel.ingredientId)) {
                return ingredientTrayItems.indexOf(ingredientItemViewModel);
            }
        }
        return 0;
    }

    private void onReceivedRecommendations(List<IngredientItemViewModel> trayItemViewModels, boolean isShoppingView) {
        int recommendedLimit;
        int preFetchLimit;

        if (isShoppingView) {
            recommendedLimit = RECOMMENDED_SHOPPING_INGREDIENTS_LIMIT;
            preFetchLimit = PRE_FETCH_RECOMMENDED_SHOPPING_INGREDIENTS_LIMIT;
        } else {
            recommendedLimit = RECOMMENDED_PANTRY_INGREDIENTS_LIMIT;
            preFetchLimit = PRE_FETCH_RECOMMENDED_PANTRY_INGREDIENTS_LIMIT;
        }

        // First fill: the tray takes up to the visible limit and the rest up to the pre-fetch
        // limit become spares. With 25 pantry results, 20 go to the tray and 5 are spares; with
        // 12, all go to the tray and subList(12, 12) adds no spares.
        if (ingredientTrayItems.isEmpty()) {
            if (!trayItemViewModels.isEmpty()) {
                int size = trayItemViewModels.size();
                ingredientTrayItems.addAll(trayItemViewModels.subList(0, Math.min(recommendedLimit, size)));
                preFetchedIngredientTrayItems.addAll(trayItemViewModels.subList(Math.min(recommendedLimit, size),
                        Math.min(preFetchLimit, size)));
            }
        } else {
            // Refill: every result becomes a spare, then the last spare is inserted where the
            // removed entry was.
            preFetchedIngredientTrayItems.addAll(trayItemViewModels);
            if (!preFetchedIngredientTrayItems.isEmpty()) {
                ingredientTrayItems.add(selectedIngredientPosition,
                        preFetchedIngredientTrayItems.get(preFetchedIngredientTrayItems.size() - 1));
                preFetchedIngredientTrayItems.remove(preFetchedIngredientTrayItems.size() - 1);
            }
        }
    }

    private void retrieveIngredient(String ingredientId) {
        // When the id is not in the tray, the index is 0, so the first tray entry is the one
        // replaced.
        selectedIngredientPosition = getIndexOfIngredient(ingredientId);
        if (!ingredientTrayItems.isEmpty()) {
            // Removal keeps the index at most the new size, so the later add at that index stays
            // in range: a 20-item tray losing index 7 has 19 items, and the insert at 7 brings it
            // back to 20.
            ingredientTrayItems.remove(selectedIngredientPosition);
        }

        if (preFetchedIngredientTrayItems.isEmpty()) {
            // With no spares left, a refill is requested that passes the remaining tray ids and
            // the removed id; onReceivedRecommendations inserts the result at
            // selectedIngredientPosition once it arrives.
            retrieveRecommendations(getRecommendedIngredients(), ingredientId);
        } else {
            ingredientTrayItems.add(selectedIngredientPosition,
                    preFetchedIngredientTrayItems.get(preFetchedIngredientTrayItems.size() - 1));
            preFetchedIngredientTrayItems.remove(preFetchedIngredientTrayItems.size() - 1);
        }
    }
}
