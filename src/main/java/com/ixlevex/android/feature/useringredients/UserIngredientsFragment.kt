/*
 * Shows a three-tab screen (plan, shop, pantry) in a pager that cannot be swiped, with a toolbar
 * and an overflow menu, all driven by view models scoped to the activity. onCreate builds the view
 * model factories before any view model is touched. onViewCreated binds the views, attaches the
 * tabs, then subscribes to the view model's LiveData. Integer events from the view model open the
 * add-item flow or a login wall. Each badge change is mirrored to the bottom navigation, and auth
 * success is reported back to the view model.
 */
package com.ixlevex.android.feature.useringredients

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlevex.android.R
import com.ixlevex.android.activities.BaseDelegate
import com.ixlevex.android.activities.BaseSmartLockActivity
import com.ixlevex.android.analytics.ShoppingListTrackingHelper
import com.ixlevex.android.analytics.VirtualPantryTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.databinding.UserIngredientsFragmentBinding
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab
import com.ixlevex.android.feature.bottomnav.model.BottomNavVMFactory
import com.ixlevex.android.feature.bottomnav.model.BottomNavViewModel
import com.ixlevex.android.feature.makemode.model.UserIngredientsViewModelsFactory
import com.ixlevex.android.feature.pro.navigator.ProNavigator
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel
import com.ixlevex.android.feature.social.SocialAuthActivityInterface
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.pantry.LoginScreen
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo
import com.ixlevex.android.util.FragmentUtil
import com.ixlevex.android.util.bindings.viewBindingFragment
import com.ixlevex.android.view.error.NetworkErrorNavigator

class UserIngredientsFragment : Fragment(R.layout.user_ingredients_fragment), YAnalyticsScreenInfo {

    private val yLog = YLog.getLogger(this)
    private val binding by viewBindingFragment(UserIngredientsFragmentBinding::bind)

    /**
     * Lazy, so the fragment manager and activity are read on first use, which is inside the
     * unlock-pro observer after the fragment is attached.
     */
    private val proNavigator: ProNavigator by lazy {
        ProNavigator(parentFragmentManager, requireActivity())
    }

    private lateinit var baseDelegate: BaseDelegate
    private lateinit var vmFactory: UserIngredientsViewModelsFactory
    /**
     * The activityViewModels delegates are lazy and read their lateinit factories on first access,
     * so they must not be touched before onCreate assigns those factories.
     */
    private val shoppingListViewModel: ShoppingListViewModel by activityViewModels { vmFactory }
    private lateinit var userIngredientsViewModelFactory: UserIngredientsSavedStateViewModelFactory
    private val userIngredientsViewModel: UserIngredientsViewModel by activityViewModels { userIngredientsViewModelFactory }
    private lateinit var bottomNavVmFactory: BottomNavVMFactory
    private val bottomNavViewModel: BottomNavViewModel by activityViewModels { bottomNavVmFactory }
    private lateinit var networkErrorNavigator: NetworkErrorNavigator

