/*
 * Shows a recipe's direction steps in a pager. onCreate reads the direction items, recipe and
 * review from the arguments and builds the view model through a factory. It then wires the view
 * model's navigation events to a back press and to the review composer dialog. The screen is kept
 * on, and the view model observes the lifecycle, from onCreate until onDestroy undoes both. The
 * binding exists only between onCreateView and onDestroyView. When leaving a RecipeActivity, the
 * fragment unfreezes its video on detach.
 */
package com.ixlevex.android.feature.recipe.directionsteps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.Review;
import com.ixlevex.android.databinding.RegularRecipeDirectionsMainBinding;
import com.ixlevex.android.feature.recipe.directionsteps.adapter.RecipePagerAdapter;
import com.ixlevex.android.feature.recipe.directionsteps.model.RecipeDirectionsDetailMainViewModelFactory;
import com.ixlevex.android.feature.recipe.directionsteps.viewmodel.DirectionItemsViewModel;
import com.ixlevex.android.feature.recipe.directionsteps.viewmodel.DirectionsDetailMainViewModel;
import com.ixlevex.android.fragments.RecipeReviewComposerDialogFragment;

public class RecipeDirectionsDetailMainFragment extends Fragment {
    /**
     * The constants are argument keys that a caller must use to supply the parcelable items,
     * recipe and review.
     */
    public static final String TAG = "RecipeDirectionsDetailMainFragment";
    public static final String RECIPE_MAKE_MODE = "recipe_make_mode";
    public static final String RECIPE_ITEM = "recipe";
    public static final String REVIEW_ITEM = "review";
    public static final String DIRECTION_ITEM = "items";
    private RegularRecipeDirectionsMainBinding binding;
    private DirectionsDetailMainViewModel directionsDetailMainViewModel;
    private DirectionItemsViewModel directionItemsViewModel;
    private Recipe recipe;
    private Review review;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three stay null, and setItems still receives the null items.
        if (getArguments() != null) {
            directionItemsViewModel = getArguments().getParcelable(DIRECTION_ITEM);
            recipe = getArguments().getParcelable(RECIPE_ITEM);
            review = getArguments().getParcelable(REVIEW_ITEM);
        }
        // The screen stays on while the steps are shown; onDestroy clears the flag.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        RecipeDirectionsDetailMainViewModelFactory factory =
                new RecipeDirectionsDetailMainViewModelFactory(requireActivity().getApplication());
        // The view model is scoped to this fragment and survives configuration changes, yet
        // setItems runs again on every onCreate.
        directionsDetailMainViewModel = ViewModelProviders.of(this, factory).get(DirectionsDetailMainViewModel.class);

        directionsDetailMainViewModel.setItems(directionItemsViewModel);
        // The emitted value is ignored, and each emission triggers the activity's back press.
        directionsDetailMainViewModel.navigateBack().observe(this, null_ ->
                requireActivity().onBackPressed());

        // Uses the recipe and review read from the arguments.
        directionsDetailMainViewModel.navigateToReviewDialog().observe(this, null_ ->
                showReviewComposerFragment(recipe, review));
        getLifecycle().addObserver(directionsDetailMainViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.regular_recipe_directions_main,
                container, false);
        binding.setViewmodel(directionsDetailMainViewModel);
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        RecipePagerAdapter adapter = new RecipePagerAdapter(getChildFragmentManager(), getContext(), directionItemsViewModel);
        binding.pager.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getActivity() instanceof RecipeActivity) {
            ((RecipeActivity) getActivity()).unfreezeIxlevexVideo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(directionsDetailMainViewModel);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Shows review {@link RecipeReviewComposerDialogFragment}
     */
    private void showReviewComposerFragment(Recipe recipe, Review thisOwnReview) {
        // Skips showing a dialog once the activity is finishing.
        if (getActivity().isFinishing()) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (!baseActivity.isAuthenticated()) {
            // Unauthenticated users go to the auth guard with code 13 instead, and no dialog is
            // shown.
            baseActivity.authGuard(13);
            return;
        }
        // An existing composer dialog is reused when found, otherwise a new one is created.
        RecipeReviewComposerDialogFragment dialogFragment =
                RecipeReviewComposerDialogFragment.getReviewComposerDialog(getActivity());
        if (dialogFragment == null) {
            dialogFragment = RecipeReviewComposerDialogFragment.newInstance();
        }
        dialogFragment.setArguments(recipe, thisOwnReview, false);
        // The arguments are refreshed even when the dialog is already visible, but it is shown
        // again only when it is not.
        if (!dialogFragment.isVisible()) {
            dialogFragment.showReviewComposerDialog(getActivity());
        }
    }

}
