/*
 * Writes the display label for the chosen collection-recipes sort order into the view model's
 * sortOptionValue, reading the string from the application's resources at each call.
 */
package com.ixlevex.android.feature.profile.model.mapper;

import android.app.Application;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum;
import com.ixlevex.android.data.remote.Mapper;
import com.ixlevex.android.feature.collection.model.CollectionRecipesViewModel;

/*
 * Mapper to take the sort option label and put it on view model
 */
public class MapCollectionRecipeSortOptionToVM implements Mapper<CollectionRecipesSortEnum, CollectionRecipesViewModel> {

    Application application;

    public MapCollectionRecipeSortOptionToVM(Application application) {
        this.application = application;
    }

    @Override
    public void map(CollectionRecipesSortEnum model, CollectionRecipesViewModel resultModel) {
        // Only the recently-added and by-name options set a label. Any other value, including
        // null, leaves the earlier label in place, because no branch runs.
        if (model == CollectionRecipesSortEnum.COLLECTION_ITEMS_RECENTLY_ADDED) {
            resultModel.sortOptionValue.set(application.getResources().getString(R.string.recipe_collections_filter_recently_added));
        } else if (model == CollectionRecipesSortEnum.COLLECTION_ITEMS_NAME) {
            resultModel.sortOptionValue.set(application.getResources().getString(R.string.recipe_collections_filter_recipe_name));
        }
    }
}
