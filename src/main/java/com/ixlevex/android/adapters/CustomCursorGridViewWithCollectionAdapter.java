/*
 * Turns cursor rows into grid cells of six kinds. The kind is chosen per row from the itemType,
 * display_option and explode columns, and it is stored on each view under R.id.grid_item_type so
 * that view reuse, binding, impression scans and video scans can switch on it. getView positions
 * the cursor and then reuses or inflates a view. bindView maps the row to a Recipe, adds pantry
 * ingredient counts and passes it to a binder for that kind. Plain recipe cells share one lazily
 * built GridContext, along with the host activity's schedule-overlay maps keyed by recipe hash
 * code. Scroll callbacks and checkAdImpression use an at-least-half-visible rule to pick the
 * playing video and to send impressions.
 */
package com.ixlevex.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonElement;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.HomeActivity;
import com.ixlevex.android.analytics.BubblesTrackingHelper;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.HelpBubbleRepo;
import com.ixlevex.android.data.SearchRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.recipe.remote.model.RecipeCollectionAuthorDto;
import com.ixlevex.android.data.feature.search.local.model.RecipeIngredientData;
import com.ixlevex.android.data.util.ImageUtils;
import com.ixlevex.android.databinding.ProRecipeCollectionRowBinding;
import com.ixlevex.android.databinding.SuggestedSourceItemBinding;
import com.ixlevex.android.feature.pro.listener.OnProCollectionSelected;
import com.ixlevex.android.feature.pro.listener.OnProRecipeClickedListener;
import com.ixlevex.android.feature.pro.model.ProCollectionItemViewModel;
import com.ixlevex.android.feature.pro.model.mapper.ProCollectionToVM;
import com.ixlevex.android.feature.profile.activity.OtherSourcesProfileActivity;
import com.ixlevex.android.feature.profile.navigator.ProfileNavigator;
import com.ixlevex.android.feature.recipe.activity.RecipesMoreActivity;
import com.ixlevex.android.feature.recipeslist.mapper.RecipeToSuggestedSourceVMMapper;
import com.ixlevex.android.feature.recipeslist.model.SuggestedSourceItemUI;
import com.ixlevex.android.feature.search.SearchActivity;
import com.ixlevex.android.feature.video.model.VideoPlayerStatesVMFactory;
import com.ixlevex.android.feature.video.model.VideoPlayerStatesViewModel;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.SessionData;
import com.ixlevex.android.tracking.data.model.CardEvent;
import com.ixlevex.android.tracking.data.model.TrackingData;
import com.ixlevex.android.tracking.data.model.recipe.pro.ProRecipeAnalyticsScreenData;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.ui.GridItemGuidedCollectionView;
import com.ixlevex.android.ui.GridItemView;
import com.ixlevex.android.ui.LockableGridView;
import com.ixlevex.android.ui.fresco.SquareRecipeDraweeView;
import com.ixlevex.android.ui.grid.GridItemViewHelper;
import com.ixlevex.android.view.listener.OnItemSelectedListener;

import java.util.Date;
import java.util.HashMap;

/**
 * gridViewReference, used by the scans below, is filled through the base class's
 * setGridViewReference. Its get() can return null, which is why callers check the result before
 * walking the grid's children.
 */
public class CustomCursorGridViewWithCollectionAdapter extends CustomCursorTrackingAdapter {

    /**
     * These values are written as view tags and returned from getItemViewType. Android requires
     * each returned type to lie between 0 and getViewTypeCount() minus one, so COUNT must stay one
     * above the largest type whenever a kind is added.
     */
    @IntDef({ViewType.ITEM, ViewType.EXPLODED_CAROUSEL, ViewType.SUGGESTED_COLLECTION,
            ViewType.DIGITAL_COOKBOOK, ViewType.GENERIC_CTA, ViewType.SUGGESTED_SOURCE})
    public @interface ViewType {
        int ITEM = 0;
        int EXPLODED_CAROUSEL = 1;
        int SUGGESTED_COLLECTION = 2;
        int DIGITAL_COOKBOOK = 3;
        int GENERIC_CTA = 4;
        int SUGGESTED_SOURCE = 5;
        int COUNT = 6;
    }

    /**
     * Host screen tags compared against activityTag and drawerState.activityTag. SEARCHACTIVITY
     * turns on automatic video selection and the filter-panel check for overlays. In
     * checkAdImpression the tag decides which recipe id goes into the session's viewed-object
     * list.
     */
    public static final int HOMEACTIVITY = 0;
    public static final int SEARCHACTIVITY = 1;
    public static final int BIGYUMSACTIVITY = 2;
    public static final int COLLECTIONACTIVITY = 3;
    public static final int RECIPES_MORE_ACTIVITY = 4;
    public static final int EXPLORE_CATEGORY_ACTIVITY = 5;

    public static final Uri UPDATE_MATCHES_URI = Uri
            .parse("content://com.ixlevex.android.datasync.provider/update/matches");
    public static final String TAG = "CCGVWCollectionAdapter";

    /**
     * Handed to every ITEM cell on each bind. It may be null, in which case each cell simply
     * receives null.
     */
    @Nullable
    private OnProRecipeClickedListener onProRecipeClickedListener;

    /**
     * Read on every ITEM bind and also read lazily by the ad-click-enabled lambda. Because of that
     * lambda, a change made through showRecipeDetails(boolean) is seen by cells even before they
     * rebind.
     */
    private boolean showRecipeDetails = true;

    /**
     * Overwritten with the current recipe's yummable flag in bindGridItemView just before
     * configureGridItemView reads it. Its value therefore always belongs to the recipe that was
     * bound last.
     */
    private boolean showCollectionDrawer = true;

    private boolean showCategory = true;

    private OnProCollectionSelected digitalCookBookSelected;

    /**
     * Used as a divisor for the item height and for the tracking row and column, so it must not be
     * zero.
     */
    private int mNumberOfColumns = 1;

    /**
     * Created lazily by initializeDrawerState and set back to null by setNumberOfColumns. The same
     * instance is handed to every ITEM cell through configureGridItemView, so drawer state set by
     * one cell is visible to the adapter and to the other cells.
     */
    private GridContext drawerState;

    private OnDrawerOpenCloseListener onDrawerOpenCloseListener;

    /**
     * Forwarded to every ITEM cell in bindGridItemView.
     */
    protected String localSourceArea;

    //Ad Impressions
    private SparseBooleanArray cardImpressionsMap = new SparseBooleanArray();

    /**
     * -1 matches none of the screen constants until setActivityTags is called, so the
     * tag-dependent branches stay off until then.
     */
    private int activityTag = -1;

    /**
     * Shared by every SUGGESTED_SOURCE binding. A click opens the other-sources profile screen,
     * passing the tapped item's profile name as an extra.
     */
    private OnItemSelectedListener<SuggestedSourceItemUI> suggestedSourceListener
            = new OnItemSelectedListener<SuggestedSourceItemUI>() {
        @Override
        public void onItemSelected(SuggestedSourceItemUI recipeSourceVm) {
            Intent intent = new Intent(CustomCursorGridViewWithCollectionAdapter.this.activity, OtherSourcesProfileActivity.class);

            intent.putExtra("extra_recipe_profile_name", recipeSourceVm.getProfileName());
            CustomCursorGridViewWithCollectionAdapter.this.activity.startActivity(intent);
        }
    };

    /**
     * Forwarded to every ITEM cell on bind.
     */
    private boolean isRecipeSourceCreationProfileItem = false;

    /**
     * -1 means no selection. Each ITEM bind compares its cell's position with this value to replay
     * the selection animation.
     */
    private int currentSelectedPosition = -1;

    /**
     * Kept both here and in drawerState, so a listener set after drawerState exists still reaches
     * the cells.
     */
    public interface OnDrawerOpenCloseListener {
        public void onDrawerFullyOpen(GridItemView gridItemView);

        public void onDrawerClose(GridItemView gridItemView);
    }

    /**
     * Every method is keyed by a recipe hash code. The adapter's implementation reads and writes
     * the host activity's overlay map and its disabled set.
     */
    public interface ScheduleOverlayListener {
        boolean shouldDisplayScheduleOverlay(Integer hashCode);

