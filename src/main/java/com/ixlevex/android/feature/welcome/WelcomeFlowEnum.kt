/*
 * Declares four named flow states: LOGIN, ONBOARDING, UPSELL and HOME.
 */
package com.ixlevex.android.feature.welcome

enum class WelcomeFlowEnum {
    LOGIN, ONBOARDING, UPSELL, HOME
}
