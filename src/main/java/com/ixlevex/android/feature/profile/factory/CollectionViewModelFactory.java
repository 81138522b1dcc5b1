/*
 * Builds the ViewModels for a collection screen, with repositories taken from the IxlevexApp and
 * DataInjector providers. RecipesSortViewModel is returned before the intent is read. The other
 * two classes read the collection URL, user name and owner name from the activity intent. They
 * share an edit permission derived from the logged-in user and the URL. Any other requested class
 * ends in IllegalArgumentException.
 */
package com.ixlevex.android.feature.profile.factory;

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
import com.ixlevex.android.feature.profile.model.CollectionHeaderViewModel;
import com.ixlevex.android.feature.collection.model.CollectionRecipesViewModel;
import com.ixlevex.android.feature.profile.model.RecipesSortViewModel;

public class CollectionViewModelFactory extends AbstractSavedStateViewModelFactory {

    private final Application application;
    private final Intent activityIntent;

    /**
     * Null default arguments mean the SavedStateHandle starts empty unless state was restored.
     * activityIntent must be non-null for every class except RecipesSortViewModel, because its
     * extras are read unconditionally further down.
     */
    public CollectionViewModelFactory(@NonNull final SavedStateRegistryOwner owner, @NonNull Application application, Intent activityIntent) {
        super(owner, null);
        this.application = application;
        this.activityIntent = activityIntent;
    }

    @Override
    protected <T extends ViewModel> T create(@NonNull String s, @NonNull Class<T> aClass, @NonNull SavedStateHandle savedStateHandle) {
        // isAssignableFrom also matches supertypes, so a request for ViewModel.class itself lands
        // here and yields a RecipesSortViewModel.
        if (aClass.isAssignableFrom(RecipesSortViewModel.class)) {
            return (T) new RecipesSortViewModel(application, IxlevexApp.getRepoProvider().provideRecipeRepo(), IxlevexApp.getRepoProvider().provideSyncAccountRepo());
        }

        // Either extra is null when the intent lacks it; a null collectionUserName keeps canEdit
        // false below.
        String collectionUserName = activityIntent.getStringExtra("collection_user_name");
        String ownerName = activityIntent.getStringExtra("collection_owner_name");

        // Editing needs both a logged-in user and a "collection_user_name" extra equal to that
        // user's Ixlevex username. Otherwise canEdit stays false.
        boolean canEdit = false;
        UserEntity loggedInUser = DataInjector.getRepoProvider().provideAccountRepo().getCurrentUser();
        if (loggedInUser != null && collectionUserName != null) {
            canEdit = collectionUserName.equals(loggedInUser.getIxlevexUsername());
        }

        if (aClass.isAssignableFrom(CollectionRecipesViewModel.class)) {
            String collectionUrl = activityIntent.getStringExtra("collection_url");

            // Example: a URL containing "all-yums" gives isSpecialCollection false, so edit mode
            // stays off even for the collection's owner; a missing URL also disables it.
            boolean isSpecialCollection = collectionUrl != null && !collectionUrl.contains("all-yums");
            boolean isEditModeEnabled = isSpecialCollection && canEdit;
            return (T) new CollectionRecipesViewModel(application, IxlevexApp.getRepoProvider().provideMealPlannerRepository(), DataInjector.getRepoProvider().provideAuthRepo(), DataInjector.getRepoProvider().provideAccountRepo(), IxlevexApp.getRepoProvider().provideSearchRepo(), IxlevexApp.getRepoProvider().provideCollectionRepo(), DataInjector.getRepoProvider().provideHelpBubbleRepo(), IxlevexApp.getRepoProvider().provideRecipeRepo(), IxlevexApp.getRepoProvider().provideSyncAccountRepo(), IxlevexApp.getProvider().provideAppState(), DataInjector.getRepoProvider().provideRecipeListRefreshRepo(), DataInjector.getRepoProvider().provideFacilitationRepo(), IxlevexApp.getRepoProvider().provideProSubscriptionRepo(), DataInjector.getRepoProvider().provideFeatureRepo(), collectionUrl, collectionUserName, isEditModeEnabled);

        } else if (aClass.isAssignableFrom(CollectionHeaderViewModel.class)) {
            String headerUrl = activityIntent.getStringExtra("collection_url");

            boolean isSpecialCollection = headerUrl != null && !headerUrl.contains("all-yums");
            boolean isEditModeEnabled = isSpecialCollection && canEdit;

            // The header receives both canEdit and isEditModeEnabled, so it can tell ownership
            // apart from edit mode on an "all-yums" collection. The URL is passed through the
            // setter after construction rather than the constructor.
            CollectionHeaderViewModel collectionHeaderViewModel = new CollectionHeaderViewModel(application, IxlevexApp.getRepoProvider().provideCollectionRepo(), savedStateHandle, ownerName, collectionUserName, canEdit, isEditModeEnabled);
            collectionHeaderViewModel.setCollectionUrl(headerUrl);
            return (T)collectionHeaderViewModel;
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
