/*
 * Feeds the ViewPager2 on the user-ingredients screen with one fragment per tab: meal planner,
 * shopping list and pantry, in that order.
 */
package com.ixlevex.android.feature.useringredients

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixlevex.android.feature.meal.planner.MealPlannerFragment
import com.ixlevex.android.feature.pantry.fragment.PantryFragment
import com.ixlevex.android.feature.shopping.list.ShoppingListFragment

class UserIngredientsStateAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The page count follows UserIngredientsFragment.tabList, but createFragment maps positions on
     * its own, so the two must change together.
     */
    override fun getItemCount(): Int {
        return UserIngredientsFragment.tabList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Any position past 2 falls back to a new shopping list page.
        when (position) {
            0 -> return MealPlannerFragment()
            1 -> return ShoppingListFragment()
            2 -> return PantryFragment()
            else -> return ShoppingListFragment()
        }
    }

}
