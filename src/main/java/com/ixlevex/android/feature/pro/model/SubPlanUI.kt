/*
 * Holds the display and billing state of one subscription plan option. Text values sit in
 * LiveData, while visibility and selection flags sit in observable fields for data binding,
 * together with the Play Billing SkuDetails, trial length and plan type.
 */
package com.ixlevex.android.feature.pro.model

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.SkuDetails
import com.ixlevex.android.data.feature.account.model.SubscriptionPlanType

/**
 * Defaults describe a hidden annual plan with no SkuDetails and zero trial days, until showPlan is
 * set.
 */
data class SubPlanUI constructor(
    val planTitle: MutableLiveData<String> = MutableLiveData(),
    val planPrice: MutableLiveData<String> = MutableLiveData(),
    val annualPricePerMonth: ObservableField<String> = ObservableField(),
    val showAnnualPricePerMonth: ObservableBoolean = ObservableBoolean(),
    val showPlan: ObservableBoolean = ObservableBoolean(false),
    var skuDetails: SkuDetails?=null,
    val isSelected: ObservableBoolean = ObservableBoolean(),
    var trialPeriod: Int = 0,
    var isTrialedAlready: Boolean = false,
    var planType: SubscriptionPlanType = SubscriptionPlanType.ANNUAL,
    val showTitleFirst: MutableLiveData<Boolean> = MutableLiveData()
)
