/*
 * Builds the pro feature view models and gives each one its repositories, taken from IxlevexApp's
 * or DataInjector's repo provider. The requested class is checked against each known type in turn
 * and the first match is returned. Any other class throws IllegalArgumentException.
 */
package com.ixlevex.android.feature.pro.model;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.di.DataInjector;

public class ProVMFactory implements ViewModelProvider.Factory {

  /**
   * Passed only to the view models whose constructors take the application: SubscribeProViewModel
   * and ProCollectionListingViewModel.
   */
  private final Application app;

  public ProVMFactory(Application app) {
    this.app = app;
  }

  /**
   * isAssignableFrom is also true when modelClass is a supertype of the listed class, so asking
   * for ViewModel itself matches the first branch. The unchecked cast holds because the instance
   * built is always of a subtype of modelClass.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    if (modelClass.isAssignableFrom(SubscribeProViewModel.class)) {
      return (T) new SubscribeProViewModel(app,
          IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
          IxlevexApp.getRepoProvider().provideAuthRepo(),
          DataInjector.getRepoProvider().provideAccountRepo(),
          IxlevexApp.getRepoProvider().provideRecipeRepo());

    } else if (modelClass.isAssignableFrom(ProCollectionListingViewModel.class)) {
      return (T) new ProCollectionListingViewModel(app,
                                                   IxlevexApp.getRepoProvider().provideRecipeRepo());

    } else if (modelClass.isAssignableFrom(ProToolbarViewModel.class)) {
      return (T) new ProToolbarViewModel();

    } else if (modelClass.isAssignableFrom(UnlockProRecipesViewModel.class)) {
      return (T) new UnlockProRecipesViewModel(IxlevexApp.getRepoProvider().provideAuthRepo());

    } else if (modelClass.isAssignableFrom(NotSupportedProViewModel.class)) {
      return (T) new NotSupportedProViewModel();

    } else if (modelClass.isAssignableFrom(ProRecipeViewModel.class)) {
      return (T) new ProRecipeViewModel(IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                                        DataInjector.getRepoProvider().provideHelpBubbleRepo(),
                                        DataInjector.getRepoProvider().provideAccountRepo());
    }

    throw new IllegalArgumentException("Unknown ViewModel class");
  }
}
