/*
 * Three named outcomes for a cooking timeout.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

enum class CookTimeoutAction {
    COOK_TIMEOUT, COOK_CONTINUE, COOK_ENDED_NO_REST
}
