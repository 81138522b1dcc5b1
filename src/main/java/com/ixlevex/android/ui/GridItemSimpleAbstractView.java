/*
 * Base layout for recipe grid cells. Subclasses bind data in setRecipe, and a shared
 * showRecipeDetails flag set by callers tells them whether to show details such as the title.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixlevex.android.model.Recipe;

public abstract class GridItemSimpleAbstractView extends RelativeLayout {
  /**
   * Defaults to false. Subclasses that use it read it during setRecipe, so changing it later does
   * not update a cell that is already bound.
   */
  protected boolean showRecipeDetails;

  public GridItemSimpleAbstractView(Context context) {
    super(context);
  }

  public GridItemSimpleAbstractView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GridItemSimpleAbstractView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public GridItemSimpleAbstractView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public boolean isShowRecipeDetails() {
    return showRecipeDetails;
  }

  public void setShowRecipeDetails(boolean showRecipeDetails) {
    this.showRecipeDetails = showRecipeDetails;
  }

  /**
   * Sets the specific {@link Recipe} to this item view.
   *
   * @param recipe given from where the data populate the UI inside.
   */
  public abstract void setRecipe(Recipe recipe);
}
