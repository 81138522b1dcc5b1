/*
 * Shows every recipe step as a vertical list inside the tray. StepsAdapter reads the steps and the
 * cooking position from the shared make-mode view model each time it binds a row. Steps before the
 * cooking position use a compact completed layout; the rest use a full layout with an image, and
 * the step at the cooking position is highlighted. Tapping a row closes the tray, moves the host
 * activity to that step and sends a tray-step-clicked event. Styling and click handling depend on
 * the host being MakeModeActivity.
 */
package com.ixlevex.android.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.MakeModeActivity;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.data.feature.makemode.model.StepVariant;
import com.ixlevex.android.databinding.MakeItTrayStepsFragmentBinding;
import com.ixlevex.android.feature.makemode.model.StepPagerUIModel;
import com.ixlevex.android.fragments.makeit.MakeItStepBaseFragment;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.MakeModeEvent;

import java.util.List;

public class MakeItTrayStepsFragment extends MakeItStepBaseFragment {

    private MakeItTrayStepsFragmentBinding mBinding;
    private StepsAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.make_it_tray_steps_fragment, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new StepsAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void updateActionButtons() { }

    @Override
    public void resetActionButtons() { }

    /**
     * Holds the title and description views that both row layouts contain; the itemView field
     * keeps the row so the adapter can set its background and click listener.
     */
    private class BaseStepsViewHolder extends RecyclerView.ViewHolder {

        TextView stepTitle;
        TextView stepDescription;
        View itemView;

        protected BaseStepsViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            stepTitle = (TextView) itemView.findViewById(R.id.step_title);
            stepDescription = (TextView) itemView.findViewById(R.id.step_description);
        }

    }

    private class CompletedStepViewHolder extends BaseStepsViewHolder {

        public CompletedStepViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class StepsViewHolder extends BaseStepsViewHolder {
        ImageView stepImage;
        TextView currentStepLabel;

        /**
         * The current-step label text is set once here; onBindViewHolder only toggles its
         * visibility.
         */
        public StepsViewHolder(View itemView) {
            super(itemView);
            stepImage = (ImageView) itemView.findViewById(R.id.step_image);
            currentStepLabel = (TextView) itemView.findViewById(R.id.current_step);
            currentStepLabel.setText(R.string.make_it_tray_current_step);
        }
    }

    private class StepsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int VIEW_TYPE_STEP_COMPLETED = 0;
        private static final int VIEW_TYPE_STEP = 1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
            // Stays null for an unknown view type; getItemViewType returns only the two values
            // handled here.
            RecyclerView.ViewHolder view = null;
            switch (viewType) {
                case VIEW_TYPE_STEP_COMPLETED:
                    View view1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recipe_details_completed_step_layout, parent, false);
                    view = new CompletedStepViewHolder(view1);
                    break;
                case VIEW_TYPE_STEP:
                    View view2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recipe_details_step_layout, parent, false);
                    view = new StepsViewHolder(view2);
                    break;
            }
            return view;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder recyclerHolder, final int position) {
            int type = getItemViewType(position);
            BaseStepsViewHolder holder = null;

            // variant stays null when the list is missing or the position is at or past the
            // reported step count, and then the row's texts are not set.
            List<StepPagerUIModel> stepsPagerItems = makeModeViewModel.getStepsList();
            StepVariant variant = null;
            if (stepsPagerItems != null && position < makeModeViewModel.getStepsCount()) {
                variant = stepsPagerItems.get(position).getStepVariant();
            }

            MakeModeActivity activity = getMakeModeActivity();

            switch (type) {
                case VIEW_TYPE_STEP_COMPLETED:
                    CompletedStepViewHolder completedHolder = (CompletedStepViewHolder) recyclerHolder;
                    if (variant != null) {
                        // Titles are one-based: position 0 is formatted as step 1.
                        completedHolder.stepTitle.setText(getString(R.string.make_it_tray_step_number, position + 1));
                        completedHolder.stepDescription.setText(variant.getDisplayText());
                    }

                    holder = completedHolder;
                    break;
                case VIEW_TYPE_STEP:
                    StepsViewHolder stepViewHolder = (StepsViewHolder) recyclerHolder;
                    if (variant != null) {
                        stepViewHolder.stepTitle.setText(getString(R.string.make_it_tray_step_number, position + 1));

                        // Glide loads through the application context, so the request is not tied
                        // to this fragment. With no URL or no context, any earlier request on the
                        // recycled image view is cleared before the default picture is set, so an
                        // old image cannot arrive later.
                        if (!TextUtils.isEmpty(variant.getImageUrl()) && getContext() != null) {
                            Glide.with(getContext().getApplicationContext())
                                .load(variant.getImageUrl())
                                .apply(new RequestOptions().centerCrop())
                                .into(stepViewHolder.stepImage);
                        } else {
                            Glide.with(stepViewHolder.stepImage.getContext().getApplicationContext())
                                .clear(stepViewHolder.stepImage);
                            stepViewHolder.stepImage.setImageResource(R.drawable.default_makemode_picture);
                        }

                        stepViewHolder.stepDescription.setText(variant.getDisplayText());

                        // Example: with cooking position 2, rows 0 and 1 are completed rows, row 2
                        // gets the current-step background and label, and rows 3 onward get the
                        // plain background with the label hidden.
                        if(activity != null && position == makeModeViewModel.getCookingPosition()) {
                            stepViewHolder.itemView.setBackgroundResource(R.drawable.current_step_layout);
                            stepViewHolder.currentStepLabel.setVisibility(View.VISIBLE);
                        } else {
                            stepViewHolder.itemView.setBackgroundResource(R.drawable.step_layout);
                            stepViewHolder.currentStepLabel.setVisibility(View.GONE);
                        }
                    }

                    holder = stepViewHolder;
                    break;

            }

            // Rows get a click listener only when the host is a MakeModeActivity; position is
            // final so the listener can use it.
            if(activity != null && holder != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tray is dismissed before the activity moves to the tapped step.
                        activity.dismissTrayFragment();

                        activity.moveToStep(position, false, false);

                        MakeModeEvent event = new MakeModeEvent(AnalyticsConstants.EventType.EventMakeModeTrayStepClicked,
                            AnalyticsConstants.ViewType.MAKE_MODE);

                        RecipeAnalyticsHelper.setupMakeModeEvent(
                            makeModeViewModel.getRecipe(),
                            makeModeViewModel.getRecipeState(),
                            event
                        );
                        // The tracked step number is the zero-based position, one less than the
                        // title shown on the row.
                        event.setStepNumber(position);
                        Analytics.trackEvent(event);

                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            MakeModeActivity activity = getMakeModeActivity();

            // Without a MakeModeActivity host, no row counts as completed, so every row uses the
            // full step layout.
            if(activity != null && position < makeModeViewModel.getCookingPosition()) {
                return VIEW_TYPE_STEP_COMPLETED;
            }

            return VIEW_TYPE_STEP;
        }

        @Override
        public int getItemCount() {
            // The row count comes from the view model at call time.
            return makeModeViewModel.getStepsCount();
        }

        @Nullable
        private MakeModeActivity getMakeModeActivity() {
            // Returns null when the fragment is detached or hosted by another activity, because
            // getActivity() is then not a MakeModeActivity.
            if(getActivity() instanceof MakeModeActivity) {
                return (MakeModeActivity) getActivity();
            } else {
                return null;
            }
        }
    }
}
