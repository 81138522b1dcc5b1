/*
 * Builds the two authentication view models, giving each one the account repository from
 * DataInjector, and throws for any other requested class.
 */
package com.ixlevex.android.feature.auth.model.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.feature.auth.model.AddNameViewModel;
import com.ixlevex.android.feature.auth.model.AuthEmailSubscriptionViewModel;

/**
 * Factory creator for authentication view models.
 */
public class AuthVMFactory implements ViewModelProvider.Factory {

  @Override
  public @NonNull <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    // isAssignableFrom also matches any supertype of the view model. Asking for ViewModel itself
    // therefore returns the subscription view model, because that check comes first.
    if (modelClass.isAssignableFrom(AuthEmailSubscriptionViewModel.class)) {
      // The unchecked cast holds because the new instance is of a type assignable to modelClass.
      return (T)
          new AuthEmailSubscriptionViewModel(DataInjector.getRepoProvider().provideAccountRepo());
    }
    if (modelClass.isAssignableFrom(AddNameViewModel.class)) {
      return (T) new AddNameViewModel(DataInjector.getRepoProvider().provideAccountRepo());
    }
    throw new IllegalArgumentException("Unknown ViewModel class");
  }
}
