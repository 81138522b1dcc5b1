/*
 * Supplies the existing-account dialog with the current user's picture URL, display name and email
 * as bindable fields, and signals dismissal through LiveData. The fields stay empty until init is
 * called, and remain empty if there is no current user.
 */
package com.ixlevex.android.feature.welcome;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;

public class ExistingAccountDialogViewModel extends ViewModel {

    private AccountRepo accountRepo;

    public final ObservableField<String> profilePictureUrl = new ObservableField<>();
    public final ObservableField<String> userDisplayName = new ObservableField<>();
    public final ObservableField<String> userEmail = new ObservableField<>();

    public final MutableLiveData<Void> dismissDialogEvent = new MutableLiveData<>();

    ExistingAccountDialogViewModel(AccountRepo accountRepo) {
        this.accountRepo = accountRepo;
    }

    public void init() {
        UserEntity userEntity = accountRepo.getCurrentUser();
        if (userEntity != null) {
            profilePictureUrl.set(userEntity.getPictureUrl());
            userDisplayName.set(userEntity.getDisplayName());
            userEmail.set(userEntity.getEmail());
        }
    }

    public void dismissDialog() {
        // postValue allows calls from any thread; the null payload only marks that a dismissal
        // happened.
        dismissDialogEvent.postValue(null);
    }
}
