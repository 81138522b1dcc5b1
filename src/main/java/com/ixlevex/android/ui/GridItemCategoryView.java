/*
 * Binds a Category to a grid cell with a background image, a name, an optional icon and an
 * optional source subtitle. Child views are looked up once in onFinishInflate, so setCategory
 * needs the inflated layout. setCategory picks images by whether the category has a parent, shows
 * the icon only for top-level explore categories and adds a source line for promoted article
 * categories. showTitle controls the visibility of the name, icon and subtitle together.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.recipe.remote.model.Category;
import com.ixlevex.android.data.feature.recipe.remote.model.CategoryDisplay;
import com.ixlevex.android.data.feature.recipe.remote.model.Source;
import com.ixlevex.android.ui.fresco.BaseSimpleDraweeView;
import com.ixlevex.android.ui.fresco.SquareRecipeDraweeView;

/**
 * Category grid item view
 */
public class GridItemCategoryView extends ConstraintLayout {
  private SquareRecipeDraweeView categoryBackground;
  private TextView categoryName;
  private View categorySubtitle;
  private TextView categorySubtitleSource;
  private BaseSimpleDraweeView categoryIcon;

  private Category category;

  public GridItemCategoryView(Context context) {
    super(context);
  }

  public GridItemCategoryView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GridItemCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    setupView();
  }

  private void setupView() {
    categoryBackground = findViewById(R.id.category_background);
    categoryName = findViewById(R.id.category_name);
    categorySubtitle = findViewById(R.id.category_subtitle);
    categorySubtitleSource = findViewById(R.id.category_subtitle_source);
    categoryIcon = findViewById(R.id.category_icon);
  }

  public void setCategory(Category category, boolean showTitle) {
    this.category = category;
    CategoryDisplay categoryDisplay = category.display;

    // An empty or null parent marks a top-level category, which uses the category image; child
    // categories use the icon image as background.
    final boolean isParentCategory = TextUtils.isEmpty(category.parent);
    if (isParentCategory) {
      categoryBackground.setImage(categoryDisplay.categoryImage);
    } else {
      categoryBackground.setImage(categoryDisplay.iconImage);
    }

    categoryName.setText(categoryDisplay.categoryName);
    categoryName.setVisibility(showTitle ? VISIBLE : GONE);

    // Top-level explore categories fall back to a bundled drawable when they have no icon URL.
    if ("explore".equals(category.objectType) && isParentCategory) {
      String iconImage = categoryDisplay.iconImage;
      if (!TextUtils.isEmpty(iconImage)) {
        categoryIcon.setImage(iconImage);
      } else {
        categoryIcon.setDrawable(R.drawable.grey_collections_button_no_shadow);
      }
      categoryIcon.setVisibility(showTitle ? VISIBLE : GONE);
    } else {
      categoryIcon.setVisibility(View.GONE);
    }

    // Cleared and hidden first so a view bound again with another category does not keep the
    // previous source text.
    categorySubtitleSource.setText(null);
    categorySubtitle.setVisibility(View.GONE);

    if ("article".equals(category.viewType)) {
      Source recipeSource = categoryDisplay.source;
      // For articles, the first image URL replaces the background set above; a null or empty list
      // keeps it.
      if (categoryDisplay.images != null && !categoryDisplay.images.isEmpty()) {
        String imageUrl = categoryDisplay.images.get(0);
        categoryBackground.setImageURI(Uri.parse(imageUrl));
      }

      // The subtitle appears only for promoted categories whose source has a non-empty display
      // name.
      if (category.promoted && recipeSource != null
          && !TextUtils.isEmpty(recipeSource.getSourceDisplayName())) {
        categorySubtitleSource.setText(recipeSource.getSourceDisplayName());
        categorySubtitle.setVisibility(showTitle ? VISIBLE : GONE);
      }
    }
  }

  public Category getCategory() {
    return category;
  }
}
