/*
 * Builds the category-topic screen's view model through the saved-state factory, wiring it to
 * repositories taken from the two service locators, `IxlevexApp` and `DataInjector`. The category
 * it shows is read from the `extras` bundle given at construction.
 */
package com.ixlevex.android.feature.recipeslist.model.factory;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.feature.home.model.CategoryItemUI;
import com.ixlevex.android.feature.recipeslist.model.CategoryTopicViewModel;

public class CategoryTopicVMFactory extends AbstractSavedStateViewModelFactory {
    private final Application application;
    private final Bundle extras;

    public CategoryTopicVMFactory(@NonNull Application application,
                                  @NonNull SavedStateRegistryOwner owner,
                                  Bundle extras) {
        // Passing null default arguments means the SavedStateHandle starts with no initial values
        // beyond any state the owner restores.
        super(owner, null);
        this.application = application;
        this.extras = extras;
    }

    @NonNull
    @Override
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
        // isAssignableFrom accepts CategoryTopicViewModel itself or any supertype requested, such
        // as plain ViewModel, so the unchecked cast below matches the requested type.
        if (modelClass.isAssignableFrom(CategoryTopicViewModel.class)) {
            // `extras` is only read here, so it must be non-null by the time the framework calls
            // create. It must also hold a CategoryItemUI under "category_model", or the cast
            // fails.
            return (T) new CategoryTopicViewModel(application,
                    IxlevexApp.getRepoProvider().provideMealPlannerRepository(),
                    DataInjector.getRepoProvider().provideAccountRepo(),
                    DataInjector.getRepoProvider().provideAuthRepo(),
                    IxlevexApp.getRepoProvider().provideRecipeRepo(),
                    IxlevexApp.getRepoProvider().provideCollectionRepo(),
                    DataInjector.getRepoProvider().provideRecipeListRefreshRepo(),
                    (CategoryItemUI) extras.getSerializable("category_model"),
                    DataInjector.getRepoProvider().provideHelpBubbleRepo(),
                    DataInjector.getRepoProvider().provideFacilitationRepo(),
                    IxlevexApp.getProvider().provideAppState(),
                    IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                    DataInjector.getRepoProvider().provideFeatureRepo());
        }
        // Any other requested class, including an unrelated ViewModel subclass, is rejected.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
