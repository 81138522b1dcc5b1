/*
 * Callbacks for a tab being reselected or left, with the left screen type.
 */
package com.ixlevex.android.feature.bottomnav.model

interface TabsDelegate {
    fun onTabReselected()
    fun onTabUnselected(previousScreenType: String)
}
