/*
 * Gson model for a related recipe search term, carrying one allowed ingredient name read from the
 * allowedIngredient key.
 */
package com.ixlevex.android.data.feature.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RelatedRecipeSearchTerm {

	@Expose
	@SerializedName("allowedIngredient")
	private String allowedIngredient;

	public String getAllowedIngredient() {
		return allowedIngredient;
	}

	public void setAllowedIngredient(String allowedIngredient) {
		this.allowedIngredient = allowedIngredient;
	}
}
