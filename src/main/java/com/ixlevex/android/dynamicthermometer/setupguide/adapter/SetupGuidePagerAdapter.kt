/*
 * Supplies the five setup guide pages to a ViewPager. getCount reports the page total from the
 * shared constants, and getItem builds a new page fragment for each index. Because of
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed, so page fragments can
 * start their animations in onResume.
 */
package com.ixlevex.android.dynamicthermometer.setupguide.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.ixlevex.android.dynamicthermometer.setupguide.fragment.SetupGuideFifthFragment
import com.ixlevex.android.dynamicthermometer.setupguide.fragment.SetupGuideFirstFragment
import com.ixlevex.android.dynamicthermometer.setupguide.fragment.SetupGuideFourthFragment
import com.ixlevex.android.dynamicthermometer.setupguide.fragment.SetupGuideSecondFragment
import com.ixlevex.android.dynamicthermometer.setupguide.fragment.SetupGuideThirdFragment

class SetupGuidePagerAdapter(
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return SETUP_GUIDE_PAGES_COUNT
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            OVERVIEW_INDEX -> SetupGuideFirstFragment.newInstance()
            DOCK_FEATURES_INDEX -> SetupGuideSecondFragment.newInstance()
            HOW_IT_WORKS_INDEX -> SetupGuideThirdFragment.newInstance()
            STAYING_CONNECTED_INDEX -> SetupGuideFourthFragment.newInstance()
            BEFORE_YOU_CONNECT_INDEX -> SetupGuideFifthFragment.newInstance()

            else -> {
                // Any index outside 0 to 4 falls back to the first page instead of failing.
                SetupGuideFirstFragment.newInstance()
            }
        }
    }
}
