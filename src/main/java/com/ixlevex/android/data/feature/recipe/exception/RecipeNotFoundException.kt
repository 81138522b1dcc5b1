/*
 * Unchecked exception that passes its message straight to RuntimeException.
 */
package com.ixlevex.android.data.feature.recipe.exception

class RecipeNotFoundException(errorMessage: String) : RuntimeException(errorMessage)
