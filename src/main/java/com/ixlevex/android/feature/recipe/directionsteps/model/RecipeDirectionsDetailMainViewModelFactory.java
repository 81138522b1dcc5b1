/*
 * Builds DirectionsDetailMainViewModel for ViewModelProvider, handing it the stored Application
 * and the make-it-mode repository fetched from IxlevexApp's repo provider on each create call.
 */
package com.ixlevex.android.feature.recipe.directionsteps.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.feature.recipe.directionsteps.viewmodel.DirectionsDetailMainViewModel;

public class RecipeDirectionsDetailMainViewModelFactory implements ViewModelProvider.Factory {

    private final Application app;

    public RecipeDirectionsDetailMainViewModelFactory(Application app) {
        this.app = app;
    }

    @Override
    public DirectionsDetailMainViewModel create(@NonNull Class modelClass) {
        // A new instance is built per call, and ViewModelProvider keeps it for its owner.
        return new DirectionsDetailMainViewModel(this.app,
                IxlevexApp.getRepoProvider().provideMakeItModeRepo());
    }
}
