/*
 * Fills the main upsell view model from one subscription plan, working by side effects in the same
 * way as the meal-planner mapper. In addition it sets a confirmation price label, a charge-date
 * label and the checkout button text. The charge date is today, moved forward by the trial length
 * when no trial has been used yet, and is written as month/day/year. The class also exposes four
 * reason texts with bold highlights, and companion helpers for the disclaimer, subscribe and
 * checkout strings.
 */
package com.ixlevex.android.feature.pro.model.mapper

import android.content.Context
import android.os.Bundle

import com.android.billingclient.api.SkuDetails
import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.account.model.SubscriptionPlanType
import com.ixlevex.android.feature.pro.model.ProUpsellViewModel
import com.ixlevex.android.feature.pro.model.SubPlanUI
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks
import com.ixlevex.android.view.binding.TextViewBinding

import io.reactivex.functions.Function

import java.util.Calendar

/**
 * Each apply call overwrites the fields it sets on resultModel; the reason getters read only the
 * context.
 */
class UpsellVmMapper(private val context: Context, private val resultModel: ProUpsellViewModel) :
        Function<SubPlanUI,Unit> {

    val yLog: YLog = YLog.getLogger(this)

    override fun apply(plan: SubPlanUI) {

        val isTrialedAlready : Boolean = plan.isTrialedAlready
        val skuDetails : SkuDetails? = plan.skuDetails

        // Without store details the tracking bundle and terms are left untouched. The labels below
        // read the price through safe calls, so they are still built, just with a null price
        // argument.
        if (skuDetails != null) {
            val tracking = Bundle()
            tracking.putString("value", skuDetails.price)
            tracking.putString("currency", skuDetails.priceCurrencyCode)
            // The predicted LTV is the price in currency units times the tweak's month count:
            // 5000000 micros over 12 months gives "60.0".
            tracking.putString("predictedLtv",
            (skuDetails.priceAmountMicros / 1000000.0 * (MixpanelTweaks.proSubscriptionPredictedLtvMonths.get() as Number).toDouble()).toString())

            resultModel.trackingBundle = tracking
            resultModel.proTerms.set(mapDisclaimer(context, skuDetails.price, isTrialedAlready, plan.planType))

        }
        val calendar = Calendar.getInstance()
        resultModel.isTrialedAlready.set(isTrialedAlready)

        if (isTrialedAlready) {
            resultModel.buttonText.set(context.getString(R.string.ixlevex_pro_confirm_subscription_subscribe_button))
            // This branch formats the resource with String.format, while the other branch passes
            // its arguments to getString.
            resultModel.priceLabelConfirm.set(
                    String.format(context.getString(R.string.ixlevex_pro_confirm_subscription_price),
                            plan.skuDetails?.price))
            resultModel.upsellDisclaimer.set(
                context.getString(R.string.ixlevex_disclaimer_upsell_short_already_trial)
            )
        } else {
            resultModel.buttonText.set(context.getString(R.string.pro_button_subscribe_trial, plan.trialPeriod))
            resultModel.priceLabelConfirm.set(context.getString(
                R.string.ixlevex_pro_confirm_subscription_price_trial, plan.trialPeriod, plan.skuDetails?.price))
            // This moves the calendar forward by the trial length in days, so the charge date
            // falls when the trial ends. The already-trialed branch leaves it at the current time.
            calendar.add(Calendar.DATE, plan.trialPeriod)
            resultModel.upsellDisclaimer.set(
                context.getString(R.string.ixlevex_disclaimer_upsell_short)
            )
        }

        // Calendar.MONTH counts from 0, hence the +1. None of the parts is zero-padded, so January
        // 5 comes out as "1/5/" followed by the year.
        val date = ((calendar.get(Calendar.MONTH) + 1).toString() + "/"
                + calendar.get(Calendar.DATE) + "/"
                + calendar.get(Calendar.YEAR))

        // The label's format arguments are the plan price and the date text built above.
        val dateLabel = context.getString(R.string.ixlevex_pro_confirm_subscription_charge_date, plan.skuDetails?.price, date)

        resultModel.dateLabelConfirm.set(dateLabel)
        // The checkout text repeats the choice made for buttonText: the plain subscribe string, or
        // the trial string with the trial length.
        resultModel.checkoutButton.set(getCheckoutButtonText(context, plan))
    }

    /**
     * Each read builds a new spannable, with the highlight resource's text shown in bold. Reasons
     * one to four use resources numbered 5 to 8.
     */
    val upsellReasonOne: CharSequence
        get() = TextViewBinding.getBoldHighlightSpannable(context, R.string.pro_upsell_reason5, R.string.pro_upsell_reason5_highlight)

    val upsellReasonTwo: CharSequence
        get() = TextViewBinding.getBoldHighlightSpannable(context, R.string.pro_upsell_reason6, R.string.pro_upsell_reason6_highlight)

    val upsellReasonThree: CharSequence
        get() = TextViewBinding.getBoldHighlightSpannable(context, R.string.pro_upsell_reason7, R.string.pro_upsell_reason7_highlight)

    val upsellReasonFour: CharSequence
        get() = TextViewBinding.getBoldHighlightSpannable(context, R.string.pro_upsell_reason8, R.string.pro_upsell_reason8_highlight)

    companion object {

        // The plan type and trial state select one of four strings. Every plan type other than
        // MONTHLY gets the annual wording.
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

        // Only the start-trial string takes an argument, the trial length in days.
        fun mapSubscribeButton(context: Context, isTrialedAlready: Boolean, trialPeriod: Int) : String {
            return if (isTrialedAlready) {
                context.getString(R.string.ixlevex_pro_confirm_subscription_subscribe_button)
            } else {
                context.getString(R.string.ixlevex_pro_confirm_start_trial_subscribe_button, trialPeriod)
            }
        }

        // This uses the same two strings and arguments as the button text chosen in apply, so the
        // checkout button and the main button agree for the same plan.
        fun getCheckoutButtonText(context: Context, plan: SubPlanUI) : String {
            return if (plan.isTrialedAlready) {
                context.getString(R.string.ixlevex_pro_confirm_subscription_subscribe_button)
            } else {
                context.getString(R.string.pro_button_subscribe_trial, plan.trialPeriod)
            }
        }
    }
}
