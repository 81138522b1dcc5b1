/*
 * Runs the search screen tagged with the MY_YUMS_SEARCH_RESULTS view type. onCreate sets that view
 * type and an enter animation before calling the base class, then inflates the layout and closes
 * the screen if the user is not connected. A back press plays the matching leave animation.
 * Page-view events from this screen are given screen params whose content type is "search".
 */
package com.ixlevex.android.feature.collection.activity

import android.os.Bundle

import com.ixlevex.android.R
import com.ixlevex.android.activities.BaseActivity
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.databinding.ActivityYumsSearchBinding
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.PageViewEvent
import com.ixlevex.android.tracking.dde2.AnalyticsScreenParams
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper

class YumsSearchActivity : BaseActivity() {

    private var binding: ActivityYumsSearchBinding? = null

    private val yLog: YLog = YLog.getLogger(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        yLog.d("onCreate")

        // Assigned before super.onCreate, so the view type is already set when the base class runs
        // its own onCreate.
        analyticsActiveViewType = AnalyticsConstants.ViewType.MY_YUMS_SEARCH_RESULTS

        overridePendingTransition(
                R.anim.recipe_activity_enter,
                R.anim.recipe_activity_enter_back)

        super.onCreate(savedInstanceState)

        // Inflated with no parent; setContentView then attaches the root as the whole content
        // view.
        binding = ActivityYumsSearchBinding.inflate(layoutInflater, null, false)
        setContentView(binding?.root)

        // Checked after the content is set. finish() does not end onCreate, which still returns
        // normally after this call.
        if (!authRepo.isConnected) {
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Called after super.onBackPressed so it applies to the transition that the back press
        // starts.
        overridePendingTransition(
                R.anim.recipe_activity_leave_back,
                R.anim.recipe_activity_leave)
    }

    /**
     * Only a PageViewEvent whose sourceView equals the name of MY_YUMS_SEARCH_RESULTS is changed;
     * any other event is left as it is. Because of the !!, a null result from
     * getAnalyticsScreenParams throws here.
     */
    override fun addScreenParamsForTracking(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent is PageViewEvent) {
            if (analyticsEvent.sourceView == AnalyticsConstants.ViewType.MY_YUMS_SEARCH_RESULTS.name) {

                val analyticsScreenParams: AnalyticsScreenParams =
                        YAnalyticsHelper.getAnalyticsScreenParams(
                                AnalyticsConstants.ViewType.MY_YUMS_SEARCH_RESULTS)!!
                analyticsScreenParams.setScreenContentType("search")
                analyticsEvent.setAnalyticsScreenParams(analyticsScreenParams)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cleared on destroy so the activity stops holding the inflated views.
        binding = null
    }

    companion object {

        const val ARG_YUMS_SEARCH_QUERY = "yums_search_query"
    }
}
