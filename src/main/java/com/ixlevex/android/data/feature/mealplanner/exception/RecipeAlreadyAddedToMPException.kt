/*
 * Unchecked exception that hands its message directly to RuntimeException.
 */
package com.ixlevex.android.data.feature.mealplanner.exception

class RecipeAlreadyAddedToMPException(errorMessage: String): RuntimeException(errorMessage)
