/*
 * Shows the pantry list and turns LiveData events from three activity-scoped view models into list
 * updates, dialogs, help bubbles, custom tabs and navigation. Observers registered in bind,
 * onViewCreated and onResume call private handlers, and these call back into the pantry or shared
 * user-ingredients view model. The adapter and sticky-header decoration are built lazily by
 * setupRecyclerIfNeeded and dropped by onDestroyView or clearAdapter, so code that touches them
 * must handle null. The open swipe row, the overlay and two popup bubbles are shared state that
 * closeDrawerIfOpen and the dismiss helpers reset, and onPause resets all of them.
 */
package com.ixlevex.android.feature.pantry.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import androidx.browser.customtabs.CustomTabsIntent
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.ixlevex.android.R
import com.ixlevex.android.adapters.ShoppingListHeaderItemDecoration
import com.ixlevex.android.analytics.VirtualPantryTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.recognition.model.IngredientItem
import com.ixlevex.android.databinding.PantryFragmentBinding
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab
import com.ixlevex.android.feature.makemode.model.UserIngredientsViewModelsFactory
import com.ixlevex.android.feature.pantry.adapters.PantryAdapter
import com.ixlevex.android.feature.pantry.menu.PantryMenuBottomSheetDialogFragment
import com.ixlevex.android.feature.pantry.model.EditPantryItemViewModel
import com.ixlevex.android.feature.pantry.model.PantryItemViewModel
import com.ixlevex.android.feature.pantry.model.PantryViewModel
import com.ixlevex.android.feature.share.ShareNavigator
import com.ixlevex.android.feature.share.ShareType
import com.ixlevex.android.feature.shopping.list.ScrollDisableLinearLayoutManager
import com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener
import com.ixlevex.android.feature.shopping.list.vm.IShoppingListItemViewModel
import com.ixlevex.android.feature.shopping.list.vm.SwipeableItem
import com.ixlevex.android.feature.useringredients.UserIngredientsSavedStateViewModelFactory
import com.ixlevex.android.feature.useringredients.UserIngredientsViewModel
import com.ixlevex.android.service.CustomChromeTabsBuilder
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.pantry.VPEntryPoint
import com.ixlevex.android.tracking.data.model.pantry.VPManagementWebSource
import com.ixlevex.android.ui.CustomAlertDialog
import com.ixlevex.android.ui.WebviewFallback
import com.ixlevex.android.util.NavigateUtil
import com.ixlevex.android.util.bindings.viewBindingFragment
import com.ixlevex.android.view.HelpBubbleView
import com.ixlevex.android.view.OverlayRelativeLayout
import com.ixlevex.android.view.error.NetworkErrorNavigator
import java.io.Serializable

