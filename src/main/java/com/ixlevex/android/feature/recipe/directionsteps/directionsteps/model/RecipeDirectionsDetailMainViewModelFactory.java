/*
 * Builds DirectionsDetailMainViewModel instances for a ViewModelProvider, passing the stored
 * Application and a MakeItModeRepo from the app-wide repo provider.
 */
package com.ixlevex.android.feature.recipe.directionsteps.directionsteps.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.feature.recipe.directionsteps.directionsteps.viewmodel.DirectionsDetailMainViewModel;
import com.ixlevex.android.IxlevexApp;

public class RecipeDirectionsDetailMainViewModelFactory implements ViewModelProvider.Factory {


    private final Application app;


    public RecipeDirectionsDetailMainViewModelFactory(@NonNull final Application application) {
        this.app = application;
    }

    @Override
    @NonNull
    public DirectionsDetailMainViewModel create(@NonNull Class modelClass) {
        // Ignores modelClass and returns a DirectionsDetailMainViewModel for every request.
        return new DirectionsDetailMainViewModel(app, IxlevexApp.getRepoProvider().provideMakeItModeRepo());
    }
}
