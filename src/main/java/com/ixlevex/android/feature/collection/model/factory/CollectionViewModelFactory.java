/*
 * Builds the collection screen's view models and picks each one's constructor arguments by the
 * requested class. The sort model needs only repositories, the application and app state. For the
 * recipes and header models, the factory reads the collection URL and two owner names from the
 * launching Intent and looks up the signed-in user. From these it derives an ownership flag and an
 * edit flag and passes both flags to the model it builds. The SavedStateHandle is handed only to
 * the header model.
 */
package com.ixlevex.android.feature.collection.model.factory;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.feature.collection.model.CollectionHeaderViewModel;
import com.ixlevex.android.feature.collection.model.CollectionRecipesViewModel;
import com.ixlevex.android.feature.collection.model.RecipesSortViewModel;

/**
 * Keeps the launching Intent for its whole lifetime, so the extras read in create must already be
 * set when the factory is built.
 */
public class CollectionViewModelFactory extends AbstractSavedStateViewModelFactory {

    private final Application application;
    private final Intent activityIntent;

    public CollectionViewModelFactory(SavedStateRegistryOwner owner, Application application, Intent activityIntent) {
        // Passing null default arguments means a handle with no saved state starts empty.
        super(owner, null);
        this.application = application;
        this.activityIntent = activityIntent;
    }

    @NonNull
    @Override
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {

        // isAssignableFrom is true when the requested class is RecipesSortViewModel or any
        // supertype of it, so a request for plain ViewModel also lands here; the order of these
        // checks decides the result.
        if (modelClass.isAssignableFrom(RecipesSortViewModel.class)) {
            return (T) new RecipesSortViewModel(application,
                    IxlevexApp.getRepoProvider().provideRecipeRepo(),
                    IxlevexApp.getRepoProvider().provideSyncAccountRepo(),
                    IxlevexApp.getProvider().provideAppState());
        } else {
            // getStringExtra yields null for a missing key, and each null is passed on to the
            // models unchanged.
            final String ownerUserName = activityIntent.getStringExtra("collection_user_name");
            final String headerOwnerUserName = activityIntent.getStringExtra("collection_owner_name");
            final UserEntity user = DataInjector.getRepoProvider().provideAccountRepo().getCurrentUser();

            final String collectionUrl = activityIntent.getStringExtra("collection_url");

            // False when no user is signed in or the owner extra is missing. Only an exact match
            // with the current user's Ixlevex username counts as the user's own collection.
            final boolean isMyCollections = user != null && ownerUserName != null && ownerUserName.equals(user.getIxlevexUsername());
            // Editing also needs a URL that does not contain "all-yums": if the owner extra
            // matches the user but the URL contains that text, isMyCollections is true and
            // canCurrentUserEdit is false.
            final boolean canCurrentUserEdit = ((collectionUrl != null) && !collectionUrl.contains("all-yums") && isMyCollections);

            if (modelClass.isAssignableFrom(CollectionRecipesViewModel.class)) {
                return (T) new CollectionRecipesViewModel(application,
                        IxlevexApp.getRepoProvider().provideMealPlannerRepository(),
                        DataInjector.getRepoProvider().provideAuthRepo(),
                        DataInjector.getRepoProvider().provideAccountRepo(),
                        DataInjector.getRepoProvider().provideSearchRepo(),
                        IxlevexApp.getRepoProvider().provideCollectionRepo(),
                        DataInjector.getRepoProvider().provideHelpBubbleRepo(),
                        IxlevexApp.getRepoProvider().provideRecipeRepo(),
                        IxlevexApp.getRepoProvider().provideSyncAccountRepo(),
                        IxlevexApp.getProvider().provideAppState(),
                        DataInjector.getRepoProvider().provideRecipeListRefreshRepo(),
                        DataInjector.getRepoProvider().provideFacilitationRepo(),
                        IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                        DataInjector.getRepoProvider().provideFeatureRepo(),
                        collectionUrl,
                        ownerUserName,
                        canCurrentUserEdit);
            } else if (modelClass.isAssignableFrom(CollectionHeaderViewModel.class)) {
                // The header model is the only one given both owner names and the ownership flag
                // alongside the edit flag.
                final CollectionHeaderViewModel tempModel = new CollectionHeaderViewModel(application,
                        IxlevexApp.getRepoProvider().provideCollectionRepo(),
                        handle,
                        headerOwnerUserName,
                        ownerUserName,
                        isMyCollections,
                        canCurrentUserEdit);
                // The URL, which may be null, is set through a setter after construction rather
                // than passed to the constructor.
                tempModel.setCollectionUrl(collectionUrl);

                return (T) tempModel;
            } else {
                // Reached for any class that matches none of the three checks.
                throw new IllegalArgumentException("Unknown ViewModel class");
            }
        }
    }

}
