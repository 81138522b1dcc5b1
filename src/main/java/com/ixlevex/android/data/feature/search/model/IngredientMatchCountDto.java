/*
 * Empty Gson target: any ingredientMatchCount object is parsed and its contents are dropped.
 */
package com.ixlevex.android.data.feature.search.model;

public class IngredientMatchCountDto {
}
