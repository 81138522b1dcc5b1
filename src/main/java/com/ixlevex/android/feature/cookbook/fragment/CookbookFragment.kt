/*
 * Shows the cookbook screen as a ComposeView in a Fragment, passing an activity-scoped
 * CookbookViewModel to HomeFeed2, which renders the content.
 */
package com.ixlevex.android.feature.cookbook.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.ixlevex.android.feature.cookbook.compose.HomeFeed2
import com.ixlevex.android.feature.cookbook.model.CookbookVMFactory
import com.ixlevex.android.feature.cookbook.model.CookbookViewModel

class CookbookFragment : Fragment() {

    /**
     * Shared across fragments of the same activity. The lazy factory calls requireActivity, so
     * first access must come after the fragment is attached.
     */
    val cookbookViewModel: CookbookViewModel by activityViewModels {
        CookbookVMFactory(
            requireActivity().application
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            HomeFeed2(cookbookViewModel)
        }
    }
}
