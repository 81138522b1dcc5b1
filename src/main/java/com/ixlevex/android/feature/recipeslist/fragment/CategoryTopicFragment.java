/*
 * Fragment that shows one category's recipe grid on top of the shared recipe list base. It
 * receives the category as a serializable argument and passes the arguments to an activity-scoped
 * view model. It then inflates a data-bound layout driven by that model. bind wires back
 * navigation, un-yum confirmation, diet preference edits and errors from the view model into the
 * fragment. Drawer callbacks and the overlay methods coordinate the overlay layout with grid
 * scrolling, and recipe selections update the grid's selected position and send analytics.
 */
package com.ixlevex.android.feature.recipeslist.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.activities.ActivityRequestCodes;
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.databinding.CategoryTopicFragmentBinding;
import com.ixlevex.android.feature.home.model.CategoryItemUI;
import com.ixlevex.android.feature.home.model.StoreItemUI;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.recipeslist.RecipeListBaseFragment;
import com.ixlevex.android.feature.recipeslist.adapter.RecipeGridViewAdapter;
import com.ixlevex.android.feature.recipeslist.model.CategoryTopicViewModel;
import com.ixlevex.android.feature.recipeslist.model.GridItemSelectedEvent;
import com.ixlevex.android.feature.recipeslist.model.RecipeItemUI;
import com.ixlevex.android.feature.recipeslist.model.RecipeListViewModel;
import com.ixlevex.android.feature.recipeslist.model.factory.CategoryTopicVMFactory;
import com.ixlevex.android.feature.settings.SettingsMenuEnum;
import com.ixlevex.android.feature.settings.activity.SettingsStandaloneActivity;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.RecipeViewEvent;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.view.OverlayRelativeLayout;

public class CategoryTopicFragment extends RecipeListBaseFragment implements OverlayRelativeLayout.OverlayDelegate {
    public static final String ARG_CATEGORY = "category_model";

    private CategoryTopicFragmentBinding binding;
    private CategoryTopicViewModel viewModel;

    /**
     * The category is stored in the arguments so it survives fragment recreation. The whole bundle
     * is later handed to the view model factory.
     */
    public static Fragment newInstance(CategoryItemUI category) {
        CategoryTopicFragment fragmentCategoryTopic = new CategoryTopicFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_CATEGORY, category);
        fragmentCategoryTopic.setArguments(arguments);

        return fragmentCategoryTopic;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The model is scoped to the activity, so it outlives this fragment's view. The factory
        // runs only when no CategoryTopicViewModel exists yet for that activity, so a later
        // instance's arguments do not reach an existing model.
        viewModel = new ViewModelProvider(requireActivity(),
                new CategoryTopicVMFactory(requireActivity().getApplication(), this, getArguments()))
                .get(CategoryTopicViewModel.class);

        // The model observes the fragment lifecycle, not the shorter view lifecycle.
        getLifecycle().addObserver(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CategoryTopicFragmentBinding.inflate(inflater, container, false);
        // Using the view lifecycle owner stops bound LiveData from updating the layout after the
        // view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        binding.setViewModel(this.viewModel);

        // bind reads binding, so it must run after inflation.
        bind();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not retained. Only getCurrentRecycler checks
        // for null; the other methods that touch binding need a live view.
        binding = null;
    }

    protected void bind() {
        binding.backActionButton.setOnClickListener((view) -> {
            requireActivity().onBackPressed();
        });

        // These observers use the view lifecycle owner, so each new view gets fresh observers and
        // the old ones are removed with the old view.
        viewModel.getConfirmUnYum().observe(getViewLifecycleOwner(), (listener) -> {
            collectionNavigator.showConfirmUnYum(listener);
        });
        viewModel.getEditDietPrefsEvent().observe(getViewLifecycleOwner(), (ev) -> openEditDietPrefs());

        // ViewGroups skip their own drawing by default; this lets the layout's own draw run.
        binding.contentFrame.setWillNotDraw(false);
        // Touching the overlay closes the drawer if it is open, and the layout always gets true
        // back.
        binding.contentFrame.setOverlayListener(()-> {
            viewModel.closeDrawerIfOpen();
            return true;
        });

        viewModel.getError().observe(getViewLifecycleOwner(), this::handleError);
    }

