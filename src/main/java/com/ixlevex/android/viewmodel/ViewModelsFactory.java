/*
 * Builds a ShoppingListViewModel with its application and repositories taken from the app and data
 * providers, for use with ViewModelProvider. Any other requested class is rejected.
 */
package com.ixlevex.android.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel;

public class ViewModelsFactory extends ViewModelProvider.NewInstanceFactory {

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true for ShoppingListViewModel itself or any supertype, so
        // requesting ViewModel.class also yields a ShoppingListViewModel.
        if(modelClass.isAssignableFrom(ShoppingListViewModel.class)){
            return (T) new ShoppingListViewModel(
                    IxlevexApp.getProvider().provideApplication(),
                    DataInjector.getRepoProvider().provideAuthRepo(),
                    IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                    IxlevexApp.getRepoProvider().provideShoppingItemsRepo(),
                    DataInjector.getRepoProvider().provideHelpBubbleRepo(),
                    DataInjector.getRepoProvider().provideFeatureRepo(),
                    IxlevexApp.getRepoProvider().provideRecipeRepo());
        } else {
            // Unsupported classes fail here instead of falling back to NewInstanceFactory's
            // reflective construction.
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }
}
