/*
 * Callbacks for the navigation drawer opening and closing, and for delivered result codes with
 * optional data.
 */
package com.ixlevex.android.feature.home.listener

import android.os.Bundle

interface HomeDelegate {
    fun onNavigationDrawerOpened()
    fun onNavigationDrawerClose()
    fun onReceiveResult(resultCode: Int, resultData: Bundle?)
}
