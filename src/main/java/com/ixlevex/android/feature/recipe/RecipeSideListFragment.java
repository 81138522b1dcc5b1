/*
 * Shows the recipe side list next to the recipe details and links it to the rest of the screen
 * through view models scoped to the activity. The current recipe from RecipeDetailsViewModel is
 * pushed into RecipeSideListViewModel, and the side list's events flow back: selected recipes go
 * to the details view model, profile taps open a profile screen, errors go to a network error
 * navigator and list counts go to pagination tracking. While resumed, the fragment listens for
 * connectivity and asks the side list to refresh when the device reports it is online.
 */
package com.ixlevex.android.feature.recipe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.R;
import com.ixlevex.android.analytics.RecipeTrackingHelper;
import com.ixlevex.android.databinding.RecipeSideListBinding;
import com.ixlevex.android.feature.profile.activity.OtherSourcesProfileActivity;
import com.ixlevex.android.feature.recipe.model.RecipeSideListViewModel;
import com.ixlevex.android.feature.recipe.model.factory.SideListViewModelFactory;
import com.ixlevex.android.feature.recipe.util.MovableViewHelper;
import com.ixlevex.android.networking.NetworkConnectionMonitor;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.view.error.NetworkErrorNavigator;

public class RecipeSideListFragment extends Fragment implements NetworkConnectionMonitor.NetworkStateListener {
    public static final String ARG_PARAMS = "params";

    private RecipeSideListViewModel viewModel;
    private RecipeDetailsViewModel recipeViewModel;
    private MovableViewHelper<View> shadowHelper;
    private NetworkErrorNavigator errorNavigator;

    public RecipeSideListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both view models are scoped to the activity, so they outlive this fragment's views and
        // are shared with anything else in that activity that asks for them. The side-list factory
        // receives the arguments Bundle that holds ARG_PARAMS.
        recipeViewModel = new ViewModelProvider(requireActivity())
                .get(RecipeDetailsViewModel.class);
        viewModel = new ViewModelProvider(requireActivity(), new SideListViewModelFactory(getActivity().getApplication(), getArguments()))
                .get(RecipeSideListViewModel.class);
        errorNavigator = new NetworkErrorNavigator(getChildFragmentManager(), requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        RecipeSideListBinding binding = DataBindingUtil.inflate(inflater, R.layout.recipe_side_list, container, false);
        binding.setViewModel(viewModel);
        // Wraps the left shadow so onDrawerOpened can shift it; onDestroyView clears it.
        shadowHelper = new MovableViewHelper<>(binding.recipeCardShadowLeft);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeLiveData();
    }

    private void observeLiveData() {
        // Observers are bound to the view lifecycle, so they stop with the view and are added
        // again for each new view. Null recipes are skipped.
        recipeViewModel.getRecipe().observe(getViewLifecycleOwner(), recipe -> {
            if (recipe != null) {
                viewModel.setCurrentRecipe(recipe);
            }
        });

        viewModel.getError().observe(getViewLifecycleOwner(), throwable -> errorNavigator.showErrorFor(throwable));

        viewModel.getRecipesCount().observe(getViewLifecycleOwner(), this::onRecipesCount);

        viewModel.getUpdateRecipeEvent().observe(getViewLifecycleOwner(), this::onUpdateRecipeEvent);

        viewModel.getProfileSelectedEvent().observe(getViewLifecycleOwner(), this::onProfileSelectedEvent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        shadowHelper = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered in onResume and removed in onPause, so the monitor does not
        // call this fragment while it is paused.
        NetworkConnectionMonitor.getInstance(requireContext()).addNetworkStateListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        NetworkConnectionMonitor.getInstance(requireContext()).removeNetworkStateListener(this);
    }

    /**
     * Null data produces default arguments, so the fragment always has ARG_PARAMS.
     */
    public static RecipeSideListFragment newInstance(@Nullable RecipeDetailsIntentData data) {
        RecipeSideListFragment fragment = new RecipeSideListFragment();
        Bundle arguments = new Bundle();

        fragment.setArguments(arguments);
        arguments.putParcelable(ARG_PARAMS, data == null ?
                new RecipeSideListArguments() : new RecipeSideListArguments(data));

        return fragment;
    }

    private static AnalyticsConstants.ViewType getAnalyticsActiveViewType() {
        return AnalyticsConstants.ViewType.RECIPE;
    }

    private void onRecipesCount(int count) {
        // Turns the loaded count into a 1-based page of 18 items: counts 0 to 17 give page 1, 18
        // gives page 2 and 40 gives page 3.
        int page = count / 18 + 1;
        RecipeTrackingHelper.trackPagination(getAnalyticsActiveViewType(), page);
    }

    private void onUpdateRecipeEvent(RecipeSideListViewModel.UpdateRecipeEvent event) {
        recipeViewModel.updateRecipe(event.getRecipe(), event.getSelectedRecipeId());
    }

    private void onProfileSelectedEvent(String profileName) {
        // Skipped when the fragment has no context or the name is empty.
        if (getContext() != null) {
            if (!profileName.isEmpty()) {
                Intent profileIntent = new Intent(getContext(), OtherSourcesProfileActivity.class);
                profileIntent.putExtra("extra_recipe_profile_name", profileName);
                getContext().startActivity(profileIntent);
            }
        }
    }

    public void onDrawerOpened(int xAxisDistance) {
        // The shadow helper is null while there is no view, so drawer moves in that period are
        // ignored.
        if (shadowHelper != null) shadowHelper.updateMarginTranslateLeft(xAxisDistance);
    }

    @Override
    public void onNetworkStateChanged(boolean isOnline) {
        // Only online notifications act; an offline notification does nothing here.
        if (isOnline) {
            viewModel.refreshIfNeeded(false);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
