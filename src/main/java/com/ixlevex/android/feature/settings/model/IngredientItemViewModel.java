/*
 * Holds the display label and the id for one ingredient row.
 */
package com.ixlevex.android.feature.settings.model;

public class IngredientItemViewModel {
  public String dietLabel;
  public String id;
}
