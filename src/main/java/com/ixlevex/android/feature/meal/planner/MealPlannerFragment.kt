/*
 * Shows the meal planner list and turns one-off events from the view models into navigation,
 * dialogs, bottom sheets, analytics calls and custom tabs. MealPlannerViewModel and
 * UserIngredientsViewModel are scoped to the activity, so badge values, tab selection, login
 * requests and side-list reloads pass between this fragment and its siblings through them. Most
 * observers are bound in onViewCreated to the view lifecycle, while the openMenu observer is added
 * in onResume and removed in onPause. When the view model asks for the help bubble, a one-off
 * layout manager waits for layout, pins the first row, dims the rest and shows a popup, and
 * dismissing the popup undoes each of those steps.
 */
package com.ixlevex.android.feature.meal.planner

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.R
import com.ixlevex.android.activities.ActivityRequestCodes
import com.ixlevex.android.activities.BaseActivity
import com.ixlevex.android.activities.RecipeActivity
import com.ixlevex.android.analytics.MealPlannerTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.feature.meal.planner.actions.ClearMealPlannerDialogFragment
import com.ixlevex.android.feature.meal.planner.actions.MealPlanItemBottomSheetFragment
import com.ixlevex.android.feature.meal.planner.actions.MealPlannerBottomSheetFragment
import com.ixlevex.android.feature.meal.planner.listeners.ClearPlannerListener
import com.ixlevex.android.feature.meal.planner.quickadd.NetworkConnectionViewModel
import com.ixlevex.android.feature.pro.navigator.ProNavigator
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData
import com.ixlevex.android.feature.shopping.list.ScrollDisableLinearLayoutManager
import com.ixlevex.android.feature.useringredients.UserIngredientsFragmentDirections
import com.ixlevex.android.feature.useringredients.UserIngredientsSavedStateViewModelFactory
import com.ixlevex.android.feature.useringredients.UserIngredientsViewModel
import com.ixlevex.android.service.CustomChromeTabsBuilder
import com.ixlevex.android.tracking.data.model.pro.TrackingSubscriptionSource
import com.ixlevex.android.ui.PopupWindowWithDismiss
import com.ixlevex.android.ui.WebviewFallback
import com.ixlevex.android.util.bindings.viewBindingFragment
import com.ixlevex.android.databinding.FragmentMealPlannerBinding
import com.ixlevex.android.view.HelpBubbleView
import com.ixlevex.android.view.error.NetworkErrorNavigator
import kotlin.Pair

/**
 * The ClearPlannerListener callbacks onClearAll and onClearMadeOnly only forward to the matching
 * clearing methods on the view model.
 */
class MealPlannerFragment : Fragment(R.layout.fragment_meal_planner), ClearPlannerListener {

    /**
     * Activity-scoped, so the host and sibling fragments share this instance; the factory receives
     * this fragment's arguments bundle.
     */
    private val userIngredientsViewModel: UserIngredientsViewModel by activityViewModels {
        UserIngredientsSavedStateViewModelFactory(
            requireActivity().application,
            requireActivity(),
            arguments
        )
    }

    internal val viewModel: MealPlannerViewModel by activityViewModels {
        MealPlanViewModelFactory(requireActivity().application)
    }

    /**
     * Scoped to this fragment alone; its networkError value decides whether quick add can be
     * opened.
     */
    private val networkViewModel: NetworkConnectionViewModel by viewModels()

    /**
     * Lazy because childFragmentManager and requireContext need an attached fragment, which is not
     * the case at construction time.
     */
    private val networkErrorNavigator: NetworkErrorNavigator by lazy {
        NetworkErrorNavigator(childFragmentManager, false, requireContext())
    }

    private val proNavigator: ProNavigator by lazy {
        ProNavigator(parentFragmentManager, requireActivity())
    }

    internal val yLog: YLog = YLog.getLogger(this)

    /**
     * Bound from requireView, so it may only be read between onViewCreated and onDestroyView.
     */
    private val binding: FragmentMealPlannerBinding by viewBindingFragment {
        FragmentMealPlannerBinding.bind(it.requireView())
    }

    /**
     * Created once per fragment and kept across view recreation, which is why onDestroyView
     * detaches it from the old RecyclerView.
     */
    private val plannerAdapter: MealPlannerAdapter = MealPlannerAdapter()

