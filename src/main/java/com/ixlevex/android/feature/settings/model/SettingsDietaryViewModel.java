/*
 * Holds the state behind the dietary preferences settings screen: disliked ingredients, diets,
 * allergens and favourite cuisines as bindable lists, plus the click handlers the layout calls. On
 * ON_CREATE it subscribes to the search filter preferences, which FiltersPreferencesToVM writes
 * into this object, and it loads the account's favourite cuisines into the cuisines list. On
 * ON_PAUSE it zips this object with the latest filters and cuisines and syncs the result to the
 * account. Each handler checks isUserAuthenticated first: a signed-in user gets an analytics event
 * describing the change, anyone else has the toggle undone and an auth dialog requested through
 * events.
 */
package com.ixlevex.android.feature.settings.model;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.RecipeListRefreshRepo;
import com.ixlevex.android.data.SearchRepo;
import com.ixlevex.android.data.SyncAccountUseCase;
import com.ixlevex.android.data.feature.search.model.FiltersPreferences;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.base.UserConnectionViewModel;
import com.ixlevex.android.feature.settings.fragment.IngredientsEditorDialogFragment;
import com.ixlevex.android.feature.settings.listener.OnDietOptionSelected;
import com.ixlevex.android.feature.settings.listener.OnDislikedIngredientSelected;
import com.ixlevex.android.feature.settings.model.mapper.FiltersPreferencesToVM;
import com.ixlevex.android.feature.settings.model.mapper.UserCuisineListToVM;
import com.ixlevex.android.feature.settings.model.mapper.VMtoUpdatedFilterPreferences;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.DietaryPreferencesChangedEvent;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SettingsDietaryViewModel extends UserConnectionViewModel implements
        LifecycleObserver, IngredientsEditorDialogFragment.IngredientsEditorListener {

    private static final String TAG = SettingsDietaryViewModel.class.getSimpleName();
    public static final int DIET_COLUMNS = 1;
    public static final int CUISINE_COLUMNS = 2;
    /**
     * Codes posted to events: ADD_DISLIKED_EVENT after a signed-in user asks to add a disliked
     * ingredient, AUTH_DIALOG_EVENT when an unauthenticated user touches a preference.
     */
    public static final int ADD_DISLIKED_EVENT = 1;
    public static final int AUTH_DIALOG_EVENT = 2;

    private final SearchRepo searchRepo;
    //region VMs
    public final ObservableList<String> ingredients;
    /**
     * Each item's isChecked drives both the toggle handlers below and the summaries built in
     * addSetValuesToEvent.
     */
    public final ObservableList<DietItemViewModel> diets;
    public final ObservableList<DietItemViewModel> allergens;
    public final ObservableList<DietItemViewModel> cuisines;

    /**
     * Starts VISIBLE; initFavCuisineVisibility switches it between GONE and VISIBLE.
     */
    public final ObservableInt favCuisineVisibility;

    /**
     * Backed by a SingleLiveEvent and carries ADD_DISLIKED_EVENT or AUTH_DIALOG_EVENT.
     */
    public MutableLiveData<Integer> events;

    /**
     * Read by every handler and by saveData. initVmData sets it from authRepo, and loginCheck then
     * overwrites it with the value it is given.
     */
    public boolean isUserAuthenticated;
    //endregion VMs

    //region Interaction Handlers
    public OnDietOptionSelected onDietOptionSelected;
    public OnDietOptionSelected onAllergyOptionSelected;
    public OnDietOptionSelected onCuisineOptionSelected;
    public OnDislikedIngredientSelected onDislikedIngredientSelected;
    //endregion Interaction Handlers

    private final SyncAccountUseCase syncAccountUseCase;
    private final AccountRepo accountRepo;
    private final AuthRepo authRepo;
    private final RecipeListRefreshRepo recipeListRefreshRepo;
    /**
     * Kept so initVmData does not open a second filters subscription when it runs again after a
     * login change, and so onCleared can end it.
     */
    private Disposable filtersDisposable;
    /**
     * Passed into every DietaryPreferencesChangedEvent; it stays null until setViewType is called.
     */
    private AnalyticsConstants.ViewType viewType;

    public SettingsDietaryViewModel(Application app, SearchRepo searchRepo,
            AccountRepo accountRepo,
            SyncAccountUseCase syncAccountUseCase, AuthRepo authRepo, RecipeListRefreshRepo recipeListRefreshRepo) {
        super(app, authRepo);
        this.accountRepo = accountRepo;
        this.syncAccountUseCase = syncAccountUseCase;
        this.searchRepo = searchRepo;

        ingredients = new ObservableArrayList();
        diets = new ObservableArrayList();
        allergens = new ObservableArrayList();
        cuisines = new ObservableArrayList();

        favCuisineVisibility = new ObservableInt(View.VISIBLE);

        events = new SingleLiveEvent();

        // Method references give the layout plain listener objects. Each one routes to a private
        // handler that checks authentication before doing anything else.
        onDietOptionSelected = this::onDietSelected;
        onAllergyOptionSelected = this::onAllergySelected;
        onCuisineOptionSelected = this::onCuisineSelected;
        onDislikedIngredientSelected = this::onIngredientSelected;
        this.authRepo = authRepo;
        this.recipeListRefreshRepo = recipeListRefreshRepo;
    }

    /**
     * Runs on ON_CREATE and again from loginCheck. The filters subscription is opened only when
     * none is live, but the favourite cuisines are fetched on every call; onUserCuisineReceived
     * clears the list before adding, so repeated loads do not duplicate entries.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void initVmData() {
        isUserAuthenticated = authRepo.isConnected();
        YLog.debug(TAG, "initVmData - isUserAuthenticated:" + isUserAuthenticated);
        if (filtersDisposable == null || filtersDisposable.isDisposed()) {
            filtersDisposable =
                    searchRepo.getFiltersPreferences().subscribe(this::onPreferencesReceived,
                            (error) -> YLog.error(TAG, "initVmData:", error));
        }
        // Results are switched to the main thread before they touch the bound cuisines list.
        accountRepo.getFavoriteCuisines()
                .map(new UserCuisineListToVM())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserCuisineReceived,
                        (error) -> YLog.error(TAG, "getFavoriteCuisines", error));
    }

    // ------------- authentication changed
    @Override
    public void onUserConnectedChanged(boolean connected) {
        loginCheck(connected);
    }

    /**
     * Reloads the data and then stores the flag passed in. The final value of isUserAuthenticated
     * is therefore connected, even though initVmData first sets it from authRepo.
     */
    public void loginCheck(boolean connected) {
        initVmData();
        this.isUserAuthenticated = connected;
    }
    // --------------

    private void onPreferencesReceived(FiltersPreferences prefs) {
        new FiltersPreferencesToVM().map(prefs, this);
    }

    /**
     * Replaces the whole list: three fetched cuisines leave exactly three items, whatever was
     * shown before.
     */
    private void onUserCuisineReceived(List<DietItemViewModel> userCuisines) {
        YLog.debug(TAG, "onUserCuisineReceived " + userCuisines.size());
        cuisines.clear();
        cuisines.addAll(userCuisines);
    }

    /**
     * Runs on ON_PAUSE and also from onAddDislikedSelected. Nothing is synced for an
     * unauthenticated user.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void saveData() {
        YLog.debug(TAG, "saveData - isUserAuthenticated:" + isUserAuthenticated);
        if (!isUserAuthenticated) {
            return;
        }
        YLog.debug(TAG, "saveData: start sync");
        // Zips three sources: this view model, the first filters value (firstOrError fails the
        // chain if the stream ends empty) and the favourite cuisines. VMtoUpdatedFilterPreferences
        // combines them into a pair whose parts become the two arguments of syncUserDietPrefs,
        // with the second copied into a new ArrayList. Any failure is only logged.
        Single.zip(
                Single.just(this),
                searchRepo.getFiltersPreferences().firstOrError(),
                accountRepo.getFavoriteCuisines(),
                new VMtoUpdatedFilterPreferences()
        ).flatMapCompletable((pair) -> syncAccountUseCase.syncUserDietPrefs(pair.first, new ArrayList<>(pair.second)))
                .subscribe(
                        () -> {
                            YLog.debug(TAG, "syncAccount onComplete");
                            // The refresh flags are raised only after the sync completes
                            // successfully.
                            recipeListRefreshRepo.enableAutoRefreshFlags();
                        },
                        (error) -> YLog.error(TAG, "syncAccount onError:", error));
    }

    //region handlers
    private void onIngredientSelected(String ingredient) {
        // Selecting a disliked ingredient removes it. The event is tracked before the removal, so
        // its summary of disliked ingredients still includes the removed one.
        if (isUserAuthenticated) {
            trackDietaryPrefs(
                    ingredient,
                    DietaryPreferencesChangedEvent.ChangedPreferenceCategory.DislikedIngredient,
                    DietaryPreferencesChangedEvent.ChangeType.Remove
            );
            ingredients.remove(ingredient);
        } else {
            events.setValue(AUTH_DIALOG_EVENT);
        }
    }

    /**
     * isChecked is read as the item's current state: checked tracks Add and unchecked tracks
     * Remove. For an unauthenticated user the item is forced back to unchecked before the auth
     * dialog is requested.
     */
    private void onAllergySelected(DietItemViewModel allergy) {
        if (isUserAuthenticated) {
            trackDietaryPrefs(
                    allergy.dietLabel,
                    DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Allergy,
                    allergy.isChecked.get()
                            ? DietaryPreferencesChangedEvent.ChangeType.Add
                            : DietaryPreferencesChangedEvent.ChangeType.Remove
            );
        } else {
            allergy.isChecked.set(false);
            events.setValue(AUTH_DIALOG_EVENT);
        }
    }

    /**
     * Same pattern as onAllergySelected, tracked under the Diet category.
     */
    private void onDietSelected(DietItemViewModel dietItem) {
        if (isUserAuthenticated) {
            trackDietaryPrefs(
                    dietItem.dietLabel,
                    DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Diet,
                    dietItem.isChecked.get()
                            ? DietaryPreferencesChangedEvent.ChangeType.Add
                            : DietaryPreferencesChangedEvent.ChangeType.Remove
            );
        } else {
            dietItem.isChecked.set(false);
            events.setValue(AUTH_DIALOG_EVENT);
        }
    }

    /**
     * Same pattern as onAllergySelected, tracked under the Cuisine category.
     */
    private void onCuisineSelected(DietItemViewModel cuisineItem) {
        if (isUserAuthenticated) {
            trackDietaryPrefs(
                    cuisineItem.dietLabel,
                    DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Cuisine,
                    cuisineItem.isChecked.get() ? DietaryPreferencesChangedEvent.ChangeType.Add
                            : DietaryPreferencesChangedEvent.ChangeType.Remove);
        } else {
            cuisineItem.isChecked.set(false);
            events.setValue(AUTH_DIALOG_EVENT);
        }
    }

    /**
     * An unauthenticated user gets only the auth dialog event. A signed-in user triggers saveData
     * before ADD_DISLIKED_EVENT is posted.
     */
    public void onAddDislikedSelected() {
        if (!isUserAuthenticated) {
            //prompt signup dialog
            events.setValue(AUTH_DIALOG_EVENT);
            return;
        }
        saveData();
        events.setValue(ADD_DISLIKED_EVENT);
    }
    // endregion handlers

    // region Ingredient Edit Dialog listener
    @Override
    public void onIngredientAdded(String ingredientName) {
        // The editor callbacks only track the change and leave ingredients untouched, so the
        // summary reflects whatever the list holds when the callback runs.
        trackDietaryPrefs(
                ingredientName,
                DietaryPreferencesChangedEvent.ChangedPreferenceCategory.DislikedIngredient,
                DietaryPreferencesChangedEvent.ChangeType.Add
        );
    }

    @Override
    public void onIngredientRemove(String ingredientName) {
        trackDietaryPrefs(
                ingredientName,
                DietaryPreferencesChangedEvent.ChangedPreferenceCategory.DislikedIngredient,
                DietaryPreferencesChangedEvent.ChangeType.Remove
        );
    }
    // endregion Ingredient Edit Dialog listener

    @Override
    protected void onCleared() {
        super.onCleared();
        // Ends the filters subscription if one was ever opened.
        if (filtersDisposable != null) {
            filtersDisposable.dispose();
        }
    }

    //region tracking
    private void trackDietaryPrefs(String changedFilterName,
            DietaryPreferencesChangedEvent.ChangedPreferenceCategory filterCategoryId,
            DietaryPreferencesChangedEvent.ChangeType changeType) {
        // Builds one analytics event: the summary of the whole category first, then the single
        // changed value and its direction.
        DietaryPreferencesChangedEvent event = new DietaryPreferencesChangedEvent(viewType);
        addSetValuesToEvent(event, filterCategoryId);
        event.setChangeType(changeType);
        event.setChangedPreferenceValue(changedFilterName);
        event.setChangedPreferenceCategory(filterCategoryId);
        Analytics.trackEvent(event);
    }

    private void addSetValuesToEvent(DietaryPreferencesChangedEvent event,
            DietaryPreferencesChangedEvent.ChangedPreferenceCategory filterCategoryId) {
        // Two forms of the same selection are collected: a list, and a comma-joined string.
        StringBuilder categoryValues = new StringBuilder();
        List<String> categoryValuesList = new ArrayList<>();

        // Allergy, Diet and Cuisine include only checked items; DislikedIngredient includes every
        // entry in ingredients.
        switch (filterCategoryId) {
            case Allergy:
                for (DietItemViewModel allergy : allergens) {
                    if (allergy.isChecked.get()) {
                        categoryValues.append(allergy.dietLabel).append(", ");
                        categoryValuesList.add(allergy.dietLabel);
                    }
                }
                break;
            case Diet:
                for (DietItemViewModel diet : diets) {
                    if (diet.isChecked.get()) {
                        categoryValues.append(diet.dietLabel).append(", ");
                        categoryValuesList.add(diet.dietLabel);
                    }
                }
                break;
            case Cuisine:
                for (DietItemViewModel cuisine : cuisines) {
                    if (cuisine.isChecked.get()) {
                        categoryValues.append(cuisine.dietLabel).append(", ");
                        categoryValuesList.add(cuisine.dietLabel);
                    }
                }
                break;
            case DislikedIngredient:
                for (String ingredient : ingredients) {
                    categoryValues.append(ingredient).append(", ");
                    categoryValuesList.add(ingredient);
                }
                break;
        }
        // Add list of checked preferences to the event
        event.addCheckedPreferencesList(filterCategoryId, categoryValuesList);

        // Add full list of selected ingredients, allergies, diets, or cuisines to the event
        if (!categoryValues.toString().isEmpty()) {
            // Drops the trailing ", ": labels Vegan and Keto give "Vegan, Keto, " and then "Vegan,
            // Keto". When nothing matched, the string is empty and the category list is not set,
            // although the empty list was still added above.
            String values = categoryValues.substring(0, categoryValues.length() - 2);
            event.setPreferenceCategoryList(values);
        }
    }
    //endregion tracking

    public void setViewType(AnalyticsConstants.ViewType viewType) {
        this.viewType = viewType;
    }

    /**
     * true hides the favourite cuisine section with GONE; false shows it.
     */
    public void initFavCuisineVisibility(boolean shouldHideFavCuisine) {
        favCuisineVisibility.set(shouldHideFavCuisine ? View.GONE : View.VISIBLE);
    }

}
