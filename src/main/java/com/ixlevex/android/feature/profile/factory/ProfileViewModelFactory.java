/*
 * Builds the main profile screen's ViewModels, picking the type from the requested class and
 * supplying repositories from the two global repo providers. The SavedStateHandle is accepted, but
 * no branch uses it. Branches are tried in order and the first class match wins. An unsupported
 * class raises an IllegalArgumentException.
 */
package com.ixlevex.android.feature.profile.factory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.feature.profile.model.CollectionListingViewModel;
import com.ixlevex.android.feature.profile.model.CollectionsSortViewModel;
import com.ixlevex.android.feature.profile.model.CreateProfilePageViewModel;
import com.ixlevex.android.feature.profile.model.ProfileToolbarViewModel;
import com.ixlevex.android.feature.profile.model.ProfileViewModel;

public class ProfileViewModelFactory extends AbstractSavedStateViewModelFactory {

    private final Application application;
    /**
     * @param owner       {@link SavedStateRegistryOwner} that will provide restored state
     * @param application Application
     */
    public ProfileViewModelFactory(@NonNull SavedStateRegistryOwner owner, Application application) {
        // Null default arguments mean the handle holds only state restored through the owner's
        // saved-state registry.
        super(owner, null);
        this.application = application;
    }

    @NonNull
    @Override
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
        // Each call builds a fresh instance. Reuse comes from the ViewModelProvider store that
        // calls this factory, which asks again only for a key it does not already hold.
        if (modelClass.isAssignableFrom(CreateProfilePageViewModel.class)) {
            return (T) new CreateProfilePageViewModel(application, DataInjector.getRepoProvider().provideAuthRepo());
        }

        // Unlike the other branches, this one gets no Application, only the account, auth and
        // help-bubble repositories.
        if (modelClass.isAssignableFrom(ProfileViewModel.class)) {
            return (T) new ProfileViewModel(DataInjector.getRepoProvider().provideAccountRepo(),
                                            DataInjector.getRepoProvider().provideAuthRepo(),
                                            DataInjector.getRepoProvider().provideHelpBubbleRepo());
        }

        if (modelClass.isAssignableFrom(CollectionListingViewModel.class)) {
            return (T) new CollectionListingViewModel(application,
                                                      IxlevexApp.getRepoProvider().provideCollectionRepo(),
                                                      DataInjector.getRepoProvider().provideAuthRepo());
        }

        if (modelClass.isAssignableFrom(CollectionsSortViewModel.class)) {
            return (T) new CollectionsSortViewModel(application,
                                                    IxlevexApp.getRepoProvider().provideCollectionRepo(),
                                                    IxlevexApp.getRepoProvider().provideSyncAccountRepo());
        }
        if (modelClass.isAssignableFrom(ProfileToolbarViewModel.class)) {
            // All three constructor flags are passed as false for this screen.
            return (T) new ProfileToolbarViewModel(
                    false,
                    false,
                    false,
                    DataInjector.getRepoProvider().provideSearchRepo());
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
