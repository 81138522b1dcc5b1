/*
 * Backs a manual ingredient search screen. Text set on queryText is debounced and sent to the
 * recognition repo, and the suggestions fill suggestedIngredients on the main thread. Picking a
 * suggestion or pressing done emits a LabelViewModel through addIngredient. It then stores the
 * correction against the scanned image when an image id is known, and fires backEvent. When
 * setManualAddIngredientData supplies an ingredient, the screen switches to edit mode, which
 * changes the title and makes the new label a copy of the edited one. Subscriptions live until
 * onCleared.
 */
package com.ixlevex.android.feature.ingredientrecognition.model;

import android.app.Application;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.android.R;
import com.ixlevex.android.analytics.IngredientRecognitionAnalytics;
import com.ixlevex.android.analytics.ManualAddIngredientData;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.RecognitionRepo;
import com.ixlevex.android.data.feature.search.remote.model.SuggestionsDto;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.ingredientrecognition.listener.OnSuggestionItemSelected;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.RecognitionTrackingRepository;
import com.ixlevex.android.tracking.data.model.IngredientRecognitionTagEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class SuggestSearchViewModel extends AndroidViewModel implements OnSuggestionItemSelected {
    private static final String TAG = SuggestSearchViewModel.class.getSimpleName();
    /**
     * A query is sent only after 300 ms with no further change; typing "egg" quickly sends just
     * "egg", not "e" and "eg".
     */
    public static final int DEBOUNCE_SEARCH_MILLIS = 300;

    private RecognitionRepo recognitionRepo;
    private RecognitionTrackingRepository recognitionTrackingRepository;
    private final CompositeDisposable disposable;
    /**
     * Only the latest suggestion request, kept apart from the composite so it can be replaced when
     * a newer query arrives.
     */
    private Disposable suggestionsDisposable;
    /**
     * Null means a new ingredient is being added; non-null means this label is being replaced.
     */
    private LabelViewModel editIngredientLabel;

    public final ObservableField<String> queryText;
    public final ObservableField<String> queryError;
    public final ObservableField<String> title;
    public final MutableLiveData<Boolean> showIngredientSuggestionHeader = new MutableLiveData<>();

    public final ObservableList<String> suggestedIngredients;
    public final SingleLiveEvent<LabelViewModel> addIngredient;
    public final SingleLiveEvent<Void> backEvent;

    private ManualAddIngredientData manualAddIngredientData;

    private IngredientRecognitionAnalytics ingredientRecognitionAnalytics;

    public SuggestSearchViewModel(Application application, RecognitionRepo recognitionRepository,
                                  RecognitionTrackingRepository recognitionTrackingRepository) {
        super(application);
        this.recognitionRepo = recognitionRepository;
        this.recognitionTrackingRepository = recognitionTrackingRepository;
        this.queryText = new ObservableField<>("");
        this.queryError = new ObservableField<>();
        // editIngredientLabel is still null here, so the title starts as the add prompt until
        // setManualAddIngredientData runs.
        this.title = new ObservableField<>(getSearchTitle());
        this.ingredientRecognitionAnalytics = new IngredientRecognitionAnalytics();

        this.suggestedIngredients = new ObservableArrayList<>();
        this.backEvent = new SingleLiveEvent<>();
        this.addIngredient = new SingleLiveEvent<>();
        this.disposable = new CompositeDisposable();

        initSuggestionsSubject();
    }

    private String getSearchTitle() {
        if (editIngredientLabel == null) {
            return getApplication().getString(R.string.what_ingredient_are_you_trying_to_add);
        } else {
            return getApplication().getString(R.string.what_ingredient_are_you_trying_to_add_instead);
        }
    }

    /**
     * Null data keeps any earlier data, yet the title is still recomputed and trackTagEdit still
     * runs; it records nothing unless both data and an edited label are present.
     */
    public void setManualAddIngredientData(@Nullable ManualAddIngredientData manualAddIngredientData) {
        if (manualAddIngredientData != null) {
            this.manualAddIngredientData = manualAddIngredientData;
            this.editIngredientLabel = manualAddIngredientData.getIngredient();
        }

        title.set(getSearchTitle());

        trackTagEdit();
    }

    @SuppressWarnings({"checkstyle:VariableDeclarationUsageDistance"})
    private void initSuggestionsSubject() {
        // Debounce query text changes before requesting suggestions
        PublishSubject<String> textSuggestionPublish = PublishSubject.create();
        // Fires on every set of queryText, including from the bound input. Clearing queryError
        // first removes a stale validation message as soon as the text changes.
        queryText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                queryError.set(null);
                textSuggestionPublish.onNext(queryText.get());
            }
        });
        YLog.debug(TAG, "initSuggestionsSubject");
        // The debounce operator emits on RxJava's computation scheduler, so this lambda runs off
        // the main thread. Only the repo result is moved back with observeOn.
        Disposable d =
                textSuggestionPublish.debounce(DEBOUNCE_SEARCH_MILLIS, TimeUnit.MILLISECONDS)
                        .subscribe((searchString) -> {
                            // Disposing the previous request stops a slow older response from
                            // overwriting suggestions for the newer query.
                            if (suggestionsDisposable != null) {
                                suggestionsDisposable.dispose();
                            }
                            // Errors are only logged, so the list keeps its previous contents when
                            // a request fails.
                            suggestionsDisposable = recognitionRepo.suggestionSearch(searchString)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(this::onSuggestionsReceived,
                                            e -> YLog.error(TAG, "getSuggestions", e));

                        });
        disposable.add(d);

    }

    private void onSuggestionsReceived(SuggestionsDto suggestSearchResponse) {
        // Cleared first so the list reflects only the latest response. A null ingredient list
        // leaves it empty and hides the header.
        suggestedIngredients.clear();

        if (suggestSearchResponse.ingredients == null) {
            showIngredientSuggestionHeader.postValue(false);
        } else {
            showIngredientSuggestionHeader.postValue(!suggestSearchResponse.ingredients.isEmpty());
            suggestedIngredients.addAll(suggestSearchResponse.ingredients);
        }
    }

    /**
     * Consumes only IME_ACTION_DONE and returns false for other actions so the editor handles
     * them. Input " milk " is added as "milk", while "   " sets the validation error and adds
     * nothing.
     */
    public boolean onKeyboardAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String s = queryText.get();
            if (!TextUtils.isEmpty(s) && !s.trim().isEmpty()) {
                onIngredientItemSelected(s.trim());
            } else {
                queryError.set(getApplication().getString(R.string.ingredient_recognition_validation_invalid_query));
            }
            return true;
        }
        return false;
    }

    @Override
    public void onIngredientItemSelected(String label) {
        trackManualAddClick();
        manualAddIngredient(label);
        saveRecognitionFrame(label);
        backEvent.call();
    }

    public void onBackPressed() {
        backEvent.call();
    }

    private void saveRecognitionFrame(String correctedLabel) {
        // The correction is stored only when both the label and the image id are non-empty. The id
        // must be a UUID string, or UUID.fromString throws IllegalArgumentException.
        String imageId = manualAddIngredientData != null ? manualAddIngredientData.getImageId() : null;
        if (!TextUtils.isEmpty(correctedLabel) && !TextUtils.isEmpty(imageId)) {
            recognitionTrackingRepository.storeAddIngredient(UUID.fromString(imageId), correctedLabel);
        }
    }

    private void trackManualAddClick() {
        // Only scans of type NO_RECOGNITION record the manual-add prompt click.
        if (manualAddIngredientData != null && manualAddIngredientData.getScanType() == AnalyticsConstants.ScanType.NO_RECOGNITION) {
            ingredientRecognitionAnalytics.trackPromptClickLabel(manualAddIngredientData.getViewType(), AnalyticsConstants.PromptType.IR_NO_RECOGNITION, "Manual Add");
        }
    }

    private void trackManualAdd(@NonNull String label) {
        if (manualAddIngredientData != null) {
            ingredientRecognitionAnalytics.trackManualAdd(manualAddIngredientData.getViewType(), manualAddIngredientData.getScanType(), AnalyticsConstants.IngredientType.TAG, label);
        }
    }

    private void trackTagEdit() {
        if (manualAddIngredientData != null && editIngredientLabel != null) {
            ingredientRecognitionAnalytics.trackIngredientRecognitionTag(manualAddIngredientData.getViewType(), IngredientRecognitionTagEvent.TagAction.EDIT, AnalyticsConstants.IngredientType.TAG, editIngredientLabel.toString());
        }
    }

    private void manualAddIngredient(String label) {
        // In edit mode the edited label is copied with the new text; otherwise the typed text is
        // used for both constructor arguments, e.g. new LabelViewModel("milk", "milk").
        LabelViewModel labelViewModel = editIngredientLabel == null ? new LabelViewModel(label, label) : editIngredientLabel.copy(label);
        addIngredient.setValue(labelViewModel);
        // Tag edits skip the manual-add event. Because trackManualAdd returns early without data,
        // the event is sent only when data exists and its scan type is not TAG_EDIT.
        if (manualAddIngredientData == null || manualAddIngredientData.getScanType() != AnalyticsConstants.ScanType.TAG_EDIT) {
            trackManualAdd(label);
        }
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.dispose();
        if (suggestionsDisposable != null) {
            suggestionsDisposable.dispose();
        }
    }

}
