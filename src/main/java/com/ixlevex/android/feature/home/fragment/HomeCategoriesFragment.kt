/*
 * Shows categories in a grid and reports each promoted category the user scrolls past, once until
 * the tracked list is cleared. onCreate builds the navigators, reads app state and gets an
 * activity-scoped view model; onCreateView binds the layout and grid; onViewCreated subscribes to
 * the view model's data and events, which feed the adapter, the navigators and the error UI.
 * trackedItems is shared by the scroll listener, which fills it, and the clear event, which
 * empties it. Becoming visible on the top-level page sends tab-view tracking.
 */
package com.ixlevex.android.feature.home.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.analytics.CategoriesTrackingHelper
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AppStateProvider
import com.ixlevex.android.databinding.HomeCategoriesFragmentBinding
import com.ixlevex.android.feature.home.adapter.CategoryAdapter
import com.ixlevex.android.feature.home.listener.HomeFragmentDelegate
import com.ixlevex.android.feature.home.listener.HomeTabDelegate
import com.ixlevex.android.feature.home.model.CategoriesVMFactory
import com.ixlevex.android.feature.home.model.CategoryItemUI
import com.ixlevex.android.feature.home.model.HomeCategoriesViewModel
import com.ixlevex.android.feature.home.model.HomeTabsEnum
import com.ixlevex.android.feature.home.navigator.HomeNavigator
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.SessionData
import com.ixlevex.android.tracking.dde.DDETracking
import com.ixlevex.android.util.FragmentUtil
import com.ixlevex.android.view.error.NetworkErrorNavigator

class HomeCategoriesFragment : Fragment(), HomeTabDelegate {
    private val yLog: YLog = YLog.getLogger(this)
    /**
     * Internal lateinit, so setUserVisibleHint checks isInitialized first, because the hint can be
     * set before onCreate has run.
     */
    internal lateinit var viewModel: HomeCategoriesViewModel
    private var binding: HomeCategoriesFragmentBinding? = null
    private var adapter: CategoryAdapter? = null
    private var homeDelegate: HomeFragmentDelegate? = null
    /**
     * Names of promoted categories already reported. Only the clear event empties it, so a name is
     * reported at most once between clears.
     */
    val trackedItems: MutableList<String> = mutableListOf<String>()

    private lateinit var homeNavigator: HomeNavigator
    private lateinit var errorNavigator: NetworkErrorNavigator
    private lateinit var stateProvider: AppStateProvider

    override fun getHomeFragmentType() =
        HomeTabsEnum.FRAGMENT_EXPLORE

