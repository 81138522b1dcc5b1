/*
 * Wraps the feature list; features stay null when the response leaves them out.
 */
package com.ixlevex.android.data.feature.featureaccess.remote.model

data class FeaturesAccessDto(
    val features: List<FeatureDto>? = null
)