        void disableScheduleOverlayForRecipe(Integer hashCode);

        void disabledSchedulOverlayForAllRecipes();

        Date getScheduleDate(Integer hashCode);

        void setScheduledDate(Integer hashCode, Date calendar);
    }

    /**
     * Mutable state shared by all ITEM cells of one adapter. positionWithOpenDrawer holds -1 when
     * no drawer is open; closeDrawer and getCompactCollectionsAdapter use it to find the open
     * cell. gridViewWidth and numberOfColumns are package-private and are filled only by the
     * adapter.
     */
    public static class GridContext {
        public View touchFocusedView;
        public int positionWithOpenDrawer = -1;

        public Recipe currentRecipeWithDrawerOpen;

        public int drawerWidth;

        int gridViewWidth;

        public int gridItemHeight;

        int numberOfColumns = 1;

        public boolean isDrawerOpen;

        public boolean collectionDrawerIsFullyOpen;

        public int activityTag = -1;

        public OnDrawerOpenCloseListener onDrawerOpenCloseListener;

        public ScheduleOverlayListener scheduleOverlayListener;

        /**
         * Reset to false each time a GridContext is built in initializeDrawerState.
         */
        public void setCollectionDrawerIsFullyOpen(boolean isFullyOpen) {
            collectionDrawerIsFullyOpen = isFullyOpen;
        }
    }

    /**
     * Can be swapped through setActivity, and several paths check it for null before use. The
     * video view model stays bound to the activity passed to the constructor.
     */
    protected BaseActivity activity;

    private HelpBubbleRepo bubbleRepo;

    private SearchRepo searchRepo;
    /**
     * Filled by inject(). Its isTablet() result switches off the scroll-driven video logic and the
     * video re-pick during bind.
     */
    protected AppStateProvider stateProvider;

    /**
     * Obtained from the activity's ViewModel store, so adapters created for the same activity get
     * the same instance. That instance holds the tag of the one video allowed to play.
     */
    private VideoPlayerStatesViewModel videoPlayerStatesViewModel;

    /**
     * Called from the constructor after super(). A subclass override therefore runs before that
     * subclass's own field initializers.
     */
    protected void inject() {
        stateProvider = IxlevexApp.getProvider().provideAppState();
    }

    /**
     * Hash code of the recipe that last showed a guided or connected bubble. Once it is set, those
     * two bubbles show only for that same recipe, so a single recipe carries them at a time.
     */
    private Integer guidedConnectedBubbleShownForRecipeId;

    /**
     * When false, every ITEM cell has swiping disabled on each bind, including recycled cells.
     */
    private boolean isItemSwipeable;

    /**
     * May be null. buildTrackData and addScreenParamsForCardEvent check for null before reading
     * viewType.
     */
    private final ProRecipeAnalyticsScreenData analyticsScreenParams;

    /**
     * Order matters here: super() runs first, then inject() fills stateProvider, then the rest.
     * layout is what newView inflates for ITEM cells, and getView casts the result to
     * GridItemView, so layout must have a GridItemView as its root.
     */
    public CustomCursorGridViewWithCollectionAdapter(BaseActivity activity, int layout, Cursor c, int flags, String localSourceArea,
                                                     boolean isItemSwipeable,
                                                     @Nullable ProRecipeAnalyticsScreenData analyticsScreenParams) {
        super(activity, layout, c, flags);
        inject();
        this.activity = activity;
        mLayout = layout;
        this.localSourceArea = localSourceArea;
        this.analyticsScreenParams = analyticsScreenParams;
        bubbleRepo = DataInjector.getRepoProvider().provideHelpBubbleRepo();
        videoPlayerStatesViewModel = ViewModelProviders.of(activity, new VideoPlayerStatesVMFactory(activity
                .getApplication()))
                .get(VideoPlayerStatesViewModel.class);

        searchRepo = IxlevexApp.getRepoProvider().provideSearchRepo();
        this.isItemSwipeable = isItemSwipeable;
    }

    private int mLayout;

    /**
     * Does not trigger a rebind; the value is compared on the next bind of each cell.
     */
    public void setCurrentSelectedPosition(int currentSelectedPosition) {
        this.currentSelectedPosition = currentSelectedPosition;
    }

    /**
     * True only when all three hold: the global overlay switch in bubbleRepo is on, the activity's
     * overlay map has the hash code, and the activity's disabled set does not. With no activity
     * the answer is false.
     */
    private boolean shouldDisplayScheduleOverlay(@Nullable Integer recipeHashCode) {
        if (activity == null) {
            return false;
        }

        return !bubbleRepo.isRecipeScheduleOverlayDisabled()
                && activity.getRecipesWithScheduleOverlay().containsKey(recipeHashCode)
                && !activity.getRecipeWithScheduleOverlayDisabled().contains(recipeHashCode);
    }

    /**
     * Mirrored into an existing drawerState. If drawerState does not exist yet,
     * initializeDrawerState copies the tag when it builds one.
     */
    public void setActivityTags(int tag) {
        activityTag = tag;
        if (drawerState != null) {
            drawerState.activityTag = tag;
        }
    }

    /**
     * The yum bubble's stored position only changes when the column count actually changes,
     * because shouldShowYumsBubble depends on both position and columns. drawerState is rebuilt on
     * every call, which drops the open-drawer position and recomputes the item height.
     */
    public void setNumberOfColumns(int numberOfColumns) {
        if (mNumberOfColumns != numberOfColumns) {
            bubbleRepo.resetYumBubblePosition();
        }
        mNumberOfColumns = numberOfColumns;
        drawerState = null;
        initializeDrawerState();
    }

    /**
     * Uses the screen width from the app state rather than the grid's measured width. The local
     * variable shadows the stateProvider field.
     */
    private void setGridViewWidth() {

        AppStateProvider stateProvider = IxlevexApp.getProvider().provideAppState();
        drawerState.gridViewWidth = stateProvider.getScreenWidth();

    }

    /**
     * Integer division: a width of 1080 with 2 columns gives 540, and 1081 with 2 columns also
     * gives 540.
     */
    private void setGridItemHeight() {
        // the image is currently a square
        setGridViewWidth();
        drawerState.gridItemHeight = drawerState.gridViewWidth / mNumberOfColumns;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Returns the position itself, so item ids are not stable when rows move between cursors.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return ViewType.COUNT;
    }

    /**
     * Casts the item to a Cursor, relying on the base class's getItem to return the cursor moved
     * to that position.
     */
    @Override
    public int getItemViewType(int position) {
        Cursor cursor = (Cursor) getItem(position);
        return getItemViewType(cursor);
    }

