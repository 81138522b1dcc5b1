/*
 * Holds the signed-in user's picture URL, display name and email as observable fields for a
 * data-bound dialog. init() fills them once from the account repository, and dismissDialogEvent is
 * a one-shot LiveData signal that the dialog's host can observe to close it.
 */
package com.ixlevex.android.feature.onboarding.model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;

public class ExistingAccountDialogViewModel extends ViewModel {

    public final ObservableField<String> profilePictureUrl = new ObservableField<>();
    public final ObservableField<String> userDisplayName = new ObservableField<>();
    public final ObservableField<String> userEmail = new ObservableField<>();

    public final MutableLiveData<Void> dismissDialogEvent = new MutableLiveData<>();

    private AccountRepo accountRepo;

    ExistingAccountDialogViewModel(AccountRepo accountRepo) {
        this.accountRepo = accountRepo;
    }

    /**
     * Copies the repository's current user into the bound fields. With no current user the fields
     * keep their previous values, which are null before anything is set.
     */
    public void init() {
        UserEntity currentUser = accountRepo.getCurrentUser();
        if (currentUser != null) {
            profilePictureUrl.set(currentUser.getPictureUrl());
            userDisplayName.set(currentUser.getDisplayName());
            userEmail.set(currentUser.getEmail());
        }
    }

    public void dismissDialog() {
        dismissDialogEvent.postValue(null);
    }
}
