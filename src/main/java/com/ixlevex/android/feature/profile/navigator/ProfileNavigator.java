/*
 * Opens collection, settings and dialog screens from a profile screen on behalf of the given
 * Activity. Pro collections go to the pro recipe listing, and all other collection routes open
 * CollectionRecipeActivity with string and boolean extras. Those collection screens are started
 * for result with request code 1005, so the hosting activity's result handling covers viewing,
 * listing and creating alike. The two dialog methods show fragments through fragmentManager, which
 * only the two-argument constructor sets.
 */
package com.ixlevex.android.feature.profile.navigator;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.data.feature.collection.model.CollectionEntity;
import com.ixlevex.android.feature.collection.activity.CollectionRecipeActivity;
import com.ixlevex.android.feature.pro.activity.ProRecipeListingActivity;
import com.ixlevex.android.feature.profile.dialog.DeleteCollectionDialogFragment;
import com.ixlevex.android.feature.profile.model.CollectionItemUi;
import com.ixlevex.android.feature.settings.activity.SettingsActivity;
import com.ixlevex.android.fragments.InputFragmentDialog;
import com.ixlevex.android.ui.CustomAlertDialog;

public class ProfileNavigator {

    private final YLog yLog = YLog.getLogger(this);

    private final Activity activity;
    private CustomAlertDialog deleteCollectionDialog;
    private final FragmentManager fragmentManager;

    public ProfileNavigator(Activity activity) {
        this.fragmentManager = null;
        this.activity = activity;
    }

    public ProfileNavigator(Activity activity, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.activity = activity;
    }

    /**
     * Chooses the destination by isProCollection: pro collections open the pro listing as not deep
     * linked, and others open the collection screen with the collection's own URL, user name and
     * owner name.
     */
    public void navigateToCollection(CollectionEntity selectedCollection) {
        if (selectedCollection.isProCollection()) {
            navigateToProListingItems(selectedCollection, false);
        } else {
            navigateToCollectionListingItems(selectedCollection.getCollectionUrl(), selectedCollection.getUserName(), selectedCollection.getOwnerName());
        }
    }

    public void navigateToProListingItems(CollectionEntity collectionEntity, boolean isDeepLinked) {
        Intent intent = ProRecipeListingActivity.buildIntent(activity, isDeepLinked, collectionEntity);
        activity.startActivity(intent);
    }

    /**
     * Marks the screen as a collection listing that is not a deep link. A null owner name is sent
     * as an empty string, so that extra is never null.
     */
    public void navigateToCollectionListingItems(String collectionUrl, String userName, String ownerName) {
        Intent intent = new Intent(activity, CollectionRecipeActivity.class);
        intent.putExtra("extra_collection_recipes", true);
        intent.putExtra("extra_deeplink", false);
        intent.putExtra("collection_url", collectionUrl);
        intent.putExtra("collection_user_name", userName);
        intent.putExtra("collection_owner_name", ownerName == null ? "" : ownerName);
        activity.startActivityForResult(intent, 1005);
    }

    /**
     * Unlike navigateToCollectionListingItems, the name extras come from the signed-in account
     * user rather than from the collection. Each falls back to an empty string when there is no
     * current user, and create_collection false marks an existing collection.
     */
    public void showCollection(CollectionItemUi collection) {
        UserEntity currentUser = DataInjector.getRepoProvider().provideAccountRepo().getCurrentUser();
        Intent i = new Intent(activity, CollectionRecipeActivity.class);
        i.putExtra("collection_url", collection.getCollectionUrl());
        i.putExtra("create_collection", false);
        i.putExtra("collection_user_name", currentUser != null ? currentUser.getIxlevexUsername() : "");
        i.putExtra("collection_owner_name", currentUser != null ? currentUser.getDisplayName() : "");
        activity.startActivityForResult(i, 1005);
    }

    /**
     * Builds the same intent as showCollection but with an empty URL and create_collection true,
     * so the screen starts in creation mode for the current user.
     */
    public void navigateToCreateNewCollection() {
        UserEntity currentUser = DataInjector.getRepoProvider().provideAccountRepo().getCurrentUser();
        Intent i = new Intent(activity, CollectionRecipeActivity.class);
        i.putExtra("collection_url", "");
        i.putExtra("create_collection", true);
        i.putExtra("collection_user_name", currentUser != null ? currentUser.getIxlevexUsername() : "");
        i.putExtra("collection_owner_name", currentUser != null ? currentUser.getDisplayName() : "");
        activity.startActivityForResult(i, 1005);
    }

    public void navigateToSettingsActivity() {
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Needs the fragmentManager from the two-argument constructor, and uses the dialog class's own
     * tag.
     */
    public void showDeleteConfirmationDialog(CollectionItemUi collectionItemUi) {
        DeleteCollectionDialogFragment.newInstance(collectionItemUi).show(fragmentManager, DeleteCollectionDialogFragment.getTAG());

    }

    public void showInputDialog() {

        InputFragmentDialog inputDialogFragment = new InputFragmentDialog();
        inputDialogFragment.show(fragmentManager, "InputFragmentDialog");

    }


    /**
     * Receives the collection whose deletion the user confirmed.
     */
    public interface ConfirmDeleteListener {
        void onDeleteCollectionConfirmed(CollectionItemUi collection);
    }

}
