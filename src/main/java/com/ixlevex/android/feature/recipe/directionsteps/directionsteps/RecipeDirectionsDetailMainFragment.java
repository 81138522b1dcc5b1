/*
 * Hosts a pager of recipe direction steps. onCreate reads the direction items, recipe and review
 * from the arguments, keeps the screen on, creates the view model through a factory and links its
 * back and review events. onCreateView binds the layout and hands the items to the pager adapter.
 * onDestroy removes the observer and clears the screen-on flag, and onDetach resumes the host's
 * video when the host is a RecipeActivity.
 */
package com.ixlevex.android.feature.recipe.directionsteps.directionsteps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.databinding.RegularRecipeDirectionsMainBinding;
import com.ixlevex.android.feature.recipe.directionsteps.directionsteps.adapter.RecipePagerAdapter;
import com.ixlevex.android.feature.recipe.directionsteps.model.RecipeDirectionsDetailMainViewModelFactory;
import com.ixlevex.android.feature.recipe.directionsteps.viewmodel.DirectionItemsViewModel;
import com.ixlevex.android.feature.recipe.directionsteps.viewmodel.DirectionsDetailMainViewModel;
import com.ixlevex.android.fragments.RecipeReviewComposerDialogFragment;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.Review;

public class RecipeDirectionsDetailMainFragment extends Fragment {

  public static final String TAG = RecipeDirectionsDetailMainFragment.class.getSimpleName();

  public static final String DIRECTION_ITEM = "items";
  public static final String RECIPE_ITEM = "recipe";
  public static final String REVIEW_ITEM = "review";
  public static final String RECIPE_MAKE_MODE = "recipe_make_mode";

  private DirectionItemsViewModel directionItemsViewModel;
  private DirectionsDetailMainViewModel directionsDetailMainViewModel;

  private Recipe recipe;
  private Review review;

  public RecipeDirectionsDetailMainFragment() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments all three fields stay null, and setItems then receives null.
    if (getArguments() != null) {
      directionItemsViewModel = getArguments().getParcelable(DIRECTION_ITEM);
      recipe = getArguments().getParcelable(RECIPE_ITEM);
      review = getArguments().getParcelable(REVIEW_ITEM);
    }
    // The flag goes on the host activity's window, so it affects the whole activity until
    // onDestroy clears it.
    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    directionsDetailMainViewModel = ViewModelProviders
        .of(this, new RecipeDirectionsDetailMainViewModelFactory(getActivity().getApplication()))
        .get(DirectionsDetailMainViewModel.class);

    // The items are set before the view model is registered as an observer, so they are already
    // there when its lifecycle callbacks run.
    directionsDetailMainViewModel.setItems(directionItemsViewModel);

    // The emitted value is ignored; any emission hands control to the activity's back handling.
    directionsDetailMainViewModel.navigateBack().observe(this, aBoolean -> {
        getActivity().onBackPressed();
    });

    // Uses the recipe and review read from the arguments in onCreate.
    directionsDetailMainViewModel.navigateToReviewDialog().observe(this, aBoolean ->
        showReviewComposerFragment(recipe, review));

    getLifecycle().addObserver(directionsDetailMainViewModel);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    RegularRecipeDirectionsMainBinding binding = DataBindingUtil.inflate(inflater, R.layout.regular_recipe_directions_main, container, false);
    binding.setViewmodel(directionsDetailMainViewModel);
    // The child fragment manager is used because the pager's pages are fragments owned by this
    // fragment.
    binding.pager.setAdapter(new RecipePagerAdapter(getChildFragmentManager(),getContext(), directionItemsViewModel));
    return binding.getRoot();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Only a RecipeActivity host gets its video unfrozen; other hosts are left alone.
    if(getActivity() instanceof RecipeActivity) {
      ((RecipeActivity) getActivity()).unfreezeIxlevexVideo();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Matches the addObserver in onCreate. The screen-on flag is cleared here so the activity
    // stops holding the screen on after this fragment is gone.
    getLifecycle().removeObserver(directionsDetailMainViewModel);
    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  private void showReviewComposerFragment(final Recipe recipe, final Review review) {
    // Does nothing while the activity is finishing or not showing. The host must be a BaseActivity
    // for these casts.
    if (!getActivity().isFinishing() && ((BaseActivity)getActivity()).isShowing()) {

      BaseActivity activity = (BaseActivity)getActivity();

      if (!activity.isAuthenticated()) {
        // Unauthenticated users go through the activity's auth guard, with 13 passed to it,
        // instead of the composer.
        activity.authGuard(13);
      } else {
        // Reuses a composer dialog the activity already holds, if there is one; otherwise it makes
        // a new one. Its arguments are refreshed in both cases.
        RecipeReviewComposerDialogFragment reviewComposer = RecipeReviewComposerDialogFragment.getReviewComposerDialog(getActivity());
        if (reviewComposer == null) {
          reviewComposer = RecipeReviewComposerDialogFragment.newInstance();
        }
        reviewComposer.setArguments(recipe, review, false);
        // Checking visibility stops the same composer from being shown twice.
        if (!reviewComposer.isVisible()) {
          reviewComposer.showReviewComposerDialog(getActivity());
        }
      }
    }
  }
}
