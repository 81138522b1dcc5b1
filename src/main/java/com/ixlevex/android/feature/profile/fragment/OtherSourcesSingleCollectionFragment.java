/*
 * Shows one collection of another user's recipes in a grid, hosted by OtherSourcesProfileActivity.
 * newInstance stores the collection and user names as arguments. onCreate hands them to an
 * activity-scoped OtherSourcesSingleCollectionViewModel and registers it for this fragment's
 * lifecycle events. onCreateView binds the layout to that view model and routes its error and
 * un-yum confirmation events to the navigators. The base fragment reaches the list through
 * getRecipeListViewModel and getCurrentRecycler, which is null whenever no view is bound. Opening
 * a recipe sends tracking events and marks the selected grid position, and the drawer callbacks
 * scroll the grid or hide the activity overlay.
 */
package com.ixlevex.android.feature.profile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.databinding.FragmentOtherSourcesSingleCollectionBinding;
import com.ixlevex.android.feature.profile.activity.OtherSourcesProfileActivity;
import com.ixlevex.android.feature.profile.factory.OtherSourcesVMFactory;
import com.ixlevex.android.feature.profile.model.OtherSourcesSingleCollectionViewModel;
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

public class OtherSourcesSingleCollectionFragment extends RecipeListBaseFragment implements RecipeGridViewAdapter.OnDrawerOpenCloseListener {

    /**
     * Argument keys written by newInstance and read back in onCreate and buildRecipeDetailsIntent.
     */
    public static final String ARG_COLLECTION_URL_NAME = "ARG_COLLECTION_URL_NAME";
    public static final String ARG_COLLECTION_USER_NAME = "ARG_COLLECTION_USER_NAME";

    public static OtherSourcesSingleCollectionFragment newInstance(String collectionUrlName, String userName) {
        OtherSourcesSingleCollectionFragment fragment = new OtherSourcesSingleCollectionFragment();
        Bundle b = new Bundle();
        b.putString(ARG_COLLECTION_URL_NAME, collectionUrlName);
        b.putString(ARG_COLLECTION_USER_NAME, userName);
        fragment.setArguments(b);
        return fragment;
    }

    private FragmentOtherSourcesSingleCollectionBinding binding;
    private OtherSourcesSingleCollectionViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory gets the activity's intent and this fragment's arguments. The provider is
        // scoped to the activity, so fragments of the same activity that ask for this class share
        // one instance, and it outlives this fragment.
        OtherSourcesVMFactory factory = new OtherSourcesVMFactory(this, requireActivity().getApplication(), requireActivity().getIntent(), getArguments());
        viewModel = new ViewModelProvider(requireActivity(), factory).get(OtherSourcesSingleCollectionViewModel.class);

        if (getArguments() != null) {
            // Collection data is set only when both keys are present, and each onCreate overwrites
            // what the shared instance held before.
            if (getArguments().containsKey(ARG_COLLECTION_URL_NAME) && getArguments().containsKey(ARG_COLLECTION_USER_NAME)) {
                viewModel.setCollectionData(getArguments().getString(ARG_COLLECTION_URL_NAME), getArguments().getString(ARG_COLLECTION_USER_NAME));
            }
        }
        // Registering here ties the view model to this fragment's lifecycle rather than to the
        // view's.
        getLifecycle().addObserver(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOtherSourcesSingleCollectionBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // The view lifecycle is used so data-bound values stop updating once the view is destroyed
        // while the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        bind();
        return binding.getRoot();
    }

    private void bind() {
        // These observers are tied to the view lifecycle, so they are removed at onDestroyView and
        // a recreated view registers fresh ones without piling up duplicates.
        viewModel.getError().observe(getViewLifecycleOwner(), e -> errorNavigator.showErrorFor(e));
        viewModel.getConfirmUnYum().observe(getViewLifecycleOwner(), listener -> collectionNavigator.showConfirmUnYum(listener));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy, and getCurrentRecycler
        // returns null until onCreateView runs again.
        binding = null;
    }

    @Override
    public RecyclerView getCurrentRecycler() {
        return (binding != null) ? binding.gridView : null;
    }

    @Override
    public RecipeDetailsIntentData buildRecipeDetailsIntent(RecipeDetailsIntentData.Builder builder) {
        // This expects the arguments set by newInstance. The list offset is the number of recipes
        // now loaded, e.g. 24 when the list holds 24 recipes.
        String username = getArguments().getString(ARG_COLLECTION_USER_NAME);
        return builder
                .setRecipeLocalSource(5)
                .setExternalUsername(username)
                .setListOffset(viewModel.getRecipes().size())
                .create();
    }

    @Override
    public void trackChangeToRecipe(GridItemSelectedEvent gridItemSelected) {
        // The selected item is cast to RecipeItemUI, so the event must carry one. The same item
        // feeds both the plain view event and the DDE open-recipe call.
        RecipeItemUI selectedItem = (RecipeItemUI) gridItemSelected.getRecipe();
        RecipeViewEvent recipeViewEvent = new RecipeViewEvent(gridItemSelected.getViewType());
        recipeViewEvent.setRecipeName(selectedItem.getTitleText());
        Analytics.trackEvent(recipeViewEvent);
        DDETracking.handleOpenRecipeFromHomeFeed(
                DDETracking.generateRecipeCurrentUrl(
                        selectedItem.getRecipeId(),
                        RecipeAnalyticsHelper.mapRecipeType(selectedItem.getRecipeItemType()),
                        null,
                        selectedItem.getTrackingData()),
                selectedItem.isPromoted(),
                selectedItem.getTrackingId());

        // This needs a bound view, since getCurrentRecycler is dereferenced directly. The adapter
        // then records the opened item's position.
        if (getCurrentRecycler().getAdapter() != null) {
            RecipeGridViewAdapter gridViewAdapter = (RecipeGridViewAdapter) getCurrentRecycler().getAdapter();
            gridViewAdapter.setCurrentSelectedPosition(gridItemSelected.getItemPosition());
        }
    }

    @Override
    public void onDrawerFullyOpen(int position) {
        // Scrolls the grid so the item whose drawer just opened comes into view. It uses binding
        // directly, so the view must exist.
        binding.gridView.smoothScrollToPosition(position);
    }

    /**
     * The host activity must be OtherSourcesProfileActivity or this cast throws
     * ClassCastException, and the same holds for getOverlayListener.
     */
    @Override
    public void onDrawerClose(int position) {
        ((OtherSourcesProfileActivity) requireActivity()).hideOverlay();
    }

    @Override
    public OverlayRelativeLayout.OverlayDelegate getOverlayListener() {
        return ((OtherSourcesProfileActivity) requireActivity());
    }

    @Override
    public RecipeListViewModel getRecipeListViewModel() {
        return viewModel;
    }

    public enum DataSource {
        CREATIONS,
        COLLECTION_RECIPES
    }
}
