/*
 * Fills a meal-planner upsell view model from one subscription plan and returns nothing, working
 * only by setting the model's fields. When store details are present it first builds a tracking
 * bundle and the terms text. It then sets the trial flag, the button text and the disclaimer, each
 * chosen by whether the user has already had a trial. Companion helpers pick the disclaimer and
 * subscribe-button strings without needing an instance.
 */
package com.ixlevex.android.feature.pro.model.mapper

import android.content.Context
import android.os.Bundle

import com.android.billingclient.api.SkuDetails
import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.account.model.SubscriptionPlanType
import com.ixlevex.android.feature.pro.model.ProUpsellMealPlannerViewModel
import com.ixlevex.android.feature.pro.model.SubPlanUI
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks

import io.reactivex.functions.Function

import java.util.Calendar

/**
 * Keeps the context for string lookups and the view model it writes into; every apply call
 * overwrites the fields it sets.
 */
class UpsellMealPlanVmMapper (val context: Context, val viewModel: ProUpsellMealPlannerViewModel) : Function<SubPlanUI,Unit> {

    val yLog: YLog = YLog.getLogger(this)

    override fun apply(planUI: SubPlanUI) {

        val isTrialedAlready : Boolean = planUI.isTrialedAlready
        // A null here skips the tracking and terms step, so those fields keep whatever an earlier
        // call left in them.
        val skuDetails : SkuDetails? = planUI.skuDetails

        if (skuDetails != null) {
            val tracking = Bundle()
            tracking.putString("value", skuDetails.price)
            tracking.putString("currency", skuDetails.priceCurrencyCode)
            // Micros divided by one million gives the price in currency units, which is then
            // multiplied by the tweak's month count: 5000000 micros over 6 months gives "30.0".
            // The tweak value is read as any Number; a value of another type would throw at the
            // cast.
            tracking.putString("predictedLtv",
            (skuDetails.priceAmountMicros / 1000000.0 * (MixpanelTweaks.proSubscriptionPredictedLtvMonths.get() as Number).toDouble()).toString())

            viewModel.trackingBundle = tracking
            // The terms text comes from UpsellVmMapper's companion, chosen by trial state and plan
            // type.
            viewModel.proTerms.set(UpsellVmMapper.mapDisclaimer(context, skuDetails.price, isTrialedAlready, planUI.planType))

        }
        val calendar = Calendar.getInstance()
        viewModel.isTrialedAlready.set(isTrialedAlready)

        // Someone who has already had a trial gets the plain subscribe text. Otherwise the button
        // text has the trial length in days formatted into it.
        if (isTrialedAlready) {
            viewModel.buttonText.set(context.getString(R.string.ixlevex_pro_confirm_subscription_subscribe_button))
            viewModel.upsellDisclaimer.set(
                context.getString(R.string.ixlevex_disclaimer_upsell_short_already_trial)
            )
        } else {
            viewModel.buttonText.set(context.getString(R.string.pro_button_subscribe_trial, planUI.trialPeriod))
            calendar.add(Calendar.DATE, planUI.trialPeriod)
            viewModel.upsellDisclaimer.set(
                context.getString(R.string.ixlevex_disclaimer_upsell_short)
            )
        }

    }

    companion object {

        /**
         * There are four possible strings, keyed by trial state and plan type. Any plan type other
         * than MONTHLY gets the annual wording. planPrice is inserted as the format argument.
         */
        fun mapDisclaimer(context: Context, planPrice: String, isTrialedAlready: Boolean, planType: SubscriptionPlanType) : CharSequence {

            return if (isTrialedAlready) {
                if (planType == SubscriptionPlanType.MONTHLY) {
                    context.getString(R.string.ixlevex_pro_terms_upsell_short_already_trial, planPrice)
                } else {
                    context.getString(R.string.ixlevex_pro_terms_upsell_annual_short_already_trial, planPrice)
                }
            } else {
                if (planType == SubscriptionPlanType.MONTHLY) {
                    context.getString(R.string.ixlevex_pro_terms_upsell_short, planPrice)
                } else {
                    context.getString(R.string.ixlevex_pro_terms_upsell_annual_short, planPrice)
                }
            }
        }

        /**
         * Only the start-trial string takes an argument, the trial length in days.
         */
        fun mapSubscribeButton(context: Context, isTrialedAlready: Boolean, trialPeriod: Int) : String {
            return if (isTrialedAlready) {
                context.getString(R.string.ixlevex_pro_confirm_subscription_subscribe_button)
            } else {
                context.getString(R.string.ixlevex_pro_confirm_start_trial_subscribe_button, trialPeriod)
            }
        }
    }


}
