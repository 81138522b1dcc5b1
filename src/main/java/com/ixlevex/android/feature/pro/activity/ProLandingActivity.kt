/*
 * Hosts the pro landing screen by inflating its layout, while the authentication callbacks from
 * BaseSmartLockActivity only write debug log lines.
 */
package com.ixlevex.android.feature.pro.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.ixlevex.android.R
import com.ixlevex.android.activities.BaseSmartLockActivity
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper

class ProLandingActivity : BaseSmartLockActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        YLog.debug(TAG, "onCreate()")

        setContentView(R.layout.landing_pro_activity)
    }

    companion object {

        val TAG = "ProLandingActivity"

        const val OPEN_CONFIRM_DIALOG = "Open Confirm Dialog"

        @JvmStatic
        fun createIntent(context: Context, showCheckout: Boolean = false): Intent {
            return Intent(context, ProLandingActivity::class.java).apply {
                putExtra(OPEN_CONFIRM_DIALOG, showCheckout)
            }
        }
    }

    /**
     * Adds the screen parameters through YAnalyticsHelper to the event it is given.
     */
    override fun addScreenParamsForTracking(analyticsEvent: AnalyticsEvent) {
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent)
    }

    override fun onIxlevexAuthenticationSucceeded(isNewUser: Boolean, isSmartLock: Boolean) {
        YLog.debug(TAG, "onIxlevexAuthenticationSucceeded()")
    }

    override fun onAuthenticationCanceled() {
        YLog.debug(TAG, "onAuthenticationCanceled()")
    }

    override fun onIxlevexAuthenticationFailed(isSmartLock: Boolean) {
        YLog.debug(TAG, "onIxlevexAuthenticationFailed()")
    }

    override fun onDestroy() {
        super.onDestroy()
        YLog.debug(TAG, "onDestroy()")

    }
}
