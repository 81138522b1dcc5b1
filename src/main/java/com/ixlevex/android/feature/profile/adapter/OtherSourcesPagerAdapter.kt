/*
 * Supplies pager pages for another source's profile. Each position's fragment and title come from
 * the integer tab code at that index in SourcesTabsViewModel.sourceItemsViewModelList. The list's
 * size sets the page count, and each code builds its fragment from the view model's userName,
 * ownerName, collectionList or singleCollection.
 */
package com.ixlevex.android.feature.profile.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ixlevex.android.R
import com.ixlevex.android.feature.profile.fragment.OtherSourcesCollectionsFragment
import com.ixlevex.android.feature.profile.fragment.OtherSourcesCreationFragment
import com.ixlevex.android.feature.profile.fragment.OtherSourcesSingleCollectionFragment
import com.ixlevex.android.feature.profile.model.SourcesTabsViewModel

class OtherSourcesPagerAdapter(fm: FragmentManager, private val context: Context,
                               private var sourcesTabsViewModel: SourcesTabsViewModel)
    : FragmentStatePagerAdapter(fm) {

    /**
     * Only swaps the reference read by later getItem, getCount and getPageTitle calls. Nothing
     * here tells the pager that the data changed.
     */
    fun setSourcesTabsViewModel(sourcesTabsViewModel: SourcesTabsViewModel) {
        this.sourcesTabsViewModel = sourcesTabsViewModel
    }

    // Tab types: 0 = creations, 1 = collections, 2 = single collection
    override fun getItem(position: Int): Fragment {
        // For example, the list [0, 2] gives a creations page at position 0 and a
        // single-collection page at position 1. An unknown code throws here, while getPageTitle
        // returns an empty title for the same code.
        return when  (sourcesTabsViewModel.sourceItemsViewModelList[position]) {
            0 ->  {
                OtherSourcesCreationFragment()
            }
            1 ->
                OtherSourcesCollectionsFragment.newInstance(sourcesTabsViewModel.userName,
                    sourcesTabsViewModel.ownerName, sourcesTabsViewModel.collectionList)
            2 ->
                OtherSourcesSingleCollectionFragment.newInstance(sourcesTabsViewModel.singleCollection.urlName,
                    sourcesTabsViewModel.userName)
            else -> throw RuntimeException("Unsupported tab type")
        }
    }

    override fun getCount(): Int {
        return sourcesTabsViewModel.sourceItemsViewModelList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when  (sourcesTabsViewModel.sourceItemsViewModelList[position]) {
            0 -> context.resources.getString(R.string.other_sources_profile_creations)
            1 -> context.resources.getString(R.string.other_sources_profile_collections)
            // Codes 1 and 2 share the collections string, so a single-collection tab carries the
            // same label as a collections tab.
            2 -> context.resources.getString(R.string.other_sources_profile_collections)
            else -> ""
        }
    }
}
