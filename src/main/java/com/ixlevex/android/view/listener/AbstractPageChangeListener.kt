package com.ixlevex.android.view.listener

import androidx.viewpager.widget.ViewPager

/**
 * Page change listener with empty callbacks, so that subclasses override only the ones they need.
 */
abstract class AbstractPageChangeListener : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
