/*
 * Pro DDE2 action types, each carrying the string sent as dde2; PRO_SUCCESSS sends
 * "subscription_successful".
 */
package com.ixlevex.android.tracking.data.model.pro

enum class ProActionType constructor(val dde2: String) {
    PRO_SUBSCRIBE("subscription_signup"),
    PRO_TRIAL_SUBSCRIBE("trial_signup"),
    PRO_RESUBSCRIBE("pro_resubscribe"),
    PRO_LEARN_MORE("pro_learn_more"),
    PRO_SUCCESSS("subscription_successful"),
    PRO_UPSELL("subscription_upsell")
}
