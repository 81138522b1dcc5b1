/*
 * Supplies a ListView with recipe steps, showing steps before the current cooking position in a
 * compact completed layout and the rest in a full layout, with the current step highlighted. A
 * lazily inflated footer, shared with its button getter, reports how many steps lie beyond a
 * caller-set view limit. The recipe given through setRecipe decides whether full rows show the
 * whole description and a thumbnail. Scrolling is handed to the hosting context through the
 * sticky-list interface.
 */
package com.ixlevex.android.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.makemode.model.StepVariant;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.util.ImageUtils;

import java.util.List;

public class DirectionsAdapter extends ArrayAdapter<StepVariant> {

    private static final String TAG = DirectionsAdapter.class.getSimpleName();

    /**
     * The adapter framework requires every view type value to lie in 0 up to this count minus one,
     * so the two type constants below must stay 0 and 1.
     */
    private static final int ITEM_VIEW_COUNT = 2;
    private static final int VIEW_TYPE_STEP = 1;
    private static final int VIEW_TYPE_STEP_COMPLETED = 0;

    /**
     * Taken from the constructor's context by a cast, so that context must implement this
     * interface or construction throws ClassCastException.
     */
    private RecipeDetailsStickyScrollViewAdapter.RecipeStickyListInterface recipeActivityInterface;
    private final Context context;
    private int layoutResourceId;
    private List<StepVariant> data;
    private int dataViewLimit;
    private View footerView;
    private TextView footerViewMoreStepsButton;
    private View headerView;
    private Recipe recipe;
    private int currentCookingPosition;

    public DirectionsAdapter(Context context, int layoutResourceId, List<StepVariant> data, int currentCookingPosition) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.recipeActivityInterface =
                (RecipeDetailsStickyScrollViewAdapter.RecipeStickyListInterface) context;
        this.layoutResourceId = layoutResourceId;
        this.data = data;
        this.currentCookingPosition = currentCookingPosition;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        StepVariant stepVariant = null;
        // A position past the end of the list leaves stepVariant null, and the row is returned
        // without its text being set.
        if (position < data.size()) {
            stepVariant = data.get(position);
        }

        // The list only recycles a view into a position of the same type, so each branch's cast of
        // the tag matches the holder created for that layout.
        switch (getItemViewType(position)) {
        case VIEW_TYPE_STEP_COMPLETED:
            CompletedStepHolder completedStepHolder;
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView =
                        inflater.inflate(R.layout.recipe_details_completed_step_layout, parent, false);
                completedStepHolder = new CompletedStepHolder(convertView);
                convertView.setTag(completedStepHolder);
                convertView.setTag(convertView.getId(), Integer.valueOf(position));
            } else {
                completedStepHolder = (CompletedStepHolder) convertView.getTag();
            }


