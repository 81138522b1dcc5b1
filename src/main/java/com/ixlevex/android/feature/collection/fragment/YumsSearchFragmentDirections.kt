/*
 * Holds one companion factory that returns a NavDirections, with no arguments, for the action from
 * this search fragment to the search destination.
 */
package com.ixlevex.android.feature.collection.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixlevex.android.R

class YumsSearchFragmentDirections private constructor() {
    companion object {
        fun actionYumsSearchFragmentToSearchDestination(): NavDirections = ActionOnlyNavDirections(R.id.action_yums_search_fragment_to_search_destination)
    }
}
