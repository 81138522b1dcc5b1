package com.ixlevex.android.data.feature.account.model

/**
 * An Enum containing possible pro feature states
 */
enum class ProFeatureStateEnum {
    PRO_AVAILABLE,
    PRO_FEATURE_DISABLED,
    PRO_NOT_AVAILABLE
}
