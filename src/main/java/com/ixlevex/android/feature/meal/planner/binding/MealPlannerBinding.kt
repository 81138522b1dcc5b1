/*
 * Shows an empty-state pager with tab indicators while emptyStateVisibility is true, and removes
 * it otherwise. The TabLayoutMediator that links tabLayout to the pager is stored in the pager's
 * tag, which is how the else branch finds it to detach. The tab lambda leaves each tab as created.
 */
package com.ixlevex.android.feature.meal.planner.binding

import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlevex.android.feature.meal.planner.empty.EmptyPlannerAdapter
import com.ixlevex.android.feature.meal.planner.empty.EmptyPlannerViewModel

object MealPlannerBinding {

    @BindingAdapter("items", "withTabIndicators", "emptyStateVisibility")
    @JvmStatic
    fun setItems(viewPager: ViewPager2, items: List<EmptyPlannerViewModel>, tabLayout: TabLayout, emptyStateVisibility: Boolean) {
        if (emptyStateVisibility) {
            // Only the first visible call builds the adapter and the mediator; repeated calls
            // reuse them as they are.
            if (viewPager.adapter == null) {
                viewPager.adapter = EmptyPlannerAdapter(items)
                // The attached mediator is kept on the pager, so hiding the empty state detaches it.
                viewPager.tag = TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.also { it.attach() }
            }
        } else {
            viewPager.adapter = null
            (viewPager.tag as? TabLayoutMediator)?.detach()
            viewPager.tag = null
        }
    }
}
