/*
 * Provides one slide for a BaseSliderView-based image slider, showing a recipe's image, category,
 * title and source, plus a switch bound to the recipe's checked flag. The builder-style setters
 * store text that getView later copies into the views. Every getView call inflates a new view,
 * wires image clicks to the image listener and wires switch changes to update the recipe, play
 * fade animations on the switch and notify the toggle listener. destroy drops the listeners,
 * recipe and context references.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.util.IxlevexAnimationUtils;

public class RecipeSliderView extends BaseSliderView{
    private Context mContext;
    private ImageView recipeImage;
    protected OnSliderImageClickListener mOnSliderImageClickListener;
    protected OnToggleButtonCheckedChangeListener mOnToggleButtonClickListener;
    private TextView recipeCategory;
    private TextView recipeTitle;
    private TextView recipeSource;
    private SwitchCompat toggleButton;
    private String category;
    private String title;
    private String source;
    private Recipe recipe;

    /**
     * The recipe is kept so getView can read and update its checked flag.
     */
    public RecipeSliderView(Context context, Recipe recipe) {
        super(context);
        this.mContext = context;
        this.recipe = recipe;
    }

    /**
     * After destroy, recipe is null, so a later getView call fails when it reads the recipe's
     * checked flag.
     */
    public void destroy() {
        if(toggleButton != null) {
            toggleButton.setOnClickListener(null);
        }
        if (recipeImage != null) {
            recipeImage.setOnClickListener(null);
        }
        mOnSliderImageClickListener = null;
        mOnToggleButtonClickListener = null;
        recipe = null;
        mContext = null;
    }

    public void setOnSliderImageClickListener(OnSliderImageClickListener onSliderImageClickListener){
        mOnSliderImageClickListener = onSliderImageClickListener;
    }

    public void setOnToggleButtonClickListener(OnToggleButtonCheckedChangeListener onToggleButtonClickListener){
        mOnToggleButtonClickListener = onToggleButtonClickListener;
    }

    @Override
    public View getView() {
        // A null root drops the layout root's XML layout params. Each call inflates a new view and
        // points the fields at it, so they always refer to the most recent view.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.recipe_image_slider_layout,null);
        recipeCategory = v.findViewById(R.id.recipe_category);
        recipeImage = (ImageView)v.findViewById(R.id.recipe_image);
        recipeTitle  = (TextView)v.findViewById(R.id.recipe_title);
        recipeSource = (TextView)v.findViewById(R.id.recipe_source);
        toggleButton = (SwitchCompat)v.findViewById(R.id.item_toggle);
        // Text comes from the setters called before getView; calling a setter afterwards does not
        // change a view already returned.
        recipeCategory.setText(category);
        recipeTitle.setText(title);
        recipeSource.setText(source);


        recipeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so a listener set after getView still receives clicks.
                if(mOnSliderImageClickListener != null){
                    mOnSliderImageClickListener.onSliderImageClick();
                }
            }
        });

        // The initial state is set before the listener is attached, so it does not count as a user
        // change and does not update the recipe.
        toggleButton.setChecked(recipe.isCheckedRecipe());
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The recipe is updated before the listener is told, so the listener sees the new
                // checked state on the recipe.
                recipe.setCheckedRecipe(isChecked);
                IxlevexAnimationUtils.fadeOut(mContext, toggleButton, 400, 0);
                if(mOnToggleButtonClickListener != null){
                    mOnToggleButtonClickListener.onToggleButtonCheckedChangeListener(isChecked);
                }
                IxlevexAnimationUtils.fadeIn(mContext, toggleButton, 400, 0);
            }
        });
        // Hands the inflated view and the image target to the base class.
        bindEventAndShow(v,recipeImage);
        return v;
    }

    /**
     * Each setter returns this, so calls can be chained before the slide is added to the slider.
     */
    public RecipeSliderView setCategory(String category) {
        this.category = category;
        return this;
    }

    public RecipeSliderView setRecipeTitle(String title) {
        this.title = title;
        return this;
    }

    public RecipeSliderView setRecipeSource(String sourceText) {
        this.source = sourceText;
        return this;
    }

    public interface OnSliderImageClickListener {
        void onSliderImageClick();
    }

    public interface OnToggleButtonCheckedChangeListener{
        void onToggleButtonCheckedChangeListener(boolean isChecked);
    }
}