    /**
     * Stays null when no parent callback is found; displayRegWall then skips the auth popup but
     * still clears the event.
     */
    private var socialAuthActivityInterface: SocialAuthActivityInterface? = null
    /**
     * Kept only while a view exists: it is created in init and detached and nulled in
     * onDestroyView.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    companion object {
        const val OPEN_ADD_INTERFACE = "OpenAddInterface"
        const val VIEW_TO_OPEN = "ViewToOpen"
        const val RECIPE_TAB_FLAG = "IsRecipeSelected"
        const val ITEM_TO_EDIT = "ItemToEdit"
        const val IS_STANDALONE_TAB = "isStandaloneTab"
        const val PLANNER_TAB_POSITION = 0
        const val SHOPPING_TAB_POSITION = 1
        const val PANTRY_TAB_POSITION = 2
        const val TRACKING_VIEW_SOURCE = "tracking_view_source"
        const val PLANNER_VIEW = "planner_view"
        const val SHOPPING_VIEW = "shopping_view"
        const val PANTRY_VIEW = "pantry_view"
        /**
         * The order must match the *_TAB_POSITION constants: index 0 is "Plan", 1 is "Shop" and 2
         * is "Pantry". The mediator reads tab titles from it by position.
         */
        val tabList = arrayListOf(
            "Plan",
            "Shop",
            "Pantry"
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // baseDelegate is only assigned when the host context implements BaseDelegate.
        // onViewCreated, onResume and showLoginDialog read it without a check, so the host must
        // implement it.
        if (context is BaseDelegate) baseDelegate = context
        socialAuthActivityInterface =
            FragmentUtil.getParentCallback(this, SocialAuthActivityInterface::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        (requireActivity() as BaseSmartLockActivity?)?.setAnalyticsActiveViewType(AnalyticsConstants.ViewType.SHOPPING_LIST)
        vmFactory = UserIngredientsViewModelsFactory(requireActivity().application)
        bottomNavVmFactory =
            BottomNavVMFactory(requireActivity(), requireActivity().application)
        userIngredientsViewModelFactory = UserIngredientsSavedStateViewModelFactory(
            requireActivity().application,
            requireActivity(),
            arguments
        )
        userIngredientsViewModel.fragmentArguments = arguments?.clone() as Bundle? ?: Bundle()
        networkErrorNavigator =
            NetworkErrorNavigator(childFragmentManager, requireContext())
        // Both observers follow the fragment lifecycle, not the view lifecycle, so they stay
        // registered across view recreation until the fragment is destroyed.
        userIngredientsViewModel.proPaywallUI.let {
            lifecycle.addObserver(it)
        }
        lifecycle.addObserver(shoppingListViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        addObservers()
        arguments?.let {
            // The deep-link flag is forwarded only when the key exists, so an absent key does not
            // report false.
            if (arguments?.containsKey("keyIsFromDeepLink") == true) {
                baseDelegate.onOpenedFromDeepLink(it.getBoolean("keyIsFromDeepLink", false))
            }
            if (it.containsKey(IS_STANDALONE_TAB)) {
                userIngredientsViewModel.isStandaloneTab = it.getBoolean(IS_STANDALONE_TAB, false)
            }
        }
        // Clearing means a later onViewCreated on the same instance finds no deep-link or
        // standalone keys and leaves the earlier values as they are.
        arguments?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching lets the destroyed views be released; init creates a fresh mediator for the
        // next view.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.title = ""
        // Skips reloading while sign-in is still running.
        if (!baseDelegate.provideAuthHelper().isAuthInProgress) {
            userIngredientsViewModel.init()
        }
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
            userIngredientsViewModel.isStandaloneTab
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        yLog.d("onOptionsItemSelected()")
        var handled = true

        when (item.itemId) {
            android.R.id.home -> {
                // Pops the navigation back stack first; if nothing was popped, falls back to the
                // activity's back handling.
                if (!findNavController().popBackStack()) {
                    requireActivity().onBackPressed()
                }
            }

            // Both the home and overflow branches leave handled as true; other items defer to the
            // superclass result.
            R.id.menu_overflow -> userIngredientsViewModel.onOverflowMenu()
            else -> handled = super.onOptionsItemSelected(item)
        }
        return handled
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (menu.size() > 0) {
            // Make sure no old menu is present before adding the new one.
            menu.clear()
        }

        // Replaces anything already in the menu, so repeated calls do not stack duplicate items.
        inflater.inflate(R.menu.user_ingredients_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun init() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        binding.viewModel = shoppingListViewModel
        binding.userIngredientsVM = userIngredientsViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Swiping is off, so pages change only through the tab bar or code.
        binding.userIngredientsViewPager.isUserInputEnabled = false
        binding.userIngredientsViewPager.adapter =
            UserIngredientsStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        tabLayoutMediator = TabLayoutMediator(
            binding.userIngredientsTab,
            binding.userIngredientsViewPager
        ) { tab, position ->
            tab.text = tabList[position]
        }
        // The listener is added before attach, so it is registered before the mediator fills in
        // the tabs.
        binding.userIngredientsTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                yLog.d("onTabSelected" + tab?.position)
                // A null tab counts as position 0, the planner tab. The shopping list's current
                // empty flag is passed with it.
                userIngredientsViewModel.onPageSelected(
                    tab?.position ?: 0,
                    shoppingListViewModel.isShoppingListEmpty.get()
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                yLog.d("onTabUnSelected")
                // TabLayout sends unselect for the old tab before select for the new one, so this
                // index is stored before onPageSelected runs.
                userIngredientsViewModel.previousTabIndex = tab.position
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                yLog.d("onTabReselected")
            }
        })
        // Must run before addObservers, because the badge updaters use getTabAt(...)!! and need
        // the tabs to exist.
        tabLayoutMediator?.attach()
    }

    /**
     * The observed value is both the hide flag and the color resource: -1 hides the badge, and any
     * other value is resolved with ContextCompat.getColor and used as the badge background.
     */
    private fun updatePlannerBadge(color: Int) {
        val badgeDrawable = binding.userIngredientsTab.getTabAt(PLANNER_TAB_POSITION)!!
            .orCreateBadge

        if (userIngredientsViewModel.plannerTitleBadgeRes.value == -1) {
            badgeDrawable.isVisible = false
        } else {
            badgeDrawable.backgroundColor = ContextCompat.getColor(requireContext(), color)
            badgeDrawable.isVisible = true
        }
        // Every badge change on this screen also refreshes the bottom navigation badge for this
        // section.
        bottomNavViewModel.updateBadgeForTab(BottomNavTab.USER_INGREDIENTS)
    }

    /**
     * Same scheme as the planner badge: a value of -1 hides the badge, anything else is used as
     * its color resource.
     */
    private fun updateShoppingBadge(color: Int) {
        val badgeDrawable = binding.userIngredientsTab.getTabAt(SHOPPING_TAB_POSITION)!!
            .orCreateBadge

        if (userIngredientsViewModel.shoppingTitleBadgeRes.value == -1) {
            badgeDrawable.isVisible = false
        } else {
            badgeDrawable.backgroundColor = ContextCompat.getColor(requireContext(), color)
            badgeDrawable.isVisible = true
        }
        bottomNavViewModel.updateBadgeForTab(BottomNavTab.USER_INGREDIENTS)
    }

    /**
     * Same scheme for the pantry tab at position 2.
     */
    private fun updatePantryBadge(color: Int) {
        val badgeDrawable = binding.userIngredientsTab.getTabAt(PANTRY_TAB_POSITION)!!
            .orCreateBadge

        if (userIngredientsViewModel.pantryTitleBadgeRes.value == -1) {
            badgeDrawable.isVisible = false
        } else {
            badgeDrawable.backgroundColor = ContextCompat.getColor(requireContext(), color)
            badgeDrawable.isVisible = true
        }
        bottomNavViewModel.updateBadgeForTab(BottomNavTab.USER_INGREDIENTS)
    }

    private fun addObservers() {
        // Observers are tied to viewLifecycleOwner, so they are removed with the view and added
        // again on the next onViewCreated.
        userIngredientsViewModel.events.observe(viewLifecycleOwner) {
            handleUserIngredientsEvent(it)
        }
        // The value is ignored; any emission asks the shopping list view model to recompute the
        // title badges.
        userIngredientsViewModel.shoppingTitleBadgeUpdate.observe(viewLifecycleOwner) {
            shoppingListViewModel.setTitleBadges()
        }
        userIngredientsViewModel.shoppingTitleBadgeRes.observe(viewLifecycleOwner, ::updateShoppingBadge)
        userIngredientsViewModel.pantryTitleBadgeRes.observe(viewLifecycleOwner, ::updatePantryBadge)
        userIngredientsViewModel.plannerTitleBadgeRes.observe(viewLifecycleOwner, ::updatePlannerBadge)
        shoppingListViewModel.authSuccessEvent.observe(viewLifecycleOwner) { onAuthSuccess() }
        userIngredientsViewModel.error.observe(viewLifecycleOwner) { throwable ->
            networkErrorNavigator.showErrorFor(throwable)
        }
        // Records which bottom-nav screen was left, so the view model knows where the user came
        // from.
        bottomNavViewModel.onTabUnselectedEvent.observe(viewLifecycleOwner) {
            userIngredientsViewModel.previousScreenType = it
        }
        userIngredientsViewModel.getUnlockProEvent().observe(viewLifecycleOwner) {
            proNavigator.showProPaywallAlert(
                it.areSubscriptionsAvailable,
                it.trackingData
            )
        }
    }

    /**
     * Only 3, 6 and 4 are acted on; other values, including the 5 set by onAuthSuccess, do nothing
     * here.
     */
    private fun handleUserIngredientsEvent(event: Int?) {
        when (event) {
            3 -> showAddItemDialog()
            6 -> showLoginDialogFromMenu()
            4 -> showLoginDialog()
        }
    }

    private fun showAddItemDialog() {
        yLog.d("showAddItemDialog()")
        // Show login if user is not connected, unless on the shopping tab
        if (!userIngredientsViewModel.isConnected && binding.userIngredientsTab.selectedTabPosition != 1) {
            userIngredientsViewModel.showLogin()
        } else {
            ShoppingListTrackingHelper.trackShoppingListScreenType(
                AnalyticsConstants.ViewType.SHOPPING_LIST,
                AnalyticsConstants.ShoppingListScreenType.ADD_TO_LIST
            )
            // Raising addIngredient opens the add flow, and clearing the last event stops a replay
            // from reopening it.
            userIngredientsViewModel.addIngredient.value = true
            userIngredientsViewModel.clearLastEvent()
        }
    }

    private fun showLoginDialogFromMenu() {
        yLog.d("showLoginDialogFromMenu()")
        // The login view is tracked even on the shopping tab, where no dialog follows.
        VirtualPantryTrackingHelper.trackLoginView(
            LoginScreen.MenuClick,
            binding.userIngredientsTab.selectedTabPosition == 1
        )

        // Don't show the login dialog for the shopping tab.
        if (binding.userIngredientsTab.selectedTabPosition != 1) {
            displayRegWall()
        }
    }

    private fun showLoginDialog() {
        yLog.d("showLoginDialog()")
        // The wall is shown only when no sign-in is running and the light reg-wall fragment is not
        // already added. In every other case the event is just cleared.
        if (!baseDelegate.provideAuthHelper().isAuthInProgress) {
            // Display regwall only if it is not already on top
            if (!baseDelegate.provideAuthHelper().isAuthRegLightFragmentAdded) {
                VirtualPantryTrackingHelper.trackLoginView(
                    LoginScreen.AddButtonClick,
                    binding.userIngredientsTab.selectedTabPosition == 1
                )
                displayRegWall()
                // Returns early because displayRegWall already clears the last event.
                return
            }
        }
        userIngredientsViewModel.clearLastEvent()
    }

    private fun displayRegWall() {
        yLog.d("displayRegWall()")
        // Pick the title based on the selected tab
        val stringId = when (binding.userIngredientsTab.selectedTabPosition) {
            PANTRY_TAB_POSITION -> R.string.pantry_login_title
            PLANNER_TAB_POSITION -> R.string.auth_unknown_title
            else -> R.string.shoppinglist_login_title
        }
        socialAuthActivityInterface?.authController?.showAuthPopup(
            stringId,
            R.string.shoppinglist_login_subtitle, ""
        )
        userIngredientsViewModel.clearLastEvent()
    }

    private fun onAuthSuccess() {
        // Posts event 5 back to the view model, which handleUserIngredientsEvent ignores.
        userIngredientsViewModel.events.value = 5
        // Enable view mode for shopping tab on auth success
        if (binding.userIngredientsTab.selectedTabPosition == SHOPPING_TAB_POSITION) {
            // Turns the view mode on only when the user is on the shopping tab at the moment auth
            // succeeds.
            userIngredientsViewModel.viewModeVisibility.set(true)
        }
    }

    override fun addScreenParamsForTracking(analyticsEvent: AnalyticsEvent) {
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent)
    }
}
