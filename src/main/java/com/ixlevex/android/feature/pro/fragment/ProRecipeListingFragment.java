/*
 * Shows the recipes of one Pro collection in a grid, on top of the shared recipe list base
 * fragment. A view model scoped to this fragment is built from its arguments, and it and a
 * ShareNavigator both observe the fragment lifecycle. The view model's share, error and un-yum
 * confirmation events go to the share navigator, the error handler and the collection navigator.
 * An overlay on the content frame can cover everything but one target view, and tapping it asks
 * the view model to close the drawer.
 */
package com.ixlevex.android.feature.pro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.databinding.ProRecipeListingFragmentBinding;
import com.ixlevex.android.feature.pro.model.ProRecipeListingViewModel;
import com.ixlevex.android.feature.pro.model.factory.ProCollectionVMFactory;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.recipeslist.RecipeListBaseFragment;
import com.ixlevex.android.feature.recipeslist.adapter.RecipeGridViewAdapter;
import com.ixlevex.android.feature.recipeslist.model.GridItemSelectedEvent;
import com.ixlevex.android.feature.recipeslist.model.RecipeListViewModel;
import com.ixlevex.android.feature.share.ShareNavigator;
import com.ixlevex.android.feature.share.ShareType;
import com.ixlevex.android.view.OverlayRelativeLayout;
import com.ixlevex.android.view.error.NetworkErrorNavigator;

/**
 * Pro Gateway Content for Recipes within a Collection
 **/
public class ProRecipeListingFragment extends RecipeListBaseFragment implements
    OverlayRelativeLayout.OverlayDelegate {

    private ProRecipeListingFragmentBinding binding;

    private ShareNavigator shareNavigator;

    private ProRecipeListingViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the child fragment manager, so error UI is attached to this fragment rather than to
        // the activity.
        errorNavigator = new NetworkErrorNavigator(getChildFragmentManager(), requireContext());
        // Scoped to this fragment, so each collection screen gets its own view model, created once
        // from the fragment arguments and kept across configuration changes.
        viewModel = new ViewModelProvider(this,
            new ProCollectionVMFactory(requireActivity().getApplication(), getArguments()))
            .get(ProRecipeListingViewModel.class);
        // The share navigator is built after the view model because it needs the view model's
        // active view type for analytics.
        shareNavigator = new ShareNavigator(requireActivity(), null, ShareType.COLLECTION,
            viewModel.getAnalyticsActiveViewType());
        getLifecycle().addObserver(viewModel);
        getLifecycle().addObserver(shareNavigator);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = ProRecipeListingFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // ViewGroups skip their own drawing by default; this lets the content frame draw its
        // overlay.
        binding.contentFrame.setWillNotDraw(false);
        // A tap on the overlay closes any open drawer, and returning true reports the tap as
        // handled.
        binding.contentFrame.setOverlayListener(() -> {
            viewModel.closeDrawerIfOpen();
            return true;
        });


        binding.backActionButton.setOnClickListener(view -> {
            requireActivity().onBackPressed();
        });
        // A null state means a fresh start, so a page view is tracked once and not again when the
        // view is restored, e.g. after rotation.
        if (savedInstanceState == null) {
            viewModel.trackPageView();
        }
        bind();
        return binding.getRoot();
    }

    @Nullable
    @Override
    public RecyclerView getCurrentRecycler() {
        // Null while no view has been inflated yet.
        return binding == null ? null : binding.gridView;
    }

    private void bind() {
        // All three observers use the view lifecycle, so they detach with the view and are added
        // again by the next onCreateView.
        viewModel.getOnShareSelected()
            .observe(getViewLifecycleOwner(),
                o -> shareNavigator.showShareCollectionChooser(viewModel.getCollection()));

        viewModel.getError().observe(getViewLifecycleOwner(), this::handleError);

        viewModel.getConfirmUnYum().observe(getViewLifecycleOwner(),
            listener -> collectionNavigator.showConfirmUnYum(listener));

    }

    @Override
    public void onDrawerFullyOpen(int position) {
        // Scrolls so the row whose drawer just opened, say position 7, comes into view.
        binding.gridView.smoothScrollToPosition(position);
    }

    @Override
    public void onDrawerClose(int position) {
        hideOverlay();
    }

    @Override
    public RecipeDetailsIntentData buildRecipeDetailsIntent(RecipeDetailsIntentData.Builder builder) {
        // The list offset is the number of recipes loaded so far, e.g. 30 recipes gives an offset
        // of 30.
        return builder.setRecipeLocalSource(12).setListOffset(viewModel.getRecipes().size()).create();
    }

    @Override
    public void trackChangeToRecipe(GridItemSelectedEvent gridItemSelectedEvent) {
        RecipeGridViewAdapter gridViewAdapter = getGridViewAdapter();
        if (gridViewAdapter != null) {
            // Skipped when the base class has no grid adapter yet; otherwise the adapter marks the
            // newly selected item position.
            gridViewAdapter.setCurrentSelectedPosition(gridItemSelectedEvent.getItemPosition());
        }
    }

    @Override
    public void showOverlay(View targetView) {
        // The target view is exempted first so it stays uncovered when the overlay appears.
        binding.contentFrame.setChildViewToNotOverlay(targetView);
        binding.contentFrame.showOverlay(true);
    }

    @Override
    public void hideOverlay() {
        binding.contentFrame.showOverlay(false);
    }


    @Override
    public RecipeListViewModel getRecipeListViewModel() {
        return viewModel;
    }

    @Override
    public OverlayRelativeLayout.OverlayDelegate getOverlayListener() {
        return this;
    }
}
