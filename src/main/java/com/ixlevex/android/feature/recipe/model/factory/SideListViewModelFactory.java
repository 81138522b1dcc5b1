/*
 * Builds RecipeSideListViewModel, the only class this factory supports, wiring in repositories
 * from the app and data providers. The starting arguments are read from the bundle's "params"
 * parcelable, with a default RecipeSideListArguments when either is missing; other classes throw
 * IllegalArgumentException.
 */
package com.ixlevex.android.feature.recipe.model.factory;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.feature.recipe.RecipeSideListArguments;
import com.ixlevex.android.feature.recipe.model.RecipeSideListViewModel;

public class SideListViewModelFactory implements ViewModelProvider.Factory {

    private final Application app;
    /**
     * May be null, and getStartData handles that case.
     */
    private final Bundle arguments;

    public SideListViewModelFactory(@NonNull Application application, Bundle arguments) {
        this.app = application;
        this.arguments = arguments;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // As with any isAssignableFrom check, a request for a supertype such as ViewModel also
        // matches.
        if (modelClass.isAssignableFrom(RecipeSideListViewModel.class)) {
            RecipeSideListViewModel recipeSideListViewModel = new RecipeSideListViewModel(
                    app,
                    DataInjector.getRepoProvider().provideAuthRepo(),
                    DataInjector.getRepoProvider().provideAccountRepo(),
                    DataInjector.getRepoProvider().provideSearchRepo(),
                    IxlevexApp.getRepoProvider().provideRecipeRepo(),
                    getStartData(),
                    IxlevexApp.getRepoProvider().provideShoppingItemsRepo(),
                    IxlevexApp.getRepoProvider().provideMealPlannerRepository(),
                    DataInjector.getRepoProvider().provideFeatureRepo()
            );
            return (T) recipeSideListViewModel;
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

    /**
     * Never returns null: a null bundle or a missing "params" entry both yield a new default
     * RecipeSideListArguments.
     */
    public RecipeSideListArguments getStartData() {
        RecipeSideListArguments listArguments = arguments != null ? arguments.getParcelable("params") : null;
        return listArguments != null ? listArguments : new RecipeSideListArguments();
    }

}
