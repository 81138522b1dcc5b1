/*
 * Lets a user enter a display name, checks it and saves it through the account repository, then
 * reports the result as an event. A property callback keeps validInput true whenever the text
 * holds at least one non-blank character. The stricter check, which includes the 100-character
 * limit, runs only when the user moves on through onNextSelected or a keyboard done or next
 * action. Saving trims the name, sends the current user's description with it, shows loading until
 * the call ends, and posts a success or error AddANameEventModel on the main thread. A pending
 * save is disposed when the view model is cleared.
 */
package com.ixlevex.android.feature.auth.model;

import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.view.binding.EditTextBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/** An ViewModel which supports the user being able to add their custom name to their profile. */
public class AddNameViewModel extends ViewModel implements EditTextBinding.OnDoneListener {

    private YLog yLog = YLog.getLogger(this);

    public final ObservableField<String> fullName = new ObservableField<>();
    /**
     * Holds the string resource id for the last validation failure and is set only by
     * isFullNameValid; it stays 0 until the first failure.
     */
    public final ObservableInt nameValidationErrorRes = new ObservableInt();
    public final ObservableBoolean isShowKeyboard = new ObservableBoolean(true);
    public final ObservableBoolean validInput = new ObservableBoolean(false);

    // Shown while the profile is being saved.
    public final MutableLiveData<Boolean> loadingVisibility = new MutableLiveData<>();
    /**
     * Declared as MutableLiveData but backed by a SingleLiveEvent instance.
     */
    public final MutableLiveData<AddANameEventModel> event = new SingleLiveEvent<>();
    private final AccountRepo accountRepo;
    /**
     * Holds the save subscription so that onCleared can dispose it if the screen goes away during
     * a request.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AddNameViewModel(final AccountRepo accountRepo) {
        this.accountRepo = accountRepo;
        // Keep validInput in sync with changes to the fullName variable.
        this.fullName.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        String name = AddNameViewModel.this.fullName.get();
                        // TextUtils.isEmpty covers both null and "", and the trim check rejects
                        // input made only of spaces, such as "   ". Length is not checked here, so
                        // a 150-character name still sets validInput to true.
                        if (TextUtils.isEmpty(name) || name.trim().isEmpty()) {
                            AddNameViewModel.this.validInput.set(false);
                        } else {
                            AddNameViewModel.this.validInput.set(true);
                        }
                    }
                });
    }

    /* Check to ensure:
    1. The full name is not null, empty or blank
    2. The trimmed full name is at most 100 characters.
    */
    private boolean isFullNameValid() {
        String name = this.fullName.get();
        if (TextUtils.isEmpty(name) || name.trim().isEmpty()) {
            this.nameValidationErrorRes.set(R.string.otf_join_validation_invalid_name);
            return false;
        } else if (name.trim().length() > 100) {
            this.nameValidationErrorRes.set(R.string.otf_join_validation_long_name);
            return false;
        }
        return true;
    }

    /* Progression to the next step in the dialog. */
    public void onNextSelected() {
        if (isFullNameValid()) {
            loadingVisibility.setValue(true);
            isShowKeyboard.set(false);
            String fullNameProfile = fullName.get();
            // Trimming here makes the saved string the same one whose length was checked.
            fullNameProfile = fullNameProfile != null ? fullNameProfile.trim() : "";
            // The current user's description is sent along with the new name; when there is no
            // current user, an empty string is sent instead.
            disposables.add(accountRepo
                    .updateProfile(
                            fullNameProfile,
                            this.accountRepo.getCurrentUser() != null
                                    ? this.accountRepo.getCurrentUser().getDescription()
                                    : "")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            () -> {
                                // Results are observed on the main thread, as LiveData.setValue
                                // requires. Both branches hide loading before they post their
                                // event.
                                loadingVisibility.setValue(false);
                                event.setValue(
                                        new AddANameEventModel(
                                                AddANameEventModel.EventType.UPDATE_NAME_SUCCESS,
                                                null));
                            },
                            e -> {
                                loadingVisibility.setValue(false);
                                event.setValue(
                                        new AddANameEventModel(
                                                AddANameEventModel.EventType.UPDATE_NAME_ERROR, e));
                            }));
        }
    }

    @Override
    protected void onCleared() {
        // Disposing stops the callbacks of an update still in flight from reaching this cleared
        // view model.
        disposables.dispose();
        super.onCleared();
    }

    @Override
    public void onDoneAction() {
        // Both keyboard actions take the same submit path as the next button, including
        // validation.
        yLog.d("onDoneAction()");
        onNextSelected();
    }

    @Override
    public void onNextAction() {
        yLog.d("onDoneAction()");
        onNextSelected();
    }
}
