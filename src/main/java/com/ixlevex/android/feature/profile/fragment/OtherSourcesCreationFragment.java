/*
 * Shows another source's created recipes in a grid, reusing the recipe-list behaviour of its base
 * class. Its ViewModel comes from the shared other-sources factory and is scoped to the activity,
 * so it outlives view recreation. The fragment forwards errors and ConfirmUnYum requests to
 * inherited handlers, supplies the details intent and tracking for a selected recipe, and relays
 * drawer and overlay events to the host, which must be an OtherSourcesProfileActivity.
 */
package com.ixlevex.android.feature.profile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.databinding.CreationProfileRecipeFragmentBinding;
import com.ixlevex.android.feature.profile.activity.OtherSourcesProfileActivity;
import com.ixlevex.android.feature.profile.factory.OtherSourcesVMFactory;
import com.ixlevex.android.feature.profile.model.CreationProfileRecipeViewModel;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.recipeslist.RecipeListBaseFragment;
import com.ixlevex.android.feature.recipeslist.adapter.RecipeGridViewAdapter;
import com.ixlevex.android.feature.recipeslist.model.GridItemSelectedEvent;
import com.ixlevex.android.feature.recipeslist.model.RecipeItemUI;
import com.ixlevex.android.feature.recipeslist.model.RecipeListViewModel;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.data.model.RecipeViewEvent;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.view.OverlayRelativeLayout;

public class OtherSourcesCreationFragment extends RecipeListBaseFragment implements RecipeGridViewAdapter.OnDrawerOpenCloseListener {

    private CreationProfileRecipeViewModel viewModel;
    private CreationProfileRecipeFragmentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments may return null here, which the factory accepts for every type except the
        // collection listing.
        OtherSourcesVMFactory otherSourcesProfileViewModelFactory = new OtherSourcesVMFactory(this,
                                                                                              requireActivity()
                                                                       .getApplication(),
                                                                                              requireActivity()
                                                                       .getIntent(),
                                                                                              getArguments());

        viewModel = new ViewModelProvider(requireActivity(),
                                          otherSourcesProfileViewModelFactory)
                .get(CreationProfileRecipeViewModel.class);
        // Lets the ViewModel follow this fragment's lifecycle. Because the ViewModel is
        // activity-scoped, each new fragment instance adds itself as an observer again.
        getLifecycle().addObserver(viewModel);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = CreationProfileRecipeFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        bind();
        return binding.getRoot();
    }

    private void bind(){
        // Observed with the view lifecycle owner so that each onCreateView registers fresh
        // observers and the old ones are removed when the view is destroyed, which avoids
        // duplicate callbacks.
        viewModel.getError().observe(getViewLifecycleOwner(), this::handleError);
        viewModel.getConfirmUnYum().observe(getViewLifecycleOwner(), listener -> collectionNavigator.showConfirmUnYum(listener));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public RecyclerView getCurrentRecycler() {
        // Returns null once onDestroyView has cleared the binding.
        if (binding != null) {
            return binding.gridView;
        } else {
            return null;
        }
    }

    @Override
    public RecipeDetailsIntentData buildRecipeDetailsIntent(RecipeDetailsIntentData.Builder builder) {
        // The list offset is the number of recipes loaded so far; for example, 24 loaded recipes
        // give an offset of 24.
        return builder.setRecipeLocalSource(20)
                      .setListOffset(viewModel.getRecipes().size())
                      .create();
    }

    @Override
    public void trackChangeToRecipe(GridItemSelectedEvent event) {
        // The selected item is cast to RecipeItemUI, so events must carry that type.
        RecipeItemUI selectedRecipe = (RecipeItemUI) event.getRecipe();
        RecipeViewEvent recipeViewEvent = new RecipeViewEvent(event.getViewType());
        recipeViewEvent.setRecipeName(selectedRecipe.getTitleText());
        Analytics.trackEvent(recipeViewEvent);
        // The tracking URL is built from the recipe id, the mapped recipe type and the tracking
        // data, and is sent with the promoted flag and tracking id.
        DDETracking.handleOpenRecipeFromHomeFeed(DDETracking.generateRecipeCurrentUrl(
                selectedRecipe.getRecipeId(),
                RecipeAnalyticsHelper.mapRecipeType(selectedRecipe.getRecipeItemType()),
                null, selectedRecipe.getTrackingData()
        ), selectedRecipe.isPromoted(), selectedRecipe.getTrackingId());
        // Marks the tapped position in the grid adapter, which is cast to RecipeGridViewAdapter.
        if(getCurrentRecycler().getAdapter() != null) {
            ((RecipeGridViewAdapter) getCurrentRecycler().getAdapter()).setCurrentSelectedPosition(
                    event.getItemPosition());
        }

    }

    @Override
    public void onDrawerFullyOpen(int layerHeight) {
        binding.gridView.smoothScrollToPosition(layerHeight);
    }

    /**
     * Closing the drawer hides the host activity's overlay; the cast fails if the host is any
     * other activity.
     */
    @Override
    public void onDrawerClose(int layerHeight) {
        ((OtherSourcesProfileActivity)requireActivity()).hideOverlay();
    }

    @Override
    public OverlayRelativeLayout.OverlayDelegate getOverlayListener() {
        // The host activity serves as the overlay delegate, with the same cast requirement.
        return ((OtherSourcesProfileActivity)requireActivity());
    }

    @Override
    public RecipeListViewModel getRecipeListViewModel() {
        // Gives the base class this ViewModel as its recipe-list source.
        return viewModel;
    }
}