    /**
     * Non-null only while the help bubble is showing; showBubble checks it to avoid a second popup
     * and onBubbleDismiss sets it back to null.
     */
    private var plannerBubble: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers follow the fragment lifecycle rather than the view lifecycle, so they
        // stay registered while the view is rebuilt.
        lifecycle.addObserver(userIngredientsViewModel)
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(viewModel.proPaywallUI)
        lifecycle.addObserver(networkViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        binding.recyclerView.apply {
            // This plain manager is swapped for an anonymous subclass while the help bubble is
            // shown, then restored after it is dismissed.
            layoutManager =
                ScrollDisableLinearLayoutManager(requireActivity())
            adapter = plannerAdapter
        }

        userIngredientsViewModel.onMealPlannerSelected.observe(this, this::onMealPlannerTabSelected)
        observePlannerClickEvents()
        observeBadgeLiveData()
        observePlannerLiveData()
        observeScheduleLiveData()
        observeMenuEvents()

        // The smart prompt row is removed from the adapter first, and only then is the view model
        // told the prompt was dismissed.
        viewModel.smartPromptDismiss.observe(viewLifecycleOwner) {
            dismissSmartPrompt()
        }

        viewModel.learnMore.observe(viewLifecycleOwner) {
            proNavigator.showPaywallLanding(subscriptionSource = TrackingSubscriptionSource.MEAL_PLANNER)
        }

        viewModel.trackMealPlanStart.observe(viewLifecycleOwner) {
            onMealPlanStartTrackEvent()
        }

        viewModel.error.observe(this) {
            networkErrorNavigator.showErrorFor(it)
        }

        viewModel.showLogin.observe(viewLifecycleOwner) {
            userIngredientsViewModel.showLogin()
        }

        viewModel.bubbleVisible.observe(viewLifecycleOwner) {
            onShowBubble(it)
        }

        viewModel.getUnlockProEvent().observe(viewLifecycleOwner) {
            proNavigator.showProPaywallAlert(
                it.areSubscriptionsAvailable,
                it.trackingData
            )
        }

        viewModel.reloadSideList.observe(viewLifecycleOwner) {
            userIngredientsViewModel.loadRecipeSideList(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, the fragment-owned adapter would keep the destroyed RecyclerView
        // referenced until the fragment itself goes away.
        binding.recyclerView.adapter = null
    }

    private fun observeMenuEvents() {
        viewModel.bottomSheetMenuUI.getOpenItemSheetMenu().observe(viewLifecycleOwner) {
            showItemBottomSheet()
        }

        viewModel.bottomSheetMenuUI.getOpenBottomSheetMenu().observe(viewLifecycleOwner) {
            showPlannerBottomSheet()
        }

        viewModel.bottomSheetMenuUI.getHelpClickEvent().observe(viewLifecycleOwner) {
            openHelpWebView()
        }

        viewModel.bottomSheetMenuUI.getFeedbackClickEvent().observe(viewLifecycleOwner) {
            openFeedbackWebView()
        }

        viewModel.bottomSheetMenuUI.getCleanPlanClickEvent().observe(viewLifecycleOwner) {
            openClearDialog(it)
        }
    }

    private fun observePlannerClickEvents() {
        viewModel.quickAddClickEvent.observe(viewLifecycleOwner) {
            navigateToQuickAdd()
        }

        viewModel.itemClickEvent.observe(viewLifecycleOwner) {
            openRecipeDetails(it)
        }
    }

    private fun observeBadgeLiveData() {
        // Copies the planner badge resource into the shared view model so the tab title can show
        // it.
        viewModel.badgeUI.plannerTitleBadgeRes.observe(viewLifecycleOwner) {
            userIngredientsViewModel.plannerTitleBadgeRes.value = it
        }

        // The emitted value is ignored; any emission sets the shopping tab badge flag to true.
        viewModel.badgeUI.shoppingBadgeUpdate.observe(viewLifecycleOwner) {
            userIngredientsViewModel.shoppingTitleBadgeUpdate.value = true
        }
    }

    private fun observePlannerLiveData() {
        viewModel.startMealPlanner.observe(this) {
            navigateToQuickAdd()
        }
        viewModel.plannerData.observe(viewLifecycleOwner) {
            onPlannerData(it)
        }
    }

    private fun observeScheduleLiveData() {
        viewModel.scheduleRecipeUI.requestPermission.observe(viewLifecycleOwner) {
            (requireActivity() as BaseActivity).checkReadWriteCalendarPermissionGranted(it)
        }
        viewModel.scheduleRecipeUI.showScheduling.observe(viewLifecycleOwner) {
            // The emitted value is a builder, and its dialog is shown on the parent fragment
            // manager.
            it.build(parentFragmentManager).show()
        }
    }

    private fun openRecipeDetails(pair: Pair<Recipe, Int>) {
        // The list offset is the current planner item count, or 0 before any data arrives; with 5
        // items loaded, recipe position 2 is sent with offset 5.
        val data = RecipeDetailsIntentData.Builder()
            .setRecipeId(pair.first.id)
            .setRecipeType(pair.first.itemType)
            .setLocalSourceArea(pair.first.localSourceArea)
            .setLocalContentId(pair.first.localContentId)
            .setRecipeLocalSource(18)
            .setRecipeSourceFilter(pair.first.currentGroup)
            .setRecipePosition(pair.second)
            .setListOffset((viewModel.plannerData.value?.size ?: 0))
            .create()
        val intent = RecipeActivity.buildRecipeActivityLaunchIntent(
            requireContext(),
            data
        )
        startActivityForResult(intent, ActivityRequestCodes.RECIPE_DETAILS)
    }

    private fun onMealPlanStartTrackEvent() {
        // Reports unlocked as the negation of isPaywallLocked, together with the current
        // empty-state pager page and the start button's label.
        MealPlannerTrackingHelper.trackEmptyStateClick(
            requireActivity(),
            !viewModel.isPaywallLocked.get(),
            binding.emptyView.viewPager.currentItem,
            binding.emptyView.startButton.text.toString()
        )
    }

    private fun onPlannerData(items: List<AbstractPlanItemUI>) {
        plannerAdapter.updateItems(items)
        // The empty-state view is tracked on every emission of an empty list, not just the first
        // one.
        if (items.isEmpty()) {
            MealPlannerTrackingHelper.trackEmptyStateView(
                requireActivity(),
                !viewModel.isPaywallLocked.get(),
                binding.emptyView.viewPager.currentItem
            )
        }
    }

    private fun dismissSmartPrompt() {
        plannerAdapter.removeSmartPromptType()
        viewModel.onSmartPromptDismissed()
    }

    private fun navigateToQuickAdd() {
        // Navigates only when no network error is recorded; otherwise that stored error is shown
        // and no navigation happens.
        if (networkViewModel.networkError.value == null) {
            findNavController().navigate(
                UserIngredientsFragmentDirections.toQuickAddRecipesFragment("meal_planning")
            )
        } else {
            networkViewModel.networkError.value?.let { networkErrorNavigator.showErrorFor(it) }
        }
    }

    private fun openHelpWebView() {
        CustomChromeTabsBuilder.openCustomTab(
            requireContext(),
            CustomTabsIntent.Builder().build(),
            Uri.parse(HELP_URL),
            WebviewFallback()
        )
    }

    private fun openFeedbackWebView() {
        CustomChromeTabsBuilder.openCustomTab(
            requireContext(),
            CustomTabsIntent.Builder().build(),
            Uri.parse(FEEDBACK_URL),
            WebviewFallback()
        )
    }

    private fun showPlannerBottomSheet() {
        MealPlannerBottomSheetFragment().show(
            parentFragmentManager,
            MENU_BOTTOM_SHEET
        )
    }

    private fun onMealPlannerTabSelected(previousTabIndex: Int) {
        viewModel.trackMealPlannerPageView(
            previousTabIndex,
            userIngredientsViewModel.previousScreenType
        )
        // The previous screen type is cleared after use so the next page view is not credited to
        // the same source again.
        userIngredientsViewModel.previousScreenType = ""
    }

    private fun openClearDialog(hasMadeRecipes: Boolean) {
        ClearMealPlannerDialogFragment.newInstance(hasMadeRecipes).show(
            childFragmentManager,
            "ClearMealPlannerDialogFragment"
        )
    }

    private fun showItemBottomSheet() {
        MealPlanItemBottomSheetFragment().show(
            childFragmentManager,
            MENU_ITEM_BOTTOM_SHEET
        )
    }

    override fun onClearAll() {
        viewModel.clearPlanner()
    }

    override fun onClearMadeOnly() {
        viewModel.clearMadeOnly()
    }

    override fun onResume() {
        super.onResume()
        handleArguments()
        // Registered on every resume and removed in onPause, so at most one openMenu observer is
        // active while the fragment is resumed.
        userIngredientsViewModel.openMenu.observe(viewLifecycleOwner) {
            viewModel.onOpenMenu()
        }
    }

    private fun onShowBubble(visible: Boolean) {
        yLog.d("onShowBubble()")
        // A false value changes nothing here; all cleanup happens in onBubbleDismiss when the
        // popup closes.
        if (visible) {
            binding.recyclerView.layoutManager = object : ScrollDisableLinearLayoutManager(
                requireActivity()
            ) {
                // This runs after every layout pass, so the steps below repeat on each pass, and
                // the isOverlayShown check keeps the overlay and bubble from being shown twice.
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    yLog.d("onLayoutCompleted()")
                    // this is to avoid scrolling bubble out of visible area
                    binding.recyclerView.layoutManager!!.findViewByPosition(0)?.let { child ->
                        if (child.top < child.height) {
                            // For a first row with top 100 and height 300, this scrolls by 100
                            // minus 300, which is minus 200 pixels.
                            binding.recyclerView.scrollBy(0, child.top - child.height)
                        }
                    }
                    if (!binding.overlayLayout.isOverlayShown) {
                        // The first row may not be laid out, in which case null is passed on; both
                        // showOverlay and showBubble accept a null target.
                        binding.recyclerView.layoutManager!!.findViewByPosition(0).let {
                            showOverlay(it)
                            showBubble(it)
                        }
                    }
                    // Scrolling stays locked while the bubble is up, and the first item is marked
                    // as swiped open to demonstrate the gesture.
                    setScrollEnabled(false)
                    binding.recyclerView.isNestedScrollingEnabled = false
                    viewModel.swipeItemAtIndex(0, true)
                }
            }
        }
    }

    internal fun showOverlay(targetView: View?) {
        yLog.d("showOverlay()")
        binding.overlayLayout.setChildViewToNotOverlay(targetView)
        binding.overlayLayout.showOverlay(true)
    }

    internal fun showBubble(targetView: View?) {
        yLog.d("showBubble()")
        // The guard means only one bubble is shown at a time, until onBubbleDismiss clears the
        // field.
        if (plannerBubble == null) {
            val marginTop =
                resources.getDimensionPixelSize(R.dimen.help_bubble_height)
            plannerBubble = HelpBubbleView.createPopupWindowWithDismiss(
                requireActivity(),
                HelpBubbleView.Position.TOP_RIGHT,
                getString(R.string.meal_plan_bubble_title),
                getString(R.string.meal_plan_bubble_body),
                getString(R.string.help_bubble_close_action),
                { plannerBubble?.dismiss() },
                object : PopupWindowWithDismiss.PopupCallback {
                    override fun onPopupDismiss(shouldOnlyDismiss: Boolean) {
                        onBubbleDismiss()
                    }
                }
            )
            // The bubble is anchored at the top of the window, offset down by the help bubble
            // height dimension.
            plannerBubble?.showAtLocation(targetView, Gravity.TOP, 0, marginTop)
        }
    }

    private fun onBubbleDismiss() {
        // Undoes the steps from onShowBubble in turn: overlay off, nested scrolling back on, field
        // cleared and the first item swiped back.
        binding.overlayLayout.showOverlay(false)
        binding.recyclerView.isNestedScrollingEnabled = true
        plannerBubble = null
        viewModel.swipeItemAtIndex(0, false)
        viewModel.onBubbleDismiss()
        // A fresh manager replaces the anonymous one, so its onLayoutCompleted steps no longer run
        // on later layout passes.
        binding.recyclerView.layoutManager = ScrollDisableLinearLayoutManager(
            requireActivity()
        )
        if (binding.recyclerView.layoutManager is ScrollDisableLinearLayoutManager) {
            val scrollDisableLinearLayoutManager =
                binding.recyclerView.layoutManager as ScrollDisableLinearLayoutManager
            scrollDisableLinearLayoutManager.setScrollEnabled(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause keeps the popup from outliving the visible screen.
        if (plannerBubble != null) {
            plannerBubble!!.dismiss()
        }
        // Pairs with the observer added in onResume.
        userIngredientsViewModel.openMenu.removeObservers(viewLifecycleOwner)
    }

    private fun handleArguments() {
        userIngredientsViewModel.fragmentArguments?.let {
            // "pantry_view" selects tab 2 and "shopping_view" selects tab 1; any other value, or a
            // missing key, leaves the tabs unchanged.
            if (it.containsKey("ViewToOpen")) {
                when (it.getString("ViewToOpen")) {
                    "pantry_view" -> {
                        userIngredientsViewModel.selectTab(2)
                    }
                    "shopping_view" -> {
                        userIngredientsViewModel.selectTab(1)
                    }
                    "planner_view" -> {
                        // Only this value is removed from the bundle; the other two keys stay, so
                        // their tab selection runs again on every resume.
                        it.remove("ViewToOpen")
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These tags identify the two bottom sheet fragments in their fragment managers.
         */
        const val MENU_BOTTOM_SHEET = "PlannerMenuBottomSheet"
        const val MENU_ITEM_BOTTOM_SHEET = "MealPlanItemBottomSheet"
        /**
         * Opened in a custom tab, with WebviewFallback used when custom tabs cannot be used.
         */
        const val HELP_URL =
            "https://www.recipes.example/meal-planning/support?layout=minimal"
        const val FEEDBACK_URL =
            "https://www.surveymonkey.com/r/EXAMPLE01"
    }
}
