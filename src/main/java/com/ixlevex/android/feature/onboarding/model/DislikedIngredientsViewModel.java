/*
 * Backs the disliked-ingredients onboarding step: a checklist loaded from OnBoardingRepo plus a
 * search field that suggests ingredients to add. Text typed into queryText is pushed into
 * textSuggestionPublish, debounced by 500 ms on the main thread and sent to SearchRepo. The
 * capitalized results land in the suggestions LiveData. Picking a suggestion, by tap or by
 * pressing done on an exact match, either re-checks the matching list item and scrolls to it, or
 * inserts a new checked item near the visible top. Checked ids are saved on ON_PAUSE, and
 * actionBtnText shows next while anything is checked, skip otherwise.
 */
package com.ixlevex.android.feature.onboarding.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.OnBoardingRepo;
import com.ixlevex.android.data.SearchRepo;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.onboarding.mapper.DietItemToDietItemVM;
import com.ixlevex.android.feature.settings.listener.OnDietOptionSelected;
import com.ixlevex.android.feature.settings.model.DietItemViewModel;
import com.ixlevex.android.view.binding.EditTextBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.WordUtils;

public class DislikedIngredientsViewModel extends AndroidViewModel implements
        OnDietOptionSelected, LifecycleObserver, EditTextBinding.OnDoneListener {

    @NonNull
    private static final String TAG = DislikedIngredientsViewModel.class.getSimpleName();
    /**
     * Checklist shown to the user; after each load its first item gets isFirstInList.
     */
    public final ObservableList<DietItemViewModel> ingredients = new ObservableArrayList<>();
    public final MutableLiveData<List<String>> suggestions = new MutableLiveData<>();

    public final ObservableBoolean keyBoardVisible = new ObservableBoolean();
    public final ObservableBoolean showClearBtn = new ObservableBoolean(false);
    public final ObservableBoolean isSearching = new ObservableBoolean(false);
    public final CompositeDisposable disposable = new CompositeDisposable();

    public final ObservableField<String> queryText = new ObservableField<>("");
    public final ObservableField<String> queryError = new ObservableField<>();
    public final ObservableInt clearAllIconColor = new ObservableInt();
    public final ObservableInt actionBtnText = new ObservableInt();
    /**
     * Row to scroll to; it is set when a picked suggestion is already in the list.
     */
    public final ObservableInt scrollPosition = new ObservableInt();

    public final SingleLiveEvent hideKeyboardEvent = new SingleLiveEvent();
    public final SingleLiveEvent nextStepEvent = new SingleLiveEvent();
    public final SingleLiveEvent<String> trackValue = new SingleLiveEvent<>();

    @NonNull
    private final SearchRepo searchRepo;

    private OnBoardingRepo onBoardingRepo;
    /**
     * Top visible row reported by the view, used to place inserted suggestions just below it; it
     * stays 0 until set.
     */
    private int firstVisibleItemPosition;

    /**
     * Subscription to the debounced query stream. It is disposed when a suggestion is picked and
     * rebuilt when the keyboard shows again.
     */
    public Disposable queryPublisherDisposable;

    /**
     * In-flight suggestions request. Each new debounced query and each clear disposes it, so only
     * the latest result is delivered.
     */
    public Disposable suggestionsDisposable;
    final PublishSubject<String> textSuggestionPublish = PublishSubject.create();

    /**
     * Kept in a field so onCleared can detach it from keyBoardVisible.
     */
    private Observable.OnPropertyChangedCallback keyboardCallback;

    public DislikedIngredientsViewModel(
            @NonNull Application application,
            @NonNull SearchRepo searchRepo,
            @NonNull OnBoardingRepo onBoardingRepo) {

        super(application);
        this.searchRepo = searchRepo;
        this.onBoardingRepo = onBoardingRepo;
        clearAllIconColor.set(ContextCompat.getColor(getApplication(), R.color.medium_gray));

        // Starts as an empty list so later reads of suggestions.getValue() see a list rather than
        // null.
        suggestions.setValue(new ArrayList<>());

        // The clear button follows keyboard visibility. Each time the keyboard appears, the query
        // subscription is rebuilt, which brings suggestions back after onSuggestionSelected
        // disposed it.
        keyBoardVisible.addOnPropertyChangedCallback(keyboardCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showClearBtn.set(keyBoardVisible.get());
                if (keyBoardVisible.get()) {
                    initSuggestionsSubject();
                }
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void init() {
        YLog.debug(TAG, "init()");

        // Load errors are only logged, and ingredients keeps whatever it held before.
        disposable.add(
                onBoardingRepo.getDislikedIngredientsList()
                        .map(new DietItemToDietItemVM())
                        .subscribe(this::onReceivedDietItems, e -> YLog.error(TAG, "getDislikedIngredientsList", e)));

        initQueryTextListener();
        initSuggestionsSubject();
        actionBtnText.set(getActionBtnText());
    }

    private void onReceivedDietItems(List<DietItemViewModel> dietItemViewModels) {
        YLog.debug(TAG, "onReceivedDietItems:" + dietItemViewModels.size());
        ingredients.clear();
        ingredients.addAll(dietItemViewModels);
        if (!ingredients.isEmpty()) {
            ingredients.get(0).isFirstInList = true;
        }

        actionBtnText.set(getActionBtnText());
    }

    private void initQueryTextListener() {
        queryText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                onQueryTextChanged();
            }
        });
    }

    /**
     * Every edit clears any shown error. Empty text only greys the clear icon and publishes
     * nothing, so emptying the field starts no search. Non-empty text turns the icon teal and
     * feeds the debounce.
     */
    void onQueryTextChanged() {
        queryError.set(null);
        String observableString = queryText.get();

        if (TextUtils.isEmpty(observableString)) {
            clearAllIconColor.set(ContextCompat.getColor(getApplication(), R.color.medium_gray));
        } else {
            clearAllIconColor.set(ContextCompat.getColor(getApplication(), R.color.teal));
            this.textSuggestionPublish.onNext(observableString);
        }
    }

    private void initSuggestionsSubject() {
        YLog.debug(TAG, "initSuggestionsSubject()");

        // The old subscription is disposed first, so repeated calls never leave two subscribers
        // running queries.
        if (queryPublisherDisposable != null) queryPublisherDisposable.dispose();
        // Example: typing t, to and tom within 500 ms of each other yields a single query, tom,
        // 500 ms after the last key.
        queryPublisherDisposable = textSuggestionPublish
                .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(query -> {

                    if (queryPublisherDisposable == null || queryPublisherDisposable.isDisposed())
                        return;

                    if (suggestionsDisposable != null) {
                        suggestionsDisposable.dispose();
                    }

                    // While the request runs, the clear button is hidden and isSearching is
                    // raised. Both are restored either in onSuggestionsReceived or in the error
                    // handler below.
                    showClearBtn.set(false);
                    isSearching.set(true);

                    // Each returned ingredient string goes through capitalizeFully before being
                    // collected into one list, so tomato paste becomes Tomato Paste.
                    suggestionsDisposable = searchRepo.getSuggestions(query)
                            .map(dto -> dto.ingredients)
                            .flattenAsObservable(strings -> strings)
                            .map(WordUtils::capitalizeFully)
                            .toList()
                            .subscribe(this::onSuggestionsReceived, e -> {
                                YLog.error(TAG, "getSuggestions", e);
                                showClearBtn.set(true);
                                isSearching.set(false);
                            });
                });
    }

    /**
     * With an empty field the button closes the keyboard. Otherwise it cancels any pending request
     * and empties the field; that change passes through onQueryTextChanged, which greys the icon.
     */
    public void onClearClicked() {
        YLog.debug(TAG, "onClearClicked()");
        if (TextUtils.isEmpty(queryText.get())) {
            hideKeyboardEvent.call();
        } else {
            if (suggestionsDisposable != null) suggestionsDisposable.dispose();
            queryText.set("");
        }
    }

    /**
     * A null or empty result posts a fresh empty list, so observers always receive a non-null
     * list.
     */
    private void onSuggestionsReceived(List<String> ingredients) {
        YLog.debug(TAG, "onSuggestionsReceived()");

        showClearBtn.set(true);
        isSearching.set(false);

        if (ingredients != null && ingredients.size() > 0) {
            suggestions.postValue(ingredients);
        } else {
            suggestions.postValue(new ArrayList<>());
        }
    }

    /**
     * Called when a list item is toggled. It recomputes the button text and tracks the item id. It
     * then removes an item whose iconRes is 0 from the list, matched by id, stopping at the first
     * match.
     */
    @Override
    public void onItemSelected(DietItemViewModel itemSelected) {
        YLog.debug(TAG, "onItemSelected()");

        actionBtnText.set(getActionBtnText());
        trackValue.setValue(itemSelected.id);

        if (itemSelected.iconRes == 0) {
            for (Iterator<DietItemViewModel> it = ingredients.iterator(); it.hasNext(); ) {
                DietItemViewModel diet = it.next();
                if (TextUtils.equals(diet.id, itemSelected.id)) {
                    it.remove();
                    break;
                }
            }
        }
    }

    /**
     * Disposing the query subscription first drops any debounced query still pending, so clearing
     * the text does not bring up new suggestions. The suggestion is read after onClearClicked,
     * which still works because clearing publishes nothing and leaves suggestions unchanged.
     * suggestionIndex must fall within the current suggestions list.
     */
    public void onSuggestionSelected(int suggestionIndex) {
        YLog.debug(TAG, "onSuggestionSelected()");

        if (queryPublisherDisposable != null) queryPublisherDisposable.dispose();

        onClearClicked();

        hideKeyboardEvent.call();

        // create a new item
        DietItemViewModel selectedSuggestion = mapSuggestionToViewModel(suggestions.getValue().get(suggestionIndex));
        DietItemViewModel existingIngredient = getExistingIngredientForSuggestion(selectedSuggestion);
        if (existingIngredient != null) {
            existingIngredient.isChecked.set(true); // update the existing one
        } else {
            // Example: with firstVisibleItemPosition 3 and ten items, the new item goes to index
            // 4. With only two items, min clamps the index to 2, the end of the list.
            ingredients.add(Math.min(firstVisibleItemPosition + 1, ingredients.size()), selectedSuggestion); // insert
        }

        actionBtnText.set(getActionBtnText());
    }

    /**
     * Matches by id and, on a hit, sets scrollPosition to that index. notifyChange is called
     * because set alone does not notify when the index equals the previous one, so the list would
     * not scroll back to the same row.
     */
    private DietItemViewModel getExistingIngredientForSuggestion(DietItemViewModel selectedSuggestion) {
        int index = 0;
        for (DietItemViewModel ingredient : ingredients) {
            if (TextUtils.equals(ingredient.id, selectedSuggestion.id)) {
                scrollPosition.set(index);
                scrollPosition.notifyChange();
                return ingredient;
            }
            index++;
        }
        return null;
    }

    /**
     * Builds a checked item from two forms of the text: uncapitalize lowers the first letter of
     * each word and capitalizeFully title-cases it. For example, Green Pepper yields green pepper
     * and Green Pepper.
     */
    private DietItemViewModel mapSuggestionToViewModel(String suggestion) {
        YLog.debug(TAG, "mapSuggestionToViewModel()");
        DietItemViewModel dietItemViewModel = new DietItemViewModel(WordUtils.uncapitalize(suggestion), WordUtils.capitalizeFully(suggestion));
        dietItemViewModel.isChecked.set(true);
        return dietItemViewModel;
    }

    public void setFirstVisibleItemPosition(int firstVisibleItemPosition) {
        this.firstVisibleItemPosition = firstVisibleItemPosition;
    }

    public void nextStep() {
        YLog.debug(TAG, "nextStep()");
        nextStepEvent.call();
    }

    /**
     * On every pause the ids of all checked items are saved, including items inserted from
     * suggestions; unchecked items are left out.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void saveSelectedIngredients() {
        YLog.debug(TAG, "saveSelectedIngredients()");

        List<String> ingredientIds = new ArrayList<>();

        for (DietItemViewModel dietItemViewModel : ingredients) {
            if (dietItemViewModel.isChecked.get()) {
                ingredientIds.add(dietItemViewModel.id);
            }
        }

        onBoardingRepo.saveDislikedIngredients(ingredientIds);
    }

    private Integer getActionBtnText() {
        YLog.debug(TAG, "getActionBtnText()");

        for (DietItemViewModel dietItemViewModel : ingredients) {
            if (dietItemViewModel.isChecked.get()) {
                return R.string.onboarding_next_step;
            }
        }
        return R.string.onboarding_skip_step;
    }

    /**
     * Detaches everything this class set up: the list load, both search subscriptions and the
     * keyboard callback.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.dispose();
        if (queryPublisherDisposable != null) queryPublisherDisposable.dispose();
        if (suggestionsDisposable != null) suggestionsDisposable.dispose();
        keyBoardVisible.removeOnPropertyChangedCallback(keyboardCallback);
    }

    /**
     * Done picks a suggestion only when the typed text equals one of them ignoring case, so tomato
     * matches Tomato. Otherwise the suggestion list is emptied and the custom-entry error is
     * shown.
     */
    @Override
    public void onDoneAction() {
        String enteredText = queryText.get();
        if (suggestions.getValue() != null && enteredText != null) {
            for (int i = 0; i < suggestions.getValue().size(); i++) {
                if (enteredText.equalsIgnoreCase(suggestions.getValue().get(i))) {
                    onSuggestionSelected(i);
                    return;
                }
            }
        }

        suggestions.setValue(new ArrayList<>());

        queryError.set(getApplication().getString(R.string.disliked_ingredients_custom_error));
    }
}
