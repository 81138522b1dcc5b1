/*
 * Hosts a search results screen that reads its data from an activity-scoped YumsSearchViewModel,
 * built by YumsSearchFactory from the activity's intent. onCreate builds the factory and the
 * navigators. This must happen before the view model is first read. onViewCreated binds the layout
 * and toolbar, then subscribes to the view model's LiveData. Each emitted event drives a
 * navigator. Errors go to NetworkErrorNavigator, a selected recipe opens RecipeActivity, a
 * discover query navigates to the search destination, and a pro-unlock event shows the paywall
 * alert.
 */
package com.ixlevex.android.feature.collection.fragment

import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.ixlevex.android.R
import com.ixlevex.android.activities.ActivityRequestCodes
import com.ixlevex.android.activities.RecipeActivity
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.databinding.YumsSearchFragmentBinding
import com.ixlevex.android.feature.collection.model.YumSearchItemUI
import com.ixlevex.android.feature.collection.model.YumsSearchFactory
import com.ixlevex.android.feature.collection.model.YumsSearchViewModel
import com.ixlevex.android.feature.collection.navigator.YumsSearchNavigator
import com.ixlevex.android.feature.pro.navigator.ProNavigator
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData
import com.ixlevex.android.feature.recipeslist.listener.RecipeListNavigatorDelegate
import com.ixlevex.android.feature.recipeslist.model.GridItemSelectedEvent
import com.ixlevex.android.feature.recipeslist.navigator.RecipeListNavigator
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent
import com.ixlevex.android.tracking.dde.DDETracking
import com.ixlevex.android.util.bindings.viewBindingFragment
import com.ixlevex.android.view.error.NetworkErrorNavigator

class YumsSearchFragment : Fragment(R.layout.yums_search_fragment), RecipeListNavigatorDelegate {
    private val yLog = YLog.getLogger(this)
    private val binding by viewBindingFragment { fragment -> YumsSearchFragmentBinding.bind(fragment.requireView()) }
    // Shared with the hosting activity, created through vmFactory
    private val searchViewModel: YumsSearchViewModel by activityViewModels { vmFactory }
    private lateinit var vmFactory: YumsSearchFactory
    private lateinit var proNavigator: ProNavigator
    private lateinit var errorNavigator: NetworkErrorNavigator
    private lateinit var recipeListNavigator: RecipeListNavigator
    private lateinit var searchNavigator: YumsSearchNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        yLog.d("onCreate")
        // The view model is created lazily through vmFactory, so this assignment has to come
        // before the first read of searchViewModel on the lines below. Reading it earlier would
        // hit an uninitialized lateinit.
        vmFactory = YumsSearchFactory(requireActivity().application, this, requireActivity().intent)
        searchNavigator = YumsSearchNavigator(this)
        proNavigator = ProNavigator(childFragmentManager, requireActivity())
        errorNavigator = NetworkErrorNavigator(childFragmentManager, requireContext())
        recipeListNavigator = RecipeListNavigator(requireActivity(), this)
        // Both observers follow the fragment lifecycle, not the view lifecycle, so they stay
        // registered across view recreation.
        lifecycle.addObserver(recipeListNavigator)
        lifecycle.addObserver((searchViewModel.proPaywallUI))
        // A non-null state means the fragment is being recreated, so the page view is tracked only
        // on the first creation.
        if (savedInstanceState == null) {
            searchViewModel.trackPageView()
        }
    }


    /**
     * These observers use viewLifecycleOwner, which exists only after the view is created, so this
     * must be called from onViewCreated or later.
     */
    private fun observeLiveData() = with(searchViewModel) {
        error.observe(viewLifecycleOwner) { error ->
            errorNavigator.showErrorFor(error)
        }

        selectedRecipe.observe(viewLifecycleOwner) { recipe ->
            changeToRecipe(recipe)
        }

        discover.observe(viewLifecycleOwner) { data ->
            val queryBundle = Bundle().apply {
                putBoolean("isStandaloneTab", true)
                putString(SearchManager.QUERY, data)
                putString("search_query", data)
                putString("intentAction", Intent.ACTION_SEARCH)
            }
            findNavController().navigate(R.id.action_yums_search_fragment_to_search_destination, queryBundle)
        }

        getUnlockProEvent().observe(viewLifecycleOwner) { proUnlock ->
            proUnlock.trackingData.viewType = searchViewModel.analyticsActiveViewType
            proNavigator.showProPaywallAlert(
                proUnlock.areSubscriptionsAvailable,
                proUnlock.trackingData
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data-binding expressions that read LiveData only update when the binding has a lifecycle
        // owner.
        binding.lifecycleOwner = viewLifecycleOwner
        yLog.d("onViewCreated")
        Analytics.trackEvent(ViewStartedEvent(this::class.java))
        bindToViews()
        observeLiveData()
    }

    private fun bindToViews() {
        // Without this, the fragment would not receive onOptionsItemSelected for the toolbar's up
        // button.
        setHasOptionsMenu(true)
        binding.run {
            viewModel = searchViewModel

            (requireActivity() as AppCompatActivity).run {
                // The fragment's toolbar becomes the activity's action bar, and its title shows
                // the current query.
                setSupportActionBar(binding.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.title = searchViewModel.query
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()
        // Reports a view event on every resume, not only the first. It passes the query and the
        // current item count.
        DDETracking.handleViewEvent(DDETracking.generateMyYumsSearchUrl(
                searchViewModel.query,
                searchViewModel.items.size,
                24)
        )

    }


    /**
     * Builds recipe details data from the selected item's recipe and position, plus the query and
     * total count. It then starts RecipeActivity under the RECIPE_DETAILS request code.
     */
    private fun changeToRecipe(vmItem: YumSearchItemUI) {
        val intentBuilder = RecipeDetailsIntentData.Builder()
            .setRecipeId(vmItem.recipe.id)
            .setRecipeType(vmItem.recipe.itemType)
            .setLocalContentId(vmItem.recipe.localContentId)
            .setLocalSourceArea(vmItem.recipe.localSourceArea)
            .setRecipePosition(vmItem.recipePosition)
            .setRecipeLocalSource(3)
            .setRecipeSourceFilter(searchViewModel.query)
            .setRecipeSourceTotalCount(searchViewModel.totalCount)

        val recipeIntent = RecipeActivity.buildRecipeActivityLaunchIntent(requireContext(), intentBuilder.create())

        startActivityForResult(recipeIntent, ActivityRequestCodes.RECIPE_DETAILS)
    }

    /**
     * Satisfies the navigator delegate by creating the details data from the builder without
     * changing it.
     */
    override fun buildRecipeDetailsIntent(builder: RecipeDetailsIntentData.Builder): RecipeDetailsIntentData {
        return builder.create()
    }

    override fun trackChangeToRecipe(gridItemSelectedEvent: GridItemSelectedEvent) {

    }


}
