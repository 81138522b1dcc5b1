package com.ixlevex.android.feature.bottomnav.listener

import android.os.Bundle

import com.ixlevex.android.feature.bottomnav.model.BottomNavTab

/**
 * Returns the deep link data for the tab, or null when there is none for it.
 */
interface DeepLinkDataDelegate {
    fun getDeepLinkDataForTab(bottomNavTab: BottomNavTab?): Bundle?
}
