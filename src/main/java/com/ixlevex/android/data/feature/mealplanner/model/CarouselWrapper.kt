/*
 * Holds a list of carousel DTOs as one value.
 */
package com.ixlevex.android.data.feature.mealplanner.model

import com.ixlevex.android.data.feature.mealplanner.CarouselDto

data class CarouselWrapper(val carousels: List<CarouselDto>)
