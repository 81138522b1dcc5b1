package com.ixlevex.android.data.feature.thermometer.model

import java.util.HashMap

/**
 * Nests RecommendationValues under three levels of string-keyed maps.
 */
data class OvenCookRecommendationsDto(
    val meatRecommendation: HashMap<String, HashMap<String, HashMap<String, RecommendationValues>>>
)
