/*
 * Hosts the onboarding wizard. A shared view model, created on this activity, decides which page
 * to show, and the navigator swaps fragments to match. The view model drives the screen through
 * three events: a step change navigates, done finishes the activity, and back goes into
 * onBackPressed. Back presses are tracked and then offered to the view model first, so the
 * activity closes normally only when the view model does not step back a page.
 */
package com.ixlevex.android.feature.onboarding.activities

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.R
import com.ixlevex.android.analytics.OnBoardingTrackingHelper
import com.ixlevex.android.databinding.ActivityOnBoardingBinding
import com.ixlevex.android.feature.onboarding.model.OnBoardingProViewModel
import com.ixlevex.android.feature.onboarding.model.OnBoardingViewModel
import com.ixlevex.android.feature.onboarding.model.OnBoardingViewModelsFactory
import com.ixlevex.android.tracking.AnalyticsConstants

class OnBoardingActivity : AppCompatActivity() {

    private lateinit var navigator: OnBoardingWizardNavigator
    private lateinit var viewModel: OnBoardingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the observers below are attached, because they call into it as soon as an
        // event arrives.
        navigator = OnBoardingWizardNavigator(supportFragmentManager, this)
        val binding = DataBindingUtil.setContentView<ActivityOnBoardingBinding>(this, R.layout.activity_on_boarding)
        // Make sure we create the shared viewmodel on the activity's lifecycle.
        viewModel = ViewModelProvider(
            this,
            OnBoardingViewModelsFactory(application, AnalyticsConstants.ViewType.ONBOARDING)
        ).get(OnBoardingViewModel::class.java)

        viewModel.init()

        // Each emitted page replaces the content frame with a new fragment instance for that page.
        viewModel.currentStepEvent.observe(this) { pageToShow ->
            navigator.navigateToPage(pageToShow!!)
        }

        viewModel.doneEvent.observe(this) {
            navigator.handleDone()
        }

        // Back requests from the view model go through onBackPressed, so they are tracked and
        // stepped exactly like a hardware back press.
        viewModel.backEvent.observe(this) {
            onBackPressed()
        }
        binding.sharedViewModel = viewModel

        // The progress indicator starts at 270 degrees.
        binding.progress.setStartingDegree(270)

        // Initialize the pro page's view model right away
        eagerPageInit()
        setLayoutOrientation()
    }

    /**
     * Creates and initializes the Pro page's view model before that page is shown.
     */
    private fun eagerPageInit() {
        // Uses the same activity owner and factory as the shared model, so the instance is kept in
        // this activity's store and later lookups against this activity get the one already
        // initialized.
        ViewModelProvider(
            this,
            OnBoardingViewModelsFactory(application, AnalyticsConstants.ViewType.ONBOARDING)
        ).get(OnBoardingProViewModel::class.java).init()
    }

    private fun setLayoutOrientation() {
        try {
            // Tablets may rotate freely, while phones are locked to portrait.
            if (viewModel.isTablet()) {
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (ise: IllegalStateException) {
            // Ignored: the orientation is left as it is.
        }
    }

    override fun onBackPressed() {
        // Tracking needs the visible page's info, read from the fragment the navigator tagged as
        // current.
        val pageInfo =
            (this.navigator.currentFragment as OnBoardingTrackingHelper.OnboardingWizardDataProvider).pageInfo
        OnBoardingTrackingHelper.trackBackPressed(viewModel.currentStepEvent.value, pageInfo)
        // When backOnePage returns false the view model did not move back a page, so the default
        // handling runs and normally finishes the activity.
        if (!viewModel.backOnePage())
            super.onBackPressed()
    }
}
