/*
 * Builds the pro feature's collection listing, toolbar and not-available view models, each from
 * its own dependencies taken from the IxlevexApp or DataInjector providers; classes are checked in
 * order and anything unmatched throws IllegalArgumentException.
 */
package com.ixlevex.android.feature.pro.model.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.feature.pro.model.ProCollectionListingViewModel;
import com.ixlevex.android.feature.pro.model.ProNotAvailableViewModel;
import com.ixlevex.android.feature.pro.model.ProToolbarViewModel;

public class ProVMFactory implements ViewModelProvider.Factory {

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> viewModelClass) {
        // isAssignableFrom also accepts a supertype, so a request for ViewModel itself is served
        // by this first branch.
        if (viewModelClass.isAssignableFrom(ProCollectionListingViewModel.class)) {
            return (T) new ProCollectionListingViewModel(
                    IxlevexApp.getProvider().provideApplication(),
                    IxlevexApp.getRepoProvider().provideRecipeRepo());
        } else if (viewModelClass.isAssignableFrom(ProToolbarViewModel.class)) {
            // The toolbar model takes no dependencies.
            return (T) new ProToolbarViewModel();
        } else if (viewModelClass.isAssignableFrom(ProNotAvailableViewModel.class)) {
            return (T) new ProNotAvailableViewModel(DataInjector.getRepoProvider().provideLocaleRepo());
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