            if (stepVariant != null) {
                completedStepHolder.stepTitle.setText(context.getString(R.string.make_it_tray_step_number,
                        position + 1));
                completedStepHolder.stepDescription.setText(stepVariant.getDisplayText());
            }
            return convertView;
        case VIEW_TYPE_STEP:
            StepsHolder stepsHolder;
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(layoutResourceId, parent, false);
                stepsHolder = new StepsHolder(convertView);
                convertView.setTag(stepsHolder);
                convertView.setTag(convertView.getId(), Integer.valueOf(position));
            } else {
                stepsHolder = (StepsHolder) convertView.getTag();
            }

            // Background and label are set in both branches because a recycled row may have been
            // the highlighted one.
            if (position == currentCookingPosition) {
                stepsHolder.itemView.setBackgroundResource(R.drawable.current_step_layout);
                if (stepsHolder.currentStepLabel != null) {
                    stepsHolder.currentStepLabel.setVisibility(View.VISIBLE);
                }
            } else {
                stepsHolder.itemView.setBackgroundResource(R.drawable.step_layout);
                if (stepsHolder.currentStepLabel != null) {
                    stepsHolder.currentStepLabel.setVisibility(View.GONE);
                }
            }

            if (stepVariant != null) {
                stepsHolder.stepTitle.setText(context.getString(R.string.make_it_tray_step_number,
                        position + 1));
                // Guided or connected recipes show the full description and a thumbnail; other
                // recipes are clipped to two lines with no image.
                stepsHolder.stepDescription.setMaxLines(isRecipeGuided() ? Integer.MAX_VALUE : 2);
                stepsHolder.stepDescription.setText(stepVariant.getDisplayText());
                stepsHolder.stepImage.setVisibility(isRecipeGuided() ? View.VISIBLE : View.GONE);

                setStepThumbnail(stepVariant, stepsHolder);
            }
            return convertView;
        default:
            break;
        }
        return convertView;
    }

    private void setStepThumbnail(StepVariant stepVariant, StepsHolder stepsHolder) {
        String thumbnailUrl = stepVariant.getImageUrl();
        // An empty image URL falls back to the video's snapshot, and when neither exists the
        // placeholder drawable is loaded directly.
        if (TextUtils.isEmpty(thumbnailUrl) && stepVariant.getVideo() != null) {
            thumbnailUrl = stepVariant.getVideo().getSnapshotUrl();
        }
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            // Loading with the application context ties the request to the application's lifecycle
            // rather than to the hosting screen.
            Glide.with(getContext().getApplicationContext())
                    .load(thumbnailUrl)
                    .apply(new RequestOptions().centerCrop())
                    .placeholder(R.drawable.default_makemode_picture)
                    .error(R.drawable.default_makemode_picture)
                    .into(stepsHolder.stepImage);
        } else {
            Glide.with(getContext().getApplicationContext())
                    .load(R.drawable.default_makemode_picture)
                    .apply(new RequestOptions().centerCrop())
                    .into(stepsHolder.stepImage);
        }
    }

    public View getFooterView() {
        if (footerView == null) {
            footerView = View.inflate(context, R.layout.directions_footer_row, null);
        }

        // The footer is shown only for more than three steps.
        footerView.setVisibility(data.size() > 3 ? View.VISIBLE : View.GONE);

        // With 7 steps and a limit of 3 the button reads view more with 4 remaining; once the
        // limit reaches the step count it reads view less. The limit starts at 0, so before
        // setDataViewLimit any non-empty list reports all its steps as remaining.
        if (data.size() > dataViewLimit) {
            int remainingSteps = data.size() - dataViewLimit;
            getFooterViewMoreStepsButton().setText(context.getResources().getString(R.string.view_more_steps, remainingSteps));
        } else {
            getFooterViewMoreStepsButton().setText(context.getResources().getString(R.string.view_less_steps));
        }
        return footerView;
    }

    public TextView getFooterViewMoreStepsButton() {
        if (footerViewMoreStepsButton == null) {
            // Either getter may run first; both create and reuse the same footer view.
            if (footerView == null) {
                footerView = View.inflate(context, R.layout.directions_footer_row, null);
            }
            footerViewMoreStepsButton = (TextView) footerView.findViewById(R.id.recipe_details_more_steps_button);
            // The ripple background is applied once, when the button is first looked up.
            footerViewMoreStepsButton.setBackground(ImageUtils.getAdaptiveRippleGradientDrawable(
                    ContextCompat.getColor(context, R.color.light_gray_four_percent),
                    ContextCompat.getColor(context, R.color.light_gray)));
        }
        return footerViewMoreStepsButton;
    }

    public void setRecipe(Recipe recipe) {
        this.recipe = recipe;
    }

    public Recipe getRecipe() {
        return recipe;
    }

    public void scrollToDirections() {
        recipeActivityInterface.scrollToDirections();
    }

    public void setData(List<StepVariant> data) {
        this.data = data;
    }

    public List<StepVariant> getData() {
        return data;
    }

    @Override
    public int getCount() {
        // Counts the list given last, so a list set through setData decides the rows.
        return data.size();
    }

    public void setDataViewLimit(int dataViewLimit) {
        this.dataViewLimit = dataViewLimit;
    }

    public int getDataViewLimit() {
        return dataViewLimit;
    }

    @Override
    public int getItemViewType(int position) {
        // With currentCookingPosition 2, rows 0 and 1 use the completed layout, while row 2 and
        // later use the full layout, and row 2 is the highlighted one.
        return position < currentCookingPosition ? VIEW_TYPE_STEP_COMPLETED : VIEW_TYPE_STEP;
    }

    private boolean isRecipeGuided() {
        // With no recipe set, the steps are treated as unguided.
        return recipe != null && (recipe.isConnected() || recipe.isGuided());
    }

    @Override
    public int getViewTypeCount() {
        return ITEM_VIEW_COUNT;
    }

    /**
     * Looks up the title and description views shared by both row layouts, so both layouts must
     * contain these ids.
     */
    private static class BaseStepsHolder {
        View itemView;
        TextView stepTitle, stepDescription;

        protected BaseStepsHolder(View itemView) {
            super();
            this.itemView = itemView;
            stepTitle = (TextView) itemView.findViewById(R.id.step_title);
            stepDescription = (TextView) itemView.findViewById(R.id.step_description);
        }
    }

    private static class StepsHolder extends BaseStepsHolder {
        ImageView stepImage;
        TextView currentStepLabel;

        public StepsHolder(View itemView) {
            super(itemView);
            stepImage = (ImageView) itemView.findViewById(R.id.step_image);
            currentStepLabel = (TextView) itemView.findViewById(R.id.current_step);
            // The current-step label is expected in the full step layout, because its text is set
            // here without a null check.
            currentStepLabel.setText(R.string.make_it_tray_current_step);
        }
    }

    private static class CompletedStepHolder extends BaseStepsHolder {

        public CompletedStepHolder(View itemView) {
            super(itemView);
        }
    }

}
