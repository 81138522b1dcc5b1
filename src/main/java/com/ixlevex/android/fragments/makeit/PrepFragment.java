/*
 * Shows the make mode prep screen before any cooking step, filling a data-bound layout from the
 * shared makeModeViewModel: header image, title, serving count, ingredients and tools.
 * onCreateView must run first, because it creates mBinding and the header and title views that
 * onViewCreated and the container getters read. Tapping start cooking asks a MakeModeActivity host
 * to close this fragment, then tracks a start-cooking event with screen params. Detaching tracks
 * an exit event. Both events are filled through RecipeAnalyticsHelper.setupMakeModeEvent before
 * they are sent.
 */
package com.ixlevex.android.fragments.makeit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.MakeModeActivity;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.databinding.MakeItPrepFragmentBinding;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.MakeModeEvent;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo;
import com.ixlevex.android.ui.RoundedButton;

public class PrepFragment extends MakeItStepBaseFragment implements YAnalyticsScreenInfo {

    public static final String PREP_FRAGMENT_TAG = "com.ixlevex.android.fragments.makeit.PREPFRAGMENT";

    private ImageView recipeImageHeader;
    private TextView recipeTitle;
    private MakeItPrepFragmentBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.make_it_prep_fragment, container,
                false);
        // Gives the layout's bindings this fragment as their handler object.
        mBinding.setHandlers(this);
        View view = mBinding.getRoot();
        // The header and title are looked up by id rather than through the binding. onViewCreated
        // fills them.
        recipeImageHeader = (ImageView) view.findViewById(R.id.prep_background);
        recipeTitle = (TextView) view.findViewById(R.id.recipe_title);
        return view;
    }

    public static PrepFragment newInstance() {
        Bundle args = new Bundle();
        PrepFragment fragment = new PrepFragment();
        fragment.setArguments(args);
        // Sets the inherited step number to 0 for the prep screen. The arguments Bundle stays
        // empty.
        fragment.stepNumber = 0;
        return fragment;
    }

    @Override
    public void updateActionButtons() {
        //Prep fragment has no action buttons
    }

    @Override
    public void resetActionButtons() {
        //Prep fragment has no action buttons
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Recipe recipe = makeModeViewModel.getRecipe();

        String imageUrl = recipe.getResizableImageUrl();
        // The header loads only for a non-null, non-empty URL. Otherwise the view keeps whatever
        // the layout gives it.
        if (imageUrl != null && imageUrl.length() > 0) {
            // Glide.with(this) ties the request to this fragment's lifecycle, so the load stops
            // when the fragment is destroyed.
            Glide.with(this)
                    .load(imageUrl)
                    .into(recipeImageHeader);
        }

        recipeTitle.setText(recipe != null ? recipe.getName() : "");

        RoundedButton startCookingButton = view.findViewById(R.id.start_cooking_button);
        startCookingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // closePrepFragment exists only on MakeModeActivity, so under any other host a tap
                // neither closes the fragment nor tracks an event.
                if (getActivity() instanceof MakeModeActivity) {
                    ((MakeModeActivity)getActivity()).closePrepFragment();

                    // Tracking start cooking
                    MakeModeEvent mm = new MakeModeEvent(AnalyticsConstants.EventType.EventMakeModeStartCooking, ((BaseActivity) getActivity()).getAnalyticsActiveViewType());
                    RecipeAnalyticsHelper.setupMakeModeEvent(makeModeViewModel.getRecipe(), makeModeViewModel.getRecipeState(), mm);
                    // Screen params must be added before trackEvent, which sends the event as it
                    // stands.
                    addScreenParamsForTracking(mm);
                    Analytics.trackEvent(mm);
                }
            }
        });

        // String.valueOf turns the count into text, so setText never gets a bare int, which it
        // would read as a resource id.
        mBinding.servingCount.setText(String.valueOf(recipe.getNumberOfServings()));

        refreshIngredients();
        refreshTools();

        mBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });
    }

    @Override
    protected LinearLayout getIngredientsContainer() {
        // Reads mBinding, so this is valid only after onCreateView.
        return mBinding.ingredientsContainer;
    }

    @Override
    protected LinearLayout getToolsContainer() {
        return mBinding.toolsContainer;
    }

    @Override
    public void onDetach() {
        // The exit event is tracked before super.onDetach, while getActivity still returns the
        // host that the cast and getAnalyticsActiveViewType need.
        trackExitScreen();
        super.onDetach();
    }

    public void onCloseButtonClick() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    private void trackExitScreen() {
        // Unlike the start-cooking event, this one is sent without screen params.
        MakeModeEvent mm = new MakeModeEvent(AnalyticsConstants.EventType.EventMakeModelExitGetReadyToPrep, ((BaseActivity) getActivity()).getAnalyticsActiveViewType());
        RecipeAnalyticsHelper.setupMakeModeEvent(makeModeViewModel.getRecipe(), makeModeViewModel.getRecipeState(), mm);
        Analytics.trackEvent(mm);
    }


    @Override
    public void addScreenParamsForTracking(AnalyticsEvent analyticsEvent) {
        // Make mode events get a "recipe" screen param carrying their content id. Any other event
        // gets the helper's defaults.
        if (analyticsEvent instanceof MakeModeEvent) {
            YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent, "recipe", ((MakeModeEvent) analyticsEvent).getContentId());
        } else {
            YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent);
        }
    }
}
