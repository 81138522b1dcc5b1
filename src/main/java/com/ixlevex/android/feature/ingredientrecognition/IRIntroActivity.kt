/*
 * Entry screen for ingredient recognition that lets IRIntroViewModel choose between showing an
 * intro layout and moving straight on to IngredientRecognitionActivity. onCreate reads the
 * deeplink flag, attaches the view model and its paywall UI as lifecycle observers, subscribes to
 * both outcome events, and then calls handleIntro. The intro path inflates the layout and wires
 * the paywall and close events, while the recognition path forwards this activity's intent and
 * finishes.
 */
package com.ixlevex.android.feature.ingredientrecognition

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.activities.BaseActivity
import com.ixlevex.android.databinding.IrIntroBinding
import com.ixlevex.android.feature.ingredientrecognition.model.IRIntroViewModel
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionViewModelFactory
import com.ixlevex.android.feature.pro.navigator.ProNavigator
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

class IRIntroActivity : BaseActivity() {

    private lateinit var irIntroViewModel: IRIntroViewModel

    private lateinit var proNavigator: ProNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val modelFactory = RecognitionViewModelFactory(
            application,
        )

        analyticsActiveViewType = AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION

        // openedFromDeeplink is only overwritten when the extra is present; otherwise it keeps the
        // value it already had.
        intent?.run {
            if (hasExtra(KEY_OPENED_FROM_DEEPLINK)) {
                openedFromDeeplink = intent?.getBooleanExtra(KEY_OPENED_FROM_DEEPLINK, false) ?: false
            }
        }

        irIntroViewModel = ViewModelProvider(this, modelFactory)[IRIntroViewModel::class.java]

        lifecycle.addObserver(irIntroViewModel)
        lifecycle.addObserver(irIntroViewModel.proPaywallUI)

        irIntroViewModel.run {
            showIntro.observe(this@IRIntroActivity) { showIntro() }
            showIngredientRecognition.observe(this@IRIntroActivity) { showIngredientRecognition() }

            // This runs after both observers are attached, so the event it emits reaches a
            // subscriber.
            handleIntro()
        }
    }

    override fun addScreenParamsForTracking(analyticsEvent: AnalyticsEvent) {
        // Nothing
    }

    private fun showIntro() {
        val binding = IrIntroBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // This must be set before bind(), whose unlock-pro observer calls proNavigator; the
        // lateinit field is only assigned on this path.
        proNavigator = ProNavigator(supportFragmentManager, this)

        bind()

        binding.viewModel = irIntroViewModel
    }

    private fun showIngredientRecognition() {
        // Retargets the incoming intent so its extras carry over; for add-ingredient requests,
        // FLAG_ACTIVITY_FORWARD_RESULT hands the caller's result target to the new activity.
        intent.apply {
            setClass(this@IRIntroActivity, IngredientRecognitionActivity::class.java)

            if (getBooleanExtra("extra_add_ingredient_intent", false)) {
                addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            }
        }

        startActivity(intent)
        finish()
    }

    private fun bind() {
        irIntroViewModel.getUnlockProEvent().observe(this) {
            proNavigator.showProPaywallAlert(it.areSubscriptionsAvailable, it.trackingData)
        }

        irIntroViewModel.closeIntro.observe(this) {
            finish()
        }
    }

    companion object {
        const val KEY_OPENED_FROM_DEEPLINK = "key_opened_from_deeplink"
    }

}