class PantryFragment :
    Fragment(R.layout.pantry_fragment), RefreshDataListener, AddItemDialogFragment.AddItemCardListener,
    OverlayRelativeLayout.OverlayListener {

    private val yLog = YLog.getLogger(this)
    /**
     * The binding is built from requireView(), so it can only be used while the fragment has a
     * view, between onViewCreated and onDestroyView.
     */
    private val binding: PantryFragmentBinding by viewBindingFragment { PantryFragmentBinding.bind(it.requireView()) }
    /**
     * Lazy, so it is created on the first error and keeps the child fragment manager and context
     * it captured at that point.
     */
    private val networkErrorNavigator by lazy { NetworkErrorNavigator(childFragmentManager, false, requireContext()) }

    /**
     * All three view models are activity-scoped, so their state outlives this fragment's view and
     * is shared with other screens of the same activity.
     */
    private val pantryItemEditViewModel by activityViewModels<EditPantryItemViewModel>()
    /**
     * The factory lambdas read lateinit fields that are set in onCreate, so neither of these view
     * models may be accessed before onCreate runs.
     */
    private val viewModel by activityViewModels<PantryViewModel>(factoryProducer = { pantryVmFactory })
    private val userIngredientsViewModel by activityViewModels<UserIngredientsViewModel>(
        factoryProducer = { userIngredientsViewModelFactory }
    )

    /**
     * Nullable because setupRecyclerIfNeeded rebuilds them on demand after clearAdapter or
     * onDestroyView sets them to null.
     */
    private var stickyHeaderItemDecoration: ShoppingListHeaderItemDecoration? = null
    private var pantryAdapter: PantryAdapter? = null
    /**
     * Non-null only while the default-ingredients bubble is on screen. Both dismiss helpers check
     * it first, so a second call does nothing.
     */
    private var defaultIngredientsBubble: PopupWindow? = null
    private lateinit var pantryVmFactory: UserIngredientsViewModelsFactory
    private lateinit var userIngredientsViewModelFactory: UserIngredientsSavedStateViewModelFactory
    private lateinit var shareNavigator: ShareNavigator

    /**
     * The row whose swipe drawer is currently open, kept so closeDrawerIfOpen can toggle it shut.
     * It is null when no drawer is open.
     */
    private var swipedView: SwipeableItem? = null
    private var helpBubble: PopupWindow? = null
    /**
     * Set from the view model and cleared by showBubble, so each true value produces at most one
     * swipe help bubble.
     */
    private var showHelpBubble = false

    /**
     * Both factories are created here, before any view-model property is read in onViewCreated,
     * because the lazy activityViewModels delegates call their factoryProducer on first access.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        yLog.d("onCreate")
        super.onCreate(savedInstanceState)
        pantryVmFactory = UserIngredientsViewModelsFactory(requireActivity().application)
        userIngredientsViewModelFactory = UserIngredientsSavedStateViewModelFactory(
            requireActivity().application,
            requireActivity(),
            null
        )
        shareNavigator = ShareNavigator(
            requireActivity(),
            "mailto:",
            ShareType.PANTRY,
            AnalyticsConstants.ViewType.VIRTUAL_PANTRY
        )
    }

    /**
     * Only event 5 from the shared user-ingredients model is handled, and it reloads the pantry.
     * Every other value, including null, is ignored.
     */
    private fun handleUserIngredientsEvents(event: Int?) {
        when (event) {
            5 -> {
                viewModel.refreshPantry()
            }
        }
    }

    /**
     * Maps the previously selected tab to a tracking entry point. Index 0 gives Filters, and 1 or
     * any other index keeps ShoppingList.
     */
    private fun onPantrySelected(previousTabIndex: Int) {
        yLog.d("trackVirtualPantryPageView()")
        var pantryEntry = VPEntryPoint.ShoppingList
        when (previousTabIndex) {
            0 -> pantryEntry = VPEntryPoint.Filters
            1 -> pantryEntry = VPEntryPoint.ShoppingList
        }
        // An explicit tracking source passed in the arguments overrides the tab-based entry point
        if (userIngredientsViewModel.fragmentArguments != null) {
            val source = userIngredientsViewModel.fragmentArguments?.getString("tracking_view_source")
            if (!TextUtils.isEmpty(source)) {
                // valueOf throws for any string that is not exactly the name of a VPEntryPoint
                // constant, so the tracking_view_source argument must match an enum name.
                pantryEntry = VPEntryPoint.valueOf(source!!)
            }
        }
        viewModel.trackPageView(pantryEntry)
    }

    /**
     * Any open swipe drawer and its overlay are closed first, so they are not left over the list
     * behind the dialog.
     */
    private fun showAddItemDialog() {
        closeDrawerIfOpen()
        AddItemDialogFragment.newInstanceForPantry().show(childFragmentManager, "AddItemFragment")
    }

    /**
     * When true, placement waits for the list's next layout pass so the overlay has a real size
     * and screen position. When false, the bubble is dismissed by the user-dismiss path.
     */
    private fun onDefaultIngredientsBubbleVisible(it: Boolean) {
        if (it) {
            binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    defaultIngredientsBubble = HelpBubbleView.showInPopupWindowAtLocation(
                        activity,
                        binding.recyclerView,
                        getDefaultIngredientsXPosition(),
                        getDefaultIngredientsYPosition(),
                        HelpBubbleView.Position.TOP_LEFT,
                        getString(R.string.default_pantry_item_bubble_title),
                        getString(R.string.default_pantry_item_bubble_subtitle),
                        getString(R.string.help_bubble_close_action),
                        { onDismissDefaultIngredientsBubble() },
                        true,
                        null
                    )
                    // Removing the listener after its first call shows the bubble once, not again
                    // on every later relayout.
                    binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        } else {
            onDismissDefaultIngredientsBubble()
        }
    }

    /**
     * Converts the overlay's pixel width to density-independent units. For example, 1080 px at
     * density 3.0 gives 360.
     */
    private fun getDefaultIngredientsXPosition(): Int {
        yLog.d("getDefaultIngredientsXPosition()")
        val scale = resources.displayMetrics.density
        return (binding.overlayLayout.width / scale).toInt()
    }

    /**
     * Takes the overlay's on-screen top in pixels and divides it by density. For example, a top of
     * 300 px at density 2.0 gives 150.
     */
    private fun getDefaultIngredientsYPosition(): Int {
        yLog.d("getDefaultIngredientsYPosition()")
        val scale = resources.displayMetrics.density
        val location = IntArray(2)
        binding.overlayLayout.getLocationOnScreen(location)
        return (location[1] / scale).toInt()
    }

    /**
     * The dismiss path passed to the bubble. Only when a bubble is showing does it close the
     * bubble and then ask the view model to swipe the first fresh item.
     */
    private fun onDismissDefaultIngredientsBubble() {
        yLog.d("onDismissDefaultIngredientsBubble()")
        if (defaultIngredientsBubble != null) {
            dismissDefaultIngredientsBubble()
            viewModel.swipePantryFirstFreshItem()
        }
    }

    /**
     * Dismisses the popup, clears the reference and notifies the view model. With no bubble
     * showing it does nothing, so onPause and onClearPantry can call it unconditionally.
     */
    private fun dismissDefaultIngredientsBubble() {
        defaultIngredientsBubble?.apply {
            dismiss()
            defaultIngredientsBubble = null
            viewModel.onDefaultIngredientsBubbleDismissed()
        }
    }

    private fun onHelpBubbleVisible(it: Boolean) {
        showHelpBubble = it
    }

    /**
     * Every observer is bound to the view lifecycle owner, so it stops at onDestroyView and is
     * registered again each time the view is recreated.
     */
    private fun bind() {
        val owner = viewLifecycleOwner

        // UTAB EVENTS
        userIngredientsViewModel.onPantrySelected.observe(owner, this::onPantrySelected)

        // VPVM EVENTS
        viewModel.error.observe(owner) { networkErrorNavigator.showErrorFor(it) }
        viewModel.events.observe(owner, this::handleEvents)
        viewModel.pantryItems.observe(owner, this::onPantryDataLoadFinished)
        viewModel.openEditPantryItemDialog.observe(owner, this::showEditPantryItemDialogFragment)
        viewModel.onHeaderClicked.observe(owner, this::onHeaderClicked)
        viewModel.itemSwipeOpened.observe(owner, this::onOpened)
        viewModel.itemSwipeClosed.observe(owner) { onClosed() }
        viewModel.helpBubbleVisible.observe(owner, this::onHelpBubbleVisible)
        viewModel.defaultIngredientsBubbleVisible.observe(owner, this::onDefaultIngredientsBubbleVisible)
        // Copies each badge resource value into the shared user-ingredients model.
        viewModel.pantryTitleBadgeRes.observe(owner) { userIngredientsViewModel.pantryTitleBadgeRes.value = it }

        // ACTION MENU
        viewModel.openHelp.observe(owner) { openPantryHelpWebView() }
        viewModel.clearList.observe(owner) { showClearAllDialog() }
        viewModel.openFeedback.observe(owner) {
            // openPantryFeedbackWebView sets no web source, so each caller assigns one first. This
            // menu path uses GiveFeedbackMenu and event 16 uses GiveFeedbackPantry.
            VirtualPantryTrackingHelper.webSource = VPManagementWebSource.GiveFeedbackMenu
            openPantryFeedbackWebView()
        }
        viewModel.listIsEmptyError.observe(owner) { showListIsEmptyError() }
        viewModel.openEmailClient.observe(owner) {
            // Builds the section map asynchronously and passes the result to the share chooser.
            // The callback's second argument is not used.
            viewModel.getPantrySectionMap().subscribe { pantryShareData, _ ->
                shareNavigator.showSharePantryChooser(pantryShareData)
            }
        }
        viewModel.showBottomSheetMenu.observe(owner) {
            val bottomSheetDialog = PantryMenuBottomSheetDialogFragment()
            bottomSheetDialog.show(childFragmentManager, MENU_BOTTOM_SHEET)
        }

        // EDIT DIALOG
        pantryItemEditViewModel.pantryEditEvent.observe(owner) {
            viewModel.savePantryItem(it)
        }
        pantryItemEditViewModel.onEditClosed.observe(owner) {
            viewModel.collapseAllPantryListItems()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind()
        yLog.d("onViewCreated()")

        // The view model and share navigator observe the fragment's own lifecycle rather than the
        // view's.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(shareNavigator)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        userIngredientsViewModel.events.observe(viewLifecycleOwner, this::handleUserIngredientsEvents)
        setupRecyclerIfNeeded()

        // Each emission posts 4 to the shared events, the same value that event 3 forwards in
        // handleEvents.
        viewModel.userHasSaveIngredients.observe(viewLifecycleOwner) {
            userIngredientsViewModel.events.value = 4
        }
    }

    /**
     * Builds the adapter and decoration at most once per view. The null check turns repeated calls
     * from onViewCreated and from each data load into no-ops until clearAdapter or onDestroyView
     * resets them.
     */
    private fun setupRecyclerIfNeeded() {
        if (pantryAdapter == null) {
            pantryAdapter = PantryAdapter(this, viewModel)
            if (stickyHeaderItemDecoration == null) {
                stickyHeaderItemDecoration = ShoppingListHeaderItemDecoration(binding.recyclerView)
            }
            pantryAdapter?.let {
                val recycler = binding.recyclerView
                // This layout manager type is required, because onOpened and onClosed cast to it
                // to turn scrolling off and back on.
                recycler.layoutManager = ScrollDisableLinearLayoutManager(activity)
                stickyHeaderItemDecoration?.setStickyHeaderListener(it)
                recycler.addItemDecoration(stickyHeaderItemDecoration!!)
                recycler.adapter = it
            }
        }
    }

    /**
     * Drops the references tied to the old RecyclerView so the next view builds new ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pantryAdapter = null
        stickyHeaderItemDecoration = null
    }

    /**
     * The addIngredient and openMenu observers are added here and removed in onPause, so they
     * react only while the fragment is resumed and never pile up across resumes.
     */
    override fun onResume() {
        super.onResume()

        yLog.d("onResume()")

        binding.overlayLayout.setOverlayListener(this)

        userIngredientsViewModel.addIngredient.observe(viewLifecycleOwner) { needed ->
            if (needed) {
                showAddItemDialog()
                userIngredientsViewModel.addIngredient.value = false
            }
        }

        userIngredientsViewModel.openMenu.observe(viewLifecycleOwner) { viewModel.onOpenMenu() }

        if (!userIngredientsViewModel.isConnected) {
            viewModel.userHasSavedPantryIngredients()
        }

        handleArguments()
    }

    /**
     * Handles a navigation request from the shared arguments. "planner_view" and "shopping_view"
     * select tabs 0 and 1 and leave the key in place. "pantry_view" may open the add dialog and
     * removes its keys so a later resume does not repeat it.
     */
    private fun handleArguments() {
        userIngredientsViewModel.fragmentArguments?.let { bundle ->
            if (bundle.containsKey("ViewToOpen")) {
                when (bundle.getString("ViewToOpen")) {
                    "planner_view" -> {
                        userIngredientsViewModel.selectTab(0)
                    }
                    "shopping_view" -> {
                        userIngredientsViewModel.selectTab(1)
                    }
                    "pantry_view" -> {
                        val openAddItem = bundle.getBoolean("OpenAddInterface", false)
                        if (openAddItem) {
                            bundle.remove("OpenAddInterface")
                            userIngredientsViewModel.showAddItemDialog()
                        }
                        bundle.remove("ViewToOpen")
                    }
                }
            }
        }
    }

    /**
     * Only a true value scrolls the list back to the first row.
     */
    private fun onHeaderClicked(it: Boolean) {
        yLog.d("onHeaderClicked()")
        if (it) {
            binding.recyclerView.layoutManager?.scrollToPosition(0)
        }
    }

    /**
     * Data can arrive after clearAdapter has dropped the adapter, so the adapter is rebuilt before
     * the items are handed to it.
     */
    private fun onPantryDataLoadFinished(items: List<IShoppingListItemViewModel>) {
        yLog.d("onPantryDataLoadFinished()")
        setupRecyclerIfNeeded()
        pantryAdapter?.setDataSet(items)
    }

    companion object {
        const val PANTRY_HELP_URL = "https://help.example/virtual-pantry/support?layout=minimal"
        const val PANTRY_FEEDBACK_URL = "https://www.surveymonkey.com/r/2Y2QXN3"
        /**
         * Tag used for the action-menu bottom sheet in the child fragment manager.
         */
        const val MENU_BOTTOM_SHEET = "PantryMenuBottomSheet"
    }

    /**
     * The item id is passed under the ItemToEdit key, and the dialog is shown on the child
     * fragment manager so it belongs to this fragment.
     */
    private fun showEditPantryItemDialogFragment(itemId: String) {
        yLog.d("showEditPantryItemDialogFragment()")
        val dialog = EditPantryItemDialogFragment()
        val bundle = Bundle()
        bundle.putString("ItemToEdit", itemId)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "EditPantryItemFragment")
    }

    /**
     * Forwards header clicks to the view model, which answers through onHeaderClicked so a true
     * value scrolls to the top.
     */
    override fun headerClicked(isSticky: Boolean) {
        yLog.d("headerClicked()")
        viewModel.onHeaderClicked(isSticky)
    }

    /**
     * Dispatches pantry-model event codes to UI actions. Null and unlisted values are ignored.
     */
    private fun handleEvents(event: Int?) {
        yLog.d("handleEvents()")
        when (event) {
            9 -> {
                clearAdapter()
            }
            8 -> {
                launchPantryReadySearch()
            }
            15 -> {
                openPantryHelpWebView()
            }
            12 -> {
                showPantryIngredientsCountDialog()
            }
            18 -> {
                closeDrawerIfOpen()
            }
            3 -> {
                userIngredientsViewModel.events.value = 4
            }
            16 -> {
                VirtualPantryTrackingHelper.webSource = VPManagementWebSource.GiveFeedbackPantry
                openPantryFeedbackWebView()
            }
        }
    }

    /**
     * Closes any drawer, then detaches the adapter and decoration from the list. The next
     * pantryItems emission rebuilds both through onPantryDataLoadFinished.
     */
    private fun clearAdapter() {
        closeDrawerIfOpen()
        pantryAdapter = null
        binding.recyclerView.adapter = null
        stickyHeaderItemDecoration?.let {
            it.clearHeader()
            binding.recyclerView.removeItemDecoration(it)
        }
        stickyHeaderItemDecoration = null
    }

    /**
     * Tracks the search, using the query from the shared arguments and an empty string when it is
     * absent. Then it opens search as a standalone tab with flags that mark it as a pantry search.
     */
    private fun launchPantryReadySearch() {
        yLog.d("launchPantryReadySearch()")

        VirtualPantryTrackingHelper.trackVirtualPantryReadySearch(
            AnalyticsConstants.ViewType.VIRTUAL_PANTRY,
            userIngredientsViewModel.fragmentArguments?.getString("search_query", ""),
            "Set",
            "virtual_pantry",
            null,
            null,
            null
        )

        NavigateUtil.openStandaloneTabActivity(
            BottomNavTab.SEARCH, this,
            ArrayMap<String, Serializable>().apply {
                put("IsPantrySearch", true)
                put("shouldIgnorePantryReadyPrompt", true)
                put("IsPantryEdited", false)
                put("isStandaloneTab", true)
                put("query", "")
                put("intentAction", Intent.ACTION_SEARCH)
                // The deep-link flag comes from this fragment's own arguments, not the shared
                // ones, and is false when the arguments or the key are missing.
                val isFromDeepLink = arguments?.getBoolean("keyIsFromDeepLink", false) ?: false
                put("keyIsFromDeepLink", isFromDeepLink)
            }
        )
    }

    /**
     * Shows the limit prompt, then records a prompt view and the same ready-search event that
     * launchPantryReadySearch sends.
     */
    private fun showPantryIngredientsCountDialog() {
        yLog.d("showPantryIngredientsCountDialog()")
        val dialog = PantryIngredientsCountPromptDialog()
        dialog.show(childFragmentManager, "AddItemFragment")

        VirtualPantryTrackingHelper.trackVirtualPantrySearchPromptView(
            AnalyticsConstants.ViewType.VIRTUAL_PANTRY,
            "Pantry-Search Ingredients Limit",
            null,
            AnalyticsConstants.PromptType.PANTRY_SEARCH
        )

        VirtualPantryTrackingHelper.trackVirtualPantryReadySearch(
            AnalyticsConstants.ViewType.VIRTUAL_PANTRY,
            userIngredientsViewModel.fragmentArguments?.getString("search_query", ""),
            "Set",
            "virtual_pantry",
            null,
            null,
            null
        )
    }

    private fun openPantryHelpWebView() {
        yLog.d("openPantryHelpWebView()")
        // The web source is set here before the tab opens, so help opened from the menu and from
        // event 15 is tracked the same way.
        VirtualPantryTrackingHelper.webSource = VPManagementWebSource.Help
        val customTabsIntent = CustomTabsIntent.Builder().build()
        CustomChromeTabsBuilder.openCustomTab(requireContext(), customTabsIntent, Uri.parse(PANTRY_HELP_URL), WebviewFallback())
    }

    private fun openPantryFeedbackWebView() {
        yLog.d("openPantryFeedbackWebView()")
        val customTabsIntent = CustomTabsIntent.Builder().build()
        CustomChromeTabsBuilder.openCustomTab(requireContext(), customTabsIntent, Uri.parse(PANTRY_FEEDBACK_URL), WebviewFallback())
    }

    /**
     * Closes the drawer, both bubbles and the two resume-only observers, so nothing stays on
     * screen or reacts while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        yLog.d("onPause()")
        closeDrawerIfOpen()
        dismissDefaultIngredientsBubble()
        onHelpBubbleDismissed()

        userIngredientsViewModel.addIngredient.removeObservers(viewLifecycleOwner)
        userIngredientsViewModel.openMenu.removeObservers(viewLifecycleOwner)
    }

    private fun showListIsEmptyError() {
        yLog.d("showListIsEmptyError()")
        // build may return null, and in that case no dialog is shown.
        val builder = CustomAlertDialog.Builder(context)
        builder
            .setMessage(R.string.dialog_message_empty_list_alert_message)
            .setDetails(R.string.dialog_message_empty_list_alert_details)
            .addButton(R.string.general_button_close, R.string.general_button_close)
            .build()
            ?.show()
    }

    /**
     * Only the button whose resource id is dialog_button_clear calls onClearPantry. Cancel and
     * dismissal do nothing.
     */
    private fun showClearAllDialog() {
        yLog.d("showClearAllDialog()")
        val builder = CustomAlertDialog.Builder(context)
        val callback: CustomAlertDialog.AlertDialogListener = object : CustomAlertDialog.AlertDialogListener {
            override fun onButtonPressed(resourceButtonPressed: Int) {
                when (resourceButtonPressed) {
                    R.string.dialog_button_clear -> onClearPantry()
                }
            }

            override fun onDismiss() {}
        }

        builder.setMessage(R.string.dialog_clear_pantry_alert_message)
            .setDetails(R.string.dialog_clear_pantry_alert_details)
            .addButton(R.string.dialog_button_clear, R.string.dialog_button_clear)
            .addButton(R.string.general_button_cancel, R.string.general_button_cancel)
            .setDialogListener(callback)
            .build()?.show()
    }

    /**
     * Clears the pantry through the view model and hides the default-ingredients bubble if it is
     * showing.
     */
    fun onClearPantry() {
        viewModel.clearPantry()
        dismissDefaultIngredientsBubble()
    }

    /**
     * Remembers the opened row. If the row's top is within one row height of the list's top, the
     * list scrolls so the row clears that height. The row is then left uncovered by the overlay
     * and list scrolling stays locked until onClosed. For example, top 40 and height 120 scroll by
     * -80, which moves the row's top to 120.
     */
    private fun onOpened(item: SwipeableItem) {
        yLog.d("onOpened()")
        swipedView = item
        // The cast requires every swiped item that reaches this method to be a
        // PantryItemViewModel.
        val position: Int? = pantryAdapter?.getItemPosition(item as PantryItemViewModel)
        if (position != null) {
            val targetView = binding.recyclerView.layoutManager!!.findViewByPosition(position)

            targetView?.let {
                if (it.top < it.height) {
                    binding.recyclerView.scrollBy(0, it.top - it.height)
                }
            }

            // Only the first open shows the overlay. A second swipe while the overlay is up keeps
            // the earlier row as the uncovered view.
            if (!binding.overlayLayout.isOverlayShown) {
                showOverlay(true, binding.recyclerView.layoutManager!!.findViewByPosition(position))
            }
            binding.recyclerView.isNestedScrollingEnabled = false
            (binding.recyclerView.layoutManager as ScrollDisableLinearLayoutManager).setScrollEnabled(false)
        }
    }

    /**
     * The target view is left out of the overlay. Passing false and null just hides the overlay,
     * which is what closeDrawerIfOpen does.
     */
    private fun showOverlay(show: Boolean, targetView: View?) {
        yLog.d("showOverlay()")
        binding.overlayLayout.setChildViewToNotOverlay(targetView)
        binding.overlayLayout.showOverlay(show)
        targetView?.let {
            if (showHelpBubble) {
                // Horizontally the bubble sits at half the list's right edge, and vertically it
                // sits above the row by the row's height plus the bubble height. For example,
                // right 1080, row 150 and bubble 200 give (540, -350).
                showBubble(
                    it,
                    binding.recyclerView.right / 2,
                    -it.measuredHeight - resources.getDimensionPixelSize(R.dimen.help_bubble_height)
                )
            }
        }
    }

    /**
     * The flag is cleared before the bubble is shown, so each request shows at most one bubble.
     */
    private fun showBubble(anchorView: View, x: Int, y: Int) {
        showHelpBubble = false

        helpBubble = HelpBubbleView.showInPopupWindowAtLocation(
            activity,
            anchorView,
            x, y,
            HelpBubbleView.Position.BOTTOM,
            requireActivity().getString(R.string.sl_bubble_title_edit_item),
            requireActivity().getString(R.string.vp_bubble_message_swipe_to_edit),
            requireActivity().getString(R.string.help_bubble_close_action),
            { onHelpBubbleDismissed() }
        )
    }

    /**
     * Does nothing when no bubble is showing, so the view model is told of each bubble's dismissal
     * at most once.
     */
    private fun onHelpBubbleDismissed() {
        helpBubble?.apply {
            dismiss()
            helpBubble = null
            viewModel.onHelpBubbleAction()
        }
    }

    /**
     * Undoes onOpened. Pull-to-refresh is enabled only when the list cannot scroll further up,
     * meaning it is already at the top.
     */
    private fun onClosed() {
        yLog.d("onClosed()")
        onHelpBubbleDismissed()
        closeDrawerIfOpen()
        binding.swipeRefreshLayout.isEnabled = !binding.recyclerView.canScrollVertically(-1)
        binding.recyclerView.isNestedScrollingEnabled = true
        (binding.recyclerView.layoutManager as ScrollDisableLinearLayoutManager).setScrollEnabled(true)
    }

    override fun onScannedItemsAdded(ingredients: List<IngredientItem>) {
        yLog.d("onScannedItemsAdded()")
        viewModel.onScannedItemAdded(ingredients)
    }

    /**
     * Both add-dialog callbacks, dismissal and an explicit refresh, reload pantry data through the
     * view model.
     */
    override fun onAddItemCardDismiss() {
        yLog.d("onAddItemCardDismiss()")
        viewModel.refreshPantry()
    }

    override fun addItemRefresh() {
        yLog.d("addItemRefresh()")
        viewModel.refreshPantry()
    }

    /**
     * Toggles the remembered row to close its drawer and clears the reference, so a repeat call
     * only hides the overlay.
     */
    private fun closeDrawerIfOpen() {
        yLog.d("closeDrawerIfOpen()")
        swipedView?.toggleSwipe()
        swipedView = null
        showOverlay(false, null)
    }

    /**
     * Any touch on the covered area closes the drawer and is reported as consumed.
     */
    override fun onTouchOverlayedArea(): Boolean {
        yLog.d("onTouchOverlayedArea()")
        closeDrawerIfOpen()
        return true
    }
}
