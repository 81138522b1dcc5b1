/*
 * Keeps the user's list of disliked ingredients for a settings screen and suggests ingredients to
 * add as the user types. Each non-empty change to queryText goes into a subject that is debounced
 * by 300 ms. Only text that still matches the current query is sent to searchRepo.getSuggestions,
 * and the results fill suggestions. Choosing a suggestion clears the query and appends the
 * suggestion to ingredients, while choosing a listed ingredient removes it. The list is loaded
 * from the filter preferences at construction and synced to the account when the observed
 * lifecycle pauses.
 */
package com.ixlevex.android.feature.settings.model;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.RecipeListRefreshRepo;
import com.ixlevex.android.data.SearchRepo;
import com.ixlevex.android.data.SyncAccountUseCase;
import com.ixlevex.android.data.feature.search.model.FiltersPreferences;
import com.ixlevex.android.feature.settings.listener.OnDislikedIngredientSelected;
import com.ixlevex.android.feature.settings.listener.OnIngredientSuggestionSelected;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class IngredientsSettingsViewModel extends ViewModel implements LifecycleObserver {

    private static final String TAG = IngredientsSettingsViewModel.class.getSimpleName();

    private final SyncAccountUseCase syncAccountUseCase;
    private final SearchRepo searchRepo;

    private final RecipeListRefreshRepo recipeListRefreshRepo;
    public final ObservableList<String> ingredients = new ObservableArrayList<>();
    public final ObservableList<String> suggestions = new ObservableArrayList<>();

    public final ObservableBoolean showSuggestions = new ObservableBoolean();
    public final ObservableBoolean isShowClear = new ObservableBoolean();
    public final ObservableField<String> queryText = new ObservableField<>("");

    public final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Carries non-empty query text from the property callback into the debounced pipeline.
     */
    private final PublishSubject<String> textSugestionPublish = PublishSubject.create();
    /**
     * Holds only the most recent suggestion request, which is disposed before a new one starts and
     * on clear, so an older response is not delivered after a newer query.
     */
    private Disposable suggestionsDisposable;

    public OnIngredientSuggestionSelected onIngredientSuggestionSelected;
    public OnDislikedIngredientSelected onDislikedIngredientSelected;


    public IngredientsSettingsViewModel(SearchRepo searchRepo,
                                        SyncAccountUseCase syncAccountUseCase,
                                        RecipeListRefreshRepo recipeListRefreshRepo) {
        this.syncAccountUseCase = syncAccountUseCase;
        this.searchRepo = searchRepo;
        this.recipeListRefreshRepo = recipeListRefreshRepo;
        // The query pipeline is wired before the preferences load starts.
        initSugestionsSubject();
        onDislikedIngredientSelected = this::onIntredientSelected;
        onIngredientSuggestionSelected = this::onSuggestionSelected;
        initVmData();
    }

    private void initSugestionsSubject() {

        // This fires on every set, including the empty string set by onClearClicked. Empty text
        // hides the clear button and publishes nothing, so clearing never triggers a request.
        queryText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                String s = queryText.get();
                if (s != null) {
                    isShowClear.set(!s.isEmpty());
                    if (!s.isEmpty()) {
                        textSugestionPublish.onNext(s);
                    }
                }
            }
        });

        YLog.debug(TAG, "initSugestionsSubject");

        // If "to" and then "tom" are typed within 300 ms, only "tom" is emitted, 300 ms after the
        // last change.
        disposable.add(textSugestionPublish
                .debounce(300L, TimeUnit.MILLISECONDS)
                .subscribe(s -> {
                    // Drops a value whose query changed during the debounce window. If the field
                    // is cleared after typing "tom", queryText is "" and no request is made.
                    if (!s.equals(queryText.get())) {
                        return;
                    }
                    if (suggestionsDisposable != null) {
                        suggestionsDisposable.dispose();
                    }
                    suggestionsDisposable = searchRepo.getSuggestions(s)
                            .subscribe(suggestionResponse -> onSuggestionsReceived(suggestionResponse.ingredients), error ->
                                    YLog.error(TAG, "getSuggestions", error));
                }));

    }

    private void initVmData() {
        YLog.debug(TAG, "initVmData");

        // This subscription is added to disposable so that onCleared stops it.
        Disposable d = searchRepo.getFiltersPreferences()
                .subscribe(this::onPreferencesReceived, throwable ->
                        YLog.error(TAG, "initVmData:", throwable));
        disposable.add(d);
    }

    private void onPreferencesReceived(FiltersPreferences filtersPreferences) {
        // Replaces the list rather than appending to it, so repeated preference emissions do not
        // duplicate entries.
        ingredients.clear();
        ingredients.addAll(filtersPreferences.getDislikedIngredients());
    }

    /**
     * A null or empty response leaves suggestions empty and hides the dropdown.
     */
    private void onSuggestionsReceived(List<String> suggestionsResponses) {
        suggestions.clear();
        if (suggestionsResponses != null && suggestionsResponses.size() > 0) {
            YLog.debug(TAG, "onSuggestionsReceived: " + suggestionsResponses.size());
            suggestions.addAll(suggestionsResponses);
            showSuggestions.set(true);
        } else {
            showSuggestions.set(false);
        }
    }

    void onSuggestionSelected(String selectedItem) {
        YLog.debug(TAG, "onSuggestionSelected:" + selectedItem);
        // Clearing first cancels any pending request and resets the query, so a late response
        // cannot reopen the dropdown.
        onClearClicked();
        // Keeps entries unique: choosing "egg" twice leaves a single "egg".
        if (!ingredients.contains(selectedItem)) {
            ingredients.add(selectedItem);
        }
        showSuggestions.set(false);
    }

    private void onIntredientSelected(String selectedIngredient) {
        // List.remove(Object) removes the first equal entry and does nothing if there is none.
        ingredients.remove(selectedIngredient);
    }

    public void onClearClicked() {
        YLog.debug(TAG, "onClearClicked()");
        if (suggestionsDisposable != null) {
            suggestionsDisposable.dispose();
        }
        queryText.set("");
        showSuggestions.set(false);
    }

    /**
     * Runs only if this object is registered as an observer of a lifecycle. Each pause sends the
     * whole current list, and auto refresh is enabled only after the sync completes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void saveData() {
        YLog.debug(TAG, "saveData");
        syncAccountUseCase.syncAccountDislikedIngredients(ingredients)
                .subscribe(
                        () -> {
                            YLog.debug(TAG, "syncAccountDislikedIngredients onComplete");
                            recipeListRefreshRepo.enableAutoRefreshFlags();
                        }, error -> YLog.error(TAG, "syncAccountDislikedIngredients onError:", error));
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        YLog.debug(TAG, "onCleared()");
        // Stops the debounced query pipeline and the preferences load.
        disposable.dispose();
    }

}
