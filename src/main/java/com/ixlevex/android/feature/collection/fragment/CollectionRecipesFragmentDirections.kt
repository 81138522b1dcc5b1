/*
 * Holds one companion factory that returns a NavDirections for the action from the collection
 * recipes screen to search, carrying no arguments.
 */
package com.ixlevex.android.feature.collection.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixlevex.android.R

class CollectionRecipesFragmentDirections private constructor() {
    companion object {
        fun actionCollectionRecipesFragmentToSearchDestination(): NavDirections = ActionOnlyNavDirections(R.id.action_collectionRecipesFragment_to_search_destination)
    }
}
