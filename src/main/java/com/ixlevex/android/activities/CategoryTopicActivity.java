/*
 * Shows one category of recipes or store products as a paged grid, fed by a local database cursor
 * that a background request service keeps extending. onCreate takes the object type, category
 * name, search tag and result count from saved state or the launch intent, builds the header and
 * picks an adapter by type. The first cursor load comes from onResume through reloadData(0), not
 * from onCreate. Scrolling to the end while idle calls fetchCategoryTopics, which asks
 * RequestIntentService for 24 more items from currentStartPosition; onReceiveResult then advances
 * the paging state and reloads the cursor. The yum and collection overrides wrap the base-class
 * actions in analytics handlers built from the current category.
 */
package com.ixlevex.android.activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.cursoradapter.widget.ResourceCursorAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.ixlevex.android.R;
import com.ixlevex.android.adapters.CustomCursorGridViewWithCollectionAdapter;
import com.ixlevex.android.adapters.CustomCursorStoreGridViewAdapter;
import com.ixlevex.android.analytics.AnalyticsHelper;
import com.ixlevex.android.analytics.FirebaseAppIndexingHelper;
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto;
import com.ixlevex.android.data.feature.recipe.remote.model.Category;
import com.ixlevex.android.data.util.EndpointUtil;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.recipeslist.listener.GridItemBgInterface;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.service.AnalyticsCompletionHandler;
import com.ixlevex.android.service.ApiResultAnalyticsCompletionHandler;
import com.ixlevex.android.service.CustomChromeTabsBuilder;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.SessionData;
import com.ixlevex.android.tracking.data.model.CategoriesCollectionAddRemoveRecipeEvent;
import com.ixlevex.android.tracking.data.model.CategoriesYumButtonEvent;
import com.ixlevex.android.tracking.data.model.RecipeViewEvent;
import com.ixlevex.android.tracking.data.model.TrackingData;
import com.ixlevex.android.tracking.data.model.UnYumEvent;
import com.ixlevex.android.tracking.data.model.YumUnYumBaseEvent;
import com.ixlevex.android.tracking.data.model.recipe.pro.ProRecipeAnalyticsScreenData;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.ui.GridItemStoreView;
import com.ixlevex.android.ui.GridItemView;
import com.ixlevex.android.ui.LockableGridView;
import com.ixlevex.android.ui.WebviewFallback;
import com.ixlevex.android.ui.fresco.BaseSimpleDraweeView;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.UiNetworkErrorHelper;
import com.ixlevex.android.view.OverlayRelativeLayout;

/**
 * Overrides showDarkenBackground and hideDarkenBackground to dim the content frame around an open
 * collection drawer, and serves as the loader callback for its own cursor.
 */
