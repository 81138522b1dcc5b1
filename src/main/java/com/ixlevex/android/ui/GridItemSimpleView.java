/*
 * Binds one Recipe into a grid cell made of a square image with the title, source, indicator and
 * type icon views laid over it. The grid type is read once from the XML attributes in the
 * two-argument constructor, child views are looked up in onFinishInflate, and setRecipe fills
 * them. onLayout then stacks the source and title up from the bottom edge and recomputes the
 * indicator visibility. For the RELATED type the source view is never looked up, and every use of
 * it is guarded by that same type check.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.feature.profile.activity.OtherSourcesProfileActivity;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.ui.fresco.SquareRecipeDraweeView;
import com.ixlevex.android.util.ImageUtils;

/**
 * Grid view item used in the generic recipe grid.
 */
public class GridItemSimpleView extends GridItemSimpleAbstractView {

    private enum GridItemType {
        NORMAL, SIMPLE, RELATED
    }

    /**
     * Defaults to NORMAL when the view is built in code or the attribute is missing or empty.
     */
    private GridItemType gridItemType = GridItemType.NORMAL;

    private Recipe recipe;

    /** The item thumbnail. */
    private SquareRecipeDraweeView imageItem;

    /** The item title. */
    private TextView imageTitle;

    /** The item source */
    private TextView imageSource;

    /** Guides indicator */
    private View guidedIndicator;

    /** Connected indicator */
    private View connectedIndicator;

    /** The item for openURL intent */
    private ImageView linkIcon;

    /** Type imageView */
    private ImageView typeImageView;

    /**
     * Kept in step with the bound recipe by setMakeModeConnectedRecipe, and is false until a
     * recipe is bound.
     */
    private boolean makeModeRecipe;

    public GridItemSimpleView(Context context) {
        super(context);
        makeModeRecipe = false;
    }

    public GridItemSimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeModeRecipe = false;

