/*
 * Shows a guided recipe and a horizontal carousel of its variation recipes, loaded from local
 * storage through a Cursor. setupView builds the carousel with an empty adapter; setRecipe queries
 * the variations, shows their count and swaps in a new adapter. Clicking a carousel item sends
 * tracking calls and opens RecipeActivity for a result, and the first drag sends one scroll
 * tracking event. Both listeners read the activity field, so updateActivityReference must be
 * called with a BaseActivity before the user interacts.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.adapters.RecipesCursorRecyclerAdapter;
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.data.model.TrackingData;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.util.DividerItemDecoration;
import com.ixlevex.android.analytics.RecipeTrackingHelper;

public class GridItemGuidedCollectionView extends GridItemSimpleAbstractView {

  private TextView itemTitle;
  private TextView itemSubtitle;
  private RecyclerView recyclerView;
  private Recipe theMainRecipe;
  /**
   * Set only by updateActivityReference and null until then; the click and scroll listeners
   * dereference it.
   */
  private BaseActivity activity;
  /**
   * Never reset in this class, so at most one scroll event is tracked per view instance.
   */
  private boolean trackedScroll;
  private int itemPosition;

  public GridItemGuidedCollectionView(Context context) {
    super(context);
  }

  public GridItemGuidedCollectionView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GridItemGuidedCollectionView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    setupView();
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // Forces a square cell: height is set to width, so a cell 360 px wide gets a height of 360 px.
    int width = r - l;
    setMinimumHeight(width);
    ViewGroup.LayoutParams layoutParams = getLayoutParams();
    layoutParams.height = width;
    setLayoutParams(layoutParams);
  }

  private void setupView() {
    itemTitle = findViewById(R.id.item_title);
    itemSubtitle = findViewById(R.id.item_subtitle);
    recyclerView = findViewById(R.id.recycler_view);
    // The carousel gets a fixed height from a dimension resource, which matches setHasFixedSize
    // below: adapter changes do not change its size.
    recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        getResources().getDimensionPixelSize(R.dimen.recipe_collection_card_height)));
    recyclerView.setHasFixedSize(true);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
        getResources().getDimensionPixelSize(
            R.dimen.recipe_details_ingredients_header_divider_spacer),
        getResources().getDimensionPixelSize(
            R.dimen.recipe_details_header_horizontal_margin));
    recyclerView.addItemDecoration(dividerItemDecoration);
    LinearLayoutManager linearLayoutManager =
        new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    recyclerView.setLayoutManager(linearLayoutManager);
    // Installs an adapter with no cursor so that setRecipe can call getAdapter() without a null
    // check.
    attachAdapter(null);
  }

  @Override
  public void setRecipe(Recipe recipe) {
    theMainRecipe = recipe;
    String theItemsTitle = theMainRecipe.getName();
    itemTitle.setText(theItemsTitle);
    AppDataSource dataSource = AppDataSource.getInstance(getContext());
    // The query runs on the calling thread, keyed by the main recipe's local content id.
    Cursor recipesCursor =
        dataSource.getCursorGuidedRecipes(theMainRecipe.getLocalContentId(),
            "guided_recipe_collection_recipes");

    // The number of rows in the cursor is formatted into the string, so 5 variations fill the
    // placeholder with 5.
    itemSubtitle.setText(getResources().getString(
        R.string.homefeed_guided_variations_no, recipesCursor.getCount()));

    // Notifies the adapter that still holds the previous cursor, before it is replaced below.
    recyclerView.getAdapter().notifyDataSetChanged();

    attachAdapter(recipesCursor);
  }

  private void attachAdapter(Cursor recipesCursor) {
    recyclerView.setAdapter
        (new RecipesCursorRecyclerAdapter(getContext(), recipesCursor,
            "guidedvariations", recipeCarouselInfo -> {
          DDETracking.handleOpenRecipe(DDETracking.generateRecipeCurrentUrl
              (recipeCarouselInfo.getId(),
                  RecipeAnalyticsHelper.mapRecipeType(recipeCarouselInfo.getItemType())),
              recipeCarouselInfo.isPromoted());
          MixpanelAnalyticsHelper.trackCarouselClickEvent
              (activity.getAnalyticsActiveViewType(), recipeCarouselInfo, "guidedvariations");
          // The main recipe's related content is passed on as a string, or null when there is no
          // recipe or no related content.
          final String theMainRecipeRelatedContentAsJsonString =
              theMainRecipe != null && theMainRecipe.getRelatedContent() != null ?
                  theMainRecipe.getRelatedContent().toString() : null;
          RecipeDetailsIntentData data =
              new RecipeDetailsIntentData.Builder()
                  .setRecipeId(recipeCarouselInfo.getId())
                  .setRecipeType(recipeCarouselInfo.getItemType())
                  .setLocalSourceArea(recipeCarouselInfo.getLocalSourceArea())
                  .setLocalContentId(recipeCarouselInfo.getLocalContentId())
                  .setPreviousRelatedContent(theMainRecipeRelatedContentAsJsonString)
                  .setRecipePosition(0)
                  .setRecipeLocalSource(12)
                  .setRecipeSourceFilter(recipeCarouselInfo.getCurrentGroup())
                  .create();
          Intent intent = RecipeActivity.buildRecipeActivityLaunchIntent(activity, data);
          // Started for a result, so the hosting activity receives the outcome in onActivityResult
          // under this request code.
          activity.startActivityForResult(intent, 1006);
        }));

    // Clearing first keeps a single scroll listener, because attachAdapter runs once in setupView
    // and again on each setRecipe.
    recyclerView.clearOnScrollListeners();
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only the change into a user drag counts; settling and programmatic scrolls do not.
        if (RecyclerView.SCROLL_STATE_DRAGGING == newState && !trackedScroll) {
          trackedScroll = true;
          RecipeTrackingHelper.trackCarouselScrollEvent(
              activity.getAnalyticsActiveViewType(), theMainRecipe);
        }
      }
    });
  }

  /**
   * Stored for callers; nothing in this class reads it.
   */
  public void setItemPosition(int itemPosition) {
    this.itemPosition = itemPosition;
  }

  public int getItemPosition() {
    return itemPosition;
  }

  private TrackingData trackingData;

  public void setTrackingData(TrackingData trackingData) {
    this.trackingData = trackingData;
  }

  public TrackingData getTrackingData() {
    return trackingData;
  }

  public void updateActivityReference(Context context) {
    activity = (BaseActivity) context;
  }
}
