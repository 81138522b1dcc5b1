/*
 * Binds a Recipe to a grid cell with a square image, a rating, a title and a connected indicator.
 * Child views are looked up once in onFinishInflate.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ixlevex.android.R;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.ui.fresco.SquareRecipeDraweeView;
import com.ixlevex.android.util.ImageUtils;

public class GridItemGuidedView extends GridItemSimpleAbstractView {
  private SquareRecipeDraweeView itemImage;
  private ReviewRatingBar itemRating;
  private TextView itemTitle;
  private View itemConnectedIndicator;

  public GridItemGuidedView(Context context) {
    super(context);
  }

  public GridItemGuidedView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GridItemGuidedView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    setupView();
  }

  private void setupView() {
    itemImage = findViewById(R.id.item_image);
    itemRating = findViewById(R.id.item_rating);
    itemTitle = findViewById(R.id.item_title);
    itemConnectedIndicator = findViewById(R.id.item_connected_indicator);
  }

  @Override
  public void setRecipe(Recipe recipe) {
    String imageUrl = recipe.getResizableImageUrl();
    // Requests an image URL sized by the grid_image_size integer; an empty result falls back to a
    // placeholder drawable.
    String resizedImageUrl = ImageUtils.getImageUrlBasedOnSize(imageUrl,
        getResources().getInteger(R.integer.grid_image_size));
    if (!TextUtils.isEmpty(resizedImageUrl)) {
      itemImage.setImage(resizedImageUrl);
    } else {
      itemImage.setDrawable(R.drawable.no_recipe_image_gradient);
    }

    itemConnectedIndicator.setVisibility(recipe.isConnected() ? View.VISIBLE : View.GONE);

    // Missing reviews give 0; otherwise intValue truncates the average, so 4.7 shows as 4.
    int ratingValue = (recipe.getReviews() != null ? recipe.getReviews().getAverageRating().intValue() : 0);
    itemRating.setRating(ratingValue);
    itemTitle.setText(recipe.getName());
    // The inherited flag is read at bind time, so setShowRecipeDetails must be called before
    // setRecipe to take effect.
    itemTitle.setVisibility(showRecipeDetails ? VISIBLE : GONE);
  }
}
