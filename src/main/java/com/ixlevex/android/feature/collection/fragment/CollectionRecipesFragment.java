/*
 * Shows a collection's recipes in a grid under an editable header. It uses three activity-scoped
 * view models from the shared factory: recipes, header and sort. bind() turns their events into
 * navigation, dialogs, error handling, sharing and deletion. Sort choices from the bottom sheet
 * reach the recipes view model, and each loaded collection is applied to the header. Opening and
 * closing a recipe drawer shows and hides a darkening overlay on the content frame. The fragment
 * reports view, recipe-open and list-exit tracking as the user moves through it.
 */
package com.ixlevex.android.feature.collection.fragment;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.collection.model.CollectionEntity;
import com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.databinding.CollectionFragmentBinding;
import com.ixlevex.android.feature.collection.activity.CollectionRecipeActivity;
import com.ixlevex.android.feature.collection.model.CollectionHeaderViewModel;
import com.ixlevex.android.feature.collection.model.CollectionRecipesViewModel;
import com.ixlevex.android.feature.collection.model.ProCollectionException;
import com.ixlevex.android.feature.collection.model.RecipesSortViewModel;
import com.ixlevex.android.feature.collection.model.factory.CollectionViewModelFactory;
import com.ixlevex.android.feature.profile.model.CollectionItemUi;
import com.ixlevex.android.feature.profile.model.event.CollectionMenuEnum;
import com.ixlevex.android.feature.profile.navigator.ProfileNavigator;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.recipeslist.RecipeListBaseFragment;
import com.ixlevex.android.feature.recipeslist.adapter.RecipeGridViewAdapter;
import com.ixlevex.android.feature.recipeslist.exception.CollectionNameException;
import com.ixlevex.android.feature.recipeslist.model.GridItemSelectedEvent;
import com.ixlevex.android.feature.recipeslist.model.RecipeItemUI;
import com.ixlevex.android.feature.recipeslist.model.RecipeListViewModel;
import com.ixlevex.android.feature.share.ShareNavigator;
import com.ixlevex.android.feature.share.ShareType;
import com.ixlevex.android.fragments.AlertFragment;
import com.ixlevex.android.fragments.InputFragmentDialog;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.RecipeViewEvent;
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo;
import com.ixlevex.android.view.OverlayRelativeLayout;
import com.ixlevex.android.view.binding.KeyboardBinding;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public class CollectionRecipesFragment extends RecipeListBaseFragment implements RecipeGridViewAdapter.OnDrawerOpenCloseListener, InputFragmentDialog.InputDialogVMProvider, OverlayRelativeLayout.OverlayDelegate, OverlayRelativeLayout.OverlayListener, YAnalyticsScreenInfo, ProfileNavigator.ConfirmDeleteListener {
    private static final String SHARE_DIALOG_TAG = "collections:shareDialog";


    private final YLog yLog = YLog.getLogger(this);

    private CollectionRecipesViewModel viewModel;
    private CollectionHeaderViewModel headerViewModel;
    private RecipesSortViewModel bottomSheetViewModel;
    private CollectionFragmentBinding binding;
    private ShareNavigator shareNavigator;
    private ProfileNavigator profileNavigator;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        profileNavigator = new ProfileNavigator(requireActivity(), getChildFragmentManager());


        CollectionViewModelFactory factory = new CollectionViewModelFactory(requireActivity(), requireActivity().getApplication(), requireActivity().getIntent());

        // These come from the activity's ViewModelProvider, so they are the same instances the
        // activity and the sort bottom sheet use.
        viewModel = new ViewModelProvider(requireActivity(), factory).get(CollectionRecipesViewModel.class);
        headerViewModel = new ViewModelProvider(requireActivity(), factory).get(CollectionHeaderViewModel.class);
        bottomSheetViewModel = new ViewModelProvider(requireActivity(), factory).get(RecipesSortViewModel.class);

        shareNavigator = new ShareNavigator(requireActivity(), null, ShareType.COLLECTION, viewModel.getAnalyticsActiveViewType());
        // The share navigator is registered as an observer of this fragment's lifecycle.
        getLifecycle().addObserver(shareNavigator);
    }


    /**
     * LiveData observers are tied to the view lifecycle and end with each view. The two
     * addObserver calls use the fragment's own lifecycle instead.
     */
    private void bind() {
        viewModel.getConfirmUnYum().observe(getViewLifecycleOwner(), event -> collectionNavigator.showConfirmUnYum(event));

        viewModel.hideOverlay.observe(getViewLifecycleOwner(), v -> hideOverlay());

        viewModel.getError().observe(getViewLifecycleOwner(), this::handleError);

        headerViewModel.getBack().observe(getViewLifecycleOwner(), v-> requireActivity().onBackPressed());
        headerViewModel.getFinish().observe(getViewLifecycleOwner(), v -> requireActivity().finish());

        viewModel.discoverMoreEvent.observe(getViewLifecycleOwner(), v -> onDiscoverRecipeSelected());

        // Each event shows a new sheet in the parent fragment manager.
        viewModel.displayBottomSheet.observe(getViewLifecycleOwner(), v -> {
            CollectionRecipesBottomSheetFragment sheet = new CollectionRecipesBottomSheetFragment();

            sheet.show(getParentFragmentManager(), sheet.getTag());
        });

        //register listeners for the view model
        getLifecycle().addObserver(bottomSheetViewModel);

        bottomSheetViewModel.collectionSort.observe(getViewLifecycleOwner(), this::onSortOptionVM);

        getLifecycle().addObserver(viewModel);
        // Each collection the recipes view model emits is also applied to the header, which keeps
        // name and image in step.
        viewModel.currentCollection.observe(getViewLifecycleOwner(), entity -> headerViewModel.applyCollection(entity));

        headerViewModel.getRepoError().observe(getViewLifecycleOwner(), this::handleError);
        headerViewModel.getNameValidationError().observe(getViewLifecycleOwner(), this::handleError);
        headerViewModel.getMenuEvent().observe(getViewLifecycleOwner(), this::handleMenu);
        headerViewModel.getShareEmptyCollectionEvent().observe(getViewLifecycleOwner(), v -> showShareEmptyCollectionDialog());
        headerViewModel.getInputDialogModel().observe(getViewLifecycleOwner(), vm -> profileNavigator.showInputDialog());
        // A yummed event from the list removes that recipe from this collection.
        viewModel.getYummedEvent().observe(getViewLifecycleOwner(), event -> {
            viewModel.deleteRecipeFromCollection(event);
        });
    }

    @Override
    public void handleError(@NonNull Throwable error) {
        // A pro collection opens the pro listing and closes this screen. A name error shows an
        // alert whose confirm closes the screen only while adding a new collection. Other errors
        // go to the base handling.
        if (error instanceof ProCollectionException) {
            profileNavigator.navigateToProListingItems(((ProCollectionException) error).collectionEntity, true);
            requireActivity().finish();
        } else if (error instanceof CollectionNameException) {
            //go back to the collections after we click on the alert fragment
            alertNavigator.showAlert(error.getMessage(), () -> {
                if (headerViewModel.isInAddNewColectionMode()) {
                    requireActivity().finish();
                }
                return Unit.INSTANCE;
            });
        } else {
            super.handleError(error);
        }

    }

    private void showShareEmptyCollectionDialog() {
        // Looking up the tag first keeps a second event from stacking another dialog.
        AlertFragment alertFragment = (AlertFragment) this.getChildFragmentManager().findFragmentByTag(SHARE_DIALOG_TAG);
        if (alertFragment == null) {
            alertFragment = new AlertFragment();
            Bundle args = new Bundle();
            args.putInt("message", R.string.oops_title);
            args.putString("detailsString", this.getString(R.string.ALERT_SHARE_EMPTY_COLLECTION_DETAILS));
            alertFragment.setArguments(args);
            alertFragment.show(this.getChildFragmentManager(), SHARE_DIALOG_TAG);
            // Committing at once makes the dialog findable by tag if the event fires again right
            // away.
            this.getChildFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Enum values without a case are ignored.
     */
    private void handleMenu(CollectionMenuEnum menu) {
        switch (menu) {
            case EDIT_COLLECTION:
                focusCollectionName();
                break;
            case DELETE_COLLECTION:
                profileNavigator.showDeleteConfirmationDialog(null);
                break;
            case SHARE_COLLECTION:
                // Sharing happens only after a collection has loaded; with no value, the tap does
                // nothing.
                CollectionEntity collectionEntity = viewModel.currentCollection.getValue();
                if (collectionEntity != null) {
                    shareNavigator.showShareCollectionChooser(collectionEntity);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Analytics.trackEvent(new ViewStartedEvent(this.getClass()));
        binding = CollectionFragmentBinding.inflate(inflater, container, false);
        // Using the view lifecycle stops binding updates once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setHeaderViewModel(headerViewModel);

        return binding.getRoot();
    }

    @Override
    public RecyclerView getCurrentRecycler() {
        // Returns null when no view exists, between onDestroyView and the next onCreateView.
        if (binding != null) {
            return binding.recipesGrid;
        }
        return null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //aim to show keyboard
        view.post(() -> {
            if (requireActivity().getIntent().getBooleanExtra(CollectionRecipeActivity.ARG_CREATE_COLLECTION, false)) {
                headerViewModel.onAddNewCollection();
                // Removing the extra keeps a later view of this fragment from re-entering add-new
                // mode.
                requireActivity().getIntent().removeExtra(CollectionRecipeActivity.ARG_CREATE_COLLECTION);
                focusCollectionName();
            }
        });
        bind();
    }


    /**
     * Uses the first recipe's image as the collection header image when none is set yet.
     */
    @Override
    public void setEmptyListState(boolean isListEmpty) {
        // An existing header image is kept. The isListEmpty argument is not used; emptiness is
        // read from the view model.
        if (TextUtils.isEmpty(headerViewModel.getCollectionImage().get())) {
            if (!viewModel.getRecipes().isEmpty()) {
                Recipe recipe = ((RecipeItemUI) viewModel.getRecipes().get(0)).getRecipe();
                if (recipe.getImages() != null && !recipe.getImages().isEmpty()) {
                    // A first recipe that has images but no resizable URL sets "".
                    headerViewModel.getCollectionImage().set(recipe.getResizableImageUrl() != null ? recipe.getResizableImageUrl() : "");
                    return;
                }
            }
            headerViewModel.getCollectionImage().set("");
        }
    }

    private void onDiscoverRecipeSelected() {
        viewModel.isDiscoverRecipeEnabled = true;
        Bundle args = new Bundle();
        args.putBoolean("isStandaloneTab", true);
        // Only when recipes were discovered is the collection name sent as the search query under
        // both keys with ACTION_SEARCH; otherwise search opens with just the standalone flag.
        if (viewModel.discoveredRecipesCount > 0) {
            String collectionName = headerViewModel.getCollectionName().get();
            args.putString(SearchManager.QUERY, collectionName);
            args.putString("search_query", collectionName);
            args.putString("intentAction", Intent.ACTION_SEARCH);
        }

        Navigation.findNavController(getView()).navigate(R.id.action_collectionRecipesFragment_to_search_destination, args);
    }

    @Override
    public RecipeDetailsIntentData buildRecipeDetailsIntent(RecipeDetailsIntentData.Builder builder) {
        // The list offset is the number of loaded recipes; with 24 in the grid it is 24.
        return builder.setRecipeLocalSource(5)
                .setCollectionUrl(viewModel.currentCollectionUrl)
                .setExternalUsername(viewModel.usernameOfCollection)
                .setListOffset(viewModel.getRecipes().size())
                .create();
    }

    @Override
    public void trackChangeToRecipe(GridItemSelectedEvent event) {
        RecipeGridViewAdapter adapter = getGridViewAdapter();
        if (adapter != null) {
            // Selection moves to the tapped position before the view is reported.
            adapter.setCurrentSelectedPosition(event.getItemPosition());
        }
        RecipeItemUI recipe = (RecipeItemUI) event.getRecipe();

        RecipeViewEvent recipeViewEvent = new RecipeViewEvent(AnalyticsConstants.ViewType.MY_YUMS);
        recipeViewEvent.setRecipeName(recipe.getTitleText());

        Analytics.trackEvent(recipeViewEvent);

        // The tracking URL combines the recipe id with its mapped type, and the promoted flag goes
        // with the open event.
        String currentRecipeUrl = DDETracking.generateRecipeCurrentUrl(recipe.getRecipeId(), RecipeAnalyticsHelper.mapRecipeType(recipe.getRecipeItemType()));
        DDETracking.handleOpenRecipe(currentRecipeUrl, recipe.isPromoted());
    }

    private void onSortOptionVM(CollectionRecipesSortEnum event) {
        yLog.d("fetch collection recipes: " + event);
        viewModel.updateCollectionRecipeSortOption(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        yLog.d("onResume()");
        // The current URL comes from the header's collection name at resume time.
        String currentUrl = DDETracking.generateYumsCurrentUrl(headerViewModel.getCollectionName().get());
        DDETracking.handleViewEvent(currentUrl);
        // The overlay listener is set while resumed and cleared in onPause.
        binding.contentFrame.setOverlayListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This undoes the addObserver in bind() and clears the shared view model when the fragment
        // is destroyed.
        getLifecycle().removeObserver(viewModel);
        viewModel.clear();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posted callbacks after this point must check binding; showOverlay does.
        binding = null;
    }

    @Override
    public void onDrawerFullyOpen(int prevSelectedItemIndex) {
        // Scrolls back to the item that was selected before the drawer opened.
        binding.recipesGrid.smoothScrollToPosition(prevSelectedItemIndex);
    }

    @Override
    public void onDrawerClose(int position) {
        // The list refreshes if needed before the overlay is hidden.
        viewModel.refreshIfNeeded();
        hideOverlay();
    }

    private void focusCollectionName() {
        yLog.d("focusCollectionName");
        // Posting lets the field be laid out before it takes focus, receives a click and shows the
        // keyboard.
        binding.collectionName.post(() -> {
            binding.collectionName.requestFocus();
            binding.collectionName.callOnClick();
            //expand collapsing app bar to be able to focus collection name
            binding.collapsingToolbarParent.setExpanded(true);
            KeyboardBinding.setShowingKeyboard(binding.collectionName, true);
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getCurrentRecycler() != null) {
            GridLayoutManager layoutManager = getLayoutManager();
            if (layoutManager != null) {
                // Converts the last visible item into a row index. For example, item 7 with 2
                // spans gives row 3.
                int position = layoutManager.findLastVisibleItemPosition() / layoutManager.getSpanCount();
                DDETracking.handleListExitedEvent(position);
            }
        }
        binding.contentFrame.setOverlayListener(null);
    }

    @Override
    public InputFragmentDialog.InputDialogVM provideInputDialogUiModel() {
        return headerViewModel.getInputDialogModel().getValue();
    }

    @Override
    public RecipeListViewModel getRecipeListViewModel() {
        return viewModel;
    }

    @Override
    public void showOverlay(View draggableToolbar) {
        yLog.d("showDarkenBackground()");
        // The app bar collapses without animation. The overlay appears 100 ms later, leaving
        // draggableToolbar uncovered.
        binding.collapsingToolbarParent.setExpanded(false, false);
        binding.contentFrame.postDelayed(() -> {
            // The view may be destroyed during the delay.
            if (binding == null) {
                return;
            }
            binding.contentFrame.setChildViewToNotOverlay(draggableToolbar);
            binding.contentFrame.showOverlay(true);
        }, 100);
    }

    @Override
    public void hideOverlay() {
        yLog.d("hideDarkenBackground()");
        binding.contentFrame.showOverlay(false);
    }

    @Override
    public boolean onTouchOverlayedArea() {
        yLog.d("onTouchOverlayedArea()");
        // A touch on the darkened area closes an open drawer and is always consumed.
        viewModel.closeDrawerIfOpen();
        return true;
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent event) {
        // A null collection name is reported as "".
        YAnalyticsHelper.addAnalyticsScreenParams(event, "collection", headerViewModel.getCollectionName().get() == null ? "" : headerViewModel.getCollectionName().get());
    }

    @Override
    public void onDeleteCollectionConfirmed(CollectionItemUi collection) {
        // The passed collection is ignored; the header view model deletes the current one.
        headerViewModel.deleteCollection();
    }


    @Override
    public OverlayRelativeLayout.OverlayDelegate getOverlayListener() {
        return this;
    }
}
