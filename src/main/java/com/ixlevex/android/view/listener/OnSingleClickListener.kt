package com.ixlevex.android.view.listener

import android.os.SystemClock
import android.view.View

/**
 * Click listener that passes at most one click per second to onClicked.
 */
abstract class OnSingleClickListener : View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onClicked(v: View)

    override fun onClick(v: View) {
        val currentClickTime = SystemClock.elapsedRealtime()
        if (currentClickTime - lastClickTime > MIN_CLICK_INTERVAL) {
            lastClickTime = currentClickTime
            onClicked(v)
        }
    }

    companion object {
        private const val MIN_CLICK_INTERVAL = 1000L
    }
}
