/*
 * Runs the search results screen: a recipe grid, a search field in the action bar, a dimming
 * overlay behind the drawer, and hint bubbles. onCreate builds the SearchVMFactory that the
 * activity-scoped search and toolbar view models need, then onViewCreated binds views, subscribes
 * to their LiveData events and sends each event to SearchNavigator, the overlay or navigation.
 * Fragment arguments are read once per view in handleArguments, and several keys are removed after
 * use so a later pass does not act on them again. The host activity is reached only through
 * optional delegate interfaces captured in onAttach, and the toolbar binding is rebuilt whenever
 * the options menu is recreated.
 */
package com.ixlevex.android.feature.search

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.R
import com.ixlevex.android.activities.BaseActivity
import com.ixlevex.android.activities.BaseDelegate
import com.ixlevex.android.activities.BaseSmartLockActivity
import com.ixlevex.android.analytics.SearchTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.databinding.SearchFragmentBinding
import com.ixlevex.android.databinding.SearchMenuLayoutBinding
import com.ixlevex.android.feature.bottomnav.listener.BottomNavDelegate
import com.ixlevex.android.feature.bottomnav.listener.TabBackPressHandler
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab
import com.ixlevex.android.feature.bottomnav.model.BottomNavVMFactory
import com.ixlevex.android.feature.bottomnav.model.BottomNavViewModel
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData
import com.ixlevex.android.feature.recipeslist.RecipeListBaseFragment
import com.ixlevex.android.feature.recipeslist.adapter.RecipeGridViewAdapter
import com.ixlevex.android.feature.recipeslist.model.GridItemSelectedEvent
import com.ixlevex.android.feature.recipeslist.model.GridViewType
import com.ixlevex.android.feature.recipeslist.model.RecipeItemUI
import com.ixlevex.android.feature.recipeslist.model.RecipeListViewModel
import com.ixlevex.android.feature.search.binding.bindViewModel
import com.ixlevex.android.feature.search.binding.clearFocus
import com.ixlevex.android.feature.search.binding.focus
import com.ixlevex.android.feature.search.binding.unbindViewModel
import com.ixlevex.android.feature.search.model.SearchToolbarEvent
import com.ixlevex.android.feature.search.model.SearchToolbarViewModel
import com.ixlevex.android.feature.search.model.SearchVMFactory
import com.ixlevex.android.feature.search.model.SearchViewModel
import com.ixlevex.android.feature.search.navigator.SearchNavigator
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo
import com.ixlevex.android.util.BackPressHandler
import com.ixlevex.android.view.OverlayRelativeLayout
import com.ixlevex.android.view.binding.KeyboardBinding
import com.ixlevex.android.view.error.NetworkErrorNavigator
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Acts as delegate and listener for its own OverlayRelativeLayout and as the host's back-press
 * handler, so overlay touches, drawer events and back presses are all routed into the view models
 * from here.
 */
