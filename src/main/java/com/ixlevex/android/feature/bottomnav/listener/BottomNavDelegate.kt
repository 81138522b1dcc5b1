/*
 * Lets a screen show or hide the bottom navigation and get its anchor view.
 */
package com.ixlevex.android.feature.bottomnav.listener

import android.view.View

interface BottomNavDelegate {
    fun showBottomNav(isShow: Boolean)
    fun getBottomNavViewAnchor(): View
}