    /**
     * Each missing column falls back. A missing or null itemType gives Unknown, which maps to
     * ITEM. A missing display_option gives "unknown", and a missing explode gives false. The
     * getPosition() check avoids reading before the first row.
     */
    private int getItemViewType(Cursor cursor) {
        int itemTypeIndex = cursor.getColumnIndex("itemType");
        int displayOptionIndex = cursor.getColumnIndex("display_option");
        int explodeIndex = cursor.getColumnIndex("explode");

        Recipe.RecipeType recipeType = Recipe.RecipeType.Unknown;
        if (itemTypeIndex != -1 && cursor.getPosition() != -1 && !cursor.isNull(itemTypeIndex)) {
            recipeType = Recipe.RecipeType.getRecipeType(cursor.getString(itemTypeIndex));
        }

        String displayOption = "unknown";
        if (displayOptionIndex != -1) {
            displayOption = cursor.getString(displayOptionIndex);
        }

        boolean isExploded = false;
        if (explodeIndex != -1) {
            isExploded = cursor.getInt(explodeIndex) == 1;
        }

        // For collection rows the digital cookbook check comes first. A row with display_option
        // "DIGITALCOOKBOOK" (case-insensitive) and explode=1 is therefore DIGITAL_COOKBOOK, not
        // EXPLODED_CAROUSEL. A null display_option fails equalsIgnoreCase without an exception.
        switch (recipeType) {
            case RecipeCollection: {
                if ("digitalCookBook".equalsIgnoreCase(displayOption)) {
                    return ViewType.DIGITAL_COOKBOOK;
                } else if (isExploded) {
                    return ViewType.EXPLODED_CAROUSEL;
                } else {
                    return ViewType.SUGGESTED_COLLECTION;
                }
            }
            case GenericCTA:
                return ViewType.GENERIC_CTA;
            case SuggestedSource:
                return ViewType.SUGGESTED_SOURCE;
            default: {
                return ViewType.ITEM;
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The cursor is moved before the base getView and before getItemViewType, so every column
        // read below sees this row.
        Cursor currentCursor = getCursor();
        if (currentCursor != null && !currentCursor.isClosed() && position < currentCursor.getCount()) {
            // only attempt to move cursor position when there is data
            if (!currentCursor.moveToPosition(position)) {
                throw new IllegalStateException("couldn't move cursor to position " + position);
            }
        }
        super.getView(position, convertView, parent);

        // Ensures drawerState exists before any ITEM bind reads activityTag or passes the context
        // to a cell.
        initializeDrawerState();
        int viewType = getItemViewType(position);

        switch (viewType) {

            case ViewType.EXPLODED_CAROUSEL: {
                GridItemGuidedCollectionView guidedView;
                // A recycled view is reused only when its type tag matches. Otherwise a fresh view
                // is inflated and tagged. bindView and the visibility scans read that tag, so
                // every view returned from getView must carry it.
                if (convertView != null && ((Integer) convertView.getTag(R.id.grid_item_type)) == viewType) {
                    guidedView = (GridItemGuidedCollectionView) convertView;
                } else {
                    guidedView = (GridItemGuidedCollectionView) newViewGuided(activity, parent);
                    guidedView.setTag(R.id.grid_item_type, viewType);
                }

                guidedView.setItemPosition(position);
                TrackingData trackingData = buildTrackData(position);
                guidedView.setTrackingData(trackingData);
                bindView(guidedView, activity, getCursor());
                return guidedView;
            }
            // Bound directly here rather than through bindView, which skips this type. The
            // data-binding object is kept in the root view's default tag for reuse.
            case ViewType.DIGITAL_COOKBOOK: {
                ProRecipeCollectionRowBinding cookbookBinding;
                if (convertView != null && ((Integer) convertView.getTag(R.id.grid_item_type)) == viewType) {
                    cookbookBinding = (ProRecipeCollectionRowBinding) convertView.getTag();
                } else {
                    cookbookBinding = ProRecipeCollectionRowBinding.inflate(LayoutInflater.from(parent.getContext()),
                            parent,
                            false);
                    convertView = cookbookBinding.getRoot();
                    convertView.setTag(cookbookBinding);
                    convertView.setTag(R.id.grid_item_type, viewType);
                }
                // Mapped from the row the cursor was moved to at the top of getView.
                ProCollectionItemViewModel viewModel = new ProCollectionToVM().apply(AppDataSource.cursorToAllRecipe(getCursor()));
                cookbookBinding.setHandler(digitalCookBookSelected);
                cookbookBinding.setCollectionModel(viewModel);
                cookbookBinding.executePendingBindings();
                return convertView;
            }
            // SUGGESTED_COLLECTION and GENERIC_CTA cells reuse a matching view as-is. Their
            // contents are filled in by bindView.
            case ViewType.SUGGESTED_COLLECTION: {
                if (convertView == null || ((Integer) convertView.getTag(R.id.grid_item_type)) != viewType) {
                    convertView = newViewSuggestedCollection(activity, parent);
                    convertView.setTag(R.id.grid_item_type, viewType);
                }

                bindView(convertView, activity, getCursor());
                return convertView;
            }

            case ViewType.GENERIC_CTA: {
                if (convertView == null || ((Integer) convertView.getTag(R.id.grid_item_type)) != viewType) {
                    convertView = newViewGenericCta(activity, getCursor(), parent);
                    convertView.setTag(R.id.grid_item_type, viewType);
                }
                bindView(convertView, activity, getCursor());
                return convertView;
            }
            // Like the cookbook case, this cell is bound here from the current row. bindView
            // leaves it untouched.
            case ViewType.SUGGESTED_SOURCE: {
                SuggestedSourceItemBinding binding;
                if (convertView == null || ((Integer) convertView.getTag(R.id.grid_item_type)) != viewType) {
                    binding = SuggestedSourceItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                            parent,
                            false);
                    convertView = binding.getRoot();
                    convertView.setTag(binding);
                    convertView.setTag(R.id.grid_item_type, viewType);
                } else {
                    binding = (SuggestedSourceItemBinding) convertView.getTag();
                }
                RecipeToSuggestedSourceVMMapper mapper = new RecipeToSuggestedSourceVMMapper();

                SuggestedSourceItemUI uiModel = mapper.apply(AppDataSource.cursorToAllRecipe(getCursor()));
                binding.setHandler(suggestedSourceListener);
                binding.setViewModel(uiModel);
                binding.executePendingBindings();
                return convertView;
            }

            case ViewType.ITEM:
            default: {
                GridItemView gridItemView;
                // The schedule overlay is hidden on reuse, so the overlay state of the previous
                // recipe is not carried over. Only this bind decides the new state.
                if (convertView != null && ((Integer) convertView.getTag(R.id.grid_item_type)) == viewType) {
                    gridItemView = (GridItemView) convertView;
                    gridItemView.hideScheduleOverlayLayout();
                } else {
                    gridItemView = (GridItemView) newView(activity, getCursor(), parent);
                    gridItemView.setTag(R.id.grid_item_type, viewType);
                }

                // Swiping is only ever disabled here, never re-enabled, so the setting must be
                // fixed when the adapter is built.
                if (!isItemSwipeable) {
                    gridItemView.disableSwiping();
                }
                gridItemView.setItemPosition(position);
                TrackingData trackingData = buildTrackData(position);
                gridItemView.setTrackingData(trackingData, analyticsScreenParams);
                // The lambda reads the field when the cell asks, not at bind time.
                gridItemView.setOnAdClickEnabledListener(() -> showRecipeDetails);
                gridItemView.setOnYumListener(mOnYumListener);
                gridItemView.setOnProRecipeClickedListener(onProRecipeClickedListener);
                gridItemView.setIsRecipeSourceCreationProfileItem(isRecipeSourceCreationProfileItem);
                bindView(gridItemView, activity, getCursor());
                return gridItemView;
            }
        }
    }

    /**
     * The row is position divided by the column count. For rows above 0, position % (row *
     * columns) reduces to position minus row times columns. Example with 2 columns and position 5:
     * row = 2 and column = 5 % 4 = 1. In row 0 the column is the position itself.
     */
    private TrackingData buildTrackData(int position) {
        int row = (int) Math.floor((float) position / mNumberOfColumns);
        int column = position;
        if (row > 0) {
            column = position % (row * mNumberOfColumns);
        }

        TrackingData trackingData = new TrackingData();
        trackingData.setPosition(position);
        trackingData.setRow(row);
        trackingData.setColumn(column);
        // The screen is the lower-cased enum name of the view type, for example HOME gives "home".
        if (analyticsScreenParams != null && analyticsScreenParams.viewType != null) {
            trackingData.setScreen(analyticsScreenParams.viewType.toString().toLowerCase());
        }
        return trackingData;
    }

    /**
     * Does nothing when a context exists. Otherwise it builds one from the current column count,
     * activity tag and both listeners, marks the drawer as not fully open, and computes the item
     * height from the screen width.
     */
    private void initializeDrawerState() {
        if (drawerState != null) {
            return;
        }

        drawerState = new GridContext();
        drawerState.numberOfColumns = mNumberOfColumns;
        drawerState.activityTag = activityTag;
        drawerState.setCollectionDrawerIsFullyOpen(false);
        drawerState.onDrawerOpenCloseListener = onDrawerOpenCloseListener;
        drawerState.scheduleOverlayListener = scheduleOverlayListener;
        setGridItemHeight();

    }

    /**
     * Three conditions: the recipe is guided, the repo still allows the bubble, and either no
     * recipe has claimed the guided or connected bubble yet or this recipe did. For example, once
     * a recipe with hash 42 claims it, a guided recipe with hash 7 gets false while 42 keeps
     * getting true.
     */
    private boolean shouldDisplayBubbleForGuided(Recipe recipe) {
        return recipe.isGuided()
                && bubbleRepo.shouldShowGuidedBubble()
                && (guidedConnectedBubbleShownForRecipeId == null || guidedConnectedBubbleShownForRecipeId == recipe.hashCode());
    }

    /**
     * Shares the claim field with the guided check, so a claim by either bubble blocks both for
     * other recipes.
     */
    private boolean shouldDisplayBubbleForConnected(Recipe recipe) {
        return recipe.isConnected() && bubbleRepo.shouldShowConnectedBubble()
                && (guidedConnectedBubbleShownForRecipeId == null
                || guidedConnectedBubbleShownForRecipeId == recipe.hashCode());
    }

    /**
     * A null or closed cursor binds nothing. Pantry counts are restored from SearchRepo by recipe
     * id on every bind, for all view types. The view type is read from the tag that getView set,
     * so calling bindView on an untagged view would fail.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {

            Recipe recipe = AppDataSource.cursorToAllRecipe(cursor);
            RecipeIngredientData recipeIngredientData = searchRepo.restoreRecipeIngredientsData(recipe
                    .getId());
            recipe.setPantryMatchingIngredientCount(recipeIngredientData
                    .getPantryMatchingIngredientsCount());

            recipe.setAllIngredientsCount(recipeIngredientData.getRecipeAllIngredientsCount());

            int viewType = (int) view.getTag(R.id.grid_item_type);
            switch (viewType) {
                case ViewType.EXPLODED_CAROUSEL:
                    bindGuidedCollectionView(context, (GridItemGuidedCollectionView) view, recipe);
                    break;

                case ViewType.SUGGESTED_COLLECTION:
                    bindSuggestedCollectionView(context, view, recipe);
                    break;

                case ViewType.GENERIC_CTA:
                    bindGenericCtaView(context, view, recipe);
                    break;

                // These two kinds were fully bound in getView, so nothing is left to do here.
                case ViewType.DIGITAL_COOKBOOK:
                case ViewType.SUGGESTED_SOURCE:
                    break;

                default:
                    bindGridItemView(context, (GridItemView) view, recipe, cursor);
                    break;
            }
        }
    }

    /**
     * Maps the screen type to the local source area stored on the recipe. Screen types not listed
     * keep whatever the row carried. The content id is then set to the recipe's own id before the
     * view receives it.
     */
    private void bindGuidedCollectionView(Context context, GridItemGuidedCollectionView view, Recipe recipe) {
        if (analyticsScreenParams.viewType != null) {
            switch (analyticsScreenParams.viewType) {
                case HOME:
                    recipe.setLocalSourceArea("recommendations");
                    break;
                case SEARCH_RESULTS:
                    recipe.setLocalSourceArea("temporary_search_results");
                    break;
                case MY_YUMS_SEARCH_RESULTS:
                    recipe.setLocalSourceArea("my_yums_search_results");
                    break;
                case MY_YUMS:
                    recipe.setLocalSourceArea("temporary_collection_recipes");
                    break;
                case PRO_RECIPE_COLLECTION:
                    recipe.setLocalSourceArea("pro_recipes_collections");
                    break;
            }
        }

        recipe.setLocalContentId(recipe.getId());
        view.setRecipe(recipe);
        view.updateActivityReference(context);
    }

    private void bindSuggestedCollectionView(Context context, View view, Recipe recipe) {
        SquareRecipeDraweeView image1 = view.findViewById(R.id.item_image_1);
        SquareRecipeDraweeView image2 = view.findViewById(R.id.item_image_2);
        SquareRecipeDraweeView image3 = view.findViewById(R.id.item_image_3);
        SquareRecipeDraweeView image4 = view.findViewById(R.id.item_image_4);
        ImageView avatarView = view.findViewById(R.id.avatar);
        TextView title = view.findViewById(R.id.collection_title);
        TextView subtitle = view.findViewById(R.id.item_subtitle_source);
        // The four tiles are filled only when the recipe has at least four images. With fewer, the
        // image views are left as they were.
        if (!recipe.getImages().isEmpty() && recipe.getImages().size() >= 4) {
            image1.setImage(recipe.getImages().get(0).getResizableImageUrl());
            image2.setImage(recipe.getImages().get(1).getResizableImageUrl());
            image3.setImage(recipe.getImages().get(2).getResizableImageUrl());
            image4.setImage(recipe.getImages().get(3).getResizableImageUrl());
        }
        // Title and subtitle are set only when author data exists; the subtitle is the owner's
        // display name in upper case. The Glide fallback drawable is shown when the profile URL
        // resolves to null.
        if (recipe.getRecipeCollectionAuthorDto() != null) {
            RecipeCollectionAuthorDto authorDto = recipe.getRecipeCollectionAuthorDto();
            Glide.with(context)
                    .load(ImageUtils.getValidProfileImageUrl(authorDto.getImageUrl()))
                    .fallback(R.drawable.avatar_chef)
                    .apply(RequestOptions.circleCropTransform())
                    .into(avatarView);
            title.setText(recipe.getName());
            subtitle.setText(authorDto.getOwnerDisplayName().toUpperCase());
        }
        // Each bind installs a new listener that captures this recipe, so a recycled view
        // navigates to its current collection.
        view.setOnClickListener(v -> {
            ProfileNavigator navigator = new ProfileNavigator(context);
            navigator.navigateToCollectionListingItems(recipe.getUrlName(),
                    recipe.getUserName(),
                    recipe.getCollectionOwnerName());
        });
    }

    /**
     * The recipe is stored under extra_recipe_details so that checkAdImpression can read its
     * tracking id later. An empty CTA text hides the action button.
     */
    private void bindGenericCtaView(Context context, View view, Recipe recipe) {
        SquareRecipeDraweeView image = view.findViewById(R.id.item_image);
        TextView title = view.findViewById(R.id.item_title);
        TextView description = view.findViewById(R.id.item_description);
        TextView action = view.findViewById(R.id.item_action);
        view.setTag(R.id.extra_recipe_details, recipe);

        image.setImage(recipe.getResizableImageUrl());
        title.setText(recipe.getName());
        description.setText(recipe.getDescription());

        if (TextUtils.isEmpty(recipe.getCtaText())) {
            action.setVisibility(View.GONE);
        } else {
            action.setVisibility(View.VISIBLE);
            action.setText(recipe.getCtaText());
        }

        // One listener serves both the card and the button. The view id decides whether the click
        // type is "button" or "card". The event is tracked before the deep link is opened. A
        // tracking id that is missing or JSON null leaves the promo id as null.
        View.OnClickListener listener = v -> {
            JsonElement trackingidJsonElement = recipe.getTrackingid();
            String trackingId = null;
            if (trackingidJsonElement != null && !trackingidJsonElement.isJsonNull()) {
                trackingId = trackingidJsonElement.getAsString();
            }
            CardEvent cardEvent = new CardEvent(AnalyticsConstants.EventType.EventCardClick,
                    analyticsScreenParams.viewType,
                    trackingId);
            cardEvent.setRecipeType(RecipeAnalyticsHelper.mapRecipeType(recipe.getItemType()));
            cardEvent.setPromoId(trackingId);
            if (v.getId() == R.id.item_action) {
                cardEvent.setClickType("button");
            } else {
                cardEvent.setClickType("card");
            }

            cardEvent.setPromoCard(true);
            addScreenParamsForCardEvent(cardEvent, analyticsScreenParams);
            Analytics.trackEvent(cardEvent);
            // The deep link is the CTA URL prefixed with the app scheme. The bundle's
            // "ExtraParamsAction" key is set to "home".
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("ixlevex://" + recipe.getCtaUrl()));
            Bundle extras = new Bundle();
            extras.putString("ExtraParamsAction", "home");
            intent.putExtra("ExtraParams", extras);
            context.startActivity(intent);
        };

        view.setOnClickListener(listener);
        action.setOnClickListener(listener);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) action.getLayoutParams();
        // Text locations other than left, right and center leave the gravity the layout params
        // already hold, which on a recycled view may come from an earlier card.
        switch (recipe.getTextLocation()) {
            case "left": {
                params.gravity = Gravity.LEFT;
                break;
            }
            case "right": {
                params.gravity = Gravity.RIGHT;
                break;
            }
            case "center": {
                params.gravity = Gravity.CENTER;
                break;
            }
        }

