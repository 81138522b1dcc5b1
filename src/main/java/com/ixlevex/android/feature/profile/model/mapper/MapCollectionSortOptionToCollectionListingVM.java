/*
 * Sets the collection-listing view model's sort label from the chosen collections sort order,
 * using strings looked up from the application's resources when map is called.
 */
package com.ixlevex.android.feature.profile.model.mapper;

import android.app.Application;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum;
import com.ixlevex.android.data.remote.Mapper;
import com.ixlevex.android.feature.profile.model.CollectionListingViewModel;

/*
 * Mapper to take the sort option label and put it on view model
 */
public class MapCollectionSortOptionToCollectionListingVM implements Mapper<CollectionsSortEnum, CollectionListingViewModel> {

    /**
     * Kept so that strings can be looked up on each map call; package-private, with no other use
     * here.
     */
    Application application;

    public MapCollectionSortOptionToCollectionListingVM(Application application) {
        this.application = application;
    }

    @Override
    public void map(CollectionsSortEnum itemsSortEnum, CollectionListingViewModel resultModel) {
        // Three orders are handled: last modified, created and name. Any other value, including
        // null, leaves the label unchanged, because no branch sets it.
        if (itemsSortEnum == CollectionsSortEnum.COLLECTION_LAST_MODIFIED) {
            resultModel.getSortOptionValue().set(application.getResources().getString(R.string.collections_filter_last_modified));
        } else if (itemsSortEnum == CollectionsSortEnum.COLLECTION_CREATED) {
            resultModel.getSortOptionValue().set(application.getResources().getString(R.string.collections_filter_last_created));
        } else if (itemsSortEnum == CollectionsSortEnum.COLLECTION_NAME) {
            resultModel.getSortOptionValue().set(application.getResources().getString(R.string.collections_filter_collection_name));
        }
    }
}
