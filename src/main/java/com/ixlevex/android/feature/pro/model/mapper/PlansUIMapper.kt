/*
 * Copies the store plans of a ProSubscription into the two UI plan holders the mapper is built
 * with, one monthly and one annual. Each matching plan overwrites its holder's title, price, SKU
 * details, trial data and type, and makes the holder visible. Plan types other than MONTHLY and
 * ANNUAL are ignored, and a holder whose type is absent keeps its earlier state. The subscription
 * itself is returned unchanged, so the mapper can sit in a chain.
 */
package com.ixlevex.android.feature.pro.model.mapper

import android.app.Application

import com.ixlevex.android.R
import com.ixlevex.android.data.feature.account.model.ProSubscription
import com.ixlevex.android.data.feature.account.model.SubscriptionPlan
import com.ixlevex.android.data.feature.account.model.SubscriptionPlanType
import com.ixlevex.android.feature.pro.model.SubPlanUI

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.function.Function

class PlansUIMapper(
        val app: Application,
        val annualPlan: SubPlanUI,
        private val monthlyPlan: SubPlanUI)
    : Function<ProSubscription, ProSubscription> {

    override fun apply(model: ProSubscription): ProSubscription {
        // If the list holds two plans of one type, the later plan's values win.
        model.plans.forEach {
            //set the price and title for monthly and annual plans
            when (it.planType) {
                SubscriptionPlanType.MONTHLY -> {
                    monthlyPlan.planTitle.value = app.getString(R.string.pro_checkout_monthly_plan_monthly_billed)
                    monthlyPlan.planPrice.value =
                            app.getString(R.string.pro_checkout_monthly_price_per_month,
                                    it.skuDetails.price)
                    monthlyPlan.showTitleFirst.value = false
                    monthlyPlan.showAnnualPricePerMonth.set(false)
                    monthlyPlan.skuDetails = it.skuDetails
                    monthlyPlan.trialPeriod = it.trialPeriod
                    monthlyPlan.isTrialedAlready = model.isTrialedAlready
                    monthlyPlan.planType = it.planType
                    monthlyPlan.showPlan.set(true)
                }
                SubscriptionPlanType.ANNUAL -> {
                    annualPlan.annualPricePerMonth.set(app
                            .getString(R.string.pro_checkout_annual_plan_save))
                    annualPlan.planTitle.value = app
                            .getString(R.string.pro_checkout_annual_plan_monthly_annually)
                    annualPlan.planPrice.value =
                            app.getString(R.string.pro_checkout_annual_price_per_month,
                                    mapAnnualPlanPricingPerMonth(it))
                    annualPlan.showTitleFirst.value = false
                    annualPlan.showAnnualPricePerMonth.set(true)
                    annualPlan.skuDetails = it.skuDetails
                    // The annual plan is marked selected whenever it is present; this mapper never
                    // sets the monthly plan's isSelected.
                    annualPlan.isSelected.set(true)
                    annualPlan.trialPeriod = it.trialPeriod
                    annualPlan.isTrialedAlready = model.isTrialedAlready
                    annualPlan.planType = it.planType
                    annualPlan.showPlan.set(true)
                }
                else -> Unit
            }
        }
        return model
    }

    private fun mapAnnualPlanPricingPerMonth(plan: SubscriptionPlan): String {
        // The Long micros are divided by 12 before conversion, so the remainder is dropped:
        // 29,990,000 / 12 = 2,499,166 micros, or 2.499166.
        val annualPrice = (plan.skuDetails.priceAmountMicros / 12).toDouble() / 1000000
        // At most two decimals with rounding down turns 2.499166 into "2.49", so a price is never
        // rounded up.
        val df = DecimalFormat("0.##").apply {
            roundingMode = RoundingMode.DOWN
        }
        var formattedPrice = df.format(annualPrice).toString()
        //prefix the formatted price with the currency symbol taken from the sku price
        formattedPrice = "[0-9.,]".toRegex().replace(
                plan.skuDetails.price, "") + formattedPrice

        return formattedPrice
    }
}
