/*
 * Shows one recipe collection as a grid inside CollectionRecipeActivity and connects
 * activity-scoped view models to the grid adapter, the header and several navigators. onCreate
 * builds the navigators and subscribes to the view models, onCreateView inflates the binding and
 * installs click and touch handling on the grid, and onViewCreated builds or reuses the adapter.
 * Cursors from liveCursor go through changeCursor, which also picks a header image when none is
 * set. View model events are dispatched by integer type in onVMEvent, and recipe-in-collection
 * results share a pending-delete flag with the drawer-close callback. Grid scroll state is saved
 * with the instance state and applied once, when an adapter is attached.
 */
package com.ixlevex.android.feature.profile.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.adapters.CustomCursorGridViewWithCollectionAdapter;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.feature.collection.model.Collection;
import com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum;
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto;
import com.ixlevex.android.databinding.CollectionFragmentBinding;
import com.ixlevex.android.feature.profile.activity.CollectionRecipeActivity;
import com.ixlevex.android.feature.profile.factory.CollectionViewModelFactory;
import com.ixlevex.android.feature.profile.model.CollectionHeaderViewModel;
import com.ixlevex.android.feature.profile.model.CollectionRecipesViewModel;
import com.ixlevex.android.feature.profile.model.RecipesSortViewModel;
import com.ixlevex.android.feature.profile.model.event.CollectionEventModel;
import com.ixlevex.android.feature.profile.model.event.CollectionMenuEnum;
import com.ixlevex.android.feature.profile.navigator.CollectionShareNavigator;
import com.ixlevex.android.feature.profile.navigator.ProfileNavigator;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.search.SearchActivity;
import com.ixlevex.android.fragments.InputFragmentDialog;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.RecipeViewEvent;
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent;
import com.ixlevex.android.tracking.data.model.recipe.pro.ProRecipeAnalyticsScreenData;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.ui.GridItemView;
import com.ixlevex.android.util.UiNetworkErrorHelper;
import com.ixlevex.android.view.binding.KeyboardBinding;
import com.ixlevex.android.view.error.NetworkErrorNavigator;

