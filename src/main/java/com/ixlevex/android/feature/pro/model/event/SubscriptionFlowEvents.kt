package com.ixlevex.android.feature.pro.model.event

/**
 * Events to direct actions in the subscription Flow
 */
enum class SubscriptionFlowEvents {
    CLOSE,
    REQUEST_LOGIN,
    SHOW_PRO_NOT_AVAILABLE,
    ACCOUNT_IS_PRO,
    REQUEST_CONFIRMATIN,
    REQUEST_CHECKOUT,
    BILLING_SUCCESS,
    SUCCESS_ACK
}
