/*
 * Fills the pro landing view model from the chosen subscription plan: button labels, disclaimer,
 * confirm price, charge date, terms and a purchase tracking bundle. Every text depends on whether
 * the user has trialed before. A first-time user's charge date is moved past the trial period,
 * while a returning user's stays today. The companion map does a smaller version of the same work
 * for SubscribeProViewModel, reading the first plan of a ProSubscription.
 */
package com.ixlevex.android.feature.pro.model.mapper

import android.content.Context
import android.os.Bundle

import com.ixlevex.android.R
import com.ixlevex.android.data.feature.account.model.ProSubscription
import com.ixlevex.android.feature.pro.model.ProLandingViewModel
import com.ixlevex.android.feature.pro.model.SubscribeProViewModel
import com.ixlevex.android.feature.pro.model.SubPlanUI
import com.ixlevex.android.feature.pro.model.mapper.UpsellVmMapper.Companion.getCheckoutButtonText
import com.ixlevex.android.feature.pro.model.mapper.UpsellVmMapper.Companion.mapDisclaimer
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks

import java.util.Calendar
import java.util.function.Function

class ProPlanToVM(
    private val context: Context,
    private val resultModel: ProLandingViewModel) : Function<SubPlanUI, Unit> {
    override fun apply(plan: SubPlanUI) {
        val isTrialed = plan.isTrialedAlready
        val trialPeriod = plan.trialPeriod
        // Starts at the current date and time; only the trial branch moves it forward, so it ends
        // up as the first charge date.
        val calendar = Calendar.getInstance()

        //set trial data to view from plans response if its trialed already or not
        if (isTrialed) {
            // Users who already trialed see plain subscribe wording and a price with no trial
            // mention. Others get trial wording with the trial period filled in.
            resultModel.secondSubscribeButtonLabel.set(
                    context.getString(R.string.pro_button_subscribe_now))
            resultModel.subscribeButtonLabel.set(
                    context.getString(R.string.pro_button_subscribe_now))
            resultModel.subscribeFloatingButton.set(
                    context.getString(R.string.pro_button_subscribe_now))
            resultModel.disclaimerLabel.set(
                    context.getString(R.string.ixlevex_disclaimer_upsell_short_already_trial))
            resultModel.priceLabelConfirm.set(String.format(
                    context.getString(R.string.ixlevex_pro_confirm_subscription_price),
                    plan.skuDetails?.price))
        } else {
            resultModel.secondSubscribeButtonLabel.set(String.format(
                    context.getString(R.string.pro_button_subscribe_now_trial)))
            resultModel.subscribeButtonLabel.set(String.format(
                    context.getString(R.string.pro_landing_button_start_trial),
                    trialPeriod))
            resultModel.disclaimerLabel.set(
                    context.getString(R.string.ixlevex_disclaimer_upsell_short))
            resultModel.subscribeFloatingButton.set(
                    context.getString(R.string.pro_landing_button_floating_start_trial))
            resultModel.priceLabelConfirm.set(
                    context.getString(R.string.ixlevex_pro_confirm_subscription_price_trial,
                    trialPeriod, plan.skuDetails?.price))

            //calculate the billing date after the trial period
            calendar.add(Calendar.DATE, trialPeriod)
        }

        // Tracking and terms are set only when the plan carries SKU details; otherwise the model
        // keeps its previous values.
        plan.skuDetails?.apply {
            val tracking = Bundle().apply {
                putString("value", price)
                putString("currency", priceCurrencyCode)
                // Micros divided by one million give the price, and multiplying by the tweak's
                // month count gives the predicted lifetime value, e.g. 9.99 × 12 = 119.88.
                val convertedPrice = priceAmountMicros.toDouble() / 1000000
                val predictedLtv = convertedPrice * MixpanelTweaks.proSubscriptionPredictedLtvMonths.get()
                putString("predictedLtv", predictedLtv.toString())
            }
            resultModel.trackingBundle = tracking

            //set the subscription terms for the plan price
            resultModel.proTerms.set(mapDisclaimer(context, price,
                    isTrialed, plan.planType))
        }

        // Calendar.MONTH counts from 0, so January's 0 prints as 1. The label is month/day/year
        // without zero padding.
        val date = "${calendar.get(Calendar.MONTH) + 1}/${calendar.get(Calendar.DATE)}/${calendar.get(Calendar.YEAR)}"
        resultModel.dateLabelConfirm.set(
                context.getString(R.string.ixlevex_pro_confirm_subscription_charge_date,
                plan.skuDetails?.price, date))

        //set to model trial flag to show confirm screen with correct data
        resultModel.isTrialedAlready.set(isTrialed)
        //set checkout button text based on plan and trial
        resultModel.checkoutButton.set(getCheckoutButtonText(context, plan))
    }

    companion object {
        /**
         * The older subscribe screen's form: fills its labels from the first plan, as apply does
         * for the landing screen.
         */
        fun map(context: Context, plans: ProSubscription, resultModel: SubscribeProViewModel) {
            // Always reads the first plan, so the plan list must not be empty.
            val plan = plans.plans[0]
            val price = plan.skuDetails.price
            val calendar = Calendar.getInstance()
            // Trialed users get the plain price line and today's date. Others get the trial price
            // line and a charge date moved past the trial.
            if (plans.isTrialedAlready) {
                resultModel.priceLabelConfirm.set(String.format(
                        context.getString(R.string.ixlevex_pro_confirm_subscription_price), price))
            } else {
                resultModel.priceLabelConfirm.set(context.getString(
                        R.string.ixlevex_pro_confirm_subscription_price_trial, plan.trialPeriod, price))
                calendar.add(Calendar.DATE, plan.trialPeriod)
            }
            // The renewal text is a remotely tweaked format string with the price substituted in.
            resultModel.priceLabel.set(String.format(MixpanelTweaks.proSubscriptionRenewalTrial.get()!!, price))
            val date = "${calendar.get(Calendar.MONTH) + 1}/${calendar.get(Calendar.DATE)}/${calendar.get(Calendar.YEAR)}"
            resultModel.dateLabelConfirm.set(
                    context.getString(R.string.ixlevex_pro_confirm_subscription_charge_date, price, date))
            resultModel.updateProTermsValue(context.getString(R.string.ixlevex_pro_terms_trial, price))
            // This bundle carries only value and currency, with no predicted lifetime value,
            // unlike the one built in apply.
            resultModel.trackingBundle = Bundle().apply {
                putString("value", price)
                putString("currency", plan.skuDetails.priceCurrencyCode)
            }
            resultModel.isTrialedAlready.set(plans.isTrialedAlready)
        }
    }
}
