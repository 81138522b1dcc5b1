/*
 * Pairs the app's subscription plans with the store's SKU details, matching each plan's
 * googlePlanId against the SKU string, and builds one SubscriptionPlan per match. For each match,
 * Joda-Time parses the SKU's ISO-8601 period strings: the free trial becomes a day count and the
 * billing period selects monthly or annual. A parse failure is logged and replaced with a fixed
 * fallback, so a malformed period still yields a plan.
 */
package com.ixlevex.android.data.feature.account.mapper

import com.android.billingclient.api.SkuDetails
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.account.model.SubscriptionPlan
import com.ixlevex.android.data.feature.account.model.SubscriptionPlanType
import com.ixlevex.android.data.feature.account.remote.model.SubscriptionPlanDto
import io.reactivex.functions.BiFunction
import org.joda.time.Period

class MapSubscriptionPlans : BiFunction<MutableList<out SkuDetails>, Array<SubscriptionPlanDto>, List<SubscriptionPlan>> {

    override fun apply(skuDetailsList: MutableList<out SkuDetails>, ixlevexSubcriptionPlans: Array<SubscriptionPlanDto>): List<SubscriptionPlan> {

        val subscriptionPlans = arrayListOf<SubscriptionPlan>()

        // Output follows the API array order. An API plan with a null id or no matching SKU is
        // left out, and a plan matched by several equal SKUs is added once per match.
        ixlevexSubcriptionPlans.forEach { apiSubscriptionPlan ->

            skuDetailsList.forEach { googleSubscriptionPlan ->

                if (apiSubscriptionPlan.googlePlanId != null && apiSubscriptionPlan.googlePlanId == googleSubscriptionPlan.sku) {
                    val trailPeriod = getTrailPeriod(googleSubscriptionPlan)
                    subscriptionPlans.add(
                        SubscriptionPlan(
                            apiSubscriptionPlan.id, apiSubscriptionPlan.name, apiSubscriptionPlan.googlePlanId,
                            googleSubscriptionPlan, getSubPlanType(googleSubscriptionPlan), trailPeriod
                        )
                    )
                }
            }
        }

        return subscriptionPlans

    }

    private fun getTrailPeriod(googleSubscriptionPlan: SkuDetails): Int =
        try {
            // For example, "P7D" and "P1W" both give 7. A period holding months or years cannot be
            // turned into standard days, so "P1M" throws and the result falls back to 30.
            Period.parse(googleSubscriptionPlan.freeTrialPeriod).toStandardDays().days
        } catch (ex: Exception) {
            YLog.error(TAG, "Exception at parsing trial period", ex)
            30
        }

    private fun getSubPlanType(googleSubscriptionPlan: SkuDetails) =
        try {
            val subscriptionPeriod = Period.parse(googleSubscriptionPlan.subscriptionPeriod)
            // Months are checked first: "P1M" gives MONTHLY and "P1Y" gives ANNUAL, while any
            // other length, such as "P3M", also ends up MONTHLY.
            if (subscriptionPeriod.months == 1) {
                SubscriptionPlanType.MONTHLY
            } else if (subscriptionPeriod.years == 1) {
                SubscriptionPlanType.ANNUAL
            } else {
                SubscriptionPlanType.MONTHLY
            }
        } catch (ex: Exception) {
            YLog.error(TAG, "Exception at parsing trial period", ex)
            SubscriptionPlanType.MONTHLY
        }


    companion object {
        private const val TAG = "MapSubscriptionPlans"
    }
}
