/*
 * Shows a dialog that offers a grocery-shopping link, built either from a recipe's ingredient
 * lines or from the shopping list. Each static show method first dismisses any dialog already
 * registered under TAG and then shows a new one; only the recipe variant sets the argument flag.
 * onCreate gets the view model and, when the flag is set, passes it the ingredient lines from the
 * activity-scoped recipe view model. It then starts the URL fetch and observes the view model's
 * shopNow and close events. A shopNow event hands the URL to the parent callback resolved in
 * onAttach and dismisses the dialog.
 */
package com.ixlevex.android.feature.basketful.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.analytics.ShoppingListTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.databinding.BasketfulDialogBinding;
import com.ixlevex.android.feature.basketful.model.BasketfulVMFactory;
import com.ixlevex.android.feature.basketful.model.BasketfulViewModel;
import com.ixlevex.android.feature.recipe.RecipeDetailsViewModel;
import com.ixlevex.android.feature.recipe.model.factory.RecipeViewModelFactory;
import com.ixlevex.android.util.FragmentUtil;

/** Dialog prompting the user to shop groceries through Basketful, either for the ingredients of a
 * recipe or for the shopping list.
 */

public class BasketfulDialogFragment extends DialogFragment {

  public static final String TAG = "BasketfulDialogFragment";
  /**
   * Argument key: a true value selects the recipe flow in onCreate, and an absent or false value
   * means the shopping list.
   */
  public static final String BASKETFULL_FOR_RECIPE_KEY = "is_basketfull_for_recipe";
  private BasketfulViewModel viewModel;
  private BasketfulDialogBinding binding;
  private BasketfulDialogListener listener;

  /** Shows Dialog for a recipe. This method should be called while the recipe screen is displayed */
  public static void showBasketfulDialogForRecipe(@NonNull FragmentManager fragmentManager) {
    YLog.debug(TAG, "showBasketfulDialogForRecipe()");
    // prevents showing two dialogs at a time
    if (fragmentManager.findFragmentByTag(TAG) != null) {
      ((BasketfulDialogFragment) fragmentManager.findFragmentByTag(TAG)).dismiss();
    }
    BasketfulDialogFragment dialog = new BasketfulDialogFragment();
    Bundle bundle = new Bundle();
    // onCreate reads this flag back to decide whether to fetch recipe ingredients.
    bundle.putBoolean(BasketfulDialogFragment.BASKETFULL_FOR_RECIPE_KEY, true);
    dialog.setArguments(bundle);
    dialog.show(fragmentManager, TAG);
  }

  /**
   * Shows Basketful prompt for shopping list
   */
  public static void showBasketfulDialogForSL(@NonNull FragmentManager fragmentManager) {
    YLog.debug(TAG, "showBasketfulDialogfForSL()");
    // Only the shopping-list path records a prompt view here.
    ShoppingListTrackingHelper.trackBasketfulPromptView();
    if (fragmentManager.findFragmentByTag(TAG) != null) {
      ((BasketfulDialogFragment) fragmentManager.findFragmentByTag(TAG)).dismiss();
    }
    // No arguments are set, so getArguments() is null in onCreate and the recipe branch is
    // skipped.
    BasketfulDialogFragment dialog = new BasketfulDialogFragment();
    dialog.show(fragmentManager, TAG);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    YLog.debug(TAG, "onCreate()");
    // Scoped to this fragment, so the same view model and its fetched URL outlive a configuration
    // change of the dialog.
    viewModel = ViewModelProviders.of(this, new BasketfulVMFactory()).get(BasketfulViewModel.class);

    // pass parent's viewmodel data in if dialog is triggered from a recipe
    if (getArguments() != null
        && getArguments().getBoolean(BasketfulDialogFragment.BASKETFULL_FOR_RECIPE_KEY, false)) {
      // Scoped to the activity, so this returns the recipe screen's existing instance when there
      // is one. The factory is used only if none exists yet.
      RecipeDetailsViewModel recipeViewModel =
          ViewModelProviders.of(requireActivity(),
                  new RecipeViewModelFactory(
                      requireActivity().getApplication(),
                      requireActivity().getIntent(),
                      savedInstanceState))
              .get(RecipeDetailsViewModel.class);

      viewModel.setRecipeIngredients(recipeViewModel.getIngredientLines());
    }
    // Must run after setRecipeIngredients, because updateLaunchUrl chooses the recipe or
    // shopping-list request from what that call stored.
    viewModel.updateLaunchUrl();

    viewModel.shopNow.observe(
        this,
        v -> {
          // The click is dropped while the fetch is pending or has failed, or when no parent
          // callback exists, and the dialog stays open.
          if (listener == null || viewModel.launchUrl == null) return;
          ShoppingListTrackingHelper.trackBasketfulPromptClick();
          listener.onBasketfulButtonSelected(viewModel.launchUrl);
          dismiss();
        });
    // updateLaunchUrl raises close for an empty ingredient list, which dismisses the dialog right
    // after creation.
    viewModel.close.observe(this, v -> dismiss());
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
    return dialog;
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    // Without a dialog there is no window to size.
    if (dialog == null) return;

    // varying layout of Dialog in mobile and tablet
    if (!viewModel.isTablet())
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    binding = BasketfulDialogBinding.inflate(inflater, container, false);
    // Gives the layout access to the view model's observable fields and handlers.
    binding.setViewModel(viewModel);

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Released so the fragment does not keep the destroyed view hierarchy alive.
    binding = null;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The shopNow handler checks this for null before use.
    listener = FragmentUtil.getParentCallback(this, BasketfulDialogListener.class);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared so a later shopNow event cannot reach a detached host.
    listener = null;
  }

  public interface BasketfulDialogListener {
    /**
     * Receives the launch URL when the user chooses to shop.
     */
    void onBasketfulButtonSelected(String url);
  }
}
