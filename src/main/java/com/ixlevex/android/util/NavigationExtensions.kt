package com.ixlevex.android.util

import android.os.Bundle
import android.util.SparseArray
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlevex.android.feature.bottomnav.listener.DeepLinkDataDelegate
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab
import com.ixlevex.android.feature.bottomnav.model.TabsDelegate
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerNavClickEvent

/**
 * Shared by every bottom navigation view in the process; maps a tab index to the tag of that tab's
 * current NavHostFragment, and a tab's tag grows each time a deep link forces a fresh fragment.
 */
private val tabIndexToTagMap = SparseArray<String>()

fun BottomNavigationView.getTabItem(tab: BottomNavTab): MenuItem {
    return menu.getItem(tab.index)
}

fun getTabIndexToTagMap() = tabIndexToTagMap

fun BottomNavigationView.setupWithNavigationController(
    savedInstanceState: Bundle?,
    fragmentManager: FragmentManager,
    @IdRes containerId: Int,
    deepLinkDataDelegate: DeepLinkDataDelegate,
    tabsDelegate: TabsDelegate
) {
    var bottomNavTab: BottomNavTab

    // Handle deep link to tab
    // Case 1: Fresh launch or first time launch from the deep link, use data as start destination
    if (savedInstanceState == null) {
        // Tags are reset only on a fresh launch; on recreation the existing tags are kept so
        // lookups find the restored fragments, and a missing entry falls back to the base tag.
        setupInitialTags()

        val deepLinkData = deepLinkDataDelegate.getDeepLinkDataForTab(null)
        // A missing bundle or key starts on index 0.
        val startedDestination = deepLinkData?.getInt("intentTabToSelect", 0) ?: 0
        bottomNavTab = BottomNavTab.findByIndex(startedDestination)
        selectedItemId = bottomNavTab.menuItemId
        changeFragmentForTab(fragmentManager, containerId, bottomNavTab, deepLinkData)
    } else {
        // Handle orientation change case
        bottomNavTab = BottomNavTab.findByMenuId(selectedItemId)
        changeFragmentForTab(fragmentManager, containerId, bottomNavTab, null)
    }

    setOnNavigationItemSelectedListener { item ->
        if (fragmentManager.isStateSaved) return@setOnNavigationItemSelectedListener false
        // bottomNavTab is reassigned below so the next selection reports the tab being left.
        tabsDelegate.onTabUnselected(bottomNavTab.name)
        bottomNavTab = BottomNavTab.findByMenuId(item.itemId)

        // Handle deep link to tab and return appropriate deeplink data
        // Case 2: User is already navigating inside an app and wants to deep link again
        val deepLinkData = deepLinkDataDelegate.getDeepLinkDataForTab(BottomNavTab.findByMenuId(item.itemId))
        changeFragmentForTab(fragmentManager, containerId, BottomNavTab.findByMenuId(item.itemId), deepLinkData)

        if (item == getTabItem(BottomNavTab.CONNECTED_APPLIANCES)) {
            Analytics.trackEvent(ThermometerNavClickEvent)
        }
        return@setOnNavigationItemSelectedListener true
    }

    setOnNavigationItemReselectedListener { item ->
        val tab = BottomNavTab.findByMenuId(item.itemId)

        // Handle deep link to tab and return appropriate deeplink data
        val deepLinkData = deepLinkDataDelegate.getDeepLinkDataForTab(tab)
        if (deepLinkData != null) {
            changeFragmentForTab(fragmentManager, containerId, tab, deepLinkData)
        } else {
            // No deep link: pop back to the tab's start destination, or notify the delegate if already there.
            fragmentManager.findFragmentByTag(getCurrentFragmentTag(tab))?.let { fragment ->
                val navHostFragment = fragment as NavHostFragment
                val nav = navHostFragment.navController
                // Returns false when nothing was popped, meaning the tab already shows its start
                // destination.
                val isPop = nav.popBackStack(nav.graph.startDestinationId, false)

                if (!isPop) {
                    tabsDelegate.onTabReselected()
                }
            }
        }
    }

    // This call sets initial fragment as start fragment for the selected tab/current navigation graph.
    fragmentManager.addOnBackStackChangedListener {
        val currentTab = BottomNavTab.findByMenuId(selectedItemId)

        (fragmentManager.findFragmentByTag(getCurrentFragmentTag(currentTab)) as NavHostFragment?)?.navController?.let { navController ->

            if (navController.currentDestination == null) {
                // A host whose controller has no destination gets its tab's graph set and is
                // navigated to that graph's start.
                navController.setGraph(currentTab.navGraphId)
                navController.navigate(navController.graph.id)
            }
        }
    }
}

