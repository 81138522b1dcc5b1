/*
 * Lets a feature register a back-press handler with the host, or clear it with null.
 */
package com.ixlevex.android.feature.bottomnav.listener

import com.ixlevex.android.util.BackPressHandler

interface TabBackPressHandler {
    fun setBackPressHandler(handler: BackPressHandler?)
}
