/*
 * Shows a list of further recipes in one of several run modes, backed by a RecipeMoreViewModel
 * that is built from the fragment arguments. onCreate builds the error navigator, the view model
 * and the list navigator. onCreateView inflates the binding, sets up the toolbar and calls bind(),
 * which wires analytics, un-yum confirmation, overlay taps and error display. The view model's
 * didNavigateForward flag is set when a recipe is tapped and cleared in onResume. onStop uses it
 * to decide whether to end the app-index view that onStart began, and appIndexApiViewed keeps each
 * start and stop paired. Tapped recipes get a details intent tagged with a local source code
 * chosen by run mode.
 */
package com.ixlevex.android.feature.recipe.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.analytics.FirebaseIndexingDelegate;
import com.ixlevex.android.analytics.RecipeTrackingHelper;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.databinding.RelatedRecipiesFragmentBinding;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.recipe.model.MoreRecipesType;
import com.ixlevex.android.feature.recipe.model.RecipeMoreViewModel;
import com.ixlevex.android.feature.recipe.model.factory.RecipeMoreFactory;
import com.ixlevex.android.feature.recipeslist.RecipeListBaseFragment;
import com.ixlevex.android.feature.recipeslist.model.GridItemSelectedEvent;
import com.ixlevex.android.feature.recipeslist.model.RecipeItemUI;
import com.ixlevex.android.feature.recipeslist.model.RecipeListViewModel;
import com.ixlevex.android.feature.recipeslist.navigator.RecipeListNavigator;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.data.model.RecipeViewEvent;
import com.ixlevex.android.tracking.data.model.recipe.TrackingRecipeType;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.view.OverlayRelativeLayout;
import com.ixlevex.android.view.error.NetworkErrorNavigator;

public class RecipesMoreFragment extends RecipeListBaseFragment implements OverlayRelativeLayout.OverlayDelegate, FirebaseIndexingDelegate {
    public static final String TAG = "RecipesMoreActivity";

    private RecipeMoreViewModel viewModel;
    private RelatedRecipiesFragmentBinding binding;
    private NetworkErrorNavigator errorNavigator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        errorNavigator = new NetworkErrorNavigator(getChildFragmentManager(), requireContext());

        // The provider is scoped to this fragment, so it returns the existing view model when one
        // is already stored for this owner. Otherwise the factory builds one from this fragment
        // and its arguments.
        viewModel = new ViewModelProvider(this, new RecipeMoreFactory(this, getArguments())).get(RecipeMoreViewModel.class);
        recipeListNavigator = new RecipeListNavigator(requireActivity(), this);
        // The navigator is an inherited field; registering it as an observer lets it follow this
        // fragment's lifecycle.
        getLifecycle().addObserver(recipeListNavigator);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RelatedRecipiesFragmentBinding.inflate(inflater, container, false);
        // The view lifecycle owner, not the fragment, is used so LiveData bindings stop once the
        // view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);

        initToolbar();