    @Override
    public void setEmptyListState(boolean empty) {
        // An empty list is shown through the view model's error-loading flag.
        viewModel.isErrorLoading().set(empty);
    }

    @Override
    public void onDrawerFullyOpen(int currentSelectedPosition) {
        binding.gridView.smoothScrollToPosition(currentSelectedPosition);
    }

    @Override
    public void onDrawerClose(int currentSelectedPosition) {
        hideOverlay();
    }

    @Override
    public RecyclerView getCurrentRecycler() {
        // Returns null once onDestroyView has run, so callers must handle that case.
        if(null != binding)
            return binding.gridView;

        return null;
    }

    /**
     * Wraps a view intent for the store item's directions URL in a chooser. Tracking and launch
     * happen only if some activity can handle it; otherwise the tap does nothing.
     */
    private void onStoreItemSelected(StoreItemUI storeItem) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(storeItem.getDirectionsUrl()));

        Intent chooser = Intent.createChooser(intent, null);
        if (chooser.resolveActivity(requireActivity().getPackageManager()) != null) {
            DDETracking.handleListExitedEvent(-1);

            DDETracking.handleStoreProductCardClick(viewModel.getCategoryData(), storeItem.getTrackingId());
            MixpanelAnalyticsHelper.trackStoreProductCardClickEvent(storeItem.getContentId(),
                    storeItem.getProductCompany(), "Amazon");
            startActivity(chooser);
        }
    }


    @Override
    public RecipeDetailsIntentData buildRecipeDetailsIntent(RecipeDetailsIntentData.Builder builder) {
        // The list offset is the count of recipes loaded so far.
        return builder
                .setPreviousRelatedContent(viewModel.getContentSearchTag())
                .setRecipeLocalSource(11)
                .setListOffset(viewModel.getRecipes().size())
                .create();
    }

    @Override
    public void trackChangeToRecipe(GridItemSelectedEvent event) {
        // Both casts assume a RecipeItemUI recipe and a RecipeGridViewAdapter; anything else
        // throws ClassCastException.
        RecipeItemUI recipe = (RecipeItemUI) event.getRecipe();
        RecipeGridViewAdapter gridAdapter = (RecipeGridViewAdapter) binding.gridView.getAdapter();
        gridAdapter.setCurrentSelectedPosition(event.getItemPosition());

        RecipeViewEvent recipeViewEvent = new RecipeViewEvent(AnalyticsConstants.ViewType.EXPLORE);
        recipeViewEvent.setRecipeName(recipe.getTitleText());
        Analytics.trackEvent(recipeViewEvent);
        String recipeCurrentUrl = DDETracking.generateRecipeCurrentUrl (recipe.getRecipeId(),
                RecipeAnalyticsHelper.mapRecipeType(recipe.getRecipeItemType()),
                null, recipe.getTrackingData());

        DDETracking.handleOpenRecipeFromHomeFeed(recipeCurrentUrl, recipe.isPromoted(),
                recipe.getTrackingId());
    }

    @Override
    public void showOverlay(View viewToNotOverlay) {
        // The excluded view is set before the overlay is shown so it stays uncovered.
        binding.contentFrame.setChildViewToNotOverlay(viewToNotOverlay);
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

    private void openEditDietPrefs() {
        Intent intent = new Intent();
        intent.setClass(requireContext(), SettingsStandaloneActivity.class);
        // Enum ordinals are sent as ints, so the receiving activity must read them against the
        // same enum order.
        intent.putExtra("requested_panel", SettingsMenuEnum.DIETARY_PREFS.ordinal());
        intent.putExtra("from_filters", AnalyticsConstants.ViewType.FILTERS_DIETARY_PREFERENCES.ordinal());

        // Started from the activity, so the result arrives in the activity's onActivityResult, not
        // this fragment's.
        requireActivity().startActivityForResult(intent, ActivityRequestCodes.DIETARY_PREFERENCES_EDIT);
    }

    @Override
    public OverlayRelativeLayout.OverlayDelegate getOverlayListener() {
        // The fragment itself receives drawer events through onDrawerFullyOpen and onDrawerClose.
        return this;
    }
}
