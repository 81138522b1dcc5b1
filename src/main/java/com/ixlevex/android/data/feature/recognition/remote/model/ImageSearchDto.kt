/*
 * Maps string keys to IngredientDetailsDto entries under ingredientDetails.
 */
package com.ixlevex.android.data.feature.recognition.remote.model

data class ImageSearchDto(val ingredientDetails: Map<String, IngredientDetailsDto>)
