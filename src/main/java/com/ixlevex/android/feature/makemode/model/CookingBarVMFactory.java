/*
 * Builds CookingBarViewModel for a SavedStateRegistryOwner, supplying the application and
 * repositories fetched from the two repo providers on each create call. Any other requested class
 * throws IllegalArgumentException.
 */
package com.ixlevex.android.feature.makemode.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.di.DataInjector;

public class CookingBarVMFactory extends AbstractSavedStateViewModelFactory {

    private final Application app;

    public CookingBarVMFactory(@NonNull SavedStateRegistryOwner owner, Application app) {
        // Passing null as the default arguments means no default state is seeded, and the
        // SavedStateHandle given to create is not forwarded to the view model.
        super(owner, null);
        this.app = app;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
        // isAssignableFrom also matches when a supertype of CookingBarViewModel is requested, for
        // example ViewModel.class.
        if (modelClass.isAssignableFrom(CookingBarViewModel.class)) {
            return (T) new CookingBarViewModel(
                    app,
                    DataInjector.getRepoProvider().provideFeatureRepo(),
                    IxlevexApp.getRepoProvider().provideMakeItModeRepo(),
                    DataInjector.getRepoProvider().getThermometerDataRepo(),
                    DataInjector.getRepoProvider().provideAccountRepo()
            );
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }

    }
}
