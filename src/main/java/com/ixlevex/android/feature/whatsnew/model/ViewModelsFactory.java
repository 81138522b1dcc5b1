/*
 * Creates the what's-new view model, giving it the facilitation repo taken from the data
 * injector's repo provider, for use with ViewModelProviders.
 */
package com.ixlevex.android.feature.whatsnew.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.data.di.DataInjector;

public class ViewModelsFactory extends ViewModelProvider.NewInstanceFactory {

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The check passes for WhatsNewViewModel and for any of its supertypes, such as ViewModel
        // itself; every other class ends in the exception below.
        if (modelClass.isAssignableFrom(WhatsNewViewModel.class)) {
            return (T) new WhatsNewViewModel(DataInjector.getRepoProvider().provideFacilitationRepo());
        }

        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
