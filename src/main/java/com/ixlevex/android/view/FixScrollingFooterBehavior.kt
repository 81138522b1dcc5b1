/*
 * CoordinatorLayout behavior that offsets a scrolling child below an AppBarLayout and also sets
 * the child's bottom padding to the app bar's remaining scroll distance. The first dependency seen
 * is stored and reused for every later padding calculation.
 */
package com.ixlevex.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

@Suppress("unused")
class FixScrollingFooterBehavior(context: Context, attrs: AttributeSet) :
    AppBarLayout.ScrollingViewBehavior(context, attrs) {
    private var appBarLayout: AppBarLayout? = null
    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        super.onDependentViewChanged(parent, child, dependency)
        // The cast throws ClassCastException if the dependency is not an AppBarLayout.
        if (appBarLayout == null) {
            appBarLayout = dependency as AppBarLayout?
        }
        val modified = super.onDependentViewChanged(parent, child, dependency)
        // Example: with totalScrollRange 200 and the bar at top 0 the padding is 200; with the bar
        // fully scrolled off at top -200 it is 0.
        val newPadding: Int = calculateBottomPadding(appBarLayout)
        val changed: Boolean = newPadding != child.paddingBottom
        if (changed) {
            child.setPadding(
                child.paddingLeft,
                child.paddingTop,
                child.paddingRight,
                newPadding
            )
            child.requestLayout() // So other views (RecycleView) are refreshed
        }
        // Reports a change when either the padding or the base offset moved, so the coordinator
        // lays the child out again.
        return changed || modified
    }

    private fun calculateBottomPadding(dependency: AppBarLayout?): Int {
        // Throws NullPointerException if no AppBarLayout was stored.
        return dependency!!.totalScrollRange + dependency.top
    }
}
