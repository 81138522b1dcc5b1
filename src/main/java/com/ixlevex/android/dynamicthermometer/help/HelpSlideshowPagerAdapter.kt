/*
 * Feeds a ViewPager one HelpSlideshowFragment per UI model. The list starts empty, so the count is
 * 0 until setHelpSlideshowUiModels supplies models and notifies the pager.
 */
package com.ixlevex.android.dynamicthermometer.help

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.ixlevex.android.dynamicthermometer.uimodel.HelpSlideshowUIModel

/**
 * With this behavior, only the visible page reaches the resumed state.
 */
class HelpSlideshowPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var helpSlideshowUIModelList: List<HelpSlideshowUIModel> = ArrayList()

    /**
     * A new fragment is built from the model at that position.
     */
    override fun getItem(position: Int): Fragment = HelpSlideshowFragment.newInstance(helpSlideshowUIModelList[position])

    override fun getCount(): Int = helpSlideshowUIModelList.size

    fun setHelpSlideshowUiModels(helpSlideshowUIModelList: List<HelpSlideshowUIModel>) {
        this.helpSlideshowUIModelList = helpSlideshowUIModelList
        // Tells the pager to read the new count again.
        notifyDataSetChanged()
    }
}
