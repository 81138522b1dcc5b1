/*
 * Carries the details of an add-to-collection analytics event. The constructor fixes the event
 * type and passes on the caller's view type to AnalyticsEvent. The setters then fill in the
 * collection and recipe fields one by one, and each field stays null until it is set.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class AddToCollectionEvent extends AnalyticsEvent {
	String collectionNameByOwner;
	String collectionNameUnique;
	String recipeSourceName;
	String recipeId;
	String recipeName;

	/**
	 * Callers choose only the view type, so every instance of this class reports
	 * EventAddToCollection.
	 */
	public AddToCollectionEvent(AnalyticsConstants.ViewType viewType) {
		super(AnalyticsConstants.EventType.EventAddToCollection, viewType);
	}

	public String getCollectionNameByOwner() {
		return collectionNameByOwner;
	}

	public void setCollectionNameByOwner(String collectionNameByOwner) {
		this.collectionNameByOwner = collectionNameByOwner;
	}

	public String getCollectionNameUnique() {
		return collectionNameUnique;
	}

	public void setCollectionNameUnique(String collectionNameUnique) {
		this.collectionNameUnique = collectionNameUnique;
	}

	public String getRecipeSourceName() {
		return recipeSourceName;
	}

	public void setRecipeSourceName(String recipeSourceName) {
		this.recipeSourceName = recipeSourceName;
	}

	public String getRecipeId() {
		return recipeId;
	}

	public void setRecipeId(String recipeId) {
		this.recipeId = recipeId;
	}

	public String getRecipeName() {
		return recipeName;
	}

	public void setRecipeName(String recipeName) {
		this.recipeName = recipeName;
	}
}