        action.setLayoutParams(params);

    }

    private void bindGridItemView(Context context, GridItemView gridItemView, Recipe recipe, Cursor cursor) {
        gridItemView.setRecipeHelper(recipe, getItemHelper(recipe));

        // The video is re-picked during bind only on phones, on the search screen, for a cell with
        // video, and only when no visible cell matches the currently chosen video tag.
        if (!stateProvider.isTablet()
                && gridItemView.hasVideo()
                && drawerState.activityTag == SEARCHACTIVITY
                && !hasValidChosenVideo()) {
            updateVideoStates();
        }

        // && binds tighter than ||, so these are two pairs. The recipe is removed from the overlay
        // map when the start overlay is showing but the recipe now has a schedule date, or when
        // the finish overlay is showing and the date is gone.
        if (gridItemView.isScheduleOverlayStartVisible() && recipe.getScheduleDate() != null
                || gridItemView.isScheduleOverlayFinishVisible() && recipe.getScheduleDate() == null) {
            activity.getRecipesWithScheduleOverlay().remove(Integer.valueOf(recipe.hashCode()));
        }

        gridItemView.setShowYumButton(recipe.isYummableType());
        showCollectionDrawer = recipe.isYummableType();
        // No schedule overlay is offered while this cell's drawer is open.
        boolean doesRecipeHaveOverlay = shouldDisplayScheduleOverlay(recipe.hashCode())
                && !gridItemView.isUiDrawerIsOpen();
        boolean doesRecipeHaveBadgeOverlay = doesRecipeHaveOverlay;

        // On the search screen the badge overlay also needs the filter panel collapsed. The cast
        // assumes the activity tagged SEARCHACTIVITY really is a SearchActivity.
        if (drawerState.activityTag == SEARCHACTIVITY) {
            doesRecipeHaveBadgeOverlay = doesRecipeHaveOverlay
                    && ((SearchActivity) activity).isFiltersPanelCollapsed();
        }
        boolean isRecipeGuided = shouldDisplayBubbleForGuided(recipe);
        boolean isRecipeConnected = shouldDisplayBubbleForConnected(recipe);
        boolean shouldShowYumsBubble = bubbleRepo.shouldShowYumsBubble(cursor.getPosition(), mNumberOfColumns);
        boolean shouldShowCollectionsBubble = bubbleRepo.shouldShowCollectBubble(recipe.hashCode());

        // The order matters: guided first, then connected, then yum, then collect. Each later
        // bubble checks whether an earlier one was chosen.
        setGuidedBubble(gridItemView, recipe, isRecipeGuided);

        setConnectedBubble(gridItemView, recipe, isRecipeGuided, isRecipeConnected);
        boolean bubbleShowStatus = setHelpBubble(gridItemView, recipe, cursor, isRecipeGuided, isRecipeConnected, shouldShowYumsBubble);
        // The collect step returns the badge-overlay flag, set to false when a collect bubble is
        // shown or was visible. The yum result therefore only blocks the collect bubble and does
        // not reach the final value. Example: yum shown, nothing else visible, overlay flag true,
        // so the result is true.
        bubbleShowStatus = setCollectBubble(gridItemView, recipe,
                doesRecipeHaveBadgeOverlay, isRecipeGuided,
                isRecipeConnected, shouldShowCollectionsBubble, bubbleShowStatus);

        // A true result records the recipe's eat time in the activity's overlay map. The same flag
        // is passed to parseRecipeData.
        if (bubbleShowStatus) {
            activity.getRecipesWithScheduleOverlay().put(recipe.hashCode(), recipe.getEatTime());
        }

        configureGridItemView(gridItemView, showRecipeDetails, recipe.isYummableType());
        gridItemView.setLocalSourceArea(localSourceArea);
        gridItemView.updateOpenDrawerState();
        gridItemView.updateActivityReference(context);
        gridItemView.parseRecipeData(bubbleShowStatus);

        gridItemView.setOnCollectBubbleDismissedListener(mOnCollectionDismissedListener);

        // Replays the selection animation when this cell sits at the position set through
        // setCurrentSelectedPosition.
        if (gridItemView.getItemPosition() == currentSelectedPosition) {
            gridItemView.animateSelectedItemOnReenter();
        }
    }

    /**
     * The bubble shows only on Home or Search screens, when neither guided nor connected applies,
     * when no yum bubble was shown in this bind, and when the repo allows it. Showing it forces
     * the overlay flag to false, so the bubble and the schedule overlay never appear together.
     */
    private boolean setCollectBubble(GridItemView gridItemView,
                                     Recipe recipe,
                                     boolean hasScheduledDate,
                                     boolean isRecipeGuided,
                                     boolean isRecipeConnected,
                                     boolean shouldShowCollectionsBubble,
                                     boolean showsStatus) {
        if ((activity instanceof HomeActivity || activity instanceof SearchActivity)
                && !isRecipeGuided && !isRecipeConnected && !showsStatus && shouldShowCollectionsBubble) {
            gridItemView.setCollectHelpBubbleVisibility(true);
            bubbleRepo.setCollectBubbleDisplayed(recipe.hashCode());
            BubblesTrackingHelper.trackBubbleShow(activity, "collect");
            hasScheduledDate = false;

            // Dismissing records the dismissal, hides the bubble and rebinds every cell, so the
            // other cells can re-evaluate their bubbles.
            gridItemView.setCollectHelpBubbleOnActionClickListener(view -> {
                bubbleRepo.setCollectBubbleDismissed(false);
                BubblesTrackingHelper.trackBubbleDismiss(activity, "collect");

                gridItemView.setCollectHelpBubbleVisibility(false);
                notifyDataSetChanged();
            });
        } else {
            // A bubble left visible from an earlier bind also removes the recipe from the overlay
            // map and clears the flag before the bubble is hidden.
            if (gridItemView.isCollectBubbleVisible()) {
                if (activity != null) {
                    activity.getRecipesWithScheduleOverlay().remove(recipe.hashCode());
                }
                hasScheduledDate = false;
            }

            gridItemView.setCollectHelpBubbleVisibility(false);
        }
        return hasScheduledDate;
    }


    private boolean setHelpBubble(GridItemView gridItemView,
                                  Recipe recipe,
                                  Cursor cursor,
                                  boolean shouldDisplayGuided,
                                  boolean shouldDisplayConnected,
                                  boolean shouldYumNumberBeShown) {

        // The yum bubble is limited to the Home screen and to yummable recipes with no guided or
        // connected bubble. The repo decides whether this position qualifies. Showing it stores
        // the cursor position as the bubble's slot and returns true.
        if (recipe.isYummableType() && activity instanceof HomeActivity && !shouldDisplayGuided && !shouldDisplayConnected
                && shouldYumNumberBeShown) {

            gridItemView.setYumHelpBubbleVisibility(true);
            gridItemView.setYumHelpBubbleOnActionClickListener(v -> {
                bubbleRepo.setYumBubbleDismissed();
                BubblesTrackingHelper.trackBubbleDismiss(activity, "yum");

                gridItemView.setYumHelpBubbleVisibility(false);

                notifyDataSetChanged();
            });
            bubbleRepo.setYumBubbleDisplayed(cursor.getPosition());
            BubblesTrackingHelper.trackBubbleShow(activity, "yum");
            return true;
        } else {
            gridItemView.setYumHelpBubbleVisibility(false);
        }
        return false;
    }

    /**
     * Guided wins over connected: a guided recipe never gets the connected bubble. Showing the
     * bubble claims guidedConnectedBubbleShownForRecipeId for this recipe. The action marks the
     * bubble as displayed and rebinds all cells.
     */
    private void setConnectedBubble(GridItemView gridItemView, Recipe recipe, boolean isRecipeGuided, boolean shouldDisplayConnected) {
        if ((activity instanceof HomeActivity || activity instanceof SearchActivity) && !isRecipeGuided && shouldDisplayConnected) {
            guidedConnectedBubbleShownForRecipeId = recipe.hashCode();
            gridItemView.setConnectedHelpBubbleVisibility(true);
            gridItemView.setOnConnectedBubbleActionListener(view -> {
                bubbleRepo.setConnectedBubbleDisplayed();
                notifyDataSetChanged();
            });
        } else {
            gridItemView.setConnectedHelpBubbleVisibility(false);
        }
    }

    /**
     * Showing the guided bubble claims the shared field as well. Its action marks the bubble as
     * displayed in the repo and rebinds so the bubble goes away.
     */
    private void setGuidedBubble(GridItemView gridItemView, Recipe recipe, boolean showGuidedBubble) {
        if ((activity instanceof HomeActivity || activity instanceof SearchActivity) && showGuidedBubble) {
            guidedConnectedBubbleShownForRecipeId = recipe.hashCode();
            gridItemView.setGuidedHelpBubbleVisibility(true);
            gridItemView.setOnGuidedHelpBubbleActionListener(view -> {
                bubbleRepo.setGuidedBubbleDisplayed();
                notifyDataSetChanged();
            });
        } else {
            gridItemView.setGuidedHelpBubbleVisibility(false);
        }
    }

    /**
     * One helper per recipe hash code, kept beyond the life of any single cell. The collection
     * callbacks below can therefore reach a recipe's helper by hash code after its cell has been
     * recycled.
     */
    private final SimpleArrayMap<Integer, GridItemViewHelper> gridItemViewHelperMap = new SimpleArrayMap<>();

    /**
     * The helper is created on the first bind of a hash code and refreshed with the new Recipe on
     * later binds. Recipes with equal hash codes share one helper.
     */
    private GridItemViewHelper getItemHelper(Recipe recipe) {
        Integer recipeHashCode = recipe.hashCode();
        GridItemViewHelper helper = gridItemViewHelperMap.get(recipeHashCode);
        if (helper == null) {
            helper = new GridItemViewHelper(AppDataSource.getInstance(activity), recipe);
            gridItemViewHelperMap.put(recipeHashCode, helper);
        } else {
            helper.updateRecipe(recipe);
        }
        return helper;
    }

    /**
     * Forwards to the host activity's maps. With no activity, the writes do nothing and
     * getScheduleDate returns null. The disable-all call sets the repo flag, which makes
     * shouldDisplayScheduleOverlay false for every recipe.
     */
    private ScheduleOverlayListener scheduleOverlayListener = new ScheduleOverlayListener() {
        @Override
        public boolean shouldDisplayScheduleOverlay(Integer recipeHashCode) {
            return CustomCursorGridViewWithCollectionAdapter.this.shouldDisplayScheduleOverlay(recipeHashCode);
        }

        @Override
        public void disableScheduleOverlayForRecipe(Integer recipeHashCode) {
            if (activity != null) {
                activity.getRecipeWithScheduleOverlayDisabled().add(recipeHashCode);
            }
        }

        @Override
        public void disabledSchedulOverlayForAllRecipes() {
            bubbleRepo.setRecipeScheduleOverlayDisabled(true);
        }

        @Override
        public Date getScheduleDate(Integer recipeHashCode) {
            Date scheduleDate = null;
            if (activity != null) {
                scheduleDate = activity.getRecipesWithScheduleOverlay().get(recipeHashCode);
            }
            return scheduleDate;
        }

        @Override
        public void setScheduledDate(Integer recipeHashCode, Date calendar) {
            if (activity != null) {
                activity.getRecipesWithScheduleOverlay().put(recipeHashCode, calendar);
            }
        }
    };

    /**
     * Records the yum for this recipe and dismisses the yum bubble in the repo. It then hides the
     * bubble on every attached GridItemView directly, without a rebind.
     */
    private GridItemView.OnYumListener mOnYumListener = new GridItemView.OnYumListener() {
        @Override
        public void onYum(Recipe recipe) {
            bubbleRepo.setUserDidYummed(recipe.hashCode());
            bubbleRepo.setYumBubbleDismissed();
            BubblesTrackingHelper.trackBubbleDismiss(activity, "yum");

            if (gridViewReference != null && gridViewReference.get() != null) {
                GridView gv = gridViewReference.get();
                for (int idx = 0; idx < gv.getChildCount(); idx++) {
                    View v = gv.getChildAt(idx);
                    if (v instanceof GridItemView) {
                        ((GridItemView) v).setYumHelpBubbleVisibility(false);
                    }
                }
            }
        }
    };

    /**
     * Rebinds all cells so bubble and overlay decisions are made again after the dismissal.
     */
    private GridItemView.OnCollectBubbleDismissListener
            mOnCollectionDismissedListener = new GridItemView.OnCollectBubbleDismissListener() {
        @Override
        public void onDismiss() {
            notifyDataSetChanged();
        }
    };

    /**
     * Set the display properties for the grid item.
     */
    protected void configureGridItemView(GridItemView gridItemView, boolean showRecipeDetails, boolean showYumButton) {
        // showYumButton repeats the caller's yummable flag. The collection drawer flag comes from
        // the field that bindGridItemView set just before this call. The shared drawerState must
        // already exist.
        gridItemView.setShowRecipeDetails(showRecipeDetails);
        gridItemView.setShowYumButton(showYumButton);
        gridItemView.setShowCollectionsDrawer(showCollectionDrawer);
        gridItemView.setShowCategory(showCategory);
        gridItemView.setCollectionDrawerState(drawerState);
    }

    /**
     * A null cell is ignored.
     */
    public void closeCollectionDrawer(GridItemView gridItemView, boolean animate) {
        if (gridItemView != null) {
            if (animate) {
                gridItemView.closeCollectionDrawerWithAnimation();
            } else {
                gridItemView.closeCollectionDrawer();
            }
        }
    }

    /**
     * False until drawerState has been built.
     */
    public boolean isDrawerOpen() {
        return drawerState != null && drawerState.isDrawerOpen;
    }

    /**
     * Inflates the layout given to the constructor. getView expects its root to be a GridItemView.
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(mLayout, parent, false);
    }

    public View newViewGuided(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.grid_item_guided_collection, parent, false);
    }

    public View newViewSuggestedCollection(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.grid_item_suggested_collection, parent, false);
    }

    public View newViewGenericCta(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.grid_item_generic_cta, parent, false);
    }

    /**
     * Returns null when the position is off screen or the matching child is not a GridItemView.
     * The range check avoids scanning the children when no child can match.
     */
    protected GridItemView getVisibleGridItemView(int position) {
        GridItemView result = null;
        GridView gridView = gridViewReference.get();
        if (gridView != null) {
            int first = gridView.getFirstVisiblePosition();
            int last = gridView.getLastVisiblePosition();
            if (first <= position && position <= last) {
                for (int idx = 0; idx < gridView.getChildCount(); idx++) {
                    View v = gridView.getChildAt(idx);
                    if (gridView.getPositionForView(v) == position && v instanceof GridItemView) {
                        result = (GridItemView) v;
                        break;
                    }
                }
            }
        }

        return result;
    }

    @Override
    public void checkAdImpression() {
        // Runs only when there is a grid reference and the activity is showing or absent.
        if (gridViewReference != null
                && (activity == null || activity.isShowing())) {
            GridView gridView = gridViewReference.get();

            if (gridView != null) {
                Rect offset = new Rect();
                gridView.getDrawingRect(offset);

                // A child counts as visible when at least half its height is inside the grid.
                // Example with height 400: y=-150 is visible because 150 ≤ 200, and y=-250 is not.
                // With a bottom edge of 1000, y=700 is visible because 900 ≤ 1000, and y=850 is
                // not because 1050 exceeds it.
                for (int i = 0; i < gridView.getChildCount(); i++) {
                    View v = gridView.getChildAt(i);
                    int viewType = (int) v.getTag(R.id.grid_item_type);
                    switch (viewType) {
                        case ViewType.EXPLODED_CAROUSEL:
                        case ViewType.SUGGESTED_COLLECTION:
                        case ViewType.DIGITAL_COOKBOOK:
                        case ViewType.SUGGESTED_SOURCE: {
                            break;
                        }
                        case ViewType.GENERIC_CTA: {
                            int halfHeight = v.getHeight() / 2;
                            float y = v.getY();
                            if (y < 0 ? Math.abs(y) <= halfHeight : (y + halfHeight) <= offset.bottom) {
                                Recipe recipe = (Recipe) v.getTag(R.id.extra_recipe_details);
                                JsonElement trackingidJsonElement = recipe.getTrackingid();
                                String trackingId = null;
                                if (trackingidJsonElement != null && !trackingidJsonElement.isJsonNull()) {
                                    trackingId = trackingidJsonElement.getAsString();
                                }
                                // A CTA impression is sent only with a tracking id, and only once
                                // per recipe hash code.
                                if (trackingId != null && !cardImpressionsMap.get(recipe
                                        .hashCode(), false)) {
                                    CardEvent cardEvent = new CardEvent(AnalyticsConstants.EventType
                                            .EventCardImpression, analyticsScreenParams
                                            .viewType, trackingId);
                                    cardEvent.setRecipeType(RecipeAnalyticsHelper.mapRecipeType(recipe.getItemType()));
                                    cardEvent.setPromoId(trackingId);
                                    cardEvent.setPromoCard(true);
                                    addScreenParamsForCardEvent(cardEvent, analyticsScreenParams);
                                    Analytics.trackEvent(cardEvent);
                                    cardImpressionsMap.put(recipe
                                            .hashCode(), true);
                                }
                            }
                            break;
                        }
                        default: {
                            GridItemView item = (GridItemView) v;
                            if (item.getRecipe() != null) {
                                // Recorded for every attached recipe cell, visible or not. The
                                // home screen records the tracking id; the search, big-yums and
                                // collection screens record the recipe id; the recipes-more screen
                                // records only when its run mode is 1.
                                switch (activityTag) {
                                    case HOMEACTIVITY:
                                        SessionData.getInstance()
                                                .addViewedObjectListExited(item.getRecipe().getTrackingid());
                                        break;

                                    case SEARCHACTIVITY:
                                    case BIGYUMSACTIVITY:
                                    case COLLECTIONACTIVITY:
                                        SessionData.getInstance()
                                                .addViewedObjectListExited(item.getRecipe().getId());

                                        break;

                                    case RECIPES_MORE_ACTIVITY:
                                        if (((RecipesMoreActivity) activity).getRunMode() == 1) {
                                            SessionData.getInstance().addViewedObjectRecipeExited(item.getRecipe().getId());
                                        }
                                        break;
                                }

                                int halfHeight = item.getHeight() / 2;

                                float y = item.getY();
                                if (y < 0) {
                                    if (Math.abs(y) <= halfHeight) {
                                        runGridItemVisibleStateActions(item);
                                    } else {
                                        runGridItemHiddenStateActions(item);
                                    }
                                } else if ((y + halfHeight) <= offset.bottom) {
                                    runGridItemVisibleStateActions(item);
                                } else {
                                    runGridItemHiddenStateActions(item);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends card impressions through the shared map, starts the ad timer and enables schedule
     * start and finish tracking.
     */
    private void runGridItemVisibleStateActions(GridItemView gridItemView) {
        gridItemView.sendCardImpressions(cardImpressionsMap);
        gridItemView.startAdImpressionTimer();
        gridItemView.shouldTrackScheduleStart(true);
        gridItemView.shouldTrackScheduleFinish(true);
    }

    /**
     * The counterpart of the visible actions: stops the ad timer and disables schedule tracking.
     */
    private void runGridItemHiddenStateActions(GridItemView gridItemView) {
        gridItemView.stopAdImpressionTimer();
        gridItemView.shouldTrackScheduleStart(false);
        gridItemView.shouldTrackScheduleFinish(false);
    }

    /**
     * Returns true only when a helper exists for the hash code. A bubble is needed when the helper
     * reports one and the repo's minimum collect count is reached; the recipe then gets an overlay
     * entry with a null date. Otherwise its entry is removed.
     */
    public boolean handleRecipeInCollectionCallFinished(String recipeKey, boolean recipeAdded, Integer recipeHashCode) {
        boolean isBubbleNeeded = false;
        boolean ret = false;
        if (recipeHashCode != null) {
            GridItemViewHelper itemHelper = gridItemViewHelperMap.get(recipeHashCode);
            if (itemHelper != null) {
                isBubbleNeeded = itemHelper.handleRecipeInCollectionCallFinished(recipeKey, recipeAdded)
                        && bubbleRepo.minimumCollectNumberOfYumsReached();

                HashMap<Integer, Date> recipesWithOverlay = activity == null ? null : activity.getRecipesWithScheduleOverlay();
                if (recipesWithOverlay != null) {
                    Recipe recipe = itemHelper.getRecipe();
                    int hashCode = recipe.hashCode();
                    if (isBubbleNeeded) {
                        recipesWithOverlay.put(hashCode, null);
                    } else {
                        recipesWithOverlay.remove(hashCode);
                    }
                }
                ret = true;
            }
        }
        return ret;
    }

    public void handleRecipeAndCollectionAdded(String recipeId, Integer recipeHashCode, String
            collectionName, String collectionFriendlyName) {

        // Builds drawerState if needed, so that calls arriving before the first getView do not
        // meet a null context.
        initializeDrawerState();

        // The helper is updated only when both the recipe id and the friendly name are present.
        // The collection call is marked finished in every case, with the friendly name as the key.
        if (recipeId != null && collectionFriendlyName != null) {
            GridItemViewHelper itemHelper = gridItemViewHelperMap.get(recipeHashCode);
            if (itemHelper != null) {
                itemHelper.handleRecipeAndCollectionAdded(recipeId, collectionName, collectionFriendlyName);
            }
        }

        handleRecipeInCollectionCallFinished(collectionFriendlyName, true, recipeHashCode);
    }

    /**
     * Each stored helper is told about the deletion, including helpers whose cells are not on
     * screen.
     */
    public void handleCollectionDeleted(String collectionUrlName) {
        initializeDrawerState();
        int size = gridItemViewHelperMap.size();
        for (int i = 0; i < size; i++) {
            GridItemViewHelper itemHelper = gridItemViewHelperMap.valueAt(i);
            if (itemHelper != null) {
                itemHelper.handleCollectionDeleted(collectionUrlName);
            }
        }
    }

    /**
     * Does nothing when no drawer is open or when the open cell has scrolled out of view.
     */
    public void closeDrawer(boolean animate) {
        if (drawerState.positionWithOpenDrawer != -1) {
            GridItemView gridItemView = getVisibleGridItemView(drawerState.positionWithOpenDrawer);
            if (gridItemView != null) {
                closeCollectionDrawer(gridItemView, animate);
            }
        }
    }

    /**
     * Null when no drawer is open or the open cell is not currently visible.
     */
    public CompactCollectionsAdapter getCompactCollectionsAdapter() {
        CompactCollectionsAdapter result = null;
        if (drawerState != null && drawerState.positionWithOpenDrawer != -1) {
            GridItemView gridItemView = getVisibleGridItemView(drawerState.positionWithOpenDrawer);
            if (gridItemView != null) {
                result = gridItemView.getCompactCollectionAdapter();
            }
        }
        return result;
    }

    public void resetCurrentRecipeWithDrawerOpen() {
        if (drawerState != null) {
            drawerState.currentRecipeWithDrawerOpen = null;
        }
    }

    public boolean hasDrawerFullyOpen() {
        if (drawerState != null) {
            return drawerState.collectionDrawerIsFullyOpen;
        }
        return false;
    }

    public OnDrawerOpenCloseListener getOnDrawerOpenCloseListener() {
        return onDrawerOpenCloseListener;
    }

    /**
     * Mirrored into an existing drawerState. initializeDrawerState copies it into any context
     * built later.
     */
    public void setOnDrawerOpenCloseListener(OnDrawerOpenCloseListener onDrawerOpenCloseListener) {
        this.onDrawerOpenCloseListener = onDrawerOpenCloseListener;
        if (drawerState != null) {
            drawerState.onDrawerOpenCloseListener = onDrawerOpenCloseListener;
        }
    }

    public void setOnProRecipeClickedListener(@Nullable OnProRecipeClickedListener onProRecipeClickedListener) {
        this.onProRecipeClickedListener = onProRecipeClickedListener;
    }

    public void setIsRecipeSourceCreationProfileItem(boolean isRecipeSourceCreationProfileItem) {
        this.isRecipeSourceCreationProfileItem = isRecipeSourceCreationProfileItem;
    }

    /**
     * Rebinds every cell so the new detail setting is applied.
     */
    public void showRecipeDetails(boolean _showRecipeDetails) {
        YLog.debug(TAG, "showRecipeDetails: " + _showRecipeDetails);
        showRecipeDetails = _showRecipeDetails;
        notifyDataSetChanged();
    }

    /**
     * Does not rebind; the value is applied on each cell's next bind.
     */
    public void showCategory(boolean _showCategory) {
        showCategory = _showCategory;
    }

    /**
     * Affects overlay maps, bubbles and screen checks only. The video view model stays tied to the
     * constructor's activity.
     */
    public void setActivity(BaseActivity _activity) {
        activity = _activity;
    }

    /**
     * Compares the chosen video tag with the video tag of each visible recipe item;
     * returns true if a match is found, meaning there is a valid chosen one.
     *
     * @return boolean
     */
    public boolean hasValidChosenVideo() {
        // An absent activity does not stop the check; only one that is present but not showing
        // does.
        if (activity != null && !activity.isShowing()) {
            return false;
        }

        if (gridViewReference == null) {
            return false;
        }

        GridView gridView = gridViewReference.get();

        // A null or empty chosen tag means nothing is chosen, so the result is false.
        String chosenVideoTag = videoPlayerStatesViewModel.getTheChosenOne().get();
        if (TextUtils.isEmpty(chosenVideoTag)) {
            return false;
        }

        int childCount = gridView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = gridView.getChildAt(i);
            int viewType = (int) v.getTag(R.id.grid_item_type);
            switch (viewType) {
                case ViewType.EXPLODED_CAROUSEL:
                case ViewType.SUGGESTED_COLLECTION:
                case ViewType.DIGITAL_COOKBOOK:
                case ViewType.GENERIC_CTA:
                case ViewType.SUGGESTED_SOURCE: {
                    break;
                }
                default: {
                    GridItemView gridItem = (GridItemView) v;
                    if (gridItem.hasVideo()) {
                        String videoTag = gridItem.getVideoTag();
                        if (chosenVideoTag.equals(videoTag)) {
                            return true;
                        }
                    }
                    break;
                }
            }
        }

        return false;
    }

    /**
     * Goes through the visible items with video and chooses the one with the
     * largest visible height.
     */
    public void updateVideoStates() {
        // Skips the update when the activity is present but not showing, or when no grid is
        // attached.
        if (activity != null && !activity.isShowing()) {
            return;
        }

        if (gridViewReference == null) {
            return;
        }

        Rect gvOffset = new Rect();
        GridView gridView = gridViewReference.get();
        gridView.getDrawingRect(gvOffset);

        int chosenOneInView = -1;
        GridItemView theChosenOne = null;
        int childCount = gridView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = gridView.getChildAt(i);
            int viewType = (int) v.getTag(R.id.grid_item_type);
            switch (viewType) {
                case ViewType.EXPLODED_CAROUSEL:
                case ViewType.SUGGESTED_COLLECTION:
                case ViewType.DIGITAL_COOKBOOK:
                case ViewType.GENERIC_CTA:
                case ViewType.SUGGESTED_SOURCE: {
                    break;
                }
                default: {
                    GridItemView gridItem = (GridItemView) v;
                    if (!gridItem.hasVideo()) {
                        break;
                    }

                    // Visible height is the cell height minus the part outside the grid. Example
                    // with height 600: y=-200 leaves 400. y=800 with a bottom edge of 1200 reaches
                    // 1400, which leaves 600 - 200 = 400.
                    int height = gridItem.getHeight();
                    float y = gridItem.getY();

                    if (y < 0) {
                        height += y;
                    } else {
                        if ((y + height) > gvOffset.bottom) {
                            height -= ((y + height) - gvOffset.bottom);
                        }
                    }

                    // The strict comparison keeps the first child in layout order on ties. The -1
                    // start lets even a cell with no visible height win when it is the only video
                    // cell.
                    if (chosenOneInView < height) {
                        chosenOneInView = height;

                        theChosenOne = gridItem;
                    }
                    break;
                }
            }
        }

        YLog.a(TAG, "update video states: the chose one=" + (theChosenOne != null ? theChosenOne.getRecipe().getId() : null));
        // When no visible cell has a video, the chosen tag is left unchanged.
        if (theChosenOne != null) {
            videoPlayerStatesViewModel.setTheChosenOne(theChosenOne.getVideoTag());
        }
    }

    /**
     * Releases all videos by clearing the chosen one.
     */
    public void releaseAllVideos() {
        if (videoPlayerStatesViewModel != null) {
            YLog.a(TAG, "release all videos");
            // With a null tag, hasValidChosenVideo returns false until a new cell is chosen.
            videoPlayerStatesViewModel.setTheChosenOne(null);
        }
    }

    @Override
    public void setGridViewReference(GridView gridView) {
        // The base class stores the reference first. Scroll hooks are added only on phones and
        // only when an activity is set.
        super.setGridViewReference(gridView);
        if (gridView == null || (activity == null) || stateProvider.isTablet()) {
            return;
        }

        final AbsListView.OnScrollListener existingOnScrollListener;
        // Only a LockableGridView exposes its current scroll listener, so only that listener is
        // chained. Any listener on another GridView type is replaced.
        if (gridView instanceof LockableGridView) {
            existingOnScrollListener = ((LockableGridView) gridView).getOnScrollListener();
        } else {
            existingOnScrollListener = null;
        }

        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Starts at -1 so that the first onScroll call always triggers a video update.
            private int lastFirstVisibleItem = -1;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (existingOnScrollListener != null) {
                    existingOnScrollListener.onScrollStateChanged(view, scrollState);
                }

                // The video is re-picked when scrolling settles and whenever the first visible
                // item changes, so the choice follows what is most on screen.
                if (scrollState == SCROLL_STATE_IDLE) {
                    YLog.error(TAG, "onScrollStateChanged scrollState=" + scrollState);

                    updateVideoStates();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (existingOnScrollListener != null) {
                    existingOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }

                if (lastFirstVisibleItem != firstVisibleItem) {
                    YLog.error(TAG, "onScroll firstVisibleItem=" + firstVisibleItem);

                    lastFirstVisibleItem = firstVisibleItem;
                    updateVideoStates();
                }
            }
        });
    }

    private void addScreenParamsForCardEvent(AnalyticsEvent cardEvent, @Nullable ProRecipeAnalyticsScreenData screenParams) {
        if (screenParams != null) {
            // Search results hand their screen parameters to the activity. For other screens the
            // screen type is mapped to a source type and id, and unknown types pass null for both.
            // Example: owner "a" with no collection gives source id "a/".
            if (AnalyticsConstants.ViewType.SEARCH_RESULTS == screenParams.viewType) {
                activity.addScreenParamsForTracking(cardEvent);
                return;
            }

            String dde2ScreenType = screenParams.viewType == null ? null : screenParams.viewType.getDde2ScreenType();
            String sourceId = null;
            String sourceType = null;

            if ("profile/collections/collection".equals(dde2ScreenType)) {
                sourceId =
                        getNonNullString(screenParams.owner) + "/"
                                + getNonNullString(screenParams.collection);
                sourceType = "collection";
            } else if ("pro/chef_page".equals(dde2ScreenType)) {
                sourceId = "/chef/" + getNonNullString(screenParams.owner);
                sourceType = "source";
            } else if ("home".equalsIgnoreCase(dde2ScreenType)) {
                sourceId = "home_feed";
                sourceType = "browse_category";
            }
            YAnalyticsHelper.addAnalyticsScreenParams(cardEvent, sourceType, sourceId);

        }
    }

    /**
     * Set on each cookbook binding in getView. A change does not rebind, so it reaches cells on
     * their next getView.
     */
    public void setDigitalCookBookSelected(OnProCollectionSelected digitalCookBookSelected) {
        this.digitalCookBookSelected = digitalCookBookSelected;
    }

    /**
     * Maps null to an empty string so the source ids built above never contain the text "null".
     */
    private static String getNonNullString(String str) {
        return (str == null) ? "" : str;
    }

}
