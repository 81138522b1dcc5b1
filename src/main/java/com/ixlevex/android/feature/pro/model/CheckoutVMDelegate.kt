/*
 * Contract that a checkout screen binds to: an observable loading state, the two plan cards,
 * button and confirmation labels, and terms text, plus handlers for choosing a plan, confirming,
 * and backing out of the confirmation dialog, which closeConfirmationDialog dismisses.
 */
package com.ixlevex.android.feature.pro.model

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.ixlevex.android.data.reactive.SingleLiveEvent

interface CheckoutVMDelegate {
    fun isLoading(): ObservableBoolean
    val annualPlanUI: SubPlanUI
    val monthlyPlanUI: SubPlanUI
    val checkoutButton: ObservableField<String>
    val priceLabelConfirm: ObservableField<String>
    val dateLabelConfirm: ObservableField<String>
    val proTerms: ObservableField<CharSequence>
    val closeConfirmationDialog: SingleLiveEvent<*>
    fun onConfirmSubscriptionCheckoutSelected()
    fun onMonthlyPlanSelected()
    fun onAnnualPlanSelected()
    fun onConfirmationBackSelected()
}