        bind();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy; getCurrentRecycler returns null from
        // here on.
        binding = null;
    }

    private void bind() {
        // Promoted-brand mode skips the open-recipe and page-view tracking. A null recipe counts
        // as not promoted.
        if (viewModel.getRunMode() != MoreRecipesType.MODE_PROMOTED_BRAND) {
            Recipe recipe = viewModel.getRecipe();
            boolean isPromoted = recipe != null && recipe.isPromoted();
            DDETracking.handleOpenRecipe(viewModel.getCurrentRecipeUrl(), isPromoted);
            RecipeAnalyticsHelper.trackRecipePageView(viewModel.getAnalyticsActiveViewType(), recipe);
        }

        viewModel.getConfirmUnYum().observe(getViewLifecycleOwner(), yum -> collectionNavigator.showConfirmUnYum(yum));

        // ViewGroups skip their own onDraw by default; enabling it lets the layout draw itself.
        binding.contentFrame.setWillNotDraw(false);
        // Any tap on the overlay asks the view model to close an open drawer, and the listener
        // returns true.
        binding.contentFrame.setOverlayListener(() -> {
            viewModel.closeDrawerIfOpen();
            return true;
        });

        // Unlike the page view above, this is tracked in every run mode.
        RecipeTrackingHelper.trackMoreRecipes(viewModel.getRunMode(), viewModel.getRecipe(), viewModel.getTagType());
        viewModel.getError().observe(getViewLifecycleOwner(), errorState -> errorNavigator.showErrorFor(errorState));
    }

    @Nullable
    @Override
    public RecyclerView getCurrentRecycler() {
        // Returns null between onDestroyView and the next onCreateView, so callers must check.
        return binding == null ? null : binding.homeGridview;
    }

    @Override
    public void showOverlay(View view) {
        // The given view is excluded before the overlay is shown, so it stays uncovered.
        binding.contentFrame.setChildViewToNotOverlay(view);
        binding.contentFrame.showOverlay(true);
    }

    @Override
    public void hideOverlay() {
        binding.contentFrame.showOverlay(false);
    }

    public void initToolbar() {
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        binding.toolbarLayout.actionbarBackButton.setOnClickListener(view -> {
            requireActivity().onBackPressed();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        appIndexApiViewStart();
    }

    @Override
    public void onStop() {
        // The app-index view ends only when a recipe was tapped since the last onResume.
        if (viewModel.getDidNavigateForward()) {
            appIndexApiViewStop();
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag set in trackChangeToRecipe, so returning to this screen starts a fresh
        // cycle.
        viewModel.setDidNavigateForward(false);
    }

    @Override
    public void onDestroy() {
        // If the view is already gone, the binding is null and no adapter is detached.
        if (getCurrentRecycler() != null) {
            getCurrentRecycler().setAdapter(null);
        }
        super.onDestroy();
    }

    private void appIndexApiViewStart() {
        // The appIndexApiViewed guard means repeated onStart calls begin at most one view. A null
        // recipe starts none.
        if (!viewModel.getAppIndexApiViewed() && viewModel.getRecipe() != null) {
            ((BaseActivity) requireActivity()).startAppIndexViewAction(viewModel.getRecipe().getFirebaseName(), viewModel.getRecipe().getFirebaseWebUrl());
            viewModel.setAppIndexApiViewed(true);
        }
    }

    private void appIndexApiViewStop() {
        // This only stops a view that appIndexApiViewStart began, and it resets the flag so the
        // next onStart can start again.
        if (viewModel.getAppIndexApiViewed() && viewModel.getRecipe() != null) {
            viewModel.setAppIndexApiViewed(false);
            ((BaseActivity) requireActivity()).stopAppIndexViewAction();
        }
    }

    @Override
    public RecipeDetailsIntentData buildRecipeDetailsIntent(RecipeDetailsIntentData.Builder builder) {
        // local source codes of the recipe list the recipe was opened from
        int recipeLocalSource = 1;
        // The code stays 1 for any mode not listed. For example, MODE_TAGS gives 15 and also
        // passes the tag URL as the source filter.
        switch (viewModel.getRunMode()) {
            case MODE_PROMOTED_BRAND: {
                recipeLocalSource = 16;
                break;
            }
            case MODE_TAGS: {
                recipeLocalSource = 15;
                builder.setRecipeSourceFilter(viewModel.getTagUrl());
                break;
            }
            case MODE_RELATED_VIEW_MORE:
                recipeLocalSource = 9;
                break;
        }

        // The offset is the number of recipes loaded so far; for example, 20 loaded recipes give
        // an offset of 20.
        return builder
                .setRecipeLocalSource(recipeLocalSource)
                .setListOffset(viewModel.getRecipes().size())
                .create();
    }

    @Override
    public void trackChangeToRecipe(GridItemSelectedEvent clickRecipe) {
        // The cast assumes every selected grid item carries a RecipeItemUI.
        RecipeItemUI viewModelRecipe = (RecipeItemUI) clickRecipe.getRecipe();
        // Setting this flag makes the next onStop end the app-index view.
        viewModel.setDidNavigateForward(true);

        // track recipe tapped
        RecipeViewEvent event = new RecipeViewEvent(viewModel.getAnalyticsActiveViewType());
        event.setRecipeName(viewModelRecipe.getTitleText());
        Analytics.trackEvent(event);
        TrackingRecipeType type = RecipeAnalyticsHelper.mapRecipeType(viewModelRecipe.getRecipeItemType());
        // The URL is built from the tapped item's id, mapped type and tracking data, with null as
        // the third argument.
        String url = DDETracking.generateRecipeCurrentUrl(viewModelRecipe.getRecipeId(), type, null, viewModelRecipe.getTrackingData());
        DDETracking.handleOpenRecipeFromHomeFeed(url, viewModelRecipe.isPromoted(), viewModelRecipe.getTrackingId());
    }

    @Override
    public void onDrawerFullyOpen(int position) {
        getCurrentRecycler().smoothScrollToPosition(position);
    }

    @Override
    public void onDrawerClose(int position) {
        // The overlay is hidden whatever position is passed.
        hideOverlay();
    }

    @Override
    public String getFirebaseName() {
        // Requires getRecipe() to be non-null, as does getFirebaseWebUrl.
        return viewModel.getRecipe().getFirebaseName();
    }

    @Override
    public String getFirebaseWebUrl() {
        return viewModel.getRecipe().getFirebaseWebUrl();
    }

    @Override
    public RecipeListViewModel getRecipeListViewModel() {
        // The base list fragment gets this screen's view model through this method.
        return viewModel;
    }

    @Override
    public OverlayRelativeLayout.OverlayDelegate getOverlayListener() {
        return this;
    }

}
