package com.ixlevex.android.tracking.data.model.recipe;

/**
 * Adding a constant before Unknown shifts the ordinal of every later one.
 */
public enum TrackingRecipeType {

  SingleRecipe,
  SingleBlueApronRecipe,
  Video,
  RecipeCollection,
  Article,
  UrbUrl,
  GuidedOrConnected,
  GenericCTA,
  Unknown
}