    override fun scrollToTop() {
        binding?.homeGridview?.smoothScrollToPosition(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        errorNavigator = NetworkErrorNavigator(childFragmentManager, requireContext())
        stateProvider = IxlevexApp.getProvider().provideAppState()
        // Scoped to the activity, so the view model outlives this fragment's views and is shared
        // with anything else asking the same activity. The factory also receives the activity's
        // intent.
        viewModel = ViewModelProvider(requireActivity(), CategoriesVMFactory(this, requireActivity().intent))[HomeCategoriesViewModel::class.java]
        // The view model receives this fragment's lifecycle events, not the activity's.
        lifecycle.addObserver(viewModel)
        homeNavigator = HomeNavigator(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must be set before setupRecyclerView, whose grid setup runs only inside binding?.let.
        binding = HomeCategoriesFragmentBinding.inflate(inflater, container, false)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        setupRecyclerView()

        // Registers on every new view, matching the unregister in onDestroyView.
        homeDelegate?.registerListener(this)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeChanges()
    }

    override fun onDestroyView() {
        homeDelegate?.unregisterListener(this)
        super.onDestroyView()
        // Dropping the binding and adapter keeps no reference to the destroyed view hierarchy, and
        // binding?.let calls then do nothing.
        binding = null
        adapter = null
    }

    override fun onResume() {
        super.onResume()
        // Asked on every resume; the view model decides whether to reload.
        viewModel.refreshIfNeeded()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            homeDelegate = FragmentUtil.getParentCallback(this, HomeFragmentDelegate::class.java)
            homeDelegate?.registerListener(this)
        } catch (cce: ClassCastException) {
            throw ClassCastException("Parent fragment must implement HomeFragmentDelegate")
        }
    }

    private fun setupRecyclerView() {
        // A value of 1 becomes 2 on a handset. A tablet keeps 1, and any other value is used
        // unchanged.
        var numberOfColumns = stateProvider.numberOfColumns

        if (numberOfColumns == 1 && !stateProvider.isTablet) {
            // Two columns for handsets (non-tablets)
            numberOfColumns = 2
        }
        // Gets the same column count as the layout manager so its layout matches the grid.
        adapter = CategoryAdapter(requireContext(), viewModel, numberOfColumns)
        binding?.let {
            val layoutManager = GridLayoutManager(requireContext(), numberOfColumns)
            it.homeGridview.layoutManager = layoutManager
            it.homeGridview.adapter = adapter
            it.homeGridview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
                    val lastVisiblePos = layoutManager.findLastVisibleItemPosition()
                    val categories = viewModel.categories.value

                    // Both positions are -1 when nothing is laid out, so this check also skips
                    // that case. With positions 3 to 7 visible, the loop covers 3 to 7.
                    if (isFragmentVisible() && categories.isNotEmpty() && firstVisiblePos != RecyclerView.NO_POSITION && firstVisiblePos <= lastVisiblePos) {
                        // Each scroll callback rechecks the whole visible range; the trackedItems
                        // check below keeps repeats from being reported.
                        for (position in firstVisiblePos..lastVisiblePos) {
                            val category = categories[position]
                            // Matching is by name, so two promoted entries with the same name are
                            // reported once.
                            if (category.isPromoted && !trackedItems.contains(category.categoryName)) {
                                trackedItems.add(category.categoryName)
                                MixpanelAnalyticsHelper.trackModule(
                                    false,
                                    "brand recipe collection",
                                    category.categoryName + " by " + category.sourceDisplayName,
                                    position + 1
                                )
                            }
                        }
                    }
                }
            })
        }
    }

    private fun observeChanges() {
        // Observers are tied to the view lifecycle, so they stop in onDestroyView and are added
        // again for each new view.
        viewModel.categories.observe(viewLifecycleOwner) {
            onCategoriesReceived(it)
        }

        viewModel.navigateToCategoryEvent.observe(viewLifecycleOwner) {
            homeNavigator.launchCategory(it)
        }

        viewModel.navigateToCategoryListEvent.observe(viewLifecycleOwner) {
            // Null is not allowed here; a null value would throw.
            homeNavigator.launchCategoryList(it!!)
        }

        viewModel.showArticleEvent.observe(viewLifecycleOwner) {
            homeNavigator.showArticle(it)
        }

        viewModel.clearTrackedItemsEvent.observe(viewLifecycleOwner) {
            onClearTrackedItems(it)
        }

        viewModel.error.observe(viewLifecycleOwner) {
            onError(it)
        }
    }

    private fun onCategoriesReceived(categories: List<CategoryItemUI>) {
        adapter?.setCategories(categories)
    }

    private fun onClearTrackedItems(clearItems: Boolean) {
        // Every emission empties the list whatever its value, so promoted categories are reported
        // again on the next scroll.
        trackedItems.clear()
    }

    private fun onError(throwable: Throwable) {
        errorNavigator.showErrorFor(throwable)
    }

    /**
     * The scroll listener tracks only while this hint is true.
     */
    override fun isFragmentVisible(): Boolean = userVisibleHint

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser && ::viewModel.isInitialized) {
            // A non-null categoryName means a single category page, which sends no tab tracking
            // here; the event below reports position 0.
            if (viewModel.categoryName == null) { // we are on the top level explore page, as opposed to a category one
                yLog.d("### Explore tab selected.")
                DDETracking.handleViewTabEvent(AnalyticsConstants.ViewType.EXPLORE)
                CategoriesTrackingHelper.trackCategoriesPageViewEvent(
                    AnalyticsConstants.ViewType.EXPLORE,
                    SessionData.getInstance().currentUrl,
                    0,
                    "browse_category",
                    "explore",
                )
            }
        }
    }
}