class SearchFragment : RecipeListBaseFragment(R.layout.search_fragment),
  OverlayRelativeLayout.OverlayDelegate, OverlayRelativeLayout.OverlayListener,
  YAnalyticsScreenInfo, BackPressHandler,
  OverlayRelativeLayout.TouchDispatchListener {

  private val yLog: YLog = YLog.getLogger(this)

  /**
   * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and does
   * nothing while no view exists.
   */
  private var binding: SearchFragmentBinding? = null
  /**
   * Created in onCreateOptionsMenu from the search menu item's action view and released in
   * onDestroyView.
   */
  private var toolbarBinding: SearchMenuLayoutBinding? = null
  /**
   * Anchor and listener are kept together so the listener can be detached from the old anchor
   * before a new one is attached, and when the view is destroyed.
   */
  private var dropDownAnchorView: View? = null
  private var dropDownLayoutListener: View.OnLayoutChangeListener? = null
  /**
   * Each delegate stays null when the host does not implement that interface, and every call
   * through it is then skipped.
   */
  private var baseDelegate: BaseDelegate? = null
  private var bottomNavDelegate: BottomNavDelegate? = null
  private var tabBackPressHandler: TabBackPressHandler? = null

  private lateinit var networkErrorNavigator: NetworkErrorNavigator
  private lateinit var searchNavigator: SearchNavigator

  /**
   * Must be assigned before either lazy view model below is first read; onCreate sets it before
   * lifecycle.addObserver touches them. Because the view models are activity-scoped, the factory
   * is only used when the activity has no instance yet.
   */
  private lateinit var searchVmFactory: SearchVMFactory
  private val toolbarViewModel by activityViewModels<SearchToolbarViewModel> {
    searchVmFactory
  }
  private val searchViewModel by activityViewModels<SearchViewModel> { searchVmFactory }
  /**
   * Uses its own factory, so it can be read while searchVmFactory is still being built.
   */
  private val bottomNavViewModel by activityViewModels<BottomNavViewModel> {
    BottomNavVMFactory(requireActivity(), requireActivity().application)
  }

  /**
   * The base list fragment works on the search view model as its list source.
   */
  override val recipeListViewModel: RecipeListViewModel
    get() = searchViewModel
  override val currentRecycler: RecyclerView?
    get() = binding?.homeGridview

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?): View? {
    // The binding's lifecycle owner is the view lifecycle, so data-bound LiveData stops updating
    // once the view is destroyed.
    binding = SearchFragmentBinding.inflate(layoutInflater).apply {
      setLifecycleOwner(viewLifecycleOwner)
    }
    return binding?.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    (requireActivity() as BaseSmartLockActivity).setAnalyticsActiveViewType(
      AnalyticsConstants.ViewType.SEARCH_RESULTS)
    // Without this, onCreateOptionsMenu is never called and toolbarBinding stays null.
    setHasOptionsMenu(true)
    networkErrorNavigator = NetworkErrorNavigator(childFragmentManager, requireContext())

    searchVmFactory = SearchVMFactory(this, requireActivity().application, arguments,
      bottomNavViewModel.isIRFeatureAvailable)
    searchNavigator = SearchNavigator(
      childFragmentManager,
      requireActivity()
    )

    // Both view models receive this fragment's lifecycle events from here on.
    lifecycle.addObserver(searchViewModel)
    lifecycle.addObserver(toolbarViewModel)
    // A page view is tracked only on a fresh start, not when the fragment is recreated from saved
    // state.
    if (savedInstanceState == null) {
      searchViewModel.trackPageView(true)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    yLog.d("onViewCreated()")
    // bindToViews installs the toolbar and requests a menu rebuild, observers are registered next,
    // and arguments are handled last so their effects reach observers that already exist.
    bindToViews()
    observeLiveData()
    initActionBar()
    binding?.overlay?.showOverlay(false)
    handleArguments()

    (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
            searchViewModel.isStandaloneTab
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()
    searchViewModel.isPantryEdited = false
    toolbarBinding?.unbindViewModel()
    // The listener is detached so the destroyed view's anchor no longer refers to this fragment.
    dropDownAnchorView?.removeOnLayoutChangeListener(dropDownLayoutListener)
    dropDownAnchorView = null
    binding = null
    toolbarBinding = null
    // Asks the activity to rebuild its menu, since the toolbar binding released above belonged to
    // this fragment's menu.
    requireActivity().invalidateOptionsMenu()
  }

  override fun onStop() {
    super.onStop()
    toolbarBinding?.clearFocus()
  }

  override fun onResume() {
    super.onResume()
    // The overlay listener and back-press handler are registered here and cleared in onPause, so
    // they are active only while the fragment is resumed.
    binding?.overlay?.setOverlayListener(this)
    handleShowRecipeDetails()
    tabBackPressHandler?.setBackPressHandler(this)
    checkBubbles()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // pantry edit request
    if (requestCode == 99) {
      // Only the request code is checked, so a cancelled result also marks the pantry as edited;
      // onDestroyView resets the flag.
      searchViewModel.isPantryEdited = true
    }
  }

  override fun onPause() {
    yLog.d("onPause()")
    super.onPause()
    SearchTrackingHelper.trackListExitedEvent(layoutManager)
    binding?.overlay?.setOverlayListener(null)
    searchNavigator.hideBubbles()
    tabBackPressHandler?.setBackPressHandler(null)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Each interface is checked on its own, so a host may implement any subset of the three.
    if (context is BaseDelegate) {
      baseDelegate = context
    }

    if (context is BottomNavDelegate) {
      bottomNavDelegate = context
    }

    if (context is TabBackPressHandler) {
      tabBackPressHandler = context
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    yLog.d("onCreateOptionsMenu()")
    // Clearing first keeps items from being duplicated when the menu is rebuilt.
    if (menu.size() > 0) {
      menu.clear()
    }
    inflater.inflate(R.menu.search_menu, menu)
    menu.findItem(R.id.menu_search_item)?.let {
      // The search item must have an action view; a null one makes the !! throw.
      toolbarBinding = SearchMenuLayoutBinding.bind(it.actionView!!)
    }
    toolbarBinding?.bindViewModel(viewLifecycleOwner, toolbarViewModel)
    val searchSrcText =
      toolbarBinding?.searchView?.findViewById<AutoCompleteTextView>(R.id.search_src_text)
    // keep the suggestions drop down as wide as the screen
    dropDownAnchorView?.removeOnLayoutChangeListener(dropDownLayoutListener)
    // On every layout change of the anchor the drop-down is reset to the screen width, e.g. 1080
    // pixels on a 1080-pixel-wide display.
    dropDownLayoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
      searchSrcText?.dropDownWidth = resources.displayMetrics.widthPixels
    }
    // With no search text view, -1 is used as the id, which finds no view, so no listener is
    // attached; the anchor is also only searched inside this fragment's view.
    dropDownAnchorView = view?.findViewById<View>(searchSrcText?.dropDownAnchor ?: -1)
    dropDownAnchorView?.addOnLayoutChangeListener(dropDownLayoutListener)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    yLog.d("onOptionsItemSelected()")
    return when (item.itemId) {
      android.R.id.home -> {
        // Up first tries the navigation back stack and falls back to the activity's back press
        // when there is nothing to pop.
        if (!findNavController().popBackStack()) {
          requireActivity().onBackPressed()
        }
        true
      }
      R.id.menu_search_item -> {
        onSearchActionSelected()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  private fun handleArguments() {
    yLog.d("handleArguments()")

    arguments?.let { arguments ->
      var intentAction: String? = ""
      // Read once and removed, so later passes keep whatever value the view model already holds.
      if (arguments.containsKey(IS_STANDALONE_TAB)) {
        searchViewModel.isStandaloneTab = arguments.getBoolean(IS_STANDALONE_TAB, false)
        arguments.remove(IS_STANDALONE_TAB)
      }

      // With the prompt suppressed, pantry flags come from the arguments and are applied without
      // prompting; otherwise filters are cleared and the prompt may be shown. These keys are not
      // removed, so this runs on every view creation.
      if (arguments.getBoolean(SHOULD_IGNORE_PANTRY_READY_PROMPT, false)) {
        searchViewModel.isPantrySearch = arguments.getBoolean(IS_PANTRY_SEARCH, false)
        searchViewModel.isPantryEdited = arguments.getBoolean(IS_PANTRY_EDITED, false)
        searchViewModel.onPantryReadyApply(false)
      } else {
        searchViewModel.clearFiltersForPaywall()
        searchViewModel.showPantryReadyPromptIfNeeded()
      }

      if (arguments.containsKey(INTENT_ACTION)) {
        intentAction = arguments.getString(INTENT_ACTION)
      }
      // This key is not removed, so the deep-link flag is passed to the host on each view
      // creation.
      if (arguments.containsKey("keyIsFromDeepLink")) {
        baseDelegate?.onOpenedFromDeepLink(
          arguments.getBoolean(
            "keyIsFromDeepLink", false))
      }

      // Voice search only flags the host; ACTION_VIEW drops the intent data; any other action with
      // intent data counts as a deep-link search and closes the filters panel first.
      if ("com.google.android.gms.actions.SEARCH_ACTION" == intentAction) {
        // logic specifically to voice search
        yLog.d("handleIntent SEARCH_ACTION")
        baseDelegate?.onOpenedFromVoiceSearch(true)
      } else if (Intent.ACTION_VIEW == intentAction) {
        if (arguments.containsKey(INTENT_DATA)) {
          arguments.remove(INTENT_DATA)
        }
      } else {
        if (arguments.containsKey(INTENT_DATA)) {
          // handle deeplink search
          yLog.d("handleIntent from Deeplink")
          searchViewModel.closeFiltersPanel()
          arguments.remove(INTENT_DATA)
        }
      }
      // Action and query are removed on every pass, whichever branch ran.
      arguments.remove(INTENT_ACTION)
      arguments.remove(SearchManager.QUERY)
    }
  }

  private fun initActionBar() {
    yLog.d("initActionBar()")

    toolbarViewModel.mainButtonEvent.observe(viewLifecycleOwner, Observer { actionBarButtonShown ->
      bindMainToolbarButton(actionBarButtonShown)
    })
  }

  private fun bindMainToolbarButton(
    actionBarButtonShown: SearchToolbarEvent
  ) {
    when (actionBarButtonShown) {
      // BACK pops the navigation stack in a standalone tab and otherwise defers to the activity;
      // every other event is ignored.
      SearchToolbarEvent.BACK -> if (searchViewModel.isStandaloneTab) {
        findNavController().popBackStack()
      } else {
        requireActivity().onBackPressed()
      }
      else -> Unit
    }
  }

  /**
   * Counterpart of onSearchActionSelected; both are driven by the toolbar focus event, and this
   * one re-checks the bubbles that opening search hid.
   */
  private fun onSearchClosed() {
    yLog.d("onSearchClosed()")
    toolbarViewModel.onSearchCollapse()
    searchViewModel.onSearchClosed()
    checkBubbles()
  }

  private fun onSearchActionSelected() {
    yLog.d("onSearchActionSelected()")
    searchViewModel.onSearchActionSelected()
    searchViewModel.closeDrawerIfOpen()
    toolbarViewModel.onSearchExpanded()
    searchNavigator.hideBubbles()

  }

  /**
   * The fragment is its own overlay delegate.
   */
  override val overlayListener: OverlayRelativeLayout.OverlayDelegate get() {
    return this
  }

  /**
   * Reached from the overlay, the view model's hideOverlay event, drawer close and tab
   * reselection; bubbles are re-checked once the overlay is gone.
   */
  override fun hideOverlay() {
    yLog.d("hideDarkenBackground()")
    searchViewModel.onYumsDrawerClosed()
    binding?.overlay?.showOverlay(false)
    checkBubbles()
  }

  /**
   * The target view is excluded from the dimming so it stays visible above the overlay.
   */
  override fun showOverlay(targetView: View?) {
    yLog.d("showDarkenBackground")
    searchViewModel.isYumsDrawerOpenned = true
    searchViewModel.onYumsDrawerOpenned()
    searchNavigator.hideBubbles()
    binding?.overlay?.setChildViewToNotOverlay(targetView)
    binding?.overlay?.showOverlay(true)
  }

  /**
   * Any touch on the dimmed area closes the drawer and is reported as handled.
   */
  override fun onTouchOverlayedArea(): Boolean {
    searchViewModel.closeDrawerIfOpen()
    return true
  }

  private fun bindToViews() {
    binding?.setLifecycleOwner(viewLifecycleOwner)
    (requireActivity() as AppCompatActivity).setSupportActionBar(binding?.searchToolbar)
    requireActivity().invalidateOptionsMenu()
    binding?.viewModel = searchViewModel
    binding?.toolbarViewModel = toolbarViewModel
    binding?.overlay?.setTouchDispatchListener(this)
  }

  private fun observeLiveData() {
    searchViewModel.confirmUnYum.observe(viewLifecycleOwner, Observer {
      collectionNavigator.showConfirmUnYum(it)
    })
    searchViewModel.motionConstraintSetId.observe(viewLifecycleOwner, Observer {
      checkBubbles()
    })
    searchViewModel.isNewSearch.observe(viewLifecycleOwner, Observer {
      onRecipesUpdated(it)
    })
    searchViewModel.openImageSearch.observe(viewLifecycleOwner, Observer {
      searchNavigator.showIngredientRecognition()
    })
    searchViewModel.navigateToPantry.observe(viewLifecycleOwner, Observer {
      // The current toolbar query is passed along, and this fragment is handed to the navigator
      // with it.
      searchNavigator.navigateToPantry(toolbarViewModel.currentSearchQuery, this)
    })
    searchViewModel.showUpdatePantryAlert.observe(viewLifecycleOwner, Observer {
      searchNavigator.showPantryEdit(
        it,
        toolbarViewModel.currentSearchQuery
      )
    })
    searchViewModel.showUpdatePantryLoggedOutUserAlert.observe(viewLifecycleOwner,
      Observer {
        searchNavigator.showPantryEdit()
      })
    searchViewModel.error.observe(viewLifecycleOwner, Observer { handleError(it) })
    searchViewModel.hideOverlay.observe(viewLifecycleOwner, Observer {
      hideOverlay()
    })
    searchViewModel.addToMealPlanEvent.observe(viewLifecycleOwner, Observer {
      onMealPlanChanged()
    })

    toolbarViewModel.queryChangedEvent.observe(viewLifecycleOwner, Observer {
      // A null query event would make the !! throw.
      updateSearchQuery(
        it!!
      )
    })
    toolbarViewModel.onFocusChange.observe(viewLifecycleOwner, Observer {
      if (it) {
        onSearchActionSelected()
      } else {
        onSearchClosed()
      }
    })
    toolbarViewModel.requestSearchFocusEvent.observe(viewLifecycleOwner,
        Observer {
          if (it) {
            // A true request focuses the search field; false only re-evaluates the bubbles.
            toolbarBinding?.focus()
          } else {
            checkBubbles()
          }
        })
    bottomNavViewModel.onTabReselectedEvent.observe(viewLifecycleOwner, Observer {
      // A reselected tab closes an open filters panel and does nothing else; only when no panel is
      // shown does it hide the overlay and drawer and scroll the grid to the top.
      if (searchViewModel.isFilterMenuShown()) {
        searchViewModel.toggleFiltersPanel()
      } else {
        if (binding?.overlay?.isOverlayShown() == true) {
          hideOverlay()
          searchViewModel.closeDrawerIfOpen()
        }
        binding?.homeGridview?.scrollToPosition(0)
      }
    })
  }

  private fun onMealPlanChanged() {
    bottomNavViewModel.updateBadgeForTab(BottomNavTab.USER_INGREDIENTS)
  }

  private fun updateSearchQuery(query: String) {
    yLog.d("updateSearchQuery()")
    searchViewModel.currentSearchQuery = query
  }

  private fun onRecipesUpdated(isNewSearch: Boolean) {
    yLog.d("onNewCursor()")
    // Only a new search scrolls to the top and is tracked as a search; the sign-in check and page
    // view run on every update.
    if (isNewSearch) {
      binding?.homeGridview?.scrollToPosition(0)
      trackOnNewSearch()
    }
    showRegLightAuthDialogAfterFetch()
    searchViewModel.onRecipesUpdated()

    // Page and view tracking run on a computation thread, off the caller's thread.
    Completable.fromAction {
      searchViewModel.trackPageView(false)
      SearchTrackingHelper.trackViewEvent()
    }.subscribeOn(Schedulers.computation()).subscribe()
  }

  private fun trackOnNewSearch() {
    yLog.d("trackOnNewSearch()")
    // The voice flag is read here, before the work moves to a background thread, so the action
    // only uses the captured value.
    val isOpenedFromVoiceSearch = (requireActivity() as BaseActivity).isOpenedFromVoiceSearch
    Completable.fromAction {
      searchViewModel
        .trackNewSearch(isOpenedFromVoiceSearch)
    }.subscribeOn(Schedulers.computation())
      .subscribe()
  }

  private fun showRegLightAuthDialogAfterFetch() {
    if (searchViewModel.showRegLightAuthAfterRecipeFetch) {
      yLog.d("showRegLightAuthDialogAfterFetch()")

      // Cleared before showing, so the popup appears at most once per time the flag is set.
      searchViewModel.showRegLightAuthAfterRecipeFetch = false
      val currentView = if ((requireActivity() as BaseActivity).isOpenedFromDeeplink) {
        "Deeplink Login Prompt"
      } else {
        (requireActivity() as BaseActivity).analyticsActiveViewType.toString()
      }
      var recipeImageUrl: String? = null
      // The grid adapter must be a RecipeGridViewAdapter; a null or different adapter makes this
      // cast throw.
      val adapter = binding?.homeGridview?.adapter as RecipeGridViewAdapter
      // Only the first grid item is checked, and its image is used only when it is a recipe of
      // type YUMMABLE_RECIPE.
      val item = if (adapter.itemCount > 0) adapter.listItems[0] else null
      if (null != item && item.gridViewType == GridViewType.YUMMABLE_RECIPE) {
        recipeImageUrl = (item as RecipeItemUI).recipe.resizableImageUrl
      }
      // Without an image the generic popup is shown; with one the contextual popup uses the
      // current query and that image.
      if (null == recipeImageUrl) {
        YLog.debug("AUTH", "===> SEARCH => showRegLightAuthDialogAfterFetch recipe null")
        baseDelegate?.provideAuthHelper()
          ?.showRegLightAuthPopup(
          AnalyticsConstants.ContextualScreenType.GENERIC, null, null,
          getString(R.string.reg_light_default_open_title_big), "",
          getString(R.string.reg_light_default_open_title_small_short),
          "", currentView)
      } else {
        val origin = getString(R.string.reg_light_recipe_open_title_big)
        baseDelegate?.provideAuthHelper()?.showRegLightAuthPopup(
          AnalyticsConstants.ContextualScreenType.CONTEXTUAL_SEARCH,
          toolbarViewModel.currentSearchQuery,
          toolbarViewModel.currentSearchQuery,
          origin,
          getString(R.string.reg_light_recipe_open_title_big_line2_search),
          getString(R.string.reg_light_default_open_title_small_short),
          recipeImageUrl, currentView)
      }
    }
  }

  override fun onDrawerFullyOpen(recipeIndex: Int) {
    // Once the drawer is fully open the grid scrolls to the recipe it belongs to.
    binding?.homeGridview?.run { smoothScrollToPosition(recipeIndex) }

    yLog.d("onDrawerFullyOpen")
  }

  override fun onDrawerClose(recipeIndex: Int) {
    yLog.d("onDrawerClose")
    hideOverlay()
  }

  public override fun addScreenParamsForTracking(analyticsEvent: AnalyticsEvent) {
    searchViewModel.addScreenParamsForTracking(analyticsEvent)
  }

  public override fun handleBackPress(): Boolean {
    // The view model decides whether the back press is consumed; this handler is registered only
    // between onResume and onPause.
    return searchViewModel.onBackPressed()
  }

  override fun shouldDispatchTouchEvent(event: MotionEvent?): Boolean {
    // While search has focus, a touch outside the toolbar hides the keyboard and returns true;
    // every other touch returns false.
    return if (!isTouchOnToolbar(event) && searchViewModel.isSearchFocused) {
      toolbarBinding?.searchView?.findViewById<AutoCompleteTextView>(R.id.search_src_text)
        ?.let { KeyboardBinding.setShowingKeyboard(it, false) }
      true
    } else {
      false
    }
  }

  /**
   * Compares raw screen coordinates with the toolbar's on-screen rectangle; a null event counts as
   * (0, 0). For a rectangle (0, 0, 1080, 168), a touch at rawY 500 is outside. If the toolbar has
   * no visible area the rectangle stays empty and the result is false.
   */
  private fun isTouchOnToolbar(event: MotionEvent?): Boolean {
    val globalRect = Rect()
    binding?.searchToolbar?.run { getGlobalVisibleRect(globalRect) }
    return globalRect.contains(event?.rawX?.toInt() ?: 0, event?.rawY?.toInt() ?: 0)
  }

  /**
   * Makes two separate decisions, one for the image-recognition bubble and one for the saved
   * bubble.
   */
  private fun checkBubbles() {
    yLog.d("checkBubbles()")

    if (searchViewModel.isHideIrBubble()) {
      searchNavigator.hideIrBubble()
    } else {
      toolbarBinding?.searchView?.let { searchView ->
        searchView.postDelayed({
          if (isResumed) {
            searchNavigator.showIrBubbleIfNeeded(
              searchView,
              baseDelegate?.cookingBarHeight ?: 0,
              bottomNavViewModel.isIRFeatureAvailable
            )
          }
        }, 300)
      }
    }

    if (searchViewModel.isHideBubbles()) {
      searchNavigator.hideBubbles()
    } else {
      // The saved bubble is anchored to the bottom navigation view and is skipped when the host
      // does not implement BottomNavDelegate.
      bottomNavDelegate?.let {
        searchNavigator.showSavedBubbleIfNeeded(it.getBottomNavViewAnchor())
      }
    }
  }

  private fun handleShowRecipeDetails() {
    yLog.d("handleShowRecipeDetails()")
    // Refreshed on each resume, so changes made while the fragment was paused take effect.
    searchViewModel.showRecipeDetails.set(searchViewModel.isShowRecipeDetails())
  }

  override fun buildRecipeDetailsIntent(recipeIntentDataBuilder: RecipeDetailsIntentData.Builder): RecipeDetailsIntentData {
    // The list offset is the view model's total recipe count at the time the intent is built.
    return recipeIntentDataBuilder
      .setRecipeLocalSource(2)
      .setListOffset(searchViewModel.getTotalRecipesCount())
      .create()
  }

  override fun onRegLightAuthPopupShown() {
    yLog.d("showRegLightAuthDialog()")
    // True unless the arguments hold the no-login key set to true; no arguments, a missing key or
    // a false value all give true.
    searchViewModel.showRegLightAuthAfterRecipeFetch = !(arguments?.containsKey(
      com.ixlevex.android.feature.search.SearchFragment.NO_LOGIN_AFTER_RECIPE_FETCH) == true &&
      arguments?.getBoolean(
      com.ixlevex.android.feature.search.SearchFragment.NO_LOGIN_AFTER_RECIPE_FETCH, false) == true)
  }

  override fun trackChangeToRecipe(gridItemSelectedEvent: GridItemSelectedEvent) {
    (gridItemSelectedEvent.recipe as? RecipeItemUI)?.let { SearchTrackingHelper.trackRecipeViewEvent(it) }
    val adapter = binding?.homeGridview?.adapter as RecipeGridViewAdapter
    adapter.currentSelectedPosition = gridItemSelectedEvent.itemPosition
  }

  /**
   * Argument keys read in handleArguments and onRegLightAuthPopupShown.
   */
  companion object {
    const val SEARCH_QUERY = "search_query"
    const val INTENT_ACTION = "intentAction"
    const val INTENT_DATA = "intentData"
    const val NO_LOGIN_AFTER_RECIPE_FETCH = "noLoginAfterRecipeFetch"
    const val IS_STANDALONE_TAB = "isStandaloneTab"
    const val SHOULD_IGNORE_PANTRY_READY_PROMPT = "shouldIgnorePantryReadyPrompt"
    const val IS_PANTRY_SEARCH = "IsPantrySearch"
    const val IS_PANTRY_EDITED = "IsPantryEdited"
  }
}
