/*
 * Fills the onboarding upsell view model from one subscription plan. When the plan has store SKU
 * details, it sets a purchase tracking bundle and the terms text. It sets the subscribe button
 * text in every case.
 */
package com.ixlevex.android.feature.pro.model.mapper

import android.content.Context
import android.os.Bundle

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.feature.pro.model.ProOnboardingUpsellViewModel
import com.ixlevex.android.feature.pro.model.SubPlanUI
import com.ixlevex.android.feature.pro.model.mapper.UpsellVmMapper.Companion.mapDisclaimer
import com.ixlevex.android.feature.pro.model.mapper.UpsellVmMapper.Companion.mapSubscribeButton
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks

import io.reactivex.functions.Function

class OnboardingUpsellVmMapper(
        private val context: Context,
        private val resultModel: ProOnboardingUpsellViewModel) : Function<SubPlanUI, Unit> {

    val yLog = YLog.getLogger(this)

    override fun apply(plan: SubPlanUI) {
        plan.skuDetails?.apply {
            val tracking = Bundle().apply {
                putString("value", price)
                putString("currency", priceCurrencyCode)
                // Store prices come in micros, so 9,990,000 becomes 9.99. The predicted lifetime
                // value multiplies that by the month count from the remote tweak, e.g. 9.99 × 12 =
                // 119.88.
                val convertedPrice = priceAmountMicros.toDouble() / 1000000
                val predictedLtv = convertedPrice * MixpanelTweaks.proSubscriptionPredictedLtvMonths.get()
                putString("predictedLtv", predictedLtv.toString())
            }
            resultModel.trackingBundle = tracking

            resultModel.proTerms.set(mapDisclaimer(context, price, false, plan.planType))
        }
        resultModel.buttonText.set(mapSubscribeButton(context, false, plan.trialPeriod))
    }
}
