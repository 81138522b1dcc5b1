/*
 * Builds the collection recipes view model for a ViewModelProvider, giving it the application
 * object and the app-state provider; every other view model class is rejected.
 */
package com.ixlevex.android.feature.yums.factory;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.feature.yums.viewmodel.CollectionRecipesViewModel;

public class CollectionViewModelFactory implements ViewModelProvider.Factory {

  private Context context;

  public CollectionViewModelFactory(@NonNull Context context) {
    this.context = context;
  }

  @NonNull
  @Override
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    // isAssignableFrom also accepts any supertype of CollectionRecipesViewModel; any other class
    // falls through to the exception.
    if (modelClass.isAssignableFrom(CollectionRecipesViewModel.class)) {
      //noinspection unchecked
      return (T) new CollectionRecipesViewModel((Application) context
          .getApplicationContext(), IxlevexApp.getProvider().provideAppState());
    }
    throw new IllegalArgumentException("Unknown ViewModel class");
  }
}
