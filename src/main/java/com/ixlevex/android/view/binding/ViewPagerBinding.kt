/*
 * Data binding adapters connect ViewPager and ViewPager2 attributes to page-selection listeners,
 * tab layouts and the current item. The two weak maps remember the listener each pager got on its
 * last binding pass. A rebind removes that listener before adding the new one, so listeners don't
 * pile up, and the weak keys let a discarded pager be collected.
 */
package com.ixlevex.android.view.binding

import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import java.util.WeakHashMap
import kotlin.jvm.JvmStatic

object ViewPagerBinding {

    private val pageCallbacks = WeakHashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()
    private val pageListeners = WeakHashMap<ViewPager, ViewPager.OnPageChangeListener>()

    @BindingAdapter("onPageSelected")
    @JvmStatic
    fun setOnPageSelected(
        viewPager: ViewPager2,
        listener: ViewPager2.OnPageChangeCallback
    ) {
        // Each binding pass replaces the callback registered by the previous pass.
        pageCallbacks.put(viewPager, listener)?.let { viewPager.unregisterOnPageChangeCallback(it) }
        viewPager.registerOnPageChangeCallback(listener)
    }

    interface OnPageSelectedListener {
        fun onPageSelected(position: Int)
    }

    @BindingAdapter("onPageSelected")
    @JvmStatic
    fun setOnPageSelected(
        viewPager: ViewPager,
        listener: OnPageSelectedListener
    ) {
        // The old-style pager needs a full listener, so this wraps the single-method interface and
        // forwards only onPageSelected; scroll events are ignored.
        val pageListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                listener.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        }
        pageListeners.put(viewPager, pageListener)?.let { viewPager.removeOnPageChangeListener(it) }
        viewPager.addOnPageChangeListener(pageListener)
    }

    @BindingAdapter("pager")
    @JvmStatic
    fun bindViewPagerTabs(view: TabLayout, pagerView: ViewPager) {
        // Passing true lets the tabs refresh when the pager's adapter changes.
        view.setupWithViewPager(pagerView, true)
    }

    @BindingAdapter("selectedPageIndex")
    @JvmStatic
    fun setSelectedPageIndex(viewPager: ViewPager2, index: Int) {
        viewPager.currentItem = index
    }

}