fun BottomNavigationView.handleBackPressed(fragmentManager: FragmentManager): Boolean {
    // Get the NavHostFragment from the FragmentManager and navigate up the
    // Navigation Controller for the tab using the NavController.
    var result = false
    val tab = BottomNavTab.findByMenuId(selectedItemId)

    (fragmentManager.findFragmentByTag(getCurrentFragmentTag(tab)) as NavHostFragment?)?.navController?.let { navController ->
        result = navController.navigateUp()
    }

    // Back was not consumed inside the tab, so leaving the tab or the app is decided here.
    if (result != true) {
        // override Android system's onBackPress as we handle it on our own.

        if (tab == BottomNavTab.HOME) {
            // False lets the system handle back, leaving the app.
            result = false // Exit from app
        } else {
            result = true
            // Setting selectedItemId fires the selection listener, which switches to the home
            // fragment.
            selectedItemId = BottomNavTab.HOME.menuItemId
        }
    }
    return result
}

fun BottomNavigationView.getCurrentFragment(fragmentManager: FragmentManager) =
    (fragmentManager.findFragmentByTag(getCurrentFragmentTag(BottomNavTab.findByMenuId(selectedItemId))) as NavHostFragment?)
        ?.childFragmentManager?.fragments
        ?.find { it!!.isVisible }

fun BottomNavigationView.changeTab(tab: BottomNavTab) {
    selectedItemId = tab.menuItemId
}

private fun changeFragmentForTab(
    fragmentManager: FragmentManager,
    @IdRes containerId: Int,
    tab: BottomNavTab,
    arguments: Bundle?,
) {
    val navHostFragment = getOrCreateNavHostFragment(fragmentManager, tab, arguments)
    val newTag = getCurrentFragmentTag(tab)
    fragmentManager.beginTransaction()
        .replace(containerId, navHostFragment, newTag)
        .setPrimaryNavigationFragment(navHostFragment)
        .setReorderingAllowed(true)
        .apply {
            // The lookup runs before commit, so only a tag not yet in the manager is added to the
            // back stack, once per tab fragment.
            if (fragmentManager.findFragmentByTag(newTag) == null) {
                addToBackStack(newTag)
            }
        }
        .commit()
}

private fun getOrCreateNavHostFragment(
    fragmentManager: FragmentManager,
    bottomNavTab: BottomNavTab,
    arguments: Bundle?,
): NavHostFragment {
    val currentNavHostFragment: NavHostFragment? = fragmentManager.findFragmentByTag(getCurrentFragmentTag(bottomNavTab)) as NavHostFragment?

    return if (currentNavHostFragment != null && arguments == null) {
        currentNavHostFragment
    } else {
        val newNavHostFragment = if (arguments == null) {
            NavHostFragment.create(bottomNavTab.navGraphId)
        } else {
            // The tag changes before the replace in changeFragmentForTab, so that transaction uses
            // the new tag and is added to the back stack.
            updateTagForCurrentFragment(bottomNavTab)
            NavHostFragment.create(bottomNavTab.navGraphId, arguments)
        }

        newNavHostFragment
    }
}

private fun setupInitialTags() {
    BottomNavTab.values().forEach { tab ->
        val tag = buildTagForTab(tab)
        tabIndexToTagMap.put(tab.index, tag)
    }
}

private fun buildTagForTab(bottomNavTab: BottomNavTab): String {
    // For index 2 this gives "bottomNavigation#2-".
    return "bottomNavigation#${bottomNavTab.index}-"
}

private fun getCurrentFragmentTag(bottomNavTab: BottomNavTab): String {
    return tabIndexToTagMap.get(bottomNavTab.index) ?: buildTagForTab(bottomNavTab)
}

private fun updateTagForCurrentFragment(bottomNavTab: BottomNavTab) {
    // Put a new tag for the current tab fragment so a new fragment is created when the tab is selected. The tab index is appended to make the tag unique.
    val newTag = getCurrentFragmentTag(bottomNavTab)
    // For index 2: "bottomNavigation#2-" becomes "bottomNavigation#2-2", then
    // "bottomNavigation#2-22".
    tabIndexToTagMap.put(bottomNavTab.index, newTag + bottomNavTab.index)
}

fun NavController.navigateSafe(
    @IdRes resId: Int,
    args: Bundle? = null,
) {
    // An action id of 0 counts as no action.
    val action = currentDestination?.getAction(resId)?.destinationId
    // The target is looked up in the current graph, or in the parent graph of the current
    // destination; if it is not found, navigation is skipped without error.
    val destination = (this.currentDestination as? NavGraph) ?: this.currentDestination?.parent

    if (action != null &&
        action != 0 &&
        (
            destination != null &&
                destination.findNode(action) != null
            )
    ) {
        this.navigate(resId, args)
    }
}

fun NavController.navigateSafe(
    directions: NavDirections
) {
    navigateSafe(directions.actionId, directions.arguments)
}
