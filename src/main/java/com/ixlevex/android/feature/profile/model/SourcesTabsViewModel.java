/*
 * Holds the data the profile source tabs are built from: which tab items to show, coded as
 * SourceItemsViewModel constants, along with the collections, the single collection, and the site,
 * profile and owner details. OtherSourcesToolbarViewModel reads siteUrl and profileUrl from it.
 */
package com.ixlevex.android.feature.profile.model;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto;

import java.util.ArrayList;
import java.util.List;

public class SourcesTabsViewModel {

    @SourceItemsViewModel
    public List<Integer> sourceItemsViewModelList = new ArrayList<>();
    public List<CollectionDto> collectionList = new ArrayList<>();
    public CollectionDto singleCollection;
    public String siteUrl;
    public String profileUrl;
    public String userName;
    /**
     * May be null, so callers must check before using it.
     */
    @Nullable
    public String ownerName;

    @IntDef(value = {
            SourceItemsViewModel.CREATIONS,
            SourceItemsViewModel.COLLECTIONS,
            SourceItemsViewModel.RECIPES_SINGLE_COLLECTION
    })
    public @interface SourceItemsViewModel {
        int CREATIONS = 0;
        int COLLECTIONS = 1;
        int RECIPES_SINGLE_COLLECTION = 2;
    }
}
