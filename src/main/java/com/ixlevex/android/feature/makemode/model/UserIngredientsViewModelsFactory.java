/*
 * Creates the shopping list, pantry, add-item dialog and servings chooser view models. Each is
 * constructed with the application and repositories pulled from DataInjector or the app-level repo
 * provider at the moment create is called. The requested class is checked against the four
 * branches in order, and an unmatched class throws with its name in the message.
 */
package com.ixlevex.android.feature.makemode.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.feature.pantry.model.AddItemDialogViewModel;
import com.ixlevex.android.feature.pantry.model.PantryViewModel;
import com.ixlevex.android.feature.recipe.servings.ServingsChooserViewModel;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel;

public class UserIngredientsViewModelsFactory extends ViewModelProvider.NewInstanceFactory {

    private final Application app;

    public UserIngredientsViewModelsFactory(@NonNull Application app) {
        this.app = app;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom matches the requested class or any supertype, so branch order matters:
        // a request for ViewModel.class is answered by the first branch with a
        // ShoppingListViewModel.
        if (modelClass.isAssignableFrom(ShoppingListViewModel.class)) {
            return (T) new ShoppingListViewModel(
                    app,
                    DataInjector.getRepoProvider().provideAuthRepo(),
                    IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                    IxlevexApp.getRepoProvider().provideShoppingItemsRepo(),
                    DataInjector.getRepoProvider().provideHelpBubbleRepo(),
                    DataInjector.getRepoProvider().provideFeatureRepo(),
                    IxlevexApp.getRepoProvider().provideRecipeRepo()
            );
        } else if (modelClass.isAssignableFrom(PantryViewModel.class)) {
            return (T) new PantryViewModel(
                    app,
                    DataInjector.getRepoProvider().provideAuthRepo(),
                    DataInjector.getRepoProvider().provideHelpBubbleRepo(),
                    IxlevexApp.getRepoProvider().providePantryRepo(),
                    IxlevexApp.getRepoProvider().provideShoppingItemsRepo(),
                    DataInjector.getRepoProvider().provideFeatureRepo()
            );
        } else if (modelClass.isAssignableFrom(AddItemDialogViewModel.class)) {
            return (T) new AddItemDialogViewModel(
                    app,
                    DataInjector.getRepoProvider().provideSearchRepo(),
                    IxlevexApp.getRepoProvider().providePantryRepo(),
                    IxlevexApp.getRepoProvider().provideShoppingItemsRepo(),
                    DataInjector.getRepoProvider().provideFeatureRepo()
            );
        } else if (modelClass.isAssignableFrom(ServingsChooserViewModel.class)) {
            // This view model is built from the application alone, with no repositories.
            return (T) new ServingsChooserViewModel(app);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }
}
