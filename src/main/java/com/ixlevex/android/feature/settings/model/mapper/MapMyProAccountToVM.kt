/*
 * Fills the injected MyAccountProViewModel from a pro user record, the plan list and two account
 * flags, and returns that same instance. invoke first sets the next bill date. It then sets labels
 * based on the subscription state and the vendor, followed by visibility flags, the description
 * and the action button. Last, it calls mapPlan for the plan price and name. The model is written
 * in place rather than rebuilt, so any field an input doesn't touch keeps the value it already
 * held.
 */
package com.ixlevex.android.feature.settings.model.mapper

import android.app.Application
import android.content.Context
import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.account.model.ProSubscription
import com.ixlevex.android.data.feature.account.model.SubscriptionPlan
import com.ixlevex.android.data.feature.account.remote.model.ProUserDto
import com.ixlevex.android.feature.settings.model.MyAccountEventEnum
import com.ixlevex.android.feature.settings.model.MyAccountProViewModel
import com.ixlevex.android.util.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.functions.Function4

class MapMyProAccountToVM(
        private val context: Context,
        private val resultModel: MyAccountProViewModel) :
        Function4<Boolean, Boolean, ProUserDto, ProSubscription, MyAccountProViewModel> {


    override fun invoke(
            isAccountWhrConnected: Boolean,
            isAccountGrandfathered: Boolean,
            model: ProUserDto,
            proPlans: ProSubscription): MyAccountProViewModel {

        // This is an exact, case-sensitive match. It feeds only the visibility rules further down.
        val isCancelled = "cancelled" == model.state

        try {
            // The quoted 'Z' is matched as a literal character, not parsed as an offset. Locale.US
            // keeps parsing independent of the device locale.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            val date = format.parse(model.subscriptionEndTime)
            resultModel.nextBillDate.set(DateUtils.getFormattedDate(date, context))
        } catch (e: Exception) {
            // Any parse failure, including a null or malformed end time, falls back to "-" and the
            // rest of the mapping still runs.
            YLog.error(TAG, "error with date parsing", e)
            resultModel.nextBillDate.set("-")
        }

        if (model.state != null) {
            model.state?.let {
                // A state matching none of these branches leaves the labels and the disclaimer
                // flag untouched, but the status text below is still set.
                when (it) {
                    "active" -> {
                        resultModel.nextBillLabelRes.set(R.string.ixlevex_pro_next_bill)
                        resultModel.isShowCancelSubscriptionDisclamer.set(true)
                    }

                    "trial" -> {
                        resultModel.nextBillLabelRes.set(R.string.ixlevex_pro_next_bill)
                        resultModel.isShowCancelSubscriptionDisclamer.set(true)
                    }

                    "cancelled" -> {
                        resultModel.isShowCancelSubscriptionDisclamer.set(false)
                        // Unlike the other label fields, which take resource ids, this one
                        // receives an already resolved string.
                        resultModel.subscribeProLabelRes.set(resultModel.getApplication<Application>().getString(R.string.pro_settings_cta_resubscribe))
                        // A cancelled user who still has isPro gets the cancelled label. Anyone
                        // else gets the cancelled-expired label.
                        if (model.isPro) {
                            resultModel.nextBillLabelRes.set(R.string.ixlevex_pro_next_bill_cancelled)
                        } else {
                            resultModel.nextBillLabelRes.set(R.string.ixlevex_pro_next_bill_cancelled_expired)
                        }
                    }
                }
            }
            // This capitalises the first letter and lowercases the rest, so "trial" becomes
            // "Trial" and "ACTIVE" becomes "Active". The state must be non-empty, because
            // substring(0, 1) needs at least one character.
            resultModel.subscriptionStatus.set(model.state!!.lowercase(Locale.getDefault()).substring(0, 1).uppercase(Locale.getDefault()) + model.state!!.lowercase(Locale.getDefault()).substring(1))
        } else {
            // With no state, the status text and the labels keep their previous values.
            resultModel.isShowCancelSubscriptionDisclamer.set(false)
        }

        if (model.currentVendor != null) {
            model.currentVendor?.let {
                // A vendor other than these three leaves the manage-subscription labels and
                // subscriptionProviderType unchanged.
                when (it) {
                    "apple" -> {
                        resultModel.manageSubscriptionLabelRes.set(R.string.ixlevex_pro_manage_subscriptions_apple)
                        resultModel.manageSubscriptionLabelHighlight.set(R.string.ixlevex_pro_manage_subscriptions_mobile_apple_highlight)
                        resultModel.subscriptionProviderType = MyAccountEventEnum.MANAGE_PRO_APPLE
                    }
                    "google" -> {
                        resultModel.manageSubscriptionLabelRes.set(R.string.ixlevex_pro_manage_subscriptions_google)
                        resultModel.manageSubscriptionLabelHighlight.set(R.string.ixlevex_pro_manage_subscriptions_mobile_google_highlight)
                        resultModel.subscriptionProviderType = MyAccountEventEnum.MANAGE_PRO_GOOGLE
                    }
                    "stripe" -> {
                        resultModel.manageSubscriptionLabelRes.set(R.string.ixlevex_pro_manage_subscriptions_web)
                        resultModel.manageSubscriptionLabelHighlight.set(R.string.ixlevex_pro_manage_subscriptions_web_highlight)
                        resultModel.subscriptionProviderType = MyAccountEventEnum.MANAGE_PRO_WEB
                    }
                }
            }
        }

        // && binds tighter than ||. Plan data shows when a state exists and either both flags are
        // false or the user is pro. For example, grandfathered with isPro false gives hidden.
        resultModel.isProPlanDataVisible.set(model.state != null && (!isAccountGrandfathered && !isAccountWhrConnected || model.isPro))
        // The last term reduces to cancelled non-pro users. The title is hidden only for a
        // non-pro, non-cancelled account with both flags false.
        resultModel.isSubscriptionStatusTitleVisible.set(isAccountGrandfathered || isAccountWhrConnected || model.isPro || !model.isPro && isCancelled)
        resultModel.proDescription.set(
                when {
                    // WHR connection wins when both flags are set.
                    isAccountWhrConnected -> R.string.pro_settings_grandfatherred_whr
                    isAccountGrandfathered -> R.string.pro_settings_grandfatherred_description
                    else -> R.string.pro_settings_description
                })
        // The button shows only for an account with neither flag that is either not pro or
        // cancelled. For example, isPro with state "cancelled" gives shown.
        resultModel.showActionButton.set(when {
            isAccountGrandfathered || isAccountWhrConnected -> false
            model.isPro && !isCancelled -> false
            else -> true
        })

        mapPlan(proPlans.plans, model)

        return resultModel
    }

    /**
     * If no plan id equals planId, the price and name keep their earlier values.
     */
    fun mapPlan(plans: List<SubscriptionPlan>, model: ProUserDto) {
        val plan = plans.find { it.id == model.planId }
        plan?.let {
            // The SKU price string is inserted into the formatted resource text.
            val planPrice = context.resources.getString(R.string.ixlevex_pro_settings_price, it.skuDetails.price)
            resultModel.planPrice.set(planPrice)
            resultModel.planName.set(it.name)
        }
    }


    companion object {
        private val TAG = MapMyProAccountToVM::class.java.simpleName
    }

}
