/*
 * Builds the view models of the recipe details screen, choosing by requested class and taking
 * repositories from the IxlevexApp and DataInjector providers. Only RecipeDetailsViewModel
 * receives screen state. The factory reads RecipeDetailsIntentData from the intent's "params"
 * extra and passes it, with the saved state, to init before returning the view model. The other
 * four classes are built from the application and repositories only. Any other class throws
 * IllegalArgumentException.
 */
package com.ixlevex.android.feature.recipe.model.factory;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.recipe.RecipeDetailsViewModel;
import com.ixlevex.android.feature.recipe.model.NutritionViewModel;
import com.ixlevex.android.feature.recipe.model.RecipeCollectionViewModel;
import com.ixlevex.android.feature.recipe.model.RecipeVideoViewModel;
import com.ixlevex.android.feature.recipe.model.RelatedRecipesViewModel;

public class RecipeViewModelFactory implements ViewModelProvider.Factory {

    private final Intent intent;
    private final Application app;
    /**
     * May be null (for example, on first launch); it is handed unchanged to
     * RecipeDetailsViewModel.init.
     */
    private final Bundle savedInstanceState;

    public RecipeViewModelFactory(@NonNull Application application, @NonNull Intent intent, Bundle savedInstanceState) {
        this.intent = intent;
        this.app = application;
        this.savedInstanceState = savedInstanceState;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also matches supertypes, so a request for ViewModel itself takes this
        // first branch and gets a RecipeDetailsViewModel.
        if (modelClass.isAssignableFrom(RecipeDetailsViewModel.class)) {

            // getParcelableExtra returns null when the extra is absent, and that null is passed on
            // to init.
            RecipeDetailsIntentData data = intent.getParcelableExtra("params");

            RecipeDetailsViewModel recipeDetailsViewModel = new RecipeDetailsViewModel(
                    app,
                    IxlevexApp.getProvider().provideAppState(),
                    IxlevexApp.getRepoProvider().provideRecipeRepo(),
                    IxlevexApp.getRepoProvider().provideShoppingItemsRepo(),
                    IxlevexApp.getRepoProvider().providePantryRepo(),
                    IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                    DataInjector.getRepoProvider().getThermometerDataRepo(),
                    DataInjector.getRepoProvider().provideHelpBubbleRepo(),
                    DataInjector.getRepoProvider().provideAuthRepo(),
                    DataInjector.getRepoProvider().provideFeatureRepo());
            // init runs before the instance is returned, so the caller never receives an
            // uninitialised details view model.
            recipeDetailsViewModel.init(savedInstanceState, data);

            return (T) recipeDetailsViewModel;
        } else if (modelClass.isAssignableFrom(RecipeCollectionViewModel.class)) {
            return (T) new RecipeCollectionViewModel(
                    app,
                    IxlevexApp.getRepoProvider().provideCollectionRepo(),
                    IxlevexApp.getRepoProvider().provideMealPlannerRepository(),
                    DataInjector.getRepoProvider().provideRecipeListRefreshRepo(),
                    DataInjector.getRepoProvider().provideAuthRepo(),
                    IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                    DataInjector.getRepoProvider().provideFeatureRepo());

        } else if (modelClass.isAssignableFrom(RecipeVideoViewModel.class)) {
            return (T) new RecipeVideoViewModel(
                    app,
                    DataInjector.getRepoProvider().provideFacilitationRepo(),
                    IxlevexApp.getProvider().provideAppState()
            );
        } else if (modelClass.isAssignableFrom(NutritionViewModel.class)) {
            return (T) new NutritionViewModel(
                    app,
                    DataInjector.getRepoProvider().provideAuthRepo(),
                    IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                    DataInjector.getRepoProvider().provideFeatureRepo()
            );
        } else if (modelClass.isAssignableFrom(RelatedRecipesViewModel.class)) {
            return (T) new RelatedRecipesViewModel(
                    app,
                    DataInjector.getRepoProvider().provideAuthRepo(),
                    IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                    DataInjector.getRepoProvider().provideFeatureRepo(),
                    IxlevexApp.getRepoProvider().provideRecipeRepo(),
                    IxlevexApp.getProvider().provideAppState()
            );
        } else {
            // Reached for any class not assignable from the five handled view models.
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
