/*
 * Maps each bottom-nav tab to its position, nav graph resource and menu item id. Both lookups
 * return HOME when nothing matches, so findByIndex(9) or an unknown menu id yields HOME and
 * callers never receive null.
 */
package com.ixlevex.android.feature.bottomnav.model

import com.ixlevex.android.R

enum class BottomNavTab(
    val index: Int,
    val navGraphId: Int,
    val menuItemId: Int
) {
    HOME(0, R.navigation.nav_graph_home, R.id.nav_graph_home),
    SEARCH(1, R.navigation.nav_graph_search, R.id.nav_graph_search),
    PROFILE(2, R.navigation.nav_graph_profile, R.id.nav_graph_profile),
    USER_INGREDIENTS(
        3,
        R.navigation.nav_graph_user_ingredients, R.id.nav_graph_user_ingredients
    ),
    CONNECTED_APPLIANCES(
        4,
        R.navigation.nav_graph_connected_appliances, R.id.nav_graph_connected_appliances
    );

    companion object {
        fun findByIndex(index: Int): BottomNavTab {
            // The scan goes over the entries in declaration order and the first match wins, so
            // indexes must stay unique.
            return values().find { it.index == index } ?: HOME
        }

        fun findByMenuId(menuId: Int): BottomNavTab {
            return values().find { it.menuItemId == menuId } ?: HOME
        }
    }
}
