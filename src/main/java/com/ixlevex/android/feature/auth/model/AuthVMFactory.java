/*
 * Builds the two auth view models, each given the account repository from the data injector.
 */
package com.ixlevex.android.feature.auth.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.data.di.DataInjector;

public class AuthVMFactory implements ViewModelProvider.Factory {
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // Because of isAssignableFrom, a request for a supertype such as ViewModel itself also
        // gets this class. Any class matching neither branch throws IllegalArgumentException.
        if(modelClass.isAssignableFrom(AuthEmailSubscriptionViewModel.class)){
            return (T) new AuthEmailSubscriptionViewModel(DataInjector.getRepoProvider().provideAccountRepo());
        } else if (modelClass.isAssignableFrom(AddNameViewModel.class)) {
            return (T) new AddNameViewModel(DataInjector.getRepoProvider().provideAccountRepo());
        }
          throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