public class CollectionRecipesFragment extends Fragment implements
        CustomCursorGridViewWithCollectionAdapter.OnDrawerOpenCloseListener,
        InputFragmentDialog.InputDialogVMProvider {
    /**
     * Bundle key under which the grid's own saved state is stored and read back.
     */
    private static final String GRID_STATE = "gridState";
    private CollectionFragmentBinding binding;
    private CollectionRecipesViewModel viewModel;
    private YLog yLog = YLog.getLogger(this);
    private CollectionHeaderViewModel headerViewModel;
    /**
     * Pending grid scroll state: it is filled on save or restore and cleared by
     * restoreCollectionGridScrollPosition after one use.
     */
    private Parcelable mGridState = null;
    /**
     * Kept across view recreation; initAdapter reuses it unless the discover flag asks for a new
     * one.
     */
    public CustomCursorGridViewWithCollectionAdapter gridAdapter;
    /**
     * Set from typeResult 12 events and consumed by handleDeleteRecipeAfterDrawerClose, either at
     * once when no drawer is open or when the drawer closes.
     */
    private boolean deleteRecipeAfterDrawerClose = false;
    /**
     * Assigned in onCreateView, so it is null during onCreate and bind.
     */
    private CollectionRecipeActivity activity;

    private ProfileNavigator profileNavigator;
    private NetworkErrorNavigator networkErrorNavigator;
    private CollectionShareNavigator shareNavigator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigators are created before bind() because the observers registered there call
        // them.
        shareNavigator = new CollectionShareNavigator(getLifecycle(), requireActivity(), getChildFragmentManager());
        networkErrorNavigator = new NetworkErrorNavigator(getChildFragmentManager());
        profileNavigator = new ProfileNavigator(requireActivity(), getChildFragmentManager());
        bind();
    }

    /**
     * All three view models come from the host activity's provider with one factory, so any caller
     * asking that activity's provider gets the same instances. Observers use this fragment as
     * owner, so they are delivered only while it is at least started, after onCreateView has set
     * the activity field that several of them use.
     */
    private void bind() {
        CollectionViewModelFactory factory = new CollectionViewModelFactory(requireActivity(),
                requireActivity().getApplication(), requireActivity().getIntent());
        viewModel = ViewModelProviders.of(requireActivity(), factory).get(CollectionRecipesViewModel.class);

        headerViewModel = ViewModelProviders.of(requireActivity(), factory).get(CollectionHeaderViewModel.class);

        headerViewModel.getAddNewCollectionNameAndDescription().observe(this,
                nameAndDescription -> activity.addEmptyCollection(nameAndDescription.getFirst(),
                        nameAndDescription.getSecond()));

        viewModel.liveEvent.observe(this, this::onVMEvent);
        headerViewModel.getBack().observe(this, aVoid -> requireActivity().onBackPressed());
        headerViewModel.getFinish().observe(this, aVoid -> requireActivity().finish());

        viewModel.discoverMoreEvent.observe(this, o -> onDiscoverRecipeSelected());
        viewModel.displayBottomSheet.observe(this, o -> {
            CollectionRecipesBottomSheetFragment bottomSheet = new CollectionRecipesBottomSheetFragment();
            bottomSheet.show(getFragmentManager(), bottomSheet.getTag());
        });
        viewModel.liveCursor.observe(this, this::changeCursor);

        RecipesSortViewModel sortViewModel = ViewModelProviders.of(requireActivity(), factory).get(RecipesSortViewModel.class);
        // Both view models receive this fragment's lifecycle callbacks; viewModel is removed again
        // in onDestroy.
        getLifecycle().addObserver(sortViewModel);

        sortViewModel.collectionSort.observe(this, this::onSortOptionVM);
        getLifecycle().addObserver(viewModel);

        // Each collection the view model publishes is pushed into the header model, which drives
        // name, image and owner display.
        viewModel.currentCollection.observe(this, headerViewModel::applyCollection);

        headerViewModel.getRepoError().observe(this, throwable -> networkErrorNavigator.showErrorFor(throwable));
        headerViewModel.getNameValidationError().observe(this, pError ->
                profileNavigator.showValidationError(pError));

        headerViewModel.getMenuEvent().observe(this, this::handleMenu);

        headerViewModel.getInputDialogModel().observe(this, vm -> profileNavigator.showInputDialog());
    }

    /**
     * Share closes any open drawer, then builds a Collection from the current DTO and header
     * state, replacing null strings with empty ones; if no collection has loaded yet nothing is
     * shown. Delete runs only from the confirmation dialog's callback.
     */
    private void handleMenu(CollectionMenuEnum collectionMenu) {
        switch (collectionMenu) {
            case SHARE_COLLECTION:
                activity.closeDrawerIfOpen(true);
                CollectionDto collectionDto = viewModel.currentCollection.getValue();
                if (collectionDto != null) {
                    shareNavigator.showCollectionShareChooser(new Collection(
                            collectionDto.getUrlName() != null ? collectionDto.getUrlName() : "",
                            collectionDto.getName() != null ? collectionDto.getName() : "", "",
                            collectionDto.getTotalCount(),
                            headerViewModel.getCollectionImage().get() != null ?
                                    headerViewModel.getCollectionImage().get() : "",
                            headerViewModel.isOwnCollection(),
                            false, viewModel.usernameOfCollection, headerViewModel.getOwnerName(), ""));
                }
                break;
            case EDIT_COLLECTION:
                focusCollectionName();
                break;
            case DELETE_COLLECTION:
                profileNavigator.showDeleteConfirmationDialog(() -> headerViewModel.deleteCollection());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Records that this view started before inflation.
        Analytics.trackEvent(new ViewStartedEvent(getClass()));

        binding = CollectionFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setHeaderViewModel(headerViewModel);
        // Needed so LiveData bound in the layout updates with this fragment's lifecycle.
        binding.setLifecycleOwner(this);

        activity = (CollectionRecipeActivity) requireActivity();
        // The grid is registered on the activity, and all later grid access here goes through
        // activity.getCurrentGridView().
        activity.setCurrentGridView(binding.recipesGrid);
        activity.getCurrentGridView().setOnItemClickListener((parent, view, position, id) -> {
            // A detected swipe whose type is 1, while the activity is not handling the collections
            // popup, opens the collections drawer for that card, and only when the auth repo
            // reports a connection. A click with no swipe opens the recipe; any other swipe is
            // ignored.
            if (activity.swipeDetector.swipeDetected() && activity.swipeDetector.getSwipeType() == 1 && !activity.handleCollectionsPopup) {
                if (IxlevexApp.getRepoProvider().provideAuthRepo().isConnected()) {
                    Cursor cursor = (Cursor) gridAdapter.getItem(position);
                    Recipe recipe = AppDataSource.cursorToAllRecipe(cursor);
                    activity.handleDrawerCollections(view, position, recipe);
                }
            } else if (!activity.swipeDetector.swipeDetected()) {
                // The adapter returns its cursor moved to this row, so the columns are read by
                // name from the clicked item.
                Cursor cursor = (Cursor) gridAdapter.getItem(position);
                changeToRecipe(cursor.getString(cursor.getColumnIndex("recipe_id")),
                        cursor.getString(cursor.getColumnIndex("local_content_id")),
                        cursor.getString(cursor.getColumnIndex("local_source_area")),
                        position);
                RecipeViewEvent recipeViewEvent = new RecipeViewEvent(AnalyticsConstants.ViewType.HOME);
                recipeViewEvent.setRecipeName(cursor.getString(cursor.getColumnIndex("title")));
                Analytics.trackEvent(recipeViewEvent);
            }
        });
        // The swipe detector sees touches before the click fires, so swipeDetected() reflects the
        // gesture that produced the click.
        activity.getCurrentGridView().setOnTouchListener(activity.swipeDetector);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posted so it runs after the view is attached; the create_collection extra starts the
        // new-collection flow and focuses the name field.
        view.post(() -> {
            Intent intent = requireActivity().getIntent();
            boolean createCollection = intent.getBooleanExtra("create_collection", false);
            if (createCollection) {
                headerViewModel.onAddNewCollection();
                focusCollectionName();
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        // A new adapter is built on first creation or after onDiscoverRecipeSelected set the
        // discover flag; otherwise the existing one is reattached to the new grid.
        if (gridAdapter != null && !viewModel.isDiscoverRecipeEnabled) {
            setAdapter();
        } else {
            ProRecipeAnalyticsScreenData proRecipeAnalyticsScreenData = new ProRecipeAnalyticsScreenData(activity.getAnalyticsActiveViewType(), getCollectionUrl(),
                    viewModel.usernameOfCollection);
            // Starts with a null cursor; rows arrive later through changeCursor from liveCursor.
            gridAdapter = new CustomCursorGridViewWithCollectionAdapter(activity, R.layout.grid_item, null, 0, "temporary_collection_recipes", true,
                    proRecipeAnalyticsScreenData);
            gridAdapter.setOnProRecipeClickedListener(proRecipeModel -> {
                proRecipeModel.collection = headerViewModel.getCollectionName().get();
                proRecipeModel.owner = viewModel.usernameOfCollection;
                activity.handleProContentBlockedDialogDisplayed(proRecipeModel);
            });

            gridAdapter.setOnDrawerOpenCloseListener(this);
            setAdapter();
            restoreCollectionGridScrollPosition();
            gridAdapter.setOnDrawerOpenCloseListener(this);
            // Reset so the next view recreation reuses this adapter instead of building another
            // one.
            viewModel.isDiscoverRecipeEnabled = false;
        }
    }

    /**
     * Swaps the cursor, then fills the header image only while it is empty: the first recipe's
     * resizable image when that recipe has images, otherwise an empty string. For example, a
     * cursor with zero rows leaves the image as "".
     */
    private void changeCursor(Cursor cursor) {
        gridAdapter.changeCursor(cursor);
        if (TextUtils.isEmpty(headerViewModel.getCollectionImage().get())) {

            if (cursor.getCount() > 0) {
                Cursor cursornew = (Cursor) gridAdapter.getItem(0);
                Recipe recipe = AppDataSource.cursorToAllRecipe(cursornew);
                if (recipe != null) {
                    if (recipe.getImages() != null && !recipe.getImages().isEmpty()) {
                        headerViewModel.getCollectionImage().set(recipe.getResizableImageUrl() != null ? recipe.getResizableImageUrl() : "");
                        return;
                    }
                }
            }
            // Reached when the cursor is empty, the first row gives no recipe, or that recipe has
            // no images.
            headerViewModel.getCollectionImage().set("");
        }
    }

    /**
     * Columns are set before the grid gets the adapter, and scroll state is applied after
     * setAdapter because the grid needs its adapter to place the restored position.
     */
    private void setAdapter() {
        setNumberOfColumns();
        gridAdapter.setActivity(activity);
        gridAdapter.setGridViewReference(activity.getCurrentGridView());
        activity.getCurrentGridView().setAdapter(gridAdapter);
        restoreCollectionGridScrollPosition();
    }

    /**
     * Activity tag is 3 for external collections and 2 otherwise. Columns: tablet landscape 3,
     * tablet portrait 2, any phone 1. The count goes to both the adapter and viewModel.numColumns
     * so the layout agrees with it.
     */
    private void setNumberOfColumns() {
        int numberOfSearchColumns;
        AppStateProvider appStateProvider = IxlevexApp.getProvider().provideAppState();

        if (viewModel.externalCollectionRecipes) {

            gridAdapter.setActivityTags(3);
        } else {
            gridAdapter.setActivityTags(2);
        }

        if (appStateProvider.isTablet()) {
            numberOfSearchColumns = appStateProvider.isLandscape() ?
                    3 : 2;
        } else {
            numberOfSearchColumns = 1;
        }
        gridAdapter.setNumberOfColumns(numberOfSearchColumns);
        viewModel.numColumns.set(numberOfSearchColumns);
    }


    /**
     * Event types: 1 shows a network error, either through the result bundle or the throwable; 2
     * handles a recipe or collection call result; 3 reloads recipes; 4 opens the listing for the
     * event's collection and finishes this activity; 5 closes a fully open drawer on scroll.
     */
    private void onVMEvent(CollectionEventModel event) {
        switch (event.eventType) {
            // network error
            case 1:
                if (event.extra != null) {
                    UiNetworkErrorHelper.handleNetworkResult(getActivity(), event.extra);
                } else {
                    networkErrorNavigator.showErrorFor(event.throwable);
                }
                break;
            // open pro collection
            case 4:
                profileNavigator.navigateToProListingItems(event.collectionRecipes.getCollection(), true);
                requireActivity().finish();
                break;
            // refresh data
            case 3:
                viewModel.refreshCollectionRecipes();
                break;
            // collection scrolled
            case 5:
                if (gridAdapter != null && gridAdapter.hasDrawerFullyOpen()) {
                    gridAdapter.closeDrawer(true);
                    gridAdapter.showRecipeDetails(true);
                }
                break;
            // recipe / collection call result
            case 2:
                Bundle extra = event.extra;
                // Result 12 reports the call to the adapter with false and reloads if the adapter
                // cannot apply it. The pending delete runs now when no drawer is open, otherwise
                // from onDrawerClose.
                if (extra.getInt("typeResult") == 12) {
                    String collectionName = extra.getString("collection_url");
                    deleteRecipeAfterDrawerClose = event.shouldDeleteRecipeAfterDrawerClose;
                    // Bundle.getInt yields 0 when the key is absent, so a missing key becomes id 0
                    // rather than null.
                    Integer recipeUniqueId = extra.getInt("recipe_unique_key");
                    boolean success = gridAdapter.handleRecipeInCollectionCallFinished(collectionName, false, recipeUniqueId);
                    if (!success) {
                        viewModel.refreshCollectionRecipes();
                    }
                    if (!gridAdapter.isDrawerOpen()) {
                        handleDeleteRecipeAfterDrawerClose();
                    }
                } else if (extra.getInt("typeResult") == 11) {
                    Integer recipeUniqueId = extra.getInt("recipe_unique_key");
                    String collectionName = extra.getString("collection_url");
                    gridAdapter.handleRecipeInCollectionCallFinished(collectionName, true, recipeUniqueId);
                    if (event.shouldUpdatePosition) {
                        viewModel.refreshCollectionRecipes();
                    }
                    if (event.shouldDeleteRecipeAfterDrawerClose) {
                        deleteRecipeAfterDrawerClose = false;
                    }
                } else if (extra.getInt("typeResult") == 8) {
                    String collectionRecipeId = extra.getString("recipe_id");
                    Integer recipeUniqueId = extra.getInt("recipe_unique_key");
                    String collectionName = event.collection.getName();
                    String collectionUrl = event.collection.getUrlName();
                    if (collectionUrl != null) {
                        if (collectionRecipeId != null) {
                            gridAdapter.handleRecipeAndCollectionAdded(collectionRecipeId, recipeUniqueId, collectionName, collectionUrl);
                        } else {
                            headerViewModel.setCollectionUrl(collectionUrl);
                            viewModel.syncCollections();
                        }
                    }
                    headerViewModel.onNewCollectionAdded();
                } else if (extra.getInt("typeResult") == 14) {
                    Integer recipeUniqueId = extra.getInt("recipe_unique_key");
                    gridAdapter.handleRecipeInCollectionCallFinished("all-yums", true, recipeUniqueId);
                    if (event.shouldUpdatePosition) {
                        viewModel.refreshCollectionRecipes();
                    }
                }
                break;
        }
    }

    /**
     * Sets the discover flag so initAdapter builds a fresh adapter when the view is recreated. The
     * search starts from the activity with request code 1004, so the activity receives the result;
     * a positive discovered count pre-fills the query with the collection title.
     */
    private void onDiscoverRecipeSelected() {
        viewModel.isDiscoverRecipeEnabled = true;
        if (viewModel.discoveredRecipesCount > 0) {
            String collectionTitle = headerViewModel.getCollectionName().get();
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            intent.setAction(Intent.ACTION_SEARCH);
            intent.putExtra("query", collectionTitle);
            intent.putExtra("search_query", collectionTitle);
            intent.putExtra("isClosedSearch", true);
            requireActivity().startActivityForResult(intent, 1004);
        } else {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            intent.putExtra("isClosedSearch", true);
            requireActivity().startActivityForResult(intent, 1004);
        }
    }

    /**
     * Reads the total count from currentCollection, so a collection must have loaded before a
     * click. Started from the fragment with request code 1006, so the result is routed back to
     * this fragment.
     */
    private void changeToRecipe(String recipeId, String localContentId, String localSourceArea, int recipeCardPosition) {
        RecipeDetailsIntentData recipeDetailsIntentData = new RecipeDetailsIntentData.Builder()
                .setRecipeId(recipeId)
                .setRecipeType(null)
                .setLocalContentId(localContentId)
                .setLocalSourceArea(localSourceArea)
                .setRecipePosition(recipeCardPosition)
                .setRecipeSourceTotalCount((viewModel.currentCollection.getValue().getTotalCount()))
                .setCollectionUrl(getCollectionUrl())
                .setExternalUsername(viewModel.usernameOfCollection)
                .setRecipeLocalSource(5)
                .create();
        startActivityForResult(RecipeActivity.buildRecipeActivityLaunchIntent(requireContext(), recipeDetailsIntentData),
                1006);
    }

    /**
     * Each sort choice from the sort view model is forwarded so the collection recipes are fetched
     * again in that order.
     */
    private void onSortOptionVM(CollectionRecipesSortEnum sortOption) {
        yLog.d("fetch collection recipes: " + sortOption);
        viewModel.updateCollectionRecipeSortOption(sortOption);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The state comes from the grid held by the activity and is also kept in mGridState.
        mGridState = activity.getCurrentGridView().onSaveInstanceState();
        outState.putParcelable(GRID_STATE, mGridState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Only a real saved bundle replaces the pending state; it is applied later when an adapter
        // is attached.
        if (savedInstanceState != null) {
            mGridState = savedInstanceState.getParcelable(GRID_STATE);
        }
    }

    /**
     * True once initAdapter has run at least once for this instance.
     */
    public boolean isAdapterReady() {
        return gridAdapter != null;
    }

    @Override
    public void onResume() {
        super.onResume();
        yLog.d("onResume()");
        // The DDE view URL is derived from the current collection name each time the fragment
        // resumes.
        String collectionUrl = DDETracking.generateYumsCurrentUrl(headerViewModel.getCollectionName().get());
        DDETracking.handleViewEvent(collectionUrl);
    }

    /**
     * Applies the pending state at most once; clearing it stops a later adapter attach from
     * jumping back to an old position.
     */
    private void restoreCollectionGridScrollPosition() {
        if (mGridState != null) {
            activity.getCurrentGridView().onRestoreInstanceState(mGridState);
        }
        mGridState = null;
    }

    public String getCollectionName() {
        return headerViewModel.getCollectionName().get();
    }

    public String getCollectionUrl() {
        return viewModel.currentCollectionUrl;
    }

    @Override
    public void onDestroy() {
        // Loader 0 lives on the activity's loader manager, so it is destroyed explicitly along
        // with this fragment.
        activity.getSupportLoaderManager().destroyLoader(0);
        super.onDestroy();
        getLifecycle().removeObserver(viewModel);
    }

    /**
     * Runs the pending deletion at most once; the flag is always cleared, so a later drawer close
     * does not repeat it.
     */
    private void handleDeleteRecipeAfterDrawerClose() {
        if (deleteRecipeAfterDrawerClose) {
            viewModel.deleteRecipeFromCollection();
        }
        deleteRecipeAfterDrawerClose = false;
    }

    /**
     * Lets the activity scroll the card whose drawer just opened fully.
     */
    @Override
    public void onDrawerFullyOpen(GridItemView itemView) {
        ((CollectionRecipeActivity) getActivity()).smoothScrollRecipeCardIfNecessary(itemView);
    }

    /**
     * Runs any deletion deferred until the drawer closed, then removes the activity's darkened
     * background.
     */
    @Override
    public void onDrawerClose(GridItemView itemView) {
        handleDeleteRecipeAfterDrawerClose();
        ((CollectionRecipeActivity) requireActivity()).hideDarkenBackground();
    }

    /**
     * Posted so focus, click, toolbar expansion and keyboard happen after the current layout pass;
     * expanding the collapsing toolbar keeps the name field visible while it is edited.
     */
    private void focusCollectionName() {
        yLog.d("focusCollectionName");
        binding.collectionName.post(() -> {
            binding.collectionName.requestFocus();
            binding.collectionName.callOnClick();
            binding.collapsingToolbarParent.setExpanded(true);
            KeyboardBinding.setShowingKeyboard(binding.collectionName, true);
        });
    }

    /**
     * Returns the header model's current dialog model, which is null if none has been posted yet.
     */
    @Override
    public InputFragmentDialog.InputDialogVM provideInputDialogUiModel() {
        return headerViewModel.getInputDialogModel().getValue();
    }
}
