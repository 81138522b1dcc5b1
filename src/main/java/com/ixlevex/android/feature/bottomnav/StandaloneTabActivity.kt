/*
 * Hosts one bottom-nav tab as its own screen. On first launch onCreate requires the tab index
 * extra, builds a NavHostFragment for that tab's nav graph with the intent extras as its
 * arguments, and installs it as the primary navigation fragment under a fixed tag. A back press
 * goes first to whatever BackPressHandler a feature registered through setBackPressHandler; if it
 * is not handled, the activity returns RESULT_OK and finishes. Analytics screen params are passed
 * to the visible child fragment of the tagged host.
 */
package com.ixlevex.android.feature.bottomnav

import android.content.Intent
import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import com.ixlevex.android.R
import com.ixlevex.android.activities.BaseActivity
import com.ixlevex.android.databinding.ActivityStandaloneTabBinding
import com.ixlevex.android.feature.bottomnav.listener.TabBackPressHandler
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo
import com.ixlevex.android.util.BackPressHandler

class StandaloneTabActivity : BaseActivity(), TabBackPressHandler {

    companion object {
        const val TAB_INDEX_TO_SHOW = "tab_index_to_show"
        const val REQUEST_CODE_STANDALONE_TAB = 99
        /**
         * The same tag is used when adding the host fragment and when looking it up for analytics,
         * so the two must stay in step.
         */
        private const val FRAGMENT_TAG = "currentFragmentTag"
    }

    /**
     * Null until a feature registers a handler; while it is null, every back press finishes the
     * activity.
     */
    private var backPressHandler: BackPressHandler? = null
    private lateinit var binding: ActivityStandaloneTabBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStandaloneTabBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only on a fresh start: after recreation the fragment manager restores the host fragment,
        // and replacing it here would discard that restored navigation state.
        if (savedInstanceState == null) {
            if (intent?.hasExtra(TAB_INDEX_TO_SHOW) != true) {
                throw IllegalArgumentException("Intent arguments does not contain tab to show")
            }
            setupView(intent.extras ?: Bundle())
        }
    }

    private fun setupView(bundle: Bundle) {
        // An index with no matching tab falls back to HOME in findByIndex, so an extra of 7 shows
        // the home graph.
        val tabToShow = bundle.getInt(TAB_INDEX_TO_SHOW, 0)
        val fragment = NavHostFragment.create(
            BottomNavTab.findByIndex(tabToShow).navGraphId, bundle
        )
        setPrimaryNavFragment(fragment)
    }

    private fun setPrimaryNavFragment(navHostFragment: NavHostFragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_container, navHostFragment, FRAGMENT_TAG)
            .setPrimaryNavigationFragment(navHostFragment)
            .commit()
    }

    override fun onBackPressed() {
        // pass back press to feature
        // if feature can't handle back press - finish
        if (backPressHandler?.handleBackPress() != true) {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    override fun setBackPressHandler(handler: BackPressHandler?) {
        backPressHandler = handler
    }

    override fun addScreenParamsForTracking(analyticsEvent: AnalyticsEvent) {
        // delegate screen analytics data bundling to current visible fragment
        (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as NavHostFragment?)
            ?.childFragmentManager
            ?.fragments?.let { fragments ->
                fragments.find { fragment -> fragment.isVisible && fragment is YAnalyticsScreenInfo }?.let { fragment ->
                    (fragment as YAnalyticsScreenInfo).addScreenParamsForTracking(analyticsEvent)
                }
            }
    }
}
