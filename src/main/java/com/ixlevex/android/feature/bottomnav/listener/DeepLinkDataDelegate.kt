package com.ixlevex.android.feature.bottomnav.listener

import android.os.Bundle

import com.ixlevex.android.feature.bottomnav.model.BottomNavTab

/**
 * Always returns a Bundle for the tab, never null.
 */
interface DeepLinkDataDelegate {
    fun getDeepLinkDataForTab(bottomNavTab: BottomNavTab): Bundle
}