        // Attribute 0 of the GridItemSimpleView styleable holds the type name.
        TypedArray gridStyle = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GridItemSimpleView, 0, 0);

        try {
            final String width = gridStyle.getString(0);
            if (!TextUtils.isEmpty(width)) {
                // valueOf needs the exact enum name, such as "RELATED", and throws
                // IllegalArgumentException for any other text.
                gridItemType = GridItemType.valueOf(width);
            }
        } finally {
            // The TypedArray is recycled in finally so it is returned even when valueOf throws.
            gridStyle.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation, so the lookups cannot be done in the constructors.
        setupView();
    }

    private void setupView() {
        imageItem = findViewById(R.id.item_image);
        imageTitle = findViewById(R.id.item_title);
        guidedIndicator = findViewById(R.id.guided_indicator);
        connectedIndicator = findViewById(R.id.item_connected_fork);
        if (gridItemType != GridItemType.RELATED) {
            imageSource = findViewById(R.id.item_source);
            // The click listener reads the recipe field when the tap happens, so it always uses
            // the recipe most recently bound.
            imageSource.setOnClickListener((View view) -> {
                String provider = null;
                if (recipe != null && recipe.getProfile() != null) {
                    // The provider stays null, and is still put in the extra, when no recipe is
                    // bound or it has no profile.
                    provider = recipe.getProfile().getProfileName();
                }
                Intent intent = new Intent(getContext(), OtherSourcesProfileActivity.class);
                intent.putExtra("extra_recipe_profile_name", provider);
                getContext().startActivity(intent);
            });
        }
        linkIcon = findViewById(R.id.link_image);
        typeImageView = findViewById(R.id.item_type_image_view);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Width is also used as the bottom edge, which treats the cell as square: with width 300,
        // source height 40 and title height 60, the source takes y 260 to 300 and the title 200 to
        // 260.
        int width = right - left;
        if (gridItemType != GridItemType.RELATED) {
            imageSource.layout(0, width - imageSource.getMeasuredHeight(),
                    imageSource.getMeasuredWidth(), width);
            imageTitle.layout(0, width - imageSource.getMeasuredHeight() - imageTitle.getMeasuredHeight(),
                    imageTitle.getMeasuredWidth(), width - imageSource.getMeasuredHeight());
            if (recipe != null) {
                YLog.debug(GridItemSimpleView.class.getSimpleName(),
                        "### ANDROID-1578: " + recipe.getName() + (recipe.isGuided() ? " GUIDED" : "") + (recipe.isConnected() ? " CONNECTED" : ""));
            }
            // Visibility is set again on every layout pass, so it overrides what setRecipe chose.
            connectedIndicator.setVisibility(showRecipeDetails && recipe != null && recipe.isConnected() ? View.VISIBLE : View.GONE);
            // Unlike setRecipe, this check also shows the guided indicator for a pro recipe when
            // the account is pro.
            if (showRecipeDetails && recipe != null && (recipe.isGuided() || (recipe.isProRecipe()
                    && IxlevexApp.getRepoProvider().provideProSubscriptionRepo().isAccountPro()))) {
                // Sits directly above the title and is indented by the title's left padding; with
                // guided height 30 in the example above, it takes y 170 to 200.
                guidedIndicator.layout(imageTitle.getPaddingLeft(),
                        width - guidedIndicator.getMeasuredHeight() - imageTitle.getMeasuredHeight() - imageSource.getMeasuredHeight(),
                        guidedIndicator.getMeasuredWidth() + imageTitle.getPaddingLeft(),
                        width - imageTitle.getMeasuredHeight() - imageSource.getMeasuredHeight());
                guidedIndicator.setVisibility(View.VISIBLE);
            } else {
                guidedIndicator.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setRecipe(Recipe recipe) {
        this.recipe = recipe;

        // The grid_image_size integer picks the size in the resized URL, and an empty result falls
        // back to the gradient placeholder.
        String imageUrl = ImageUtils.getImageUrlBasedOnSize(recipe.getResizableImageUrl(), getResources().getInteger(R.integer.grid_image_size));
        if (!TextUtils.isEmpty(imageUrl)) {
            imageItem.setImage(imageUrl);
        } else {
            imageItem.setDrawable(R.drawable.no_recipe_image_gradient);
        }

        setMakeModeConnectedRecipe(recipe);

        imageTitle.setText(recipe.getName());
        imageTitle.setVisibility(showRecipeDetails ? View.VISIBLE : View.GONE);
        if (gridItemType != GridItemType.RELATED) {
            imageSource.setText(recipe.getSource().getSourceDisplayName());
            imageSource.setVisibility(showRecipeDetails ? View.VISIBLE : View.GONE);
        }

        if (connectedIndicator != null) {
            connectedIndicator.setVisibility(showRecipeDetails && recipe != null && recipe.isConnected() ? View.VISIBLE : View.GONE);
        }
        if (guidedIndicator != null) {
            guidedIndicator.setVisibility(showRecipeDetails && recipe != null && recipe.isGuided()
                    ? View.VISIBLE : View.GONE);
        }

        if (recipe.isURBRecipe()) {
            linkIcon.setVisibility(VISIBLE);
        } else {
            linkIcon.setVisibility(GONE);
        }

        if (typeImageView != null) {
            // Video types are checked first, so a video recipe gets the play icon even if its item
            // type is Article.
            if (recipe.isYoutubeVideoRecipe() || recipe.isGuidedVideoRecipe() || recipe.isProVideoRecipe()) {
                typeImageView.setImageResource(R.drawable.ic_video_play_icon);
                typeImageView.setVisibility(View.VISIBLE);
            } else if (recipe.getItemType() == Recipe.RecipeType.Article) {
                typeImageView.setImageResource(R.drawable.article_type_icon);
                typeImageView.setVisibility(View.VISIBLE);
            } else {
                typeImageView.setVisibility(View.GONE);
            }
        }
    }

    private boolean isMakeModeConnectedRecipe() {
        return makeModeRecipe;
    }

    private void setMakeModeConnectedRecipe(Recipe recipe) {
        // True only for a non-null recipe that reports itself connected.
        this.makeModeRecipe = recipe != null && recipe.isConnected();
    }

}
