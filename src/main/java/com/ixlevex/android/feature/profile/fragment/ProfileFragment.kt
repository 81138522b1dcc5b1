/*
 * Shows the signed-in user's own profile: a list of their collections, a search box in the
 * toolbar, and menu actions for sharing, editing the name and opening settings. onCreate builds
 * the navigators and four activity-scoped view models. onViewCreated binds them to the layout and
 * subscribes to their LiveData, whose emissions open dialogs, navigate or send analytics. The
 * options menu is rebuilt in onCreateOptionsMenu, which attaches the search action view to the
 * toolbar view model and drives item visibility from it. An overlay covers the list while a swiped
 * row is open, and a touch outside the toolbar collapses an expanded search.
 */
package com.ixlevex.android.feature.profile.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MenuItem.OnActionExpandListener
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixlevex.android.R
import com.ixlevex.android.activities.BaseSmartLockActivity
import com.ixlevex.android.analytics.ProfileTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.account.model.Profile
import com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum
import com.ixlevex.android.databinding.ProfileFragmentBinding
import com.ixlevex.android.databinding.SearchMenuLayoutBinding
import com.ixlevex.android.feature.collection.navigator.YumsSearchNavigator
import com.ixlevex.android.feature.profile.factory.ProfileViewModelFactory
import com.ixlevex.android.feature.profile.listener.ProfileDelegate
import com.ixlevex.android.feature.profile.model.CollectionItemUi
import com.ixlevex.android.feature.profile.model.CollectionListingViewModel
import com.ixlevex.android.feature.profile.model.CollectionsSortViewModel
import com.ixlevex.android.feature.profile.model.ProfileToolbarViewModel
import com.ixlevex.android.feature.profile.model.ProfileViewModel
import com.ixlevex.android.feature.profile.model.event.ProfileToolbarEvent
import com.ixlevex.android.feature.profile.model.event.YumsListingEventModel
import com.ixlevex.android.feature.profile.navigator.ProfileNavigator
import com.ixlevex.android.feature.profile.navigator.ProfileNavigator.ConfirmDeleteListener
import com.ixlevex.android.feature.search.binding.bindViewModel
import com.ixlevex.android.feature.search.binding.clearFocus
import com.ixlevex.android.feature.search.binding.focus
import com.ixlevex.android.feature.search.binding.unbindViewModel
import com.ixlevex.android.feature.search.model.SuggestionsItemUI
import com.ixlevex.android.feature.share.ShareNavigator
import com.ixlevex.android.feature.share.ShareType
import com.ixlevex.android.fragments.InputFragmentDialog.InputDialogVM
import com.ixlevex.android.fragments.InputFragmentDialog.InputDialogVMProvider
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType.MY_YUMS
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType.PROFILE_EMPTY
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.CollectionViewEvent
import com.ixlevex.android.tracking.data.model.ShareEvent
import com.ixlevex.android.tracking.data.model.UnYumEvent
import com.ixlevex.android.tracking.data.model.YumEvent
import com.ixlevex.android.tracking.data.model.YumUnYumBaseEvent
import com.ixlevex.android.tracking.dde.DDETracking
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo
import com.ixlevex.android.util.FragmentUtil
import com.ixlevex.android.util.bindings.viewBindingFragment
import com.ixlevex.android.view.OverlayRelativeLayout
import com.ixlevex.android.view.OverlayRelativeLayout.OverlayListener
import com.ixlevex.android.view.SwipeLayout
import com.ixlevex.android.view.SwipeLayout.SwipeListener
import com.ixlevex.android.view.error.AlertNavigator
import com.ixlevex.android.view.error.NetworkErrorNavigator
import com.ixlevex.android.view.listener.GenericSingleClickListener

/**
 * Implements several callback interfaces so the overlay layout, swipe rows, the
 * delete-confirmation dialog, the input dialog and analytics can all call back into this fragment.
 */
