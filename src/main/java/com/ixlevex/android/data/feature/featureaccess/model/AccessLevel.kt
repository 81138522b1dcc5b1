/*
 * Enumerates the three access states a feature can be given.
 */
package com.ixlevex.android.data.feature.featureaccess.model

enum class AccessLevel {

    OFF,

    ON_PAYWALLED,

    ON_USER_ACCESS,
}