public class CategoryTopicActivity extends BaseActivity
    implements LoaderManager.LoaderCallbacks<Cursor>, GridItemBgInterface {

  /**
   * These keys name both the launch-intent extras and the saved-state entries, so onCreate reads
   * either source with the same names; CURRENT_PAGE_NO appears only in saved state.
   */
  private static final String ARG_OBJECT_TYPE = "objectType";
  private static final String ARG_CATEGORY_NAME = "categoryName";
  private static final String ARG_CATEGORY_SEARCH_TAG = "contentSearchTag";
  private static final String ARG_RESULT_COUNT = "resultCount";
  private static final String CURRENT_PAGE_NO = "currentPageNo";

  private static final String TAG = CategoryTopicActivity.class.getSimpleName();

  /**
   * objectType selects the mode: "store" gives the store grid and "explore" the recipe grid with
   * collections. resultCount seeds both the first fetch offset and whether scroll fetches are
   * allowed at all.
   */
  public static Intent buildCategoryTopicActivityLaunchIntent(
      Context context, String objectType, String name, String contentSearchTag, int resultCount) {
    Intent intent = new Intent(context, CategoryTopicActivity.class);
    intent.putExtra(ARG_OBJECT_TYPE, objectType);
    intent.putExtra(ARG_CATEGORY_NAME, name);
    intent.putExtra(ARG_CATEGORY_SEARCH_TAG, contentSearchTag);
    intent.putExtra(ARG_RESULT_COUNT, resultCount);
    return intent;
  }

  private String objectType;
  private LockableGridView currentGridView;
  private String categoryName;
  private String contentSearchTag;
  private Category category;
  /**
   * Rows known locally: first the launch extra or saved value, then the cursor row count written
   * by each background load; it is saved on rotation and becomes the restored fetch offset.
   */
  private int currentResultsCount = 0;
  /**
   * Offset sent with the next fetch. It starts at the initial result count, grows by 24 after each
   * successful page, and is reset to 0 by handleRefresh.
   */
  private int currentStartPosition = 0;
  /**
   * 1 on a fresh launch, 0 after handleRefresh, and incremented per successful page; onResume
   * reports it with the page view event.
   */
  private int currentPageNo = 0;
  /**
   * Stops the scroll listener from starting overlapping fetches; it is set just before
   * fetchCategoryTopics and cleared only in loadingFinished.
   */
  private boolean mIsLoadingMore = false;
  /**
   * Becomes false when the starting count is 0 or when a page returns fewer than 24 results, which
   * ends scroll-triggered fetching.
   */
  private boolean resultsStillAvailable = true;
  private ImageView potLoading;
  private AnimationDrawable loadingAnimation;
  private ResourceCursorAdapter gridViewAdapter;
  private OverlayRelativeLayout contentFrame;
  private CustomChromeTabsBuilder customChromeTabsBuilder;
  /**
   * Set when a store card opens the external chooser and cleared on each resume, so onPause
   * reports a list exit only when leaving for a store product.
   */
  private boolean navigatedToStoreItem = false;

  /**
   * The layout supplies its own back button and title, which onCreate sets up.
   */
  @Override
  protected boolean hasActionBarLayout() {
    return false;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.category_topic_activity);
    // On recreation the saved values are used, and the fetch offset restarts at the saved row
    // count so the next page continues after rows already stored.
    if (savedInstanceState != null) {
      objectType = savedInstanceState.getString(ARG_OBJECT_TYPE);
      categoryName = savedInstanceState.getString(ARG_CATEGORY_NAME);
      contentSearchTag = savedInstanceState.getString(ARG_CATEGORY_SEARCH_TAG);
      currentResultsCount = savedInstanceState.getInt(ARG_RESULT_COUNT);
      currentPageNo = savedInstanceState.getInt(CURRENT_PAGE_NO);
      // A count of 0 disables scroll fetches on both paths, so a category that started empty never
      // pages.
      resultsStillAvailable = currentResultsCount > 0;
      currentStartPosition = currentResultsCount;
    }
    // categoryName is still null on a first launch, so the intent extras are read; the page number
    // starts at 1 here, while the restore path keeps its saved value.
    if (categoryName == null) {
      Intent activityParams = getIntent();
      objectType = activityParams.getStringExtra(ARG_OBJECT_TYPE);
      categoryName = activityParams.getStringExtra(ARG_CATEGORY_NAME);
      contentSearchTag = activityParams.getStringExtra(ARG_CATEGORY_SEARCH_TAG);
      currentResultsCount = activityParams.getIntExtra(ARG_RESULT_COUNT, 0);
      resultsStillAvailable = currentResultsCount > 0;
      currentStartPosition = currentResultsCount;
      currentPageNo = 1;
    }

    // This category feeds the header image and every analytics mapping below. The header code
    // reads category.display directly, so categoryName must resolve to a stored category.
    category = AppDataSource.getInstance(this).getCategoryByName(categoryName);

    customChromeTabsBuilder = new CustomChromeTabsBuilder();
    // Any objectType other than "store" is treated as explore for the view type and the overlay
    // setup.
    boolean isStoreActivity = "store".equals(objectType);

    setAnalyticsActiveViewType(
        isStoreActivity ? AnalyticsConstants.ViewType.STORE : AnalyticsConstants.ViewType.EXPLORE);

    // Only the explore grid has collection drawers, so only then is the overlay frame wired; in
    // store mode contentFrame stays null.
    if (!isStoreActivity) {
      contentFrame = findViewById(R.id.content_frame);
      // ViewGroups skip their own onDraw by default; this turns it on for the overlay frame.
      contentFrame.setWillNotDraw(false);

      // When the overlay listener fires, a fully open collection drawer is closed with animation
      // flag true; the listener returns true whether or not a drawer was open.
      contentFrame.setOverlayListener(
          () -> {
            if (gridViewAdapter != null) {
              CustomCursorGridViewWithCollectionAdapter gridViewWithCollectionAdapter =
                  (CustomCursorGridViewWithCollectionAdapter) gridViewAdapter;

              if (gridViewWithCollectionAdapter.hasDrawerFullyOpen()) {
                gridViewWithCollectionAdapter.closeDrawer(true);
              }
            }
            return true;
          });

      primaryContentView = contentFrame;
    }

    ImageView backButton = findViewById(R.id.back_action_button);
    backButton.setOnClickListener(
        backButtonView -> {
          // When opened from a deep link, back brings HomeActivity forward, reusing an existing
          // instance through REORDER_TO_FRONT and SINGLE_TOP, and finishes this screen instead of
          // popping the back stack.
          if (openedFromDeeplink) {
            Intent i = new Intent(CategoryTopicActivity.this, HomeActivity.class);
            int flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP;
            i.addFlags(flags);
            startActivity(i);
            finish();
          } else {
            onBackPressed();
          }
        });

    TextView titleTV = findViewById(R.id.title_text);
    titleTV.setText(categoryName);

    BaseSimpleDraweeView headerImageView = findViewById(R.id.category_header_image);
    // A null or empty background image URL falls back to a bundled header chosen by store or
    // explore mode.
    if (TextUtils.isEmpty(category.display.backgroundImage)) {
      if ("store".equals(objectType)) {
        headerImageView.setImageResource(R.drawable.home_store_category_header);
      } else {
        headerImageView.setImageResource(R.drawable.home_explore_category_header);
      }
    } else {
      headerImageView.setImage(category.display.backgroundImage);
    }

    currentGridView = findViewById(R.id.grid_view);

    currentGridView.setOnTouchListener(swipeDetector);

    // onScroll only records positions; the end-of-list check runs on scroll state changes, so a
    // fetch is tried when scrolling settles rather than on every scroll frame.
    currentGridView.setOnScrollListener(
        new AbsListView.OnScrollListener() {
          private int currentFirstVisibleItem;
          private int currentVisibleItemCount;
          private int currentTotalItemCount;
          private int lastKnownScrollState = 0;

          @Override
          public void onScroll(
              AbsListView view,
              int firstVisibleItem,
              int visibleItemCount,
              int totalItemCount) {
            currentFirstVisibleItem = firstVisibleItem;
            currentVisibleItemCount = visibleItemCount;
            currentTotalItemCount = totalItemCount;
          }

          @Override
          public void onScrollStateChanged(AbsListView view, int scrollState) {
            lastKnownScrollState = scrollState;
            isScrollCompleted();
          }

          private void isScrollCompleted() {
            // Example: first visible 18, 6 visible, 24 total gives 18 + 6 >= 24, so the last item
            // is on screen.
            boolean isLastItem =
                currentFirstVisibleItem + currentVisibleItemCount >= currentTotalItemCount;
            // A fetch requires all of these: a non-empty list, an idle scroll state, no load
            // already running, the end reached, and more results possible.
            if (currentVisibleItemCount > 0
                && currentTotalItemCount > 0
                && lastKnownScrollState == SCROLL_STATE_IDLE
                && !mIsLoadingMore
                && isLastItem
                && resultsStillAvailable) {
              // Set before fetching so the next state change can't start a second request. With no
              // network fetchCategoryTopics does nothing, and the flag stays set until
              // loadingFinished runs, for example in onResume.
              mIsLoadingMore = true;
              fetchCategoryTopics();
            }
          }
        });

    potLoading = findViewById(R.id.pot_animation);
    potLoading.setBackgroundResource(R.drawable.pot_animation);
    // The background is cast to AnimationDrawable, so R.drawable.pot_animation must be an
    // animation list; fetchCategoryTopics starts it and loadingFinished stops it.
    loadingAnimation = (AnimationDrawable) potLoading.getBackground();

    // Must run after currentGridView is found, since initAdapter sets the adapter and click
    // listener on it.
    initAdapter();

    // Required for generic support for handling gridview home list item taps
    setCurrentGridView(currentGridView);
  }

  /**
   * Picks the adapter by objectType. Any value other than "store" or "explore" leaves
   * gridViewAdapter null, so loader results are dropped and the null checks elsewhere skip adapter
   * work. A null objectType throws here, since switching on a null String throws
   * NullPointerException.
   */
  protected void initAdapter() {
    switch (objectType) {
      case "store":
        // The adapter starts without a cursor; onLoadFinished supplies one after the first load.
        gridViewAdapter = new CustomCursorStoreGridViewAdapter(this,
            R.layout.grid_item_store, null, 0);

        CustomCursorStoreGridViewAdapter storeGridViewAdapter =
            (CustomCursorStoreGridViewAdapter) gridViewAdapter;
        currentGridView.setAdapter(storeGridViewAdapter);
        // Store cards open the product's directions URL through a system chooser. Analytics and
        // the navigation flag are recorded only when some app can handle the intent; otherwise the
        // tap does nothing.
        currentGridView.setOnItemClickListener((parent, view, position, id) -> {
              GridItemStoreView gridItemStoreView = (GridItemStoreView) view;
              Recipe recipe = gridItemStoreView.getStoreItem();

              Intent intent = new Intent(Intent.ACTION_VIEW);
              intent.setData(Uri.parse(recipe.getDirectionsUrl()));

              Intent chooser = Intent.createChooser(intent, null);
              if(chooser.resolveActivity(getPackageManager()) != null) {
                // Read in onPause to send the list-exit event for this departure only.
                navigatedToStoreItem = true;
                DDETracking.handleStoreProductCardClick(
                    RecipeAnalyticsHelper.mapCategoryData(CategoryTopicActivity.this.category)
                    , recipe.getTrackingid());
                MixpanelAnalyticsHelper.trackStoreProductCardClickEvent(
                    recipe.getContentId(), recipe.getSource().getSourceDisplayName(),
                    "Amazon");
                startActivity(chooser);
              }

            });
        break;
      case "explore":

        // Carries the view type and category name so pro-content handling in the adapter can
        // report where it was shown.
        ProRecipeAnalyticsScreenData screenData =
            new ProRecipeAnalyticsScreenData(getAnalyticsActiveViewType(), categoryName, null);

        gridViewAdapter =
            new CustomCursorGridViewWithCollectionAdapter(
                this,
                R.layout.grid_item,
                null,
                0,
                "categories_store_recipes",
                true,
                screenData);

        CustomCursorGridViewWithCollectionAdapter gridViewAdapter =
            (CustomCursorGridViewWithCollectionAdapter) this.gridViewAdapter;
        currentGridView.setAdapter(gridViewAdapter);

        // The adapter needs the grid's column count to lay out its items.
        gridViewAdapter.setNumberOfColumns(currentGridView.getColumnsCount());

        // Fully opening a card's collection drawer scrolls that card into view if needed; closing
        // the drawer removes the overlay that showDarkenBackground added.
        gridViewAdapter.setOnDrawerOpenCloseListener(
            new CustomCursorGridViewWithCollectionAdapter.OnDrawerOpenCloseListener() {

              @Override
              public void onDrawerFullyOpen(GridItemView gridItemView) {
                smoothScrollRecipeCardIfNecessary(gridItemView);
              }

              @Override
              public void onDrawerClose(GridItemView gridItemView) {
                hideDarkenBackground();
              }
            });

        // Taps on pro recipes go to the base activity's blocked-content dialog handling.
        gridViewAdapter.setOnProRecipeClickedListener(
            this::handleProContentBlockedDialogDisplayed);

        gridViewAdapter.setActivity(this);

        gridViewAdapter.setActivityTags(5);

        break;
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    // Bound here and unbound in onStop, so the custom tabs connection lasts only while the screen
    // is visible; changeToRecipe uses it for article items.
    customChromeTabsBuilder.bindCustomTabsService(this);
  }

  @Override
  public void showDarkenBackground(View gridItemCollectionDrawerView) {
    contentFrame.setChildViewToNotOverlay(gridItemCollectionDrawerView);
    contentFrame.showOverlay(true);
  }

  @Override
  public void hideDarkenBackground() {
    contentFrame.showOverlay(false);
  }

  @Override
  public boolean changeToRecipe(
      Recipe recipe, TrackingData trackingData, View transitionView, int position) {
    boolean navigated = super.changeToRecipe(recipe, trackingData, transitionView, position);

    // The cast expects the explore adapter, which is the grid that produces recipe taps.
    if (gridViewAdapter != null) {
      CustomCursorGridViewWithCollectionAdapter gridViewWithCollectionAdapter =
          (CustomCursorGridViewWithCollectionAdapter) gridViewAdapter;
      gridViewWithCollectionAdapter.setCurrentSelectedPosition(position);
    }

    RecipeViewEvent recipeViewEvent =
        new RecipeViewEvent(AnalyticsConstants.ViewType.EXPLORE);
    recipeViewEvent.setRecipeName(recipe.getName());
    Analytics.trackEvent(recipeViewEvent);

    String recipeUrl =
        DDETracking.generateRecipeCurrentUrl(
            recipe.getId(),
            RecipeAnalyticsHelper.mapRecipeType(recipe.getItemType()),
            null,
            trackingData);

    DDETracking.handleOpenRecipeFromHomeFeed(
        recipeUrl,
        recipe.isPromoted(),
        recipe.getTrackingid());

    switch (recipe.getItemType()) {
      case SingleRecipe:
      case UrbUrl:
      case SingleBlueApronRecipe:
      case GuidedOrConnected:

        RecipeDetailsIntentData intentData = getRecipeDetailsIntentData(recipe);
        Intent recipeActivityLaunchIntent =
            RecipeActivity.buildRecipeActivityLaunchIntent(this, intentData);
        // A shared-element transition is used only on phones, only when the tapped view has a
        // transition name, and never for GuidedOrConnected items; otherwise the activity starts
        // plainly.
        if (transitionView != null
            && !stateProvider.isTablet()
            && ViewCompat.getTransitionName(transitionView) != null
            && (recipe.getItemType() != Recipe.RecipeType.GuidedOrConnected)) {
          ActivityOptionsCompat options =
              ActivityOptionsCompat.makeSceneTransitionAnimation(
                  this, transitionView, ViewCompat.getTransitionName(transitionView));
          ActivityCompat.startActivity(this, recipeActivityLaunchIntent, options.toBundle());
        } else {
          startActivity(recipeActivityLaunchIntent);
        }
        break;
      case Video:
        intentData = getRecipeDetailsIntentData(recipe);
        startActivity(RecipeActivity.buildRecipeActivityLaunchIntent(this, intentData));
        break;
      case Article:
        // An article without a source opens nothing and keeps the base result.
        if (recipe.getSource() != null) {
          Uri uri = EndpointUtil.getUtmParamModifiedUrl(recipe.getSource().getSourceRecipeUrl());
          WebviewFallback fallback = new WebviewFallback();

          // A true result from mayLaunchUrl opens a custom tab, with the web view fallback passed
          // along; false sends the URL straight to the fallback.
          if (customChromeTabsBuilder.mayLaunchUrl(uri, null, null)) {
            customChromeTabsBuilder.openCustomTab(this, recipe.toString(), uri, fallback);
          } else {
            fallback.openUri(this, uri);
          }

          AnalyticsHelper.trackArticlePageViewEvent(recipe);
        }
        break;
      default:
        isShowing = true;
        navigated = false;
        break;
    }
    return navigated;
  }

  @Override
  public void addScreenParamsForTracking(AnalyticsEvent event) {
    String activeBrowseViewType = event.getSourceView();
    String objID = categoryName;
    AnalyticsConstants.ViewType screenType = AnalyticsConstants.ViewType.getEnum(event.getSourceView());

    // "store" keeps "store" as the id; "store/xyz" becomes STORE with id "xyz"; "explore" with a
    // known category becomes CATEGORY_BROWSE keyed by the category name. Other views keep the enum
    // from getEnum and the category name.
    if (activeBrowseViewType.contains("store/") || activeBrowseViewType
        .equals("store")) {
      screenType = AnalyticsConstants.ViewType.STORE;
      objID = activeBrowseViewType.equals("store") ? "store" : activeBrowseViewType
          .replace("store/", "");
    } else if (activeBrowseViewType.equals("explore") && categoryName != null) {
      screenType = AnalyticsConstants.ViewType.CATEGORY_BROWSE;
    }

    event.setAnalyticsScreenParams(YAnalyticsHelper
        .getAnalyticsScreenParams(screenType, "browse_category", objID));
  }

  /**
   * The grid position is not passed; -1 is sent instead, and the search tag goes along as the
   * previous related content.
   */
  private RecipeDetailsIntentData getRecipeDetailsIntentData(Recipe recipe) {
    return new RecipeDetailsIntentData.Builder()
        .setRecipeId(recipe.getId())
        .setRecipeType(recipe.getItemType())
        .setLocalContentId(recipe.getLocalContentId())
        .setLocalSourceArea(recipe.getLocalSourceArea())
        .setPreviousRelatedContent(this.contentSearchTag)
        .setRecipePosition(-1)
        .setRecipeLocalSource(RecipeActivity.RECIPE_SOURCE_CATEGORIES_RECIPES)
        .setRecipeSourceFilter(recipe.getCurrentGroup())
        .create();
  }

  @Override
  protected void onResume() {
    super.onResume();

    navigatedToStoreItem = false;

    DDETracking.handleViewCategoryEvent(getAnalyticsActiveViewType(),
        RecipeAnalyticsHelper.mapCategoryData(category));

    MixpanelAnalyticsHelper.trackCategoriesPageViewEvent(this, getAnalyticsActiveViewType(),
        SessionData.getInstance().getCurrentUrl(), currentPageNo, this);

    loadingFinished();
    reloadData(0);
  }

  @Override
  protected void onPause() {
    super.onPause();

    if (navigatedToStoreItem) {
      DDETracking.handleListExitedEvent(-1);
    }
  }

  // LOADER CALLBACKS
  // ----------------------------------------------------------------------------------------------------------

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    // The URI and query arguments are null because loadInBackground is replaced by a direct
    // database query for the search tag in "store" or "browse" mode.
    return new CursorLoader(this, null, null, null, null, null) {

      private final ForceLoadContentObserver mObserver = new ForceLoadContentObserver();

      @Override
      public Cursor loadInBackground() {

        Cursor cursor =
            AppDataSource.getInstance(getContext())
                .getRecipeCheckIfScheduled(
                    contentSearchTag, "store".equals(objectType) ? "store" : "browse");

        // Written from the loader's background thread; onSaveInstanceState saves this count, which
        // later becomes the restored fetch offset.
        currentResultsCount = cursor.getCount();
        // Registering the force-load observer and the adapter's update URI means a change notified
        // on that URI reloads this loader, so collection changes made through the adapter refresh
        // the grid.
        cursor.registerContentObserver(mObserver);
        cursor.setNotificationUri(
            getContext().getContentResolver(),
            CustomCursorGridViewWithCollectionAdapter.UPDATE_MATCHES_URI);
        return cursor;
      }
    };
  }

  @Override
  public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
    if (gridViewAdapter != null) {
      // changeCursor swaps in the new cursor and closes the previous one.
      gridViewAdapter.changeCursor(data);
    }
  }

  @Override
  public void onLoaderReset(Loader<Cursor> loader) {
    if (gridViewAdapter != null) {
      // Drops the adapter's cursor so it no longer holds one the loader is releasing.
      gridViewAdapter.changeCursor(null);
    }
  }

  /**
   * An existing, unreset loader is restarted so a fresh query runs; otherwise initLoader creates
   * it or reconnects to the current one.
   */
  public void reloadData(int loaderId) {
    Loader<Object> l = getSupportLoaderManager().getLoader(loaderId);
    if (l != null && !l.isReset()) {
      getSupportLoaderManager().restartLoader(loaderId, null, this);
    } else {
      getSupportLoaderManager().initLoader(loaderId, null, this);
    }
  }

  @Override
  public void handleRefresh() {
    currentPageNo = 0;
    currentStartPosition = 0;

    fetchCategoryTopics();
  }

  /**
   * Without network nothing is requested and no spinner shows. Otherwise the pot animation runs
   * until loadingFinished, and the service answers through mReceiver into onReceiveResult. The
   * page size of 24 matches the checks there.
   */
  public void fetchCategoryTopics() {
    if (ConnectionGuardHelper.getInstance(this).isNetworkConnected(this)) {

      potLoading.setVisibility(View.VISIBLE);
      loadingAnimation.start();

      RequestIntentService.startActionFetchFeedTagSearch(
          getApplicationContext(),
          currentStartPosition,
          24,
          contentSearchTag,
          "store".equals(objectType) ? "store" : "browse",
          mReceiver);
    }
  }

  public void loadingFinished() {
    // Clearing this flag lets the scroll listener start the next page.
    mIsLoadingMore = false;

    potLoading.setVisibility(View.GONE);
    loadingAnimation.stop();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Only these five values are saved; the fetch offset is derived from the saved count on
    // restore. objectType is put as Serializable but read back with getString, which works because
    // the value is a String.
    super.onSaveInstanceState(outState);

    outState.putSerializable(ARG_OBJECT_TYPE, objectType);
    outState.putString(ARG_CATEGORY_NAME, categoryName);
    outState.putString(ARG_CATEGORY_SEARCH_TAG, contentSearchTag);
    outState.putInt(ARG_RESULT_COUNT, currentResultsCount);
    outState.putInt(CURRENT_PAGE_NO, currentPageNo);
  }

  @Override
  public void onReceiveResult(int resultCode, Bundle resultData) {
    super.onReceiveResult(resultCode, resultData);

    // feed tag search page loaded
    if (resultData.getInt("typeResult") == 30) {
      if (resultData.getInt("status") == 0) {
        int resultCount = resultData.getInt("resultCount");
        // A full page means more may exist; for example, 17 results stop further scroll fetches.
        resultsStillAvailable = resultCount == 24;
        YLog.debug(
            "HomeFeedFragment.class",
            "----------------onReceiveResults() currentStartPosition= " + currentStartPosition);

        YLog.debug("HomeFeedFragment.class", "----------------onReceiveResults() pageNo= " + currentPageNo);

        // Advanced only on success, so a failed page is asked for again at the same offset; for
        // example, 24 becomes 48.
        currentStartPosition += 24;
        currentPageNo++;

        reloadData(0);
      } else {
        UiNetworkErrorHelper.handleNetworkResult(this, resultData);
      }
      // Runs on both success and failure, so the spinner always stops and scrolling can retry.
      loadingFinished();

    } else if (resultData.getInt("typeResult") == 11) {
      if (resultData.getInt("status") == 0) {
        String collectionName = resultData.getString("collection_url");
        // The cast expects explore mode. A result without a collection URL updates nothing and
        // skips the reload; this type passes true to the adapter, the next one false.
        if (gridViewAdapter != null && collectionName != null) {
          ((CustomCursorGridViewWithCollectionAdapter) gridViewAdapter)
              .handleRecipeInCollectionCallFinished(
                  collectionName,
                  true,
                  resultData.getInt("recipe_unique_key"));
          reloadData(0);
        }
      } else {
        UiNetworkErrorHelper.handleNetworkResult(this, resultData);
      }
    } else if (resultData.getInt("typeResult") == 12) {
      if (resultData.getInt("status") == 0) {
        String collectionName = resultData.getString("collection_url");
        if (gridViewAdapter != null && collectionName != null) {
          ((CustomCursorGridViewWithCollectionAdapter) gridViewAdapter)
              .handleRecipeInCollectionCallFinished(
                  collectionName,
                  false,
                  resultData.getInt("recipe_unique_key"));
          reloadData(0);
        }
      } else {
        UiNetworkErrorHelper.handleNetworkResult(this, resultData);
      }
    } else if (resultData.getInt("typeResult") == 8) {
      if (resultData.getInt("status") == 0) {
        String recipeId = resultData.getString("recipe_id");
        Integer recipeUniqueKey = resultData.getInt("recipe_unique_key");
        String collectionName = resultData.getString("collection_name");
        String collectionUrl = resultData.getString("collection_url");

        // With a collection URL the adapter records both the new collection and the recipe in it;
        // the cursor reloads even without one.
        if (gridViewAdapter != null) {
          if (collectionUrl != null) {
            ((CustomCursorGridViewWithCollectionAdapter) gridViewAdapter)
                .handleRecipeAndCollectionAdded(
                    recipeId, recipeUniqueKey, collectionName, collectionUrl);
          }
          reloadData(0);
        }
      } else {
        UiNetworkErrorHelper.handleNetworkResult(this, resultData);
      }
    } else if (resultData.getInt("typeResult") == 14) {
      if (resultData.getInt("status") == 0) {
        // Marks the recipe as in the "all-yums" collection and reloads; the refresh bar shows only
        // when the collection drawer is not on screen.
        if (gridViewAdapter != null) {
          ((CustomCursorGridViewWithCollectionAdapter) gridViewAdapter)
              .handleRecipeInCollectionCallFinished(
                  "all-yums",
                  true,
                  resultData.getInt("recipe_unique_key"));
          reloadData(0);
        }
        if (!isCollectionDrawerVisible()) {
          handleShowRefreshBar();
        }
      } else {
        UiNetworkErrorHelper.handleNetworkResult(this, resultData);
      }
    }
  }

  @Override
  public boolean yumRecipe(
      final Recipe recipe, TrackingData trackingData, boolean selected,
      ApiResultAnalyticsCompletionHandler completionHandler) {
    // store mixpanel to request handler
    CategoriesYumButtonEvent yumButtonEvent =
        MixpanelAnalyticsHelper.getCategoriesYumButtonEvent(
            SessionData.getInstance().getCurrentUrl(), YumUnYumBaseEvent.YumUiType.Button, recipe, this);

    TrackingData listEventItem = DDETracking
        .getYumUnyumRecipeInCategoryListEvent(
            RecipeAnalyticsHelper.mapCategoryData(category),
            recipe.getId(),
            trackingData,
            true);

    ApiResultAnalyticsCompletionHandler handler =
        new ApiResultAnalyticsCompletionHandler(yumButtonEvent, getApplicationContext());
    handler.setTrackingData(listEventItem);
    handler.setFirebaseAction(FirebaseAppIndexingHelper
        .createActionTypeLike(recipe.getFirebaseName(), recipe.getFirebaseWebUrl()));

    return super.yumRecipe(recipe, trackingData, selected, handler);
  }

  @Override
  public boolean addRecipeToCollection(CollectionDto collection, TrackingData trackingData,
      Recipe recipe, AnalyticsCompletionHandler completionHandler) {
    AnalyticsCompletionHandler handler = new AnalyticsCompletionHandler(
        DDETracking.getAddRemoveRecipeCollectionInCategoryEvent(
            RecipeAnalyticsHelper.mapCategoryData(category),
            recipe.getId(),
            collection.getName(),
            trackingData,
            "collection-add"));

    // The username is read from this user, so a signed-in user is required.
    UserEntity userEntity = accountRepo.getCurrentUser();

    CategoriesCollectionAddRemoveRecipeEvent addRemoveRecipeCollectionEvent =
        MixpanelAnalyticsHelper.getCategoriesCollectionAddRemoveRecipeEvent(
            AnalyticsConstants.EventType.EventAddToCollection,
            SessionData.getInstance().getCurrentUrl(),
            recipe.getId(),
            recipe.getSource().getSourceDisplayName(),
            recipe.getName(),
            userEntity.getIxlevexUsername(),
            collection.getName(),
            this,
            recipe.isGuided());

    handler.addEvent(addRemoveRecipeCollectionEvent);
    handler.addFirebaseAction(FirebaseAppIndexingHelper.createActionTypeAdd(
        recipe.getFirebaseName(), recipe.getFirebaseWebUrl()));

    if (recipe.getCollections() != null && recipe.getCollections().size() == 0) {
      CategoriesYumButtonEvent yumButtonEvent = MixpanelAnalyticsHelper.getCategoriesYumButtonEvent(
          SessionData.getInstance().getCurrentUrl(), YumUnYumBaseEvent.YumUiType.Checkbox, recipe, this);

      TrackingData listEventItem = DDETracking
          .getYumUnyumRecipeInCategoryListEvent(
              RecipeAnalyticsHelper.mapCategoryData(category),
              recipe.getId(),
              trackingData,
              true);

      handler.addEvent(yumButtonEvent);
      handler.addTrackingData(listEventItem);

      handler.addFirebaseAction(FirebaseAppIndexingHelper
          .createActionTypeLike(recipe.getFirebaseName(), recipe.getFirebaseWebUrl()));
    }

    return super.addRecipeToCollection(collection, trackingData, recipe, handler);
  }

  @Override
  public boolean removeRecipeFromCollection(String collectionName, TrackingData trackingData,
      Recipe recipe, AnalyticsCompletionHandler completionHandler) {


    TrackingData listEventItem = DDETracking
        .getYumUnyumRecipeInCategoryListEvent(
            RecipeAnalyticsHelper.mapCategoryData(category),
            recipe.getId(),
            trackingData,
            false);

    CategoriesYumButtonEvent yumButtonEvent =
        MixpanelAnalyticsHelper.getCategoriesYumButtonEvent(SessionData.getInstance()
            .getCurrentUrl(), YumUnYumBaseEvent.YumUiType.Button, recipe, this);

    UnYumEvent yumEvent = new UnYumEvent(getAnalyticsActiveViewType());
    yumEvent.setContentType(RecipeAnalyticsHelper.mapRecipeType(recipe.getItemType()));
    yumEvent.setYumUiType(YumUnYumBaseEvent.YumUiType.Checkbox);
    RecipeAnalyticsHelper.setupYumUnYumBaseEvent(recipe, yumEvent);
    addScreenParamsForTracking(yumEvent);

    AnalyticsCompletionHandler handler = new AnalyticsCompletionHandler(listEventItem);
    handler.addEvent(yumButtonEvent);
    handler.addEvent(yumEvent);

    return super.removeRecipeFromCollection(collectionName, trackingData, recipe, handler);
  }

  @Override
  public boolean removeRecipeFromCollection(String collectionName, String collectionUrl,
      TrackingData trackingData, Recipe recipe, AnalyticsCompletionHandler completionHandler) {
    UserEntity userEntity = accountRepo.getCurrentUser();

    TrackingData listEventItem = DDETracking
        .getAddRemoveRecipeCollectionInCategoryEvent(
            RecipeAnalyticsHelper.mapCategoryData(category),
            recipe.getId(),
            collectionName,
            trackingData,
            "collection-remove");

    CategoriesCollectionAddRemoveRecipeEvent addRemoveRecipeCollectionEvent =
        MixpanelAnalyticsHelper.getCategoriesCollectionAddRemoveRecipeEvent(
            AnalyticsConstants.EventType.EventRemoveFromCollection,
            SessionData.getInstance().getCurrentUrl(),
            recipe.getId(),
            recipe.getSource().getSourceDisplayName(),
            recipe.getName(),
            userEntity.getIxlevexUsername(),
            collectionName,
            this,
            recipe.isGuided());
    addScreenParamsForTracking(addRemoveRecipeCollectionEvent);

    if (completionHandler == null) {
      completionHandler = new AnalyticsCompletionHandler(
          listEventItem);
    } else {
      completionHandler.addTrackingData(listEventItem);
    }

    completionHandler.addEvent(addRemoveRecipeCollectionEvent);

    return super
        .removeRecipeFromCollection(
            collectionName, collectionUrl, trackingData, recipe, completionHandler);
  }

  @Override
  public boolean addCollection(String collectionName, String collectionId,
      TrackingData trackingData, Recipe recipe, AnalyticsCompletionHandler completionHandler) {
    UserEntity userEntity = accountRepo.getCurrentUser();

    AnalyticsCompletionHandler handler = new AnalyticsCompletionHandler(
        DDETracking
            .getCollectionCreateInCategoryEvent(
                RecipeAnalyticsHelper.mapCategoryData(category),
                recipe != null ? recipe.getId() : null,
                trackingData,
                collectionName));

    handler.addEvent(MixpanelAnalyticsHelper.getCategoriesCollectionCreatedEvent(
        SessionData.getInstance().getCurrentUrl(),
        userEntity.getIxlevexUsername(),
        collectionName,
        this));

    if (recipe != null) {
      CategoriesCollectionAddRemoveRecipeEvent addRemoveRecipeCollectionEvent =
          MixpanelAnalyticsHelper.getCategoriesCollectionAddRemoveRecipeEvent(
              AnalyticsConstants.EventType.EventAddToCollection,
              SessionData.getInstance().getCurrentUrl(),
              recipe.getId(),
              recipe.getSource().getSourceDisplayName(),
              recipe.getName(),
              userEntity.getIxlevexUsername(),
              collectionName,
              this,
              recipe.isGuided());
      handler.addEvent(addRemoveRecipeCollectionEvent);

      TrackingData listEventItem = DDETracking
          .getAddRemoveRecipeCollectionInCategoryEvent(
              RecipeAnalyticsHelper.mapCategoryData(category),
              recipe.getId(),
              collectionName,
              trackingData,
              "collection-add");

      handler.addTrackingData(listEventItem);

      handler.addFirebaseAction(FirebaseAppIndexingHelper.createActionTypeAdd(
          recipe.getFirebaseName(), recipe.getFirebaseWebUrl()));
    }

    if (recipe != null && recipe.getCollections() != null && recipe.getCollections().size() == 0) {
      CategoriesYumButtonEvent yumButtonEvent = MixpanelAnalyticsHelper.getCategoriesYumButtonEvent(
          SessionData.getInstance().getCurrentUrl(), YumUnYumBaseEvent.YumUiType.Checkbox, recipe, this);

      TrackingData listEventItem = DDETracking
          .getYumUnyumRecipeInCategoryListEvent(
              RecipeAnalyticsHelper.mapCategoryData(category),
              recipe.getId(),
              trackingData,
              true);

      handler.addEvent(yumButtonEvent);
      handler.addTrackingData(listEventItem);

      handler.addFirebaseAction(FirebaseAppIndexingHelper
          .createActionTypeLike(recipe.getFirebaseName(), recipe.getFirebaseWebUrl()));
    }

    return super.addCollection(collectionName, collectionId, trackingData, recipe, handler);
  }

  @Override
  public void onStop() {
    super.onStop();

    customChromeTabsBuilder.unbindCustomTabsService(this);
  }
}