class ProfileFragment : Fragment(R.layout.profile_fragment), InputDialogVMProvider,
    OverlayRelativeLayout.OverlayDelegate, OverlayListener, OverlayRelativeLayout.TouchDispatchListener,
    YAnalyticsScreenInfo, SwipeListener, ConfirmDeleteListener {

    private val yLog = YLog.getLogger(this)
    /**
     * Assigned in onAttach from the parent chain; the non-null assertion there throws if no parent
     * provides a ProfileDelegate.
     */
    private lateinit var profileDelegate: ProfileDelegate
    /**
     * Read lazily by the activityViewModels lambdas below, so no view model may be touched before
     * onCreate assigns this; the first access is the addObserver calls that follow the assignment.
     */
    private lateinit var profileVmFactory: ProfileViewModelFactory
    private lateinit var profileNavigator: ProfileNavigator
    private lateinit var shareNavigator: ShareNavigator
    private lateinit var errorNavigator: NetworkErrorNavigator
    private lateinit var searchNavigator: YumsSearchNavigator
    private lateinit var alertNavigator: AlertNavigator

    /**
     * These hold items of the most recently inflated menu and are nulled in onDestroyView so the
     * old menu is not kept after its view goes away.
     */
    private var searchMenu: MenuItem? = null
    private var settingsMenu: MenuItem? = null
    private var editMenu: MenuItem? = null
    private var shareMenu: MenuItem? = null
    private var toolbarBinding: SearchMenuLayoutBinding? = null
    /**
     * The anchor and its listener are kept together so the listener can be taken off the old
     * anchor when the menu is rebuilt or the view is destroyed.
     */
    private var dropDownAnchorView: View? = null
    private var dropDownLayoutListener: View.OnLayoutChangeListener? = null

    /**
     * Scoped to the activity, so the same instances outlive this fragment's view and are shared
     * with any fragment of the activity that asks for the same type.
     */
    private val toolbarViewModel: ProfileToolbarViewModel by activityViewModels { profileVmFactory }
    private val collectionListingViewModel: CollectionListingViewModel by activityViewModels { profileVmFactory }
    private val profileViewModel: ProfileViewModel by activityViewModels { profileVmFactory }
    private val collectionFilterBottomSheetViewModel: CollectionsSortViewModel by activityViewModels { profileVmFactory }

    private val binding: ProfileFragmentBinding by viewBindingFragment { ProfileFragmentBinding.bind(it.requireView()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as BaseSmartLockActivity).setAnalyticsActiveViewType(MY_YUMS)
        profileVmFactory = ProfileViewModelFactory(
            requireActivity(), requireActivity().application
        )
        setHasOptionsMenu(true)
        errorNavigator = NetworkErrorNavigator(parentFragmentManager, requireContext())
        profileNavigator = ProfileNavigator(requireActivity(), childFragmentManager)
        shareNavigator = ShareNavigator(
            requireActivity(), null, ShareType.PROFILE, MY_YUMS
        )
        searchNavigator = YumsSearchNavigator(this)
        alertNavigator = AlertNavigator(requireContext())
        // Each view model and the share navigator is registered as a lifecycle observer of the
        // fragment itself, not of its view.
        lifecycle.addObserver(collectionListingViewModel)
        lifecycle.addObserver(profileViewModel)
        lifecycle.addObserver(collectionFilterBottomSheetViewModel)
        lifecycle.addObserver(toolbarViewModel)
        lifecycle.addObserver(shareNavigator)
        // Sent only on first creation, so a recreation with saved state does not count a second
        // page view.
        if (savedInstanceState == null) {
            ProfileTrackingHelper.trackPageViewEvent(
                MY_YUMS, profileViewModel.currentUser?.ixlevexId, true
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DDETracking.handleViewEvent(DDETracking.generateYumsCurrentUrl("All Yums"))
        bindToViews()
        observeLiveData()
        // Runs on every view creation, after the layout is bound and observers are attached.
        profileViewModel.setBubblesDismissed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        searchMenu = null
        settingsMenu = null
        editMenu = null
        shareMenu = null
        // The toolbar binding belongs to the menu's action view, so it is unbound here together
        // with the view; onCreateOptionsMenu creates a fresh one.
        toolbarBinding?.unbindViewModel()
        toolbarBinding = null
        // Without this the old anchor would keep resizing the drop-down after the view is gone.
        dropDownAnchorView?.removeOnLayoutChangeListener(dropDownLayoutListener)
        dropDownAnchorView = null
    }

    override fun onStop() {
        super.onStop()
        // Focus is dropped while stopped; onResume gives it back if the search view is still
        // expanded.
        toolbarBinding?.clearFocus()
    }

    /**
     * The up arrow is shown only when the profile runs as a standalone tab, and the title is
     * blanked so only the toolbar's own content shows.
     */
    override fun onResume() {
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
            profileViewModel.isStandaloneTab
        )
        (requireActivity() as AppCompatActivity).supportActionBar?.title = ""
        super.onResume()
        // If the user has logged out while away, the parent is told so it can change the screen.
        if (!profileViewModel.isUserConnected()) {
            profileDelegate.onLoginStatedChanged()
        }
        if (searchMenu?.isActionViewExpanded == true) {
            toolbarBinding?.focus()
        }
        // When a row was left swiped, the list is scrolled back to that row's position.
        collectionListingViewModel.swipedItem?.itemPosition?.let {
            binding.collectionsList.scrollToPosition(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(collectionListingViewModel)
        lifecycle.removeObserver(profileViewModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        profileDelegate = FragmentUtil.getParentCallback(this, ProfileDelegate::class.java)!!
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps items from an earlier inflation from being duplicated when the menu
        // is recreated.
        if (menu.size() > 0) {
            menu.clear()
        }
        inflater.inflate(R.menu.profile_menu, menu)
        shareMenu = menu.findItem(R.id.menu_share_profile)
        editMenu = menu.findItem(R.id.menu_edit_profile)
        settingsMenu = menu.findItem(R.id.menu_settings)
        searchMenu = menu.findItem(R.id.menu_search_item)
        searchMenu?.setOnActionExpandListener(object : OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                toolbarViewModel.onExpandSearchView()
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                toolbarViewModel.onCollapseSearchView()
                return true
            }
        })
        // Both assertions require the menu resource to give the search item an action view.
        toolbarBinding = SearchMenuLayoutBinding.bind(searchMenu!!.actionView!!)
        toolbarBinding?.bindViewModel(viewLifecycleOwner, toolbarViewModel)
        // The previous menu's observers are removed first, so one of each remains and the new
        // menu gets the current search visibility.
        toolbarViewModel.isSearchVisible.removeObservers(this)
        toolbarViewModel.showMenuItems.removeObservers(this)
        toolbarViewModel.isSearchVisible.observe(this) { value ->
            searchMenu?.isVisible = value
        }
        toolbarViewModel.showMenuItems.observe(this) { show ->
            searchMenu?.actionView?.post {
                settingsMenu?.isVisible = show
                editMenu?.isVisible = show
                shareMenu?.isVisible = show
            }
        }
        // Stretch the suggestions drop-down to the full screen width whenever its anchor is laid out
        val search = toolbarBinding?.searchView?.findViewById<AutoCompleteTextView>(R.id.search_src_text)
        // The listener is taken off the previous anchor before a new one is made, so only one
        // anchor ever carries it.
        dropDownAnchorView?.removeOnLayoutChangeListener(dropDownLayoutListener)
        // On each layout of the anchor the drop-down width is set to the display width in pixels,
        // e.g. 1080 on a 1080-pixel-wide screen.
        dropDownLayoutListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            search?.setDropDownWidth(resources.displayMetrics.widthPixels)
        }
        // If there is no search text view, the id falls back to -1, which matches no view, so no
        // listener is added; the same happens before the fragment has a view.
        dropDownAnchorView = view?.findViewById<View>(search?.dropDownAnchor ?: -1)
        dropDownAnchorView?.addOnLayoutChangeListener(dropDownLayoutListener)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // When onClickPerformed reports false, the item goes to the default handling.
        return if (menuItemClickListener.onClickPerformed(item)) true else super.onOptionsItemSelected(item)
    }

    /**
     * A touch on the covered area closes every open swipe row and hides the overlay, and true is
     * returned to report the touch as handled.
     */
    override fun onTouchOverlayedArea(): Boolean {
        yLog.d("onTouchOverlayedArea()")
        collectionListingViewModel.closeOpenedItems()
        hideOverlay()
        return true
    }

    override fun showOverlay(targetView: View) {
        // The opened row is passed in before the overlay is shown, so the overlay is placed around
        // that row.
        binding.overlay.setChildViewToNotOverlay(targetView)
        binding.overlay.showOverlay(true)
    }

    override fun hideOverlay() {
        binding.overlay.showOverlay(false)
    }

    private val menuItemClickListener: GenericSingleClickListener<MenuItem> =
        object : GenericSingleClickListener<MenuItem>() {
            public override fun onClicked(item: MenuItem) {
                when (item.itemId) {
                    // The navigation back stack is popped first; only when there is nothing to pop
                    // does the activity handle back.
                    android.R.id.home -> if (!findNavController().popBackStack()) {
                        requireActivity().onBackPressed()
                    }
                    R.id.menu_edit_profile -> editName()
                    R.id.menu_settings -> profileNavigator.navigateToSettingsActivity()
                    // The overlay is hidden before the chooser opens. With no current user nothing
                    // happens, and a missing picture URL is sent as an empty string.
                    R.id.menu_share_profile -> {
                        hideOverlay()
                        val currentUser = profileViewModel.currentUser
                        if (currentUser != null) {
                            shareNavigator.showShareProfileChooser(
                                Profile(
                                    currentUser!!.ixlevexUsername,
                                    currentUser!!.displayName,
                                    if(currentUser!!.pictureUrl != null) currentUser!!.pictureUrl!! else "",
                                    true
                                )
                            )
                        }
                    }
                }
            }
        }

    /**
     * The search toolbar becomes the activity's action bar, and data binding gets the view
     * lifecycle owner so its LiveData bindings stop with the view.
     */
    private fun bindToViews() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.searchToolbar)
        binding.viewModel = collectionListingViewModel
        binding.swipeListener = this@ProfileFragment
        binding.profileViewModel = profileViewModel
        binding.toolbarViewModel = toolbarViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.overlay.setOverlayListener(this)
        binding.overlay.setTouchDispatchListener(this)
    }

    /**
     * Opening a swipe row shows the overlay around it; closing it hides the overlay again.
     */
    override fun onOpen(layout: SwipeLayout) {
        showOverlay(layout)
    }

    override fun onClose(layout: SwipeLayout) {
        hideOverlay()
    }

    /**
     * Every observer here is tied to the view lifecycle, so they are removed in onDestroyView and
     * attached once more on the next onViewCreated without piling up.
     */
    private fun observeLiveData() {
        profileViewModel.error.observe(
            viewLifecycleOwner
        ) { throwable: Throwable ->
            errorNavigator.showErrorFor(
                throwable
            )
        }
        profileViewModel.nameValidationErrorRes.observe(
            viewLifecycleOwner
        ) { errorStringRes: Int? ->
            alertNavigator.showAlert(
                getString(errorStringRes!!)
            )
        }

        // The emitted value is ignored; the dialog reads the model back through
        // provideInputDialogUiModel.
        profileViewModel.inputDialogModel.observe(viewLifecycleOwner) {
            profileNavigator.showInputDialog()
        }
        // Each emission shows a new bottom sheet through the fragment manager that holds this
        // fragment.
        collectionListingViewModel.displayBottomSheet.observe(viewLifecycleOwner) {
            val collectionBottomSheetFragment = CollectionBottomSheetFragment()
            collectionBottomSheetFragment.show(requireFragmentManager(), collectionBottomSheetFragment.tag)
        }
        // A sort choice made in the bottom sheet's view model is passed on to the listing view
        // model, tagged with the MY_YUMS view type.
        collectionFilterBottomSheetViewModel.collectionSort.observe(viewLifecycleOwner) { collectionsSortEnum: CollectionsSortEnum ->
            collectionListingViewModel.onSortOptionChanged(
                collectionsSortEnum, MY_YUMS
            )
        }
        collectionListingViewModel.event.observe(
            viewLifecycleOwner
        ) { model: YumsListingEventModel -> handleViewModelEvent(model) }
        // Every new list is tracked for emptiness and then handed to the toolbar view model.
        collectionListingViewModel.collectionsLive
            .observe(viewLifecycleOwner) { collections: List<CollectionItemUi> ->
                bindCollections(
                    collections
                )
            }
        toolbarViewModel.events.observe(
            viewLifecycleOwner
        ) { event: ProfileToolbarEvent -> handleToolbarEvent(event) }
        toolbarViewModel.submitSearchQuery.observe(viewLifecycleOwner) { query: String? ->
            searchNavigator.showSearchForQuery(query!!)
        }
        // The selected suggestion is sent together with the query that produced it.
        toolbarViewModel.showRecipeForSuggestion.observe(
            viewLifecycleOwner
        ) { uiModel: SuggestionsItemUI ->
            searchNavigator.showRecipeForSuggestion(toolbarViewModel.currentSearchQuery, uiModel)
        }
        // Only true opens the search view; false emissions are ignored.
        toolbarViewModel.expandSearchEvent.observe(
            viewLifecycleOwner
        ) { shouldExpand: Boolean ->
            if (shouldExpand) {
                searchMenu?.expandActionView()
            }
        }
    }

    private fun bindCollections(collections: List<CollectionItemUi>) {
            // Passes the list with the PROFILE_EMPTY view type, true and the user's full name; the
            // helper's name says it tracks the profile when the list is empty.
            ProfileTrackingHelper.trackProfileIfEmpty(
                collections,
                PROFILE_EMPTY,
                true,
                profileViewModel.userFullName.get()
            )
        toolbarViewModel.handleCollections(collections)
    }

    /**
     * Back closes open rows and the overlay; add-collection opens collection creation; all other
     * events are ignored.
     */
    fun handleToolbarEvent(event: ProfileToolbarEvent) {
        when (event) {
            ProfileToolbarEvent.EVENT_BACK_TOOLBAR -> {
                yLog.d("MyYumsActionbarViewModel: EVENT_MENU_TOOLBAR")
                collectionListingViewModel.closeOpenedItems()
                hideOverlay()
            }
            ProfileToolbarEvent.EVENT_ADD_COLLECTION_TOOLBAR -> {
                yLog.d("MyYumsActionbarViewModel: EVENT_EDIT_PROFILE_TOOLBAR")
                profileNavigator.navigateToCreateNewCollection()
            }
            else -> {
            }
        }
    }

    // Event types: 1 shows a collection, 2 asks to confirm its deletion, 3 reports an error
    private fun handleViewModelEvent(model: YumsListingEventModel) {
        yLog.d("handleViewModelEvent: " + model.eventType)
        when (model.eventType) {
            // Open rows are closed before the collection opens, and a view event is tracked for
            // it.
            1 -> {
                collectionListingViewModel.closeOpenedItems()
                profileNavigator.showCollection(model.collection)
                updateTrackEvent(model.collection)
            }
            2 -> profileNavigator.showDeleteConfirmationDialog(model.collection)
            3 -> errorNavigator.showErrorFor(
                model.throwable
            )
            else -> {
            }
        }
    }

    /**
     * Posted so it runs after pending layout: it fires the user-name view's click listener and
     * expands the collapsing toolbar so the name is on screen.
     */
    private fun editName() {
        yLog.d("focusUserName")
        binding.userName.post {
            binding.userName.callOnClick()
            binding.collapsingToolbarParent.setExpanded(true)
        }
    }

    private fun updateTrackEvent(collection: CollectionItemUi?) {
        // Nothing is tracked for a null collection; otherwise a collection view event carrying the
        // collection name is sent.
        if (collection != null) {
            val event = CollectionViewEvent(MY_YUMS)
            event.setCollectionName(collection.collectionName)
            Analytics.trackEvent(event)
        }
    }

    /**
     * Asserts a value exists; the dialog is only opened from the inputDialogModel observer, after
     * a value has been emitted.
     */
    override fun provideInputDialogUiModel(): InputDialogVM {
        return profileViewModel.inputDialogModel.value!!
    }

    // track events
    override fun addScreenParamsForTracking(analyticsEvent: AnalyticsEvent) {
        // Yum, un-yum and share events get the MY_YUMS source view, the current user's id and
        // owner set to true; every event, of any type, then gets the common screen parameters.
        if (analyticsEvent is YumUnYumBaseEvent) {
            val event: YumUnYumBaseEvent = if (analyticsEvent is YumEvent) {
                analyticsEvent
            } else {
                analyticsEvent as UnYumEvent
            }
            event.setSourceView(MY_YUMS.toString())
            event.setProfileId(profileViewModel.currentUser?.ixlevexId)
            event.setProfileOwner(true)
        } else if (analyticsEvent is ShareEvent) {
            analyticsEvent.setSourceView(MY_YUMS.toString())
            analyticsEvent.setProfileId(profileViewModel.currentUser?.ixlevexId)
            analyticsEvent.setProfileOwner(true)
        }
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent)
    }

    /**
     * Example: search expanded and a touch in the list collapses the search and returns true; a
     * touch inside the toolbar, or any touch while the search is collapsed, returns false.
     */
    override fun shouldDispatchTouchEvent(event: MotionEvent): Boolean {
        return if (!isTouchOnToolbar(event) && searchMenu?.isActionViewExpanded == true) {
            searchMenu?.collapseActionView()
            true
        } else {
            false
        }
    }

    /**
     * The toolbar's visible bounds in screen coordinates are compared with the event's raw screen
     * position; a null event is tested as the point (0, 0).
     */
    private fun isTouchOnToolbar(event: MotionEvent?): Boolean {
        val toolbarRect = Rect()
        binding.searchToolbar.getGlobalVisibleRect(toolbarRect)
        return toolbarRect.contains(event?.rawX?.toInt() ?: 0, event?.rawY?.toInt() ?: 0)
    }

    /**
     * A null collection is ignored; otherwise open rows are closed and the collection is handed to
     * the listing view model as the one to delete.
     */
    override fun onDeleteCollectionConfirmed(collection: CollectionItemUi?) {
        collection?.let {
            collectionListingViewModel.closeOpenedItems()
            collectionListingViewModel.collectionToDelete = collection
        }
    }

    companion object {
        const val IS_STANDALONE_TAB = "isStandaloneTab"
    }
}
