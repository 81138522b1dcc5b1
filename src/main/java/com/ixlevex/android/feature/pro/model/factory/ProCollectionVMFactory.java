/*
 * Creates the view model behind a single pro collection's recipe listing. create reads a
 * CollectionEntity parcelable from the constructor's bundle under the key "collectionName". It
 * passes that entity, the application, repositories from the IxlevexApp and DataInjector
 * providers, and the app state to the ProRecipeListingViewModel constructor; any other requested
 * class throws.
 */
package com.ixlevex.android.feature.pro.model.factory;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.collection.model.CollectionEntity;
import com.ixlevex.android.feature.pro.model.ProRecipeListingViewModel;

public class ProCollectionVMFactory implements ViewModelProvider.Factory {

    private final Bundle bundle;
    private final Application app;

    public ProCollectionVMFactory(Application app, Bundle bundle) {
        this.bundle = bundle;
        this.app = app;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom matches this view model class or any supertype of it, so a request for
        // ViewModel itself also lands here.
        if (modelClass.isAssignableFrom(ProRecipeListingViewModel.class)) {
            // The bundle must be non-null; if the key is absent, getParcelable returns null and
            // the view model receives a null collection.
            CollectionEntity collectionEntity = bundle.getParcelable("collectionName");

            return (T) new ProRecipeListingViewModel(app,
                    IxlevexApp.getRepoProvider().provideMealPlannerRepository(),
                    DataInjector.getRepoProvider().provideAccountRepo(),
                    DataInjector.getRepoProvider().provideAuthRepo(),
                    collectionEntity,
                    IxlevexApp.getRepoProvider().provideRecipeRepo(),
                    IxlevexApp.getRepoProvider().provideCollectionRepo(),
                    DataInjector.getRepoProvider().provideRecipeListRefreshRepo(),
                    DataInjector.getRepoProvider().provideHelpBubbleRepo(),
                    DataInjector.getRepoProvider().provideFacilitationRepo(),
                    IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                    DataInjector.getRepoProvider().provideFeatureRepo(),
                    IxlevexApp.getProvider().provideAppState()
            );
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
